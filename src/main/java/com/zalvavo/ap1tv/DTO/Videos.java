/*
 * Read-only holder for one contest video; Gson sets the fields from the keys named in
 * SerializedName, since there are no setters and no constructor.
 */
package com.zalvavo.ap1tv.DTO;

import com.google.gson.annotations.SerializedName;

/**
 * A contest video, read by Gson.
 */
public class Videos {

    @SerializedName("videoId")
    String videoId;
    @SerializedName("videoTitle")
    String videoTitle;
    @SerializedName("videoDate")
    String videoDate;
    @SerializedName("thumbnail")
    String thumbnail;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoDate() {
        return videoDate;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
