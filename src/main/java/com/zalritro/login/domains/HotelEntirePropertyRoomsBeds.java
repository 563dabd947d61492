/*
 * Holds one bed entry, a bedType string and a bedCount string as Gson reads them, and parcels both
 * strings in that order so HotelEntirePropertyRooms can carry its bed list.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelEntirePropertyRoomsBeds implements Parcelable {

    @SerializedName("bedType")
    private String bedType;

    /**
     * bedCount is kept as a String, so callers who need a number must parse it and handle null or
     * non-numeric text themselves.
     */
    @SerializedName("bedCount")
    private String bedCount;

    public HotelEntirePropertyRoomsBeds() {
    }

    public String getBedCount() {
        return bedCount;
    }

    public String getBedType() {
        return bedType;
    }

    public void setBedCount(String bedCount) {
        this.bedCount = bedCount;
    }

    public void setBedType(String bedType) {
        this.bedType = bedType;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bedType);
        dest.writeString(this.bedCount);
    }

    /**
     * Reads bedType and then bedCount, matching the write order; swapping the two reads would
     * exchange the values without any error, since both are strings.
     */
    public HotelEntirePropertyRoomsBeds(Parcel in) {
        this.bedType = in.readString();
        this.bedCount = in.readString();
    }

    public static final Creator<HotelEntirePropertyRoomsBeds> CREATOR = new Creator<HotelEntirePropertyRoomsBeds>() {
        @Override
        public HotelEntirePropertyRoomsBeds createFromParcel(Parcel source) {
            return new HotelEntirePropertyRoomsBeds(source);
        }

        @Override
        public HotelEntirePropertyRoomsBeds[] newArray(int size) {
            return new HotelEntirePropertyRoomsBeds[size];
        }
    };
}
