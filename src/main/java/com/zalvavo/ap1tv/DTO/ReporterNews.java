/*
 * Plain in-memory holder for four strings: news title, date, status and video URL. It is neither
 * Realm-stored nor Parcelable, and its only constructor takes all four values.
 */
package com.zalvavo.ap1tv.DTO;

public class ReporterNews {

    String newsTitle;
    String date;
    String newsStatus;
    String videoURL;

    /**
     * Nothing is checked or parsed; date and status stay as the raw strings passed in, and any may
     * be null.
     */
    public ReporterNews (String newsTitle, String date, String newsStatus, String videoURL){
        this.newsTitle = newsTitle;
        this.date= date;
        this.newsStatus=newsStatus;
        this.videoURL=videoURL;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNewsStatus() {
        return newsStatus;
    }

    public void setNewsStatus(String newsStatus) {
        this.newsStatus = newsStatus;
    }

}
