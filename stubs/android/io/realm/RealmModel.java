// Stand-in for Realm (io.realm): marker interface of storable model classes.
package io.realm;

public interface RealmModel {
}
