// Stand-in for Realm (io.realm): base class of the app's models; objects here are never managed.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public RealmObject() {
    }

    /** Unmanaged objects are always valid. */
    public static boolean isValid(RealmModel object) {
        return object != null;
    }
}
