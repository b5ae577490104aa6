/*
 * Gson fills the fields from the JSON keys named in each SerializedName, and the constructor
 * builds one by hand, such as an empty placeholder. Only title, description, image and date have
 * getters.
 */
package com.zalvavo.ap1tv.DTO;

import com.google.gson.annotations.SerializedName;

/**
 * A contest news item, read by Gson. Empty ones stand in as placeholders while loading.
 */
public class BoogieWoogieNews {

    @SerializedName("id")
    int id;
    @SerializedName("title")
    String title;
    @SerializedName("description")
    String description;
    @SerializedName("image")
    String image;
    @SerializedName("date")
    String date;

    public BoogieWoogieNews(int id, String title, String description, String image, String date) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }
}
