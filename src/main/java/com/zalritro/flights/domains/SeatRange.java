/*
 * Holds an upper and a lower seat number that Gson maps from JSON, and carries the pair through an
 * Android Parcel. Both fields are primitive ints, so a missing key leaves 0.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatRange implements Parcelable {
    @Expose
    @SerializedName("upper")
    private int upper;
    @Expose
    @SerializedName("lower")
    private int lower;

    public int getUpper() {
        return upper;
    }

    public void setUpper(int upper) {
        this.upper = upper;
    }

    public int getLower() {
        return lower;
    }

    public void setLower(int lower) {
        this.lower = lower;
    }


    /**
     * writeToParcel boxes each int through writeValue, so each read here returns an Integer that
     * is unboxed back into the field. upper is read first, then lower, matching the write order.
     */
    protected SeatRange(Parcel in) {
        upper = (Integer) in.readValue(String.class.getClassLoader());
        lower = (Integer) in.readValue(String.class.getClassLoader());
    }


    public SeatRange() {
    }

    /**
     * Parcel factory: createFromParcel delegates to the Parcel constructor, and newArray only
     * allocates an empty array.
     */
    public static final Creator<SeatRange> CREATOR = new Creator<SeatRange>() {
        @Override
        public SeatRange createFromParcel(Parcel in) {
            return new SeatRange(in);
        }

        @Override
        public SeatRange[] newArray(int size) {
            return new SeatRange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as the Parcel constructor reads them
        dest.writeValue(upper);
        dest.writeValue(lower);
    }
}
