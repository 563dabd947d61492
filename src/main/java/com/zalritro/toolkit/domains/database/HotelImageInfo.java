/*
 * Holds one image URL, filled by Gson from the JSON key "url". It can be passed through an Android
 * Parcel as a single string, written by writeToParcel and read back by the Parcel constructor.
 */
package com.zalritro.toolkit.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelImageInfo implements Parcelable{
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "HotelImageInfo [url=" + url + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HotelImageInfo (){

    }

    /**
     * Reads the one string that writeToParcel wrote, so both methods must change together.
     */
    public HotelImageInfo (Parcel source) {
        this.url = source.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<HotelImageInfo> CREATOR = new Parcelable.Creator<HotelImageInfo>() {
        @Override
        public HotelImageInfo createFromParcel(Parcel source) {
            return new HotelImageInfo(source);
        }

        @Override
        public HotelImageInfo[] newArray(int size) {
            return new HotelImageInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }
}
