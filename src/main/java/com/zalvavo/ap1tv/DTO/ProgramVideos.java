/*
 * A mutable bean: the no-argument constructor leaves every field at its default, 0 or null, until
 * the setters fill it one by one. Nothing checks the values, so a getter returns null for any text
 * field never set.
 */
package com.zalvavo.ap1tv.DTO;

/**
 * One episode of a program: its YouTube video id, broadcast date and title.
 */
public class ProgramVideos {

    int id;
    String videoId;
    String broadCastDate;
    String programTitle;

    public ProgramVideos() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getBroadCastDate() {
        return broadCastDate;
    }

    public void setBroadCastDate(String broadCastDate) {
        this.broadCastDate = broadCastDate;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }
}
