// Stand-in for Realm (io.realm): column types named by the generated ProgramRealmProxy.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DATE
}
