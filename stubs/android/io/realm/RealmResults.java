// Stand-in for Realm (io.realm): query results, a snapshot list of the stored objects (not live).
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    RealmResults(List<E> items) {
        super(items);
    }

    /** Removes these objects (by identity) from the store and empties this list. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        gone.addAll(this);
        Realm.store.removeIf(gone::contains);
        clear();
        return true;
    }
}
