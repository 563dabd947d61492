/*
 * Holds one room image entry as Gson reads it: a code, a caption, a thumbnail URL and a full URL,
 * all as strings. It is Parcelable, so a list of these can be passed between Android components.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MultiRoomImages implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("caption")
    private String caption;

    /**
     * Bound to the JSON key thumburl, which holds the smaller image's address, while url holds the
     * full one.
     */
    @SerializedName("thumburl")
    private String thumburl;

    @SerializedName("url")
    private String url;

    /**
     * Reads code, caption, thumburl, then url, the same order writeToParcel writes them; swapping
     * two lines on one side silently swaps those values.
     */
    protected MultiRoomImages(Parcel in) {
        this.code = in.readString();
        this.caption = in.readString();
        this.thumburl = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.caption);
        dest.writeString(this.thumburl);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MultiRoomImages> CREATOR = new Creator<MultiRoomImages>() {
        @Override
        public MultiRoomImages createFromParcel(Parcel in) {
            return new MultiRoomImages(in);
        }

        @Override
        public MultiRoomImages[] newArray(int size) {
            return new MultiRoomImages[size];
        }
    };

    public String getCaption() {
        return caption;
    }

    public String getCode() {
        return code;
    }

    public String getThumburl() {
        return thumburl;
    }

    public String getUrl() {
        return url;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
