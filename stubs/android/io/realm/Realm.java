// Stand-in for Realm (io.realm): one in-memory, per-process store of plain (unmanaged) model objects.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Realm extends BaseRealm {

    /** Every stored object, in insertion order. */
    static final List<RealmModel> store = new ArrayList<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Starts with an empty store (called for each new Application). */
    public static void init(Context context) {
        store.clear();
    }

    /** A new open instance over the shared store. */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** Runs the transaction at once on the calling thread. Like the other reads below, it refuses a closed instance. */
    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        transaction.execute(this);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        store.add(object);
        return object;
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObject(clazz);
    }

    /** Stores the given object itself. */
    public <E extends RealmModel> E copyToRealm(E object) {
        store.add(object);
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(clazz);
    }

    /** Detached copies: new instances with every stored (non-@Ignore, non-static) field copied. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            try {
                E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
                for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Ignore.class)) {
                            continue;
                        }
                        f.setAccessible(true);
                        f.set(copy, f.get(object));
                    }
                }
                copies.add(copy);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
            }
        }
        return copies;
    }

    /** True when the store holds no objects at all. */
    public boolean isEmpty() {
        checkIfValid();
        return store.isEmpty();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Realm stand-in has no tables");
    }
}
