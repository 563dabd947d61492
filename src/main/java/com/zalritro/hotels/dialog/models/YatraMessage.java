/*
 * Two-string message, an image URL and a text, that Gson fills by the JSON keys named in its
 * annotations and that Android can pass in a Parcel. The Parcel constructor reads the strings in
 * the order writeToParcel writes them, so a change to one needs the same change to the other.
 */
package com.zalritro.hotels.dialog.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YatraMessage implements Parcelable {

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("text")
    private String text;

    /**
     * Gives Gson a no-argument constructor to call before it sets the fields.
     */
    public YatraMessage() {

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.text);
    }

    protected YatraMessage(Parcel in) {
        this.imageUrl = in.readString();
        this.text = in.readString();
    }

    public static final Creator<YatraMessage> CREATOR = new Creator<YatraMessage>() {
        @Override
        public YatraMessage createFromParcel(Parcel source) {
            return new YatraMessage(source);
        }

        @Override
        public YatraMessage[] newArray(int size) {
            return new YatraMessage[size];
        }
    };


    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
