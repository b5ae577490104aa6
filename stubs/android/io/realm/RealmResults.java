// Stand-in for Realm (io.realm): query results, live: each read runs the query on the store as it is now.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Supplier<List<E>> query;

    RealmResults(Supplier<List<E>> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.get().get(index);
    }

    @Override
    public int size() {
        return query.get().size();
    }

    /** Iterates over the results as they are when it starts (each query gives a new list), as Realm's iterators do. */
    @Override
    public Iterator<E> iterator() {
        return query.get().iterator();
    }

    /** Removes the matching objects (by identity) from the store. */
    public boolean deleteAllFromRealm() {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        gone.addAll(query.get());
        return !gone.isEmpty() && Realm.store.removeIf(gone::contains);
    }
}
