/*
 * Holds a label text and a colour string, compares tags by both fields, and can be written to a
 * Parcel and rebuilt from one.
 */
package com.zalvavo.ap1tv.DTO;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news category label and its colour (#RRGGBB). Parcelable, since News writes its tags into
 * its parcel.
 */
public class Tag implements Parcelable {

    private String text;
    private String color;

    public Tag(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tag)) return false;
        Tag tag = (Tag) o;
        // Null-safe on both fields: two tags with null text and equal colours are equal.
        return (text == null ? tag.text == null : text.equals(tag.text))
                && (color == null ? tag.color == null : color.equals(tag.color));
    }

    @Override
    public int hashCode() {
        // Mirrors equals so equal tags hash alike. A null field counts as 0, so a tag with both
        // fields null hashes to 0.
        return 31 * (text != null ? text.hashCode() : 0) + (color != null ? color.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order, text then colour, must match the read order in the Parcel constructor.
        dest.writeString(text);
        dest.writeString(color);
    }

    protected Tag(Parcel in) {
        text = in.readString();
        color = in.readString();
    }

    /**
     * Android rebuilds tags from a parcel through this static field, including arrays of them.
     */
    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
