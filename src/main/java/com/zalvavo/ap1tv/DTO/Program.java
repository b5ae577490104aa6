/*
 * Models one scheduled program that serves three roles: Gson maps the JSON keys program, startTime
 * and endTime onto its string fields, Realm stores the fields not marked @Ignore, and a Parcel
 * carries a small subset. The string times come from JSON, while the Date fields scheduleDate,
 * scheduleStartTime and scheduleEndTime are set through constructors or setters.
 * moveEndPastMidnight needs both schedule Dates set first.
 */
package com.zalvavo.ap1tv.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Program extends RealmObject implements Parcelable {
    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * Gson fills this from the JSON key program rather than from the field name.
     */
    @SerializedName("program")
    String programName;

    /**
     * Declared with the nested Creator type and also returned by getCREATOR; both give the same
     * instance.
     */
    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    public static Parcelable.Creator<Program> getCREATOR() {
        return CREATOR;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramStartTime() {
        return programStartTime;
    }

    public void setProgramStartTime(String programStartTime) {
        this.programStartTime = programStartTime;
    }

    public int getProgramStatus() {
        return programStatus;
    }

    public void setProgramStatus(int programStatus) {
        this.programStatus = programStatus;
    }

    @SerializedName("startTime")
    String programStartTime;

    public String getProgramEndTime() {
        return programEndTime;
    }

    public void setProgramEndTime(String programEndTime) {
        this.programEndTime = programEndTime;
    }

    @SerializedName("endTime")
    String programEndTime;

    public String getProgramImageUrl() {
        return programImageUrl;
    }

    public void setProgramImageUrl(String programImageUrl) {
        this.programImageUrl = programImageUrl;
    }

    String programImageUrl;

    @Ignore
    String subHeading;

    @Ignore
    String programDescription;

    @Ignore
    String ProgramCategory;


    Date scheduleDate;

    @Ignore
    int programStatus;


    /**
     * shouldRemind and reminderStatus are stored by Realm but never cross the Parcel.
     */
    boolean shouldRemind;
    int reminderStatus;

    String programId;


    public Program() {
    }

    @Ignore
    String hour;
    @Ignore
    String minute;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    /**
     * The Date form of the schedule, stored by Realm; moveEndPastMidnight compares and rewrites
     * these, not the string times.
     */
    Date scheduleStartTime;
    Date scheduleEndTime;





    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public Date getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(Date scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getProgramCategory() {
        return ProgramCategory;
    }

    public void setProgramCategory(String programCategory) {
        ProgramCategory = programCategory;
    }

    public Date getScheduleStartTime() {
        return scheduleStartTime;
    }

    public void setScheduleStartTime(Date scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public Date getScheduleEndTime() {
        return scheduleEndTime;
    }

    public void setScheduleEndTime(Date scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    /**
     * An end at or before the start (a program running to midnight) is on the next day. Goes
     * through the accessors, so a stored row is changed too.
     */
    public void moveEndPastMidnight() {
        // Example: start 23:00 and end 00:30 on the same date puts end before start, so end
        // becomes 00:30 the following day; equal times also gain one day. Both dates must be
        // non-null.
        if (!getScheduleEndTime().after(getScheduleStartTime())) {
            setScheduleEndTime(new Date(getScheduleEndTime().getTime() + TimeUnit.DAYS.toMillis(1)));
        }
    }

    /**
     * Sets the string times, id, image, schedule date and status; the Date start and end and the
     * reminder fields stay unset.
     */
    public Program(String programName, String programStartTime, String programEndTime, String programId,
                   String imageUrl, Date scheduleDate, int programStatus) {
        this.programName = programName;
        this.programStartTime = programStartTime;
        this.programEndTime = programEndTime;
        this.programId = programId;
        this.programImageUrl = imageUrl;
        this.scheduleDate = scheduleDate;
        this.programStatus = programStatus;
    }

    /**
     * Only name and start string are set; every other field stays null, false or 0.
     */
    public Program(String programName, String programStartTime) {
        this.programName = programName;
        this.programStartTime = programStartTime;

    }

    /**
     * Reads the four strings in the order writeToParcel writes them; everything else, programId
     * and the Dates included, comes back as a default.
     */
    protected Program(Parcel in) {
        this.programName = in.readString();
        this.programStartTime = in.readString();
        this.programEndTime = in.readString();
        this.programImageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only name, start, end and image URL are written, and the Parcel constructor depends on this
     * exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.programName);
        dest.writeString(this.programStartTime);
        dest.writeString(this.programEndTime);
        dest.writeString(this.programImageUrl);
    }

    public boolean isShouldRemind() {
        return shouldRemind;
    }

    public void setShouldRemind(boolean shouldRemind) {
        this.shouldRemind = shouldRemind;
    }

    public int getReminderStatus() {
        return reminderStatus;
    }

    public void setReminderStatus(int reminderStatus) {
        this.reminderStatus = reminderStatus;
    }

    public String getProgramDescription() {
        return programDescription;
    }

    public void setProgramDescription(String programDescription) {
        this.programDescription = programDescription;
    }
}
