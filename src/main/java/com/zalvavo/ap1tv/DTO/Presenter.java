/*
 * Carries a presenter's profile, an int id plus name, image, description and four social or post
 * strings, so it can be handed between Android components in a Parcel. Unlike News it is not a
 * Realm object. writeToParcel and the Parcel constructor share one field order, and CREATOR ties
 * the two together.
 */
package com.zalvavo.ap1tv.DTO;

import android.os.Parcel;
import android.os.Parcelable;

public class Presenter implements Parcelable {

    /**
     * Fields are package-private, so classes in this package can read or change them without the
     * setters.
     */
    int id;
    String presenterName;
    String presenterImage;
    String presenterDesc;
    String presenterFB;
    String presenterPost;
    String presenterInsta;
    String presenterTweeter;



    /**
     * Copies each argument as given; nothing is checked, so any string may be null.
     */
    public Presenter(int id, String presenterName, String presenterImage, String presenterDesc, String presenterFB,
                     String presenterPost, String presenterInsta, String presenterTweeter) {
        this.id = id;
        this.presenterName = presenterName;
        this.presenterImage = presenterImage;
        this.presenterDesc = presenterDesc;
        this.presenterFB = presenterFB;
        this.presenterPost = presenterPost;
        this.presenterInsta = presenterInsta;
        this.presenterTweeter = presenterTweeter;
    }


    /**
     * Leaves id at 0 and every string null until the setters fill them.
     */
    public Presenter() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public void setPresenterName(String presenterName) {
        this.presenterName = presenterName;
    }

    public String getPresenterImage() {
        return presenterImage;
    }

    public void setPresenterImage(String presenterImage) {
        this.presenterImage = presenterImage;
    }

    public String getPresenterDesc() {
        return presenterDesc;
    }

    public void setPresenterDesc(String presenterDesc) {
        this.presenterDesc = presenterDesc;
    }

    public String getPresenterFB() {
        return presenterFB;
    }

    public void setPresenterFB(String presenterFB) {
        this.presenterFB = presenterFB;
    }

    public String getPresenterPost() {
        return presenterPost;
    }

    public void setPresenterPost(String presenterPost) {
        this.presenterPost = presenterPost;
    }

    public String getPresenterInsta() {
        return presenterInsta;
    }

    public void setPresenterInsta(String presenterInsta) {
        this.presenterInsta = presenterInsta;
    }

    public String getPresenterTweeter() {
        return presenterTweeter;
    }

    public void setPresenterTweeter(String presenterTweeter) {
        this.presenterTweeter = presenterTweeter;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id first, then the seven strings in declaration order; the Parcel constructor reads
     * in the same sequence, so both must change together or every later string lands in the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.presenterName);
        dest.writeString(this.presenterImage);
        dest.writeString(this.presenterDesc);
        dest.writeString(this.presenterFB);
        dest.writeString(this.presenterPost);
        dest.writeString(this.presenterInsta);
        dest.writeString(this.presenterTweeter);
    }

    /**
     * Mirror of writeToParcel: the int comes first, then the strings.
     */
    protected Presenter(Parcel in) {
        this.id = in.readInt();
        this.presenterName = in.readString();
        this.presenterImage = in.readString();
        this.presenterDesc = in.readString();
        this.presenterFB = in.readString();
        this.presenterPost = in.readString();
        this.presenterInsta = in.readString();
        this.presenterTweeter = in.readString();
    }

    /**
     * Lets Android rebuild presenters and arrays of them from a Parcel by way of the protected
     * constructor.
     */
    public static final Parcelable.Creator<Presenter> CREATOR = new Parcelable.Creator<Presenter>() {
        @Override
        public Presenter createFromParcel(Parcel source) {
            return new Presenter(source);
        }

        @Override
        public Presenter[] newArray(int size) {
            return new Presenter[size];
        }
    };
}
