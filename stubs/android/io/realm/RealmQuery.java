// Stand-in for Realm (io.realm): a query over the in-memory store; its results run it again on each read.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions chain reflective field checks that run over Realm.store on each read, and each
 * condition call changes this query.
 */
public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private Predicate<E> conditions = o -> true;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** The stored objects that meet the given conditions now, in insertion order. */
    private List<E> items(Predicate<E> match) {
        List<E> items = new ArrayList<>();
        for (RealmModel o : Realm.store) {
            if (clazz.isInstance(o) && match.test(clazz.cast(o))) {
                items.add(clazz.cast(o));
            }
        }
        return items;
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
        conditions = conditions.and(o -> {
            Object v = read(o, field);
            // A field that does not hold a Date just fails to match, where Realm rejects the
            // query.
            return v instanceof Date && ((Date) v).compareTo(value) < 0;
        });
        return this;
    }

    public RealmResults<E> findAll() {
        Predicate<E> match = conditions;
        return new RealmResults<>(() -> items(match));
    }

    public E findFirst() {
        List<E> items = items(conditions);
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
        Predicate<E> match = conditions;
        return new RealmResults<>(() -> {
            List<E> sorted = items(match);
            sorted.sort(order == Sort.DESCENDING ? cmp.reversed() : cmp);
            return sorted;
        });
    }

    private RealmQuery<E> keepEqual(String field, Object value) {
        conditions = conditions.and(o -> same(read(o, field), value));
        return this;
    }

    private static boolean same(Object a, Object b) {
        // Compares by long value, so Integer 5 matches a stored 5.7.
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
