/*
 * Stores, through Realm, a program's start time together with a reminder time held as a long count
 * of milliseconds. The one-argument constructor sets only the start time, leaving the millisecond
 * value at 0 until its setter runs.
 */
package com.zalvavo.ap1tv.DTO;

import io.realm.RealmObject;

import java.util.Date;

public class Reminder extends RealmObject {


    Date programStartTime;
    long reminderTimeInMillisecond;

    public Reminder() {
    }

    public Reminder(Date programStartTime) {
        this.programStartTime = programStartTime;
    }

    public Date getProgramStartTime() {
        return programStartTime;
    }

    public void setProgramStartTime(Date programStartTime) {
        this.programStartTime = programStartTime;
    }

    public long getReminderTimeInMillisecond() {
        return reminderTimeInMillisecond;
    }

    public void setReminderTimeInMillisecond(long reminderTimeInMillisecond) {
        this.reminderTimeInMillisecond = reminderTimeInMillisecond;
    }
}
