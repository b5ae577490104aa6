// Stand-in for Realm (io.realm): a query over the in-memory store; each condition filters at once.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final List<E> items = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        for (RealmModel o : Realm.store) {
            if (clazz.isInstance(o)) {
                items.add(clazz.cast(o));
            }
        }
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return keepEqual(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return keepEqual(field, value);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return keepEqual(field, value);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        for (Iterator<E> it = items.iterator(); it.hasNext(); ) {
            Object v = read(it.next(), field);
            if (!(v instanceof Date) || ((Date) v).compareTo(value) >= 0) {
                it.remove();
            }
        }
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(items);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    /** Stable sort on the field; nulls come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(final String field, Sort order) {
        Comparator<E> cmp = (a, b) -> {
            Object x = read(a, field);
            Object y = read(b, field);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            return ((Comparable) x).compareTo(y);
        };
        List<E> sorted = new ArrayList<>(items);
        sorted.sort(order == Sort.DESCENDING ? cmp.reversed() : cmp);
        return new RealmResults<>(sorted);
    }

    private RealmQuery<E> keepEqual(String field, Object value) {
        for (Iterator<E> it = items.iterator(); it.hasNext(); ) {
            if (!same(read(it.next(), field), value)) {
                it.remove();
            }
        }
        return this;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    static Object read(Object obj, String name) {
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(obj);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + obj.getClass().getSimpleName());
    }
}
