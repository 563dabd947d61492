/*
 * Records two used flags, umUsed and ylpUsed, mapped by Gson and parcelled as two bytes, umUsed
 * first.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * With no no-arg constructor, Gson creates instances without running a constructor, so both flags
 * start false until the JSON values are set.
 */
public class MyBookingTrainEcashDetails implements Parcelable {

    @SerializedName("umUsed")
    private boolean umUsed;

    @SerializedName("ylpUsed")
    private boolean ylpUsed;

    /**
     * Reads the two bytes in write order; a byte counts as true only if it is 1, which matches the
     * 1 or 0 that writeToParcel writes.
     */
    public MyBookingTrainEcashDetails(Parcel in) {
        umUsed = (in.readByte() == 1) ? true : false;
        ylpUsed = (in.readByte() == 1) ? true : false;
    }

    public static final Creator<MyBookingTrainEcashDetails> CREATOR = new Creator<MyBookingTrainEcashDetails>() {
        @Override
        public MyBookingTrainEcashDetails createFromParcel(Parcel in) {
            return new MyBookingTrainEcashDetails(in);
        }

        @Override
        public MyBookingTrainEcashDetails[] newArray(int size) {
            return new MyBookingTrainEcashDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) ((umUsed == true) ? 1 : 0));
        parcel.writeByte((byte) ((ylpUsed == true) ? 1 : 0));
    }

    public boolean getUmUsed() {
        return umUsed;
    }

    public boolean getYlpUsed() {
        return ylpUsed;
    }

    public void setUmUsed(boolean umUsed) {
        this.umUsed = umUsed;
    }

    public void setYlpUsed(boolean ylpUsed) {
        this.ylpUsed = ylpUsed;
    }

}
