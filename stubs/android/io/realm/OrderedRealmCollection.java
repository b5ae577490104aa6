// Stand-in for Realm (io.realm): an ordered collection of stored objects (a plain List here).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
