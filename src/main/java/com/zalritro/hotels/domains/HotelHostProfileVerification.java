/*
 * Gson fills value and text from each host verification entry; the Parcelable part writes and
 * reads those two strings so the object survives being passed in a Parcel with its host info.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One verification of a homestay host (value: "phone", "email" or "identity"; text: what is shown),
 * listed on the host's profile. Parcelable, as it travels inside HotelHostInfo.
 */
public class HotelHostProfileVerification implements Parcelable {

    @SerializedName("value")
    private String value;

    @SerializedName("text")
    private String text;

    public HotelHostProfileVerification() {
    }

    /**
     * Must read value before text, the order writeToParcel writes them, or the two strings land in
     * each other's field.
     */
    protected HotelHostProfileVerification(Parcel in) {
        value = in.readString();
        text = in.readString();
    }

    /**
     * The creator Android uses to rebuild objects and arrays of them from a Parcel.
     */
    public static final Creator<HotelHostProfileVerification> CREATOR = new Creator<HotelHostProfileVerification>() {
        @Override
        public HotelHostProfileVerification createFromParcel(Parcel in) {
            return new HotelHostProfileVerification(in);
        }

        @Override
        public HotelHostProfileVerification[] newArray(int size) {
            return new HotelHostProfileVerification[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(text);
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

}
