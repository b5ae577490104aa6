/*
 * Maps the Program model onto a database table named class_Program with ten columns: five nullable
 * strings, three nullable dates, a non-null integer and a non-null boolean. ProgramColumnInfo
 * resolves each field's column index once, and the realmGet$ and realmSet$ accessors read or write
 * the current row through those indices. Those accessors only work after realm$injectObjectContext
 * has attached the realm, the row and the construction flags taken from BaseRealm.objectContext.
 * Static helpers cover the schema side (createRealmObjectSchema, initTable, validateTable) and the
 * data side: building objects from JSON, copying unmanaged objects in, writing rows directly
 * through native table calls, and producing detached copies. Setters work in two modes: under
 * construction they write only when default values are accepted, and afterwards they first check
 * that the realm is still valid.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalvavo.ap1tv.DTO.Program;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Program whose accessors read and write a database row instead of Java fields. An
 * instance is usable only once proxyState and columnInfo have been set, because every accessor,
 * equals and hashCode dereference them without a null check.
 */
public class ProgramRealmProxy extends Program
        implements RealmObjectProxy, ProgramRealmProxyInterface {

    /**
     * Holds the column index of each of the ten fields for one table. It also registers a
     * name-to-index map with the ColumnInfo base. validateTable creates it, and it can be
     * refreshed in place with copyColumnInfoFrom or duplicated with clone.
     */
    static final class ProgramColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Position of the programName column in class_Program. Each Index field below is resolved
         * the same way in the constructor, and is then used by the accessors, the native insert
         * helpers and the nullability checks in validateTable.
         */
        public long programNameIndex;
        public long programStartTimeIndex;
        public long programEndTimeIndex;
        public long programIdIndex;
        public long programImageUrlIndex;
        public long scheduleDateIndex;
        public long scheduleStartTimeIndex;
        public long scheduleEndTimeIndex;
        /**
         * Index of the integer reminderStatus column; the accessors read it with getLong and
         * narrow the result to int.
         */
        public long reminderStatusIndex;
        /**
         * Index of the boolean shouldRemind column, read with getBoolean and written with
         * setBoolean.
         */
        public long shouldRemindIndex;

        /**
         * Looks up each field's index by name in the given table, passing path and the class name
         * "Program" to getValidColumnIndex. It records the same name and index pairs in a map
         * sized for the ten fields. The lookups run in the same field order as FIELD_NAMES.
         */
        ProgramColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.programNameIndex = getValidColumnIndex(path, table, "Program", "programName");
            indicesMap.put("programName", this.programNameIndex);

            this.programStartTimeIndex = getValidColumnIndex(path, table, "Program", "programStartTime");
            indicesMap.put("programStartTime", this.programStartTimeIndex);

            this.programEndTimeIndex = getValidColumnIndex(path, table, "Program", "programEndTime");
            indicesMap.put("programEndTime", this.programEndTimeIndex);

            this.programIdIndex = getValidColumnIndex(path, table, "Program", "programId");
            indicesMap.put("programId", this.programIdIndex);

            this.programImageUrlIndex = getValidColumnIndex(path, table, "Program", "programImageUrl");
            indicesMap.put("programImageUrl", this.programImageUrlIndex);

            this.scheduleDateIndex = getValidColumnIndex(path, table, "Program", "scheduleDate");
            indicesMap.put("scheduleDate", this.scheduleDateIndex);

            this.scheduleStartTimeIndex = getValidColumnIndex(path, table, "Program", "scheduleStartTime");
            indicesMap.put("scheduleStartTime", this.scheduleStartTimeIndex);

            this.scheduleEndTimeIndex = getValidColumnIndex(path, table, "Program", "scheduleEndTime");
            indicesMap.put("scheduleEndTime", this.scheduleEndTimeIndex);

            this.reminderStatusIndex = getValidColumnIndex(path, table, "Program", "reminderStatus");
            indicesMap.put("reminderStatus", this.reminderStatusIndex);

            this.shouldRemindIndex = getValidColumnIndex(path, table, "Program", "shouldRemind");
            indicesMap.put("shouldRemind", this.shouldRemindIndex);

            // Runs last, after all ten lookups, so the map passed to the base always holds all ten
            // names with the same indices as the fields above.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with the values held by other, so code already holding this
         * instance sees the refreshed columns. other must be a ProgramColumnInfo, otherwise the
         * cast below throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ProgramColumnInfo otherInfo = (ProgramColumnInfo) other;
            this.programNameIndex = otherInfo.programNameIndex;
            this.programStartTimeIndex = otherInfo.programStartTimeIndex;
            this.programEndTimeIndex = otherInfo.programEndTimeIndex;
            this.programIdIndex = otherInfo.programIdIndex;
            this.programImageUrlIndex = otherInfo.programImageUrlIndex;
            this.scheduleDateIndex = otherInfo.scheduleDateIndex;
            this.scheduleStartTimeIndex = otherInfo.scheduleStartTimeIndex;
            this.scheduleEndTimeIndex = otherInfo.scheduleEndTimeIndex;
            this.reminderStatusIndex = otherInfo.reminderStatusIndex;
            this.shouldRemindIndex = otherInfo.shouldRemindIndex;

            // Takes the map from other so that lookups by field name agree with the ten indices
            // just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Delegates to ColumnInfo.clone and narrows the result, so callers get the ten index
         * fields without casting themselves.
         */
        @Override
        public final ProgramColumnInfo clone() {
            return (ProgramColumnInfo) super.clone();
        }

    }
    /**
     * Column indices used by all accessors of this proxy. They are assigned only in
     * realm$injectObjectContext, from the context's column info.
     */
    private ProgramColumnInfo columnInfo;
    /**
     * Links this proxy to its realm, its row and the construction flags. It is null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<Program> proxyState;
    /**
     * Field names in the same order as the columns created by initTable and the indices resolved
     * by ProgramColumnInfo. getFieldNames exposes the list read-only.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("programName");
        fieldNames.add("programStartTime");
        fieldNames.add("programEndTime");
        fieldNames.add("programId");
        fieldNames.add("programImageUrl");
        fieldNames.add("scheduleDate");
        fieldNames.add("scheduleStartTime");
        fieldNames.add("scheduleEndTime");
        fieldNames.add("reminderStatus");
        fieldNames.add("shouldRemind");
        // Wrapped as unmodifiable, so callers of getFieldNames cannot change the shared static
        // list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished, after which setters take the validated direct-write path.
     * proxyState must already be set when this body runs, so realm$injectObjectContext has to be
     * called earlier in construction; the superclass constructor body runs before this one.
     */
    ProgramRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and construction flags from the object context currently
     * published in BaseRealm.objectContext into this proxy.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // The guard makes injection one-shot: a second call leaves the first realm, row and column
        // info in place.
        if (this.proxyState != null) {
            return;
        }

        // The context must already describe the object being built. Its column info must be a
        // ProgramColumnInfo, or the cast on the next line throws ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProgramColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Program>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called while the proxy is under construction
        // write to the row at all. excludeFields is stored alongside it from the same context.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning realm is valid before reading the programName cell of this proxy's
     * row. The cast only restates the declared String type.
     */
    @SuppressWarnings("cast")
    public String realmGet$programName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.programNameIndex);
    }

    /**
     * Writes in one of two modes. While the proxy is under construction, the write goes through
     * the row's table, and the trailing true flags it as a default-value write; it is dropped
     * entirely when the context did not accept default values. After construction, the realm is
     * checked first and the row is written directly. In both modes a null value becomes an
     * explicit null in the nullable column.
     */
    public void realmSet$programName(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the column at the value the new row already had, so
            // assignments made during construction never reach the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.programNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.programNameIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, each write first verifies the realm, so an invalid realm state is
        // caught before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.programNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.programNameIndex, value);
    }

    /**
     * Reads programStartTime as plain text. No time parsing happens here, unlike the Date-typed
     * schedule fields.
     */
    @SuppressWarnings("cast")
    public String realmGet$programStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.programStartTimeIndex);
    }

    /**
     * Same two-mode write as realmSet$programName, applied to the programStartTime column. The
     * value is stored exactly as given.
     */
    public void realmSet$programStartTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.programStartTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.programStartTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.programStartTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.programStartTimeIndex, value);
    }

    /**
     * Reads programEndTime as plain text after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$programEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.programEndTimeIndex);
    }

    /**
     * Same two-mode write as the other string setters, for programEndTime; a null value clears the
     * cell.
     */
    public void realmSet$programEndTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.programEndTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.programEndTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.programEndTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.programEndTimeIndex, value);
    }

    /**
     * Returns the stored programId string after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$programId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.programIdIndex);
    }

    /**
     * programId is an ordinary nullable string column. Uniqueness is not enforced, since
     * validateTable rejects any table that has a primary key.
     */
    public void realmSet$programId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.programIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.programIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.programIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.programIdIndex, value);
    }

    /**
     * Returns the stored programImageUrl string after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$programImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.programImageUrlIndex);
    }

    /**
     * Same two-mode write as the other string setters, for programImageUrl; the text is stored
     * without any checking.
     */
    public void realmSet$programImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.programImageUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.programImageUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.programImageUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.programImageUrlIndex, value);
    }

    /**
     * A null cell is reported as null before getDate is called, so a missing scheduleDate reaches
     * the caller as null.
     */
    @SuppressWarnings("cast")
    public Date realmGet$scheduleDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.scheduleDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.scheduleDateIndex);
    }

    /**
     * Stores the Date through setDate in either mode. As with the string fields, null becomes an
     * explicit null, and under construction the write happens only when default values are
     * accepted.
     */
    public void realmSet$scheduleDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scheduleDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.scheduleDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scheduleDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.scheduleDateIndex, value);
    }

    /**
     * Same null-first read as realmGet$scheduleDate, applied to the scheduleStartTime column.
     */
    @SuppressWarnings("cast")
    public Date realmGet$scheduleStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.scheduleStartTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.scheduleStartTimeIndex);
    }

    /**
     * Two-mode Date write for scheduleStartTime; null clears the cell.
     */
    public void realmSet$scheduleStartTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scheduleStartTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.scheduleStartTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scheduleStartTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.scheduleStartTimeIndex, value);
    }

    /**
     * Same null-first read as the other Date getters, applied to scheduleEndTime.
     */
    @SuppressWarnings("cast")
    public Date realmGet$scheduleEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.scheduleEndTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.scheduleEndTimeIndex);
    }

    /**
     * Two-mode Date write for scheduleEndTime; null clears the cell.
     */
    public void realmSet$scheduleEndTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scheduleEndTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.scheduleEndTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scheduleEndTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.scheduleEndTimeIndex, value);
    }

    /**
     * Narrows the stored long to int. A value written as a long outside the int range wraps: for
     * example, 4294967297 (2^32 + 1) reads back as 1. Values written through the int setter
     * round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$reminderStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.reminderStatusIndex);
    }

    /**
     * The int widens to long without loss. There is no null branch because the column is
     * non-nullable and the parameter is primitive.
     */
    public void realmSet$reminderStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.reminderStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.reminderStatusIndex, value);
    }

    /**
     * Reads the non-nullable shouldRemind column; the cast only restates the primitive type.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$shouldRemind() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shouldRemindIndex);
    }

    /**
     * Two-mode boolean write with no null case. Under construction it writes only when default
     * values are accepted.
     */
    public void realmSet$shouldRemind(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.shouldRemindIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.shouldRemindIndex, value);
    }

    /**
     * Adds the Program class to realmSchema with its ten properties when it is absent, otherwise
     * returns the existing entry unchanged. Calling it twice does not duplicate properties, and an
     * existing entry is not compared with these definitions.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Program")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Program");
            // The three flags are primary key, indexed and required. No field is primary or
            // indexed, and only reminderStatus and shouldRemind, the two primitive fields, are
            // required.
            realmObjectSchema.add(new Property("programName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("programStartTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("programEndTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("programId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("programImageUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("scheduleDate", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("scheduleStartTime", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("scheduleEndTime", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("reminderStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("shouldRemind", RealmFieldType.BOOLEAN, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("Program");
    }

    /**
     * Creates class_Program with its ten columns when the shared realm lacks it, otherwise returns
     * the existing table without touching its columns.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Program")) {
            Table table = sharedRealm.getTable("class_Program");
            // The third argument marks the column nullable. It is true for the eight String and
            // Date fields and false for reminderStatus and shouldRemind, the same split that
            // validateTable enforces.
            table.addColumn(RealmFieldType.STRING, "programName", true);
            table.addColumn(RealmFieldType.STRING, "programStartTime", true);
            table.addColumn(RealmFieldType.STRING, "programEndTime", true);
            table.addColumn(RealmFieldType.STRING, "programId", true);
            table.addColumn(RealmFieldType.STRING, "programImageUrl", true);
            table.addColumn(RealmFieldType.DATE, "scheduleDate", true);
            table.addColumn(RealmFieldType.DATE, "scheduleStartTime", true);
            table.addColumn(RealmFieldType.DATE, "scheduleEndTime", true);
            table.addColumn(RealmFieldType.INTEGER, "reminderStatus", false);
            table.addColumn(RealmFieldType.BOOLEAN, "shouldRemind", false);
            table.setPrimaryKey("");
            return table;
        }
        // The existing table is returned as is; checking its columns is left to validateTable.
        return sharedRealm.getTable("class_Program");
    }

    /**
     * Confirms that an existing class_Program table matches this model and returns its resolved
     * column indices. A missing table, too few columns, a primary key, or a missing, mistyped or
     * wrongly nullable field throws RealmMigrationNeededException with the realm path. Checks run
     * in that order, and the first failure ends the method.
     */
    public static ProgramColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Program")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Program' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Program");
        final long columnCount = table.getColumnCount();
        // Example: 9 columns throws, since fewer than 10 is never accepted. 12 columns only logs a
        // debug message when allowExtraColumns is true and throws when it is false. Exactly 10
        // skips this block.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Maps every column name to its type, including any extra columns allowed above, so each
        // field check is a lookup by name rather than by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks below query columns through
        // the indices it resolves.
        final ProgramColumnInfo columnInfo = new ProgramColumnInfo(sharedRealm.getPath(), table);

        // A primary key on this table counts as a mismatch because the model declares none; the
        // message names the key column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field gets three checks in sequence: present by name, expected type, expected
        // nullability. Only the first failing check throws.
        if (!columnTypes.containsKey("programName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'programName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("programName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'programName' in existing Realm file.");
        }
        // String and Date fields must be stored in nullable columns; a non-nullable column is
        // rejected.
        if (!table.isColumnNullable(columnInfo.programNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'programName' is required. Either set @Required to field 'programName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("programStartTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'programStartTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("programStartTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'programStartTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.programStartTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'programStartTime' is required. Either set @Required to field 'programStartTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("programEndTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'programEndTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("programEndTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'programEndTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.programEndTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'programEndTime' is required. Either set @Required to field 'programEndTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("programId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'programId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("programId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'programId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.programIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'programId' is required. Either set @Required to field 'programId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("programImageUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'programImageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("programImageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'programImageUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.programImageUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'programImageUrl' is required. Either set @Required to field 'programImageUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("scheduleDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The schedule fields must be DATE columns; a column with the same name but another type
        // fails here.
        if (columnTypes.get("scheduleDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'scheduleDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scheduleDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleDate' is required. Either set @Required to field 'scheduleDate' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("scheduleStartTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleStartTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleStartTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'scheduleStartTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scheduleStartTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleStartTime' is required. Either set @Required to field 'scheduleStartTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("scheduleEndTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scheduleEndTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleEndTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'scheduleEndTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scheduleEndTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scheduleEndTime' is required. Either set @Required to field 'scheduleEndTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("reminderStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'reminderStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("reminderStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'reminderStatus' in existing Realm file.");
        }
        // Reverse rule for the primitive fields: a nullable column is rejected because an int
        // field cannot hold null.
        if (table.isColumnNullable(columnInfo.reminderStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'reminderStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'reminderStatus' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("shouldRemind")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shouldRemind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shouldRemind") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'shouldRemind' in existing Realm file.");
        }
        // Same reverse rule for the boolean field: its column must not accept null.
        if (table.isColumnNullable(columnInfo.shouldRemindIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shouldRemind' does support null values in the existing Realm file. Use corresponding boxed type for field 'shouldRemind' or migrate using RealmObjectSchema.setNullable().");
        }

        // Returned only after all ten fields have passed, so callers get indices for a table
        // already known to match.
        return columnInfo;
    }

    /**
     * Table name used by initTable and validateTable: the class name with the class_ prefix.
     */
    public static String getTableName() {
        return "class_Program";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed Program with default values accepted, then applies each listed key
     * found in json through the setters. Keys absent from json leave the column as it was at
     * creation, and keys not listed here are ignored.
     */
    @SuppressWarnings("cast")
    public static Program createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so every listed key can be applied to the new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is managed from this call on, so each setter below writes to its row
        // immediately rather than to Java fields.
        Program obj = realm.createObjectInternal(Program.class, true, excludeFields);
        // has() is also true for a key whose value is JSON null, so isNull is checked next to send
        // such keys to the null setter.
        if (json.has("programName")) {
            if (json.isNull("programName")) {
                ((ProgramRealmProxyInterface) obj).realmSet$programName(null);
            } else {
                ((ProgramRealmProxyInterface) obj).realmSet$programName((String) json.getString("programName"));
            }
        }
        if (json.has("programStartTime")) {
            if (json.isNull("programStartTime")) {
                ((ProgramRealmProxyInterface) obj).realmSet$programStartTime(null);
            } else {
                ((ProgramRealmProxyInterface) obj).realmSet$programStartTime((String) json.getString("programStartTime"));
            }
        }
        if (json.has("programEndTime")) {
            if (json.isNull("programEndTime")) {
                ((ProgramRealmProxyInterface) obj).realmSet$programEndTime(null);
            } else {
                ((ProgramRealmProxyInterface) obj).realmSet$programEndTime((String) json.getString("programEndTime"));
            }
        }
        if (json.has("programId")) {
            if (json.isNull("programId")) {
                ((ProgramRealmProxyInterface) obj).realmSet$programId(null);
            } else {
                ((ProgramRealmProxyInterface) obj).realmSet$programId((String) json.getString("programId"));
            }
        }
        if (json.has("programImageUrl")) {
            if (json.isNull("programImageUrl")) {
                ((ProgramRealmProxyInterface) obj).realmSet$programImageUrl(null);
            } else {
                ((ProgramRealmProxyInterface) obj).realmSet$programImageUrl((String) json.getString("programImageUrl"));
            }
        }
        // Date keys accept either a string or a number. A string is parsed by
        // JsonUtils.stringToDate; anything else is read with getLong as epoch milliseconds.
        if (json.has("scheduleDate")) {
            if (json.isNull("scheduleDate")) {
                ((ProgramRealmProxyInterface) obj).realmSet$scheduleDate(null);
            } else {
                Object timestamp = json.get("scheduleDate");
                // Example: "scheduleDate": 86400000 becomes the Date one day after the epoch. A
                // string value takes the parsing branch instead.
                if (timestamp instanceof String) {
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleDate(new Date(json.getLong("scheduleDate")));
                }
            }
        }
        if (json.has("scheduleStartTime")) {
            if (json.isNull("scheduleStartTime")) {
                ((ProgramRealmProxyInterface) obj).realmSet$scheduleStartTime(null);
            } else {
                Object timestamp = json.get("scheduleStartTime");
                if (timestamp instanceof String) {
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleStartTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleStartTime(new Date(json.getLong("scheduleStartTime")));
                }
            }
        }
        if (json.has("scheduleEndTime")) {
            if (json.isNull("scheduleEndTime")) {
                ((ProgramRealmProxyInterface) obj).realmSet$scheduleEndTime(null);
            } else {
                Object timestamp = json.get("scheduleEndTime");
                if (timestamp instanceof String) {
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleEndTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleEndTime(new Date(json.getLong("scheduleEndTime")));
                }
            }
        }
        // Null is rejected with IllegalArgumentException for the primitive fields. By then the
        // object has already been created and the earlier keys applied to it.
        if (json.has("reminderStatus")) {
            if (json.isNull("reminderStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reminderStatus' to null.");
            } else {
                ((ProgramRealmProxyInterface) obj).realmSet$reminderStatus((int) json.getInt("reminderStatus"));
            }
        }
        // getBoolean accepts a boolean or the strings true and false in any letter case, and
        // throws JSONException for other values.
        if (json.has("shouldRemind")) {
            if (json.isNull("shouldRemind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shouldRemind' to null.");
            } else {
                ((ProgramRealmProxyInterface) obj).realmSet$shouldRemind((boolean) json.getBoolean("shouldRemind"));
            }
        }
        // Returns the managed object created at the start, not a copy.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Program, then copies it into realm. Keys may come
     * in any order; a repeated key overwrites the earlier value, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Program createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on an unmanaged Program first, so no row exists until the whole
        // object has been read and copyToRealm runs at the end.
        Program obj = new Program();
        reader.beginObject();
        // Each name is followed by exactly one value consumed in its branch, which keeps the
        // reader positioned at the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("programName")) {
                // skipValue consumes the null token. Without it the reader would still sit on the
                // value, and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgramRealmProxyInterface) obj).realmSet$programName(null);
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$programName((String) reader.nextString());
                }
            } else if (name.equals("programStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgramRealmProxyInterface) obj).realmSet$programStartTime(null);
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$programStartTime((String) reader.nextString());
                }
            } else if (name.equals("programEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgramRealmProxyInterface) obj).realmSet$programEndTime(null);
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$programEndTime((String) reader.nextString());
                }
            } else if (name.equals("programId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgramRealmProxyInterface) obj).realmSet$programId(null);
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$programId((String) reader.nextString());
                }
            } else if (name.equals("programImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgramRealmProxyInterface) obj).realmSet$programImageUrl(null);
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$programImageUrl((String) reader.nextString());
                }
            } else if (name.equals("scheduleDate")) {
                // Handles three token shapes: null clears the date, a number is taken as epoch
                // milliseconds, and anything else is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are applied. 0 gives the epoch, while -1 or any
                    // other negative number is consumed and the field is left unset on the
                    // unmanaged object.
                    if (timestamp > -1) {
                        ((ProgramRealmProxyInterface) obj).realmSet$scheduleDate(new Date(timestamp));
                    }
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("scheduleStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleStartTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((ProgramRealmProxyInterface) obj).realmSet$scheduleStartTime(new Date(timestamp));
                    }
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleStartTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("scheduleEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleEndTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((ProgramRealmProxyInterface) obj).realmSet$scheduleEndTime(new Date(timestamp));
                    }
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$scheduleEndTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("reminderStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing. The exception leaves the method before
                    // copyToRealm, so nothing from this object is stored.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'reminderStatus' to null.");
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$reminderStatus((int) reader.nextInt());
                }
            } else if (name.equals("shouldRemind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Same rejection for a null shouldRemind; the partly filled unmanaged object
                    // is discarded with the exception.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shouldRemind' to null.");
                } else {
                    ((ProgramRealmProxyInterface) obj).realmSet$shouldRemind((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so parsing
                // continues with the next name.
                reader.skipValue();
            }
        }
        // The loop ends when hasNext reports the closing brace, which endObject then consumes.
        reader.endObject();
        // Copies the filled unmanaged object into realm and returns the managed result in its
        // place.
        return realm.copyToRealm(obj);
    }
    /**
     * Resolves in order: reject a managed object from another thread's realm, return an object
     * already managed at the same realm path unchanged, return a copy already made in this
     * operation from cache, and otherwise copy.
     */
    public static Program copyOrUpdate(Realm realm, Program object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares the threadId of the object's realm with the target realm; a mismatch throws
        // IllegalArgumentException before anything is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm at the same path is returned as is, and no new row
        // is added.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects already copied in this operation to their managed copies, so
        // repeated references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Program) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Adds a new managed row and copies all ten fields from newObject into it, unless cache
     * already holds a copy of newObject.
     */
    public static Program copy(Realm realm, Program newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Program) cachedRealmObject;
        } else {
            // Created without accepting default values, so the new row keeps its initial values
            // until the assignments below overwrite every field.
            Program realmObject = realm.createObjectInternal(Program.class, false, Collections.<String>emptyList());
            // Registered before the fields are copied, so any later lookup of newObject in the
            // same operation finds this copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ProgramRealmProxyInterface realmObjectSource = (ProgramRealmProxyInterface) newObject;
            ProgramRealmProxyInterface realmObjectCopy = (ProgramRealmProxyInterface) realmObject;

            // All ten fields are copied. The proxy's setters run after construction has finished,
            // so each one validates the realm before writing.
            realmObjectCopy.realmSet$programName(realmObjectSource.realmGet$programName());
            realmObjectCopy.realmSet$programStartTime(realmObjectSource.realmGet$programStartTime());
            realmObjectCopy.realmSet$programEndTime(realmObjectSource.realmGet$programEndTime());
            realmObjectCopy.realmSet$programId(realmObjectSource.realmGet$programId());
            realmObjectCopy.realmSet$programImageUrl(realmObjectSource.realmGet$programImageUrl());
            realmObjectCopy.realmSet$scheduleDate(realmObjectSource.realmGet$scheduleDate());
            realmObjectCopy.realmSet$scheduleStartTime(realmObjectSource.realmGet$scheduleStartTime());
            realmObjectCopy.realmSet$scheduleEndTime(realmObjectSource.realmGet$scheduleEndTime());
            realmObjectCopy.realmSet$reminderStatus(realmObjectSource.realmGet$reminderStatus());
            realmObjectCopy.realmSet$shouldRemind(realmObjectSource.realmGet$shouldRemind());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls and returns the row index, recording
     * object in cache under that index.
     */
    public static long insert(Realm realm, Program object, Map<RealmModel, Long> cache) {
        // An object already managed in this realm returns its existing row index, and no row is
        // added. cache is neither read nor filled on this path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Program.class);
        // Writes below go straight to the native table by pointer, without proxy accessors or
        // their realm checks on the target side.
        long tableNativePtr = table.getNativeTablePointer();
        ProgramColumnInfo columnInfo = (ProgramColumnInfo) realm.schema.getColumnInfo(Program.class);
        // Adds one empty row and takes its index; object is cached under it before any column is
        // written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$programName = ((ProgramRealmProxyInterface)object).realmGet$programName();
        // Null strings and dates are skipped, leaving the new row's cell as created. Only non-null
        // values are written.
        if (realmGet$programName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programNameIndex, rowIndex, realmGet$programName, false);
        }
        String realmGet$programStartTime = ((ProgramRealmProxyInterface)object).realmGet$programStartTime();
        if (realmGet$programStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programStartTimeIndex, rowIndex, realmGet$programStartTime, false);
        }
        String realmGet$programEndTime = ((ProgramRealmProxyInterface)object).realmGet$programEndTime();
        if (realmGet$programEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programEndTimeIndex, rowIndex, realmGet$programEndTime, false);
        }
        String realmGet$programId = ((ProgramRealmProxyInterface)object).realmGet$programId();
        if (realmGet$programId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programIdIndex, rowIndex, realmGet$programId, false);
        }
        String realmGet$programImageUrl = ((ProgramRealmProxyInterface)object).realmGet$programImageUrl();
        if (realmGet$programImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programImageUrlIndex, rowIndex, realmGet$programImageUrl, false);
        }
        java.util.Date realmGet$scheduleDate = ((ProgramRealmProxyInterface)object).realmGet$scheduleDate();
        if (realmGet$scheduleDate != null) {
            // Dates are stored as epoch milliseconds from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleDateIndex, rowIndex, realmGet$scheduleDate.getTime(), false);
        }
        java.util.Date realmGet$scheduleStartTime = ((ProgramRealmProxyInterface)object).realmGet$scheduleStartTime();
        if (realmGet$scheduleStartTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleStartTimeIndex, rowIndex, realmGet$scheduleStartTime.getTime(), false);
        }
        java.util.Date realmGet$scheduleEndTime = ((ProgramRealmProxyInterface)object).realmGet$scheduleEndTime();
        if (realmGet$scheduleEndTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleEndTimeIndex, rowIndex, realmGet$scheduleEndTime.getTime(), false);
        }
        // The primitive fields are written unconditionally. The trailing false on the native
        // setters marks these as non-default writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.reminderStatusIndex, rowIndex, ((ProgramRealmProxyInterface)object).realmGet$reminderStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldRemindIndex, rowIndex, ((ProgramRealmProxyInterface)object).realmGet$shouldRemind(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert that resolves the table, pointer and column info once for the whole
     * iterator. Objects already in cache are skipped, including duplicates earlier in the same
     * iterator. Managed objects from this realm are cached with their existing row index instead
     * of being copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Program.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProgramColumnInfo columnInfo = (ProgramColumnInfo) realm.schema.getColumnInfo(Program.class);
        Program object = null;
        while (objects.hasNext()) {
            // Each element must be a Program; any other RealmModel makes this cast throw
            // ClassCastException.
            object = (Program) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A fresh row is added per unmanaged object and cached at once, so a later
                // duplicate in the iterator hits the containsKey check above.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$programName = ((ProgramRealmProxyInterface)object).realmGet$programName();
                if (realmGet$programName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programNameIndex, rowIndex, realmGet$programName, false);
                }
                String realmGet$programStartTime = ((ProgramRealmProxyInterface)object).realmGet$programStartTime();
                if (realmGet$programStartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programStartTimeIndex, rowIndex, realmGet$programStartTime, false);
                }
                String realmGet$programEndTime = ((ProgramRealmProxyInterface)object).realmGet$programEndTime();
                if (realmGet$programEndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programEndTimeIndex, rowIndex, realmGet$programEndTime, false);
                }
                String realmGet$programId = ((ProgramRealmProxyInterface)object).realmGet$programId();
                if (realmGet$programId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programIdIndex, rowIndex, realmGet$programId, false);
                }
                String realmGet$programImageUrl = ((ProgramRealmProxyInterface)object).realmGet$programImageUrl();
                if (realmGet$programImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programImageUrlIndex, rowIndex, realmGet$programImageUrl, false);
                }
                java.util.Date realmGet$scheduleDate = ((ProgramRealmProxyInterface)object).realmGet$scheduleDate();
                if (realmGet$scheduleDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleDateIndex, rowIndex, realmGet$scheduleDate.getTime(), false);
                }
                java.util.Date realmGet$scheduleStartTime = ((ProgramRealmProxyInterface)object).realmGet$scheduleStartTime();
                if (realmGet$scheduleStartTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleStartTimeIndex, rowIndex, realmGet$scheduleStartTime.getTime(), false);
                }
                java.util.Date realmGet$scheduleEndTime = ((ProgramRealmProxyInterface)object).realmGet$scheduleEndTime();
                if (realmGet$scheduleEndTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleEndTimeIndex, rowIndex, realmGet$scheduleEndTime.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.reminderStatusIndex, rowIndex, ((ProgramRealmProxyInterface)object).realmGet$reminderStatus(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldRemindIndex, rowIndex, ((ProgramRealmProxyInterface)object).realmGet$shouldRemind(), false);
            }
        }
    }

    /**
     * Same flow as the single insert, except that null strings and dates are written as explicit
     * nulls rather than skipped. Each unmanaged object gets a newly added row, since the table has
     * no primary key to match an existing row on.
     */
    public static long insertOrUpdate(Realm realm, Program object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Program.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProgramColumnInfo columnInfo = (ProgramColumnInfo) realm.schema.getColumnInfo(Program.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$programName = ((ProgramRealmProxyInterface)object).realmGet$programName();
        if (realmGet$programName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programNameIndex, rowIndex, realmGet$programName, false);
        } else {
            // Explicit null write: the cell ends up null whatever the new row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.programNameIndex, rowIndex, false);
        }
        String realmGet$programStartTime = ((ProgramRealmProxyInterface)object).realmGet$programStartTime();
        if (realmGet$programStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programStartTimeIndex, rowIndex, realmGet$programStartTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.programStartTimeIndex, rowIndex, false);
        }
        String realmGet$programEndTime = ((ProgramRealmProxyInterface)object).realmGet$programEndTime();
        if (realmGet$programEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programEndTimeIndex, rowIndex, realmGet$programEndTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.programEndTimeIndex, rowIndex, false);
        }
        String realmGet$programId = ((ProgramRealmProxyInterface)object).realmGet$programId();
        if (realmGet$programId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programIdIndex, rowIndex, realmGet$programId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.programIdIndex, rowIndex, false);
        }
        String realmGet$programImageUrl = ((ProgramRealmProxyInterface)object).realmGet$programImageUrl();
        if (realmGet$programImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.programImageUrlIndex, rowIndex, realmGet$programImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.programImageUrlIndex, rowIndex, false);
        }
        java.util.Date realmGet$scheduleDate = ((ProgramRealmProxyInterface)object).realmGet$scheduleDate();
        if (realmGet$scheduleDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleDateIndex, rowIndex, realmGet$scheduleDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduleDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$scheduleStartTime = ((ProgramRealmProxyInterface)object).realmGet$scheduleStartTime();
        if (realmGet$scheduleStartTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleStartTimeIndex, rowIndex, realmGet$scheduleStartTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduleStartTimeIndex, rowIndex, false);
        }
        java.util.Date realmGet$scheduleEndTime = ((ProgramRealmProxyInterface)object).realmGet$scheduleEndTime();
        if (realmGet$scheduleEndTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleEndTimeIndex, rowIndex, realmGet$scheduleEndTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduleEndTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.reminderStatusIndex, rowIndex, ((ProgramRealmProxyInterface)object).realmGet$reminderStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldRemindIndex, rowIndex, ((ProgramRealmProxyInterface)object).realmGet$shouldRemind(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same caching and skipping rules as the batch insert.
     * Null object fields are written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Program.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProgramColumnInfo columnInfo = (ProgramColumnInfo) realm.schema.getColumnInfo(Program.class);
        Program object = null;
        while (objects.hasNext()) {
            object = (Program) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is added for each uncached unmanaged object and cached before its
                // columns are filled.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$programName = ((ProgramRealmProxyInterface)object).realmGet$programName();
                if (realmGet$programName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programNameIndex, rowIndex, realmGet$programName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.programNameIndex, rowIndex, false);
                }
                String realmGet$programStartTime = ((ProgramRealmProxyInterface)object).realmGet$programStartTime();
                if (realmGet$programStartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programStartTimeIndex, rowIndex, realmGet$programStartTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.programStartTimeIndex, rowIndex, false);
                }
                String realmGet$programEndTime = ((ProgramRealmProxyInterface)object).realmGet$programEndTime();
                if (realmGet$programEndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programEndTimeIndex, rowIndex, realmGet$programEndTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.programEndTimeIndex, rowIndex, false);
                }
                String realmGet$programId = ((ProgramRealmProxyInterface)object).realmGet$programId();
                if (realmGet$programId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programIdIndex, rowIndex, realmGet$programId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.programIdIndex, rowIndex, false);
                }
                String realmGet$programImageUrl = ((ProgramRealmProxyInterface)object).realmGet$programImageUrl();
                if (realmGet$programImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.programImageUrlIndex, rowIndex, realmGet$programImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.programImageUrlIndex, rowIndex, false);
                }
                java.util.Date realmGet$scheduleDate = ((ProgramRealmProxyInterface)object).realmGet$scheduleDate();
                if (realmGet$scheduleDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleDateIndex, rowIndex, realmGet$scheduleDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduleDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$scheduleStartTime = ((ProgramRealmProxyInterface)object).realmGet$scheduleStartTime();
                if (realmGet$scheduleStartTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleStartTimeIndex, rowIndex, realmGet$scheduleStartTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduleStartTimeIndex, rowIndex, false);
                }
                java.util.Date realmGet$scheduleEndTime = ((ProgramRealmProxyInterface)object).realmGet$scheduleEndTime();
                if (realmGet$scheduleEndTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduleEndTimeIndex, rowIndex, realmGet$scheduleEndTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduleEndTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.reminderStatusIndex, rowIndex, ((ProgramRealmProxyInterface)object).realmGet$reminderStatus(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldRemindIndex, rowIndex, ((ProgramRealmProxyInterface)object).realmGet$shouldRemind(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Program holding the values of realmObject, sharing cache across one
     * detach operation. It returns null when realmObject is null or currentDepth exceeds maxDepth.
     */
    public static Program createDetachedCopy(Program realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth limit example: with maxDepth 0, a call at currentDepth 1 returns null while a call
        // at currentDepth 0 still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Program unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a greater depth than before, so the earlier copy is
                // returned without reading the row again.
                return (Program)cachedObject.object;
            } else {
                // Example: an object cached with minDepth 3 and now reached at depth 1 lowers
                // minDepth to 1, and its fields are copied again into the same instance.
                unmanagedObject = (Program)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a fresh unmanaged Program is cached with the current depth before its
            // fields are filled.
            unmanagedObject = new Program();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ProgramRealmProxyInterface unmanagedCopy = (ProgramRealmProxyInterface) unmanagedObject;
        ProgramRealmProxyInterface realmSource = (ProgramRealmProxyInterface) realmObject;
        // All ten fields are copied. None are links, so depth matters only for the caching above.
        unmanagedCopy.realmSet$programName(realmSource.realmGet$programName());
        unmanagedCopy.realmSet$programStartTime(realmSource.realmGet$programStartTime());
        unmanagedCopy.realmSet$programEndTime(realmSource.realmGet$programEndTime());
        unmanagedCopy.realmSet$programId(realmSource.realmGet$programId());
        unmanagedCopy.realmSet$programImageUrl(realmSource.realmGet$programImageUrl());
        unmanagedCopy.realmSet$scheduleDate(realmSource.realmGet$scheduleDate());
        unmanagedCopy.realmSet$scheduleStartTime(realmSource.realmGet$scheduleStartTime());
        unmanagedCopy.realmSet$scheduleEndTime(realmSource.realmGet$scheduleEndTime());
        unmanagedCopy.realmSet$reminderStatus(realmSource.realmGet$reminderStatus());
        unmanagedCopy.realmSet$shouldRemind(realmSource.realmGet$shouldRemind());

        return unmanagedObject;
    }

    /**
     * Renders each field as {name:value} inside "Program = [...]", for example Program =
     * [{programName:News},...,{reminderStatus:0},{shouldRemind:false}]. Null object fields print
     * as the text null, and dates use Date.toString.
     */
    @Override
    public String toString() {
        // Validity is checked first, so an invalid object returns a fixed string instead of
        // reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Program = [");
        stringBuilder.append("{programName:");
        // Each object getter is called twice, once for the null test and once for the value, so
        // each such field is read from the row twice.
        stringBuilder.append(realmGet$programName() != null ? realmGet$programName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{programStartTime:");
        stringBuilder.append(realmGet$programStartTime() != null ? realmGet$programStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{programEndTime:");
        stringBuilder.append(realmGet$programEndTime() != null ? realmGet$programEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{programId:");
        stringBuilder.append(realmGet$programId() != null ? realmGet$programId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{programImageUrl:");
        stringBuilder.append(realmGet$programImageUrl() != null ? realmGet$programImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleDate:");
        stringBuilder.append(realmGet$scheduleDate() != null ? realmGet$scheduleDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleStartTime:");
        stringBuilder.append(realmGet$scheduleStartTime() != null ? realmGet$scheduleStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleEndTime:");
        stringBuilder.append(realmGet$scheduleEndTime() != null ? realmGet$scheduleEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminderStatus:");
        stringBuilder.append(realmGet$reminderStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shouldRemind:");
        stringBuilder.append(realmGet$shouldRemind());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Exposes the state set by realm$injectObjectContext. copyOrUpdate and the insert helpers
        // use it to find an object's owning realm and row.
        return proxyState;
    }

    /**
     * Hashes the same three values equals compares (realm path, table name, row index), so equal
     * proxies get equal hashes. The result depends on the row position, not on the field contents.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 31-multiplier combination. A null path or table name contributes 0 instead of
        // throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Example: rowIndex 2^32 + 3 gives (2^32 + 3) ^ 1 =
        // 2^32 + 2, which narrows to 2; small indices such as 5 contribute themselves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the realm
     * at the same path. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so only another ProgramRealmProxy can be equal; an
        // unmanaged Program never is.
        if (o == null || getClass() != o.getClass()) return false;

        ProgramRealmProxy aProgram = (ProgramRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProgram.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, but a null and a non-null path
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProgram.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the path and the table name have matched.
        if (proxyState.getRow$realm().getIndex() != aProgram.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
