// Stand-in for Realm (io.realm): the native Realm file handle; nothing opens one in this stand-in.
package io.realm.internal;

public final class SharedRealm {

    private SharedRealm() {
    }

    public boolean hasTable(String name) {
        throw new UnsupportedOperationException("Realm stand-in has no tables");
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException("Realm stand-in has no tables");
    }

    public String getPath() {
        throw new UnsupportedOperationException("Realm stand-in has no tables");
    }
}
