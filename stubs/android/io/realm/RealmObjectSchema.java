// Stand-in for Realm (io.realm): one class's schema, a list of properties.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmObjectSchema {

    private final List<Property> properties = new ArrayList<>();

    RealmObjectSchema add(Property property) {
        properties.add(property);
        return this;
    }
}
