/*
 * Holds one news item as a Realm-stored record that can also be passed between Android components
 * in a Parcel. writeToParcel and the Parcel constructor must walk the fields in exactly the same
 * order, and CREATOR calls that constructor on the receiving side. Tags live only in memory:
 * @Ignore keeps Realm from storing them, so hasTag and tag equality depend on the list set by the
 * constructor, setTags or unparcelling.
 */
package com.zalvavo.ap1tv.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.List;

public class News extends RealmObject implements Parcelable {
    private int newsId;
    private String timeStamp;
    private String newsDuration;
    private String newsTitle;
    private String newsImage;

    /**
     * Realm skips this field, so a News read back from Realm has no tags until setTags runs.
     */
    @Ignore
    private List<Tag> tags;
    private String newsCategory;
    private String newsCategoryColor;
    private String newsDesc;

    /**
     * Realm builds objects through a no-argument constructor; every field starts null or 0, tags
     * included.
     */
    public News(){

    }

    public News(int newsId, String newsCategory, String newsCategoryColor, String newsDuration, String newsTitle, String newsDesc, String newsImage, List<Tag> tags, String timeStamp) {
        this.timeStamp = timeStamp;
        this.newsDuration = newsDuration;
        this.newsTitle = newsTitle;
        this.newsImage = newsImage;
        this.tags = tags;
        this.newsId = newsId;
        this.newsDesc = newsDesc;
        this.newsCategoryColor = newsCategoryColor;
        this.newsCategory = newsCategory;
    }

    public String getNewsCategory() {
        return newsCategory;
    }

    public void setNewsCategory(String newsCategory) {
        this.newsCategory = newsCategory;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public void setNewsDesc(String newsDesc) {
        this.newsDesc = newsDesc;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getNewsCategoryColor() {
        return newsCategoryColor;
    }

    public void setNewsCategoryColor(String newsCategoryColor) {
        this.newsCategoryColor = newsCategoryColor;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNewsDuration() {
        return newsDuration;
    }

    public void setNewsDuration(String newsDuration) {
        this.newsDuration = newsDuration;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Matches tag text exactly and case-sensitively, returning at the first hit. The list must be
     * non-null, and each tag's text must be non-null because equals is called on it; an empty list
     * gives false.
     */
    public boolean hasTag(String text) {
        for (Tag t : tags) {
            if (t.getText().equals(text)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Equality compares only timestamp, duration, title, image and tags, each null-safe; newsId,
     * description, category and colour are not compared, so two items differing only in newsId are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof News)) return false;

        News news = (News) o;

        return (getTimeStamp() != null ? getTimeStamp().equals(news.getTimeStamp()) : news.getTimeStamp() == null)
                && (getNewsDuration() != null ? getNewsDuration().equals(news.getNewsDuration()) : news.getNewsDuration() == null)
                && (getNewsTitle() != null ? getNewsTitle().equals(news.getNewsTitle()) : news.getNewsTitle() == null)
                && (getNewsImage() != null ? getNewsImage().equals(news.getNewsImage()) : news.getNewsImage() == null)
                && (getTags() != null ? getTags().equals(news.getTags()) : news.getTags() == null);

    }

    /**
     * Combines the same five fields as equals, in the same order, with null counting as 0, so
     * equal items hash alike. Example: with only a title set, result stays 0, becomes the title's
     * hash, then is multiplied by 31 twice, giving 961 times that hash.
     */
    @Override
    public int hashCode() {
        int result = getTimeStamp() != null ? getTimeStamp().hashCode() : 0;
        result = 31 * result + (getNewsDuration() != null ? getNewsDuration().hashCode() : 0);
        result = 31 * result + (getNewsTitle() != null ? getNewsTitle().hashCode() : 0);
        result = 31 * result + (getNewsImage() != null ? getNewsImage().hashCode() : 0);
        result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is a contract with the Parcel constructor: timestamp, duration, title, image,
     * description, category, id, colour, then tags. A write moved or added without the matching
     * read shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timeStamp);
        dest.writeString(this.newsDuration);
        dest.writeString(this.newsTitle);
        dest.writeString(this.newsImage);
        dest.writeString(this.newsDesc);
        dest.writeString(this.newsCategory);
        dest.writeInt(this.newsId);
        dest.writeString(this.newsCategoryColor);
        dest.writeList(this.tags);
    }

    /**
     * Reads in the writer's order; tags is rebuilt into a new ArrayList whose Tag elements are
     * loaded with Tag's class loader.
     */
    protected News(Parcel in) {
        this.timeStamp = in.readString();
        this.newsDuration = in.readString();
        this.newsTitle = in.readString();
        this.newsImage = in.readString();
        this.newsDesc = in.readString();
        this.newsCategory = in.readString();
        this.newsId = in.readInt();
        this.newsCategoryColor = in.readString();
        this.tags = new ArrayList<Tag>();
        in.readList(this.tags, Tag.class.getClassLoader());
    }

    /**
     * Lets Android rebuild News objects and arrays from a Parcel; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
