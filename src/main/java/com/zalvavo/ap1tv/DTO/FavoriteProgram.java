/*
 * Realm model for a saved program record, with eight string fields, a getter and a setter for
 * each, and two constructors. Realm stores and loads instances of this class.
 */
package com.zalvavo.ap1tv.DTO;

import io.realm.RealmObject;

public class FavoriteProgram extends RealmObject{

    /**
     * All eight fields are String, including hours and minutes, so callers must convert those
     * before any arithmetic; each field stays null until it is set.
     */
    String
            programId,
            programName,
            programCategory,
            programCoverImage,
            desc,
            hours,
            minutes,
            subHeading;

    /**
     * Realm needs a public no-argument constructor to create the objects it reads back from the
     * database.
     */
    public FavoriteProgram() {

    }

    /**
     * Stores each argument as given, null included, in the same order as the field declaration.
     */
    public FavoriteProgram(String programId, String programName, String programCategory, String programCoverImage, String desc, String hours, String minutes, String subHeading) {
        this.programId = programId;
        this.programName = programName;
        this.programCategory = programCategory;
        this.programCoverImage = programCoverImage;
        this.desc = desc;
        this.hours = hours;
        this.minutes = minutes;
        this.subHeading = subHeading;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramCategory() {
        return programCategory;
    }

    public void setProgramCategory(String programCategory) {
        this.programCategory = programCategory;
    }

    public String getProgramCoverImage() {
        return programCoverImage;
    }

    public void setProgramCoverImage(String programCoverImage) {
        this.programCoverImage = programCoverImage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }
}
