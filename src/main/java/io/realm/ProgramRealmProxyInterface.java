// Stand-in for Realm (io.realm): the field accessor interface Realm's annotation processor generates for Program.
package io.realm;

/**
 * Defines a getter and setter pair for each persisted field of a scheduled program, named
 * realmGet$ or realmSet$ plus the field name. Name, start and end times, id and image URL are
 * Strings. The schedule day and its start and end are Dates. The reminder status is an int and the
 * remind flag is a boolean.
 */
public interface ProgramRealmProxyInterface {
    public String realmGet$programName();
    public void realmSet$programName(String value);
    public String realmGet$programStartTime();
    public void realmSet$programStartTime(String value);
    public String realmGet$programEndTime();
    public void realmSet$programEndTime(String value);
    public String realmGet$programId();
    public void realmSet$programId(String value);
    public String realmGet$programImageUrl();
    public void realmSet$programImageUrl(String value);
    public java.util.Date realmGet$scheduleDate();
    public void realmSet$scheduleDate(java.util.Date value);
    public java.util.Date realmGet$scheduleStartTime();
    public void realmSet$scheduleStartTime(java.util.Date value);
    public java.util.Date realmGet$scheduleEndTime();
    public void realmSet$scheduleEndTime(java.util.Date value);
    public int realmGet$reminderStatus();
    public void realmSet$reminderStatus(int value);
    public boolean realmGet$shouldRemind();
    public void realmSet$shouldRemind(boolean value);
}
