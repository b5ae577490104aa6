// Stand-in for Realm (io.realm): sort order for RealmQuery.findAllSorted.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
