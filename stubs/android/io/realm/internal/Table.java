// Stand-in for Realm (io.realm): native table API named by the generated proxy; no tables exist here.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public class Table {

    private Table() {
    }

    private static UnsupportedOperationException none() {
        return new UnsupportedOperationException("Realm stand-in has no tables");
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        throw none();
    }

    public void setPrimaryKey(String columnName) {
        throw none();
    }

    public long getColumnCount() {
        throw none();
    }

    public String getColumnName(long columnIndex) {
        throw none();
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw none();
    }

    public boolean hasPrimaryKey() {
        throw none();
    }

    public long getPrimaryKey() {
        throw none();
    }

    public boolean isColumnNullable(long columnIndex) {
        throw none();
    }

    public long getNativeTablePointer() {
        throw none();
    }

    public String getName() {
        throw none();
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw none();
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw none();
    }

    public void setDate(long columnIndex, long rowIndex, Date date, boolean isDefault) {
        throw none();
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw none();
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw none();
    }

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        throw none();
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw none();
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw none();
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw none();
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw none();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw none();
    }
}
