/*
 * Holds one search leg as three strings that Gson fills or writes under their serialized names,
 * and that the Parcelable methods copy through a Parcel so the leg can pass between screens. There
 * are no setters, so values come only from JSON or from a Parcel.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One leg of a flight search: origin and destination airport codes and the departure date
 * (yyyy-MM-dd).
 */
public class TripCriteria implements Parcelable {

    @SerializedName("originCode")
    private String originCode;
    @SerializedName("destinationCode")
    private String destinationCode;
    @SerializedName("departureDate")
    private String departureDate;

    /**
     * Reads the strings in the order writeToParcel writes them; swapping any two lines would
     * silently exchange, say, origin and destination.
     */
    protected TripCriteria(Parcel in) {
        originCode = in.readString();
        destinationCode = in.readString();
        departureDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originCode);
        dest.writeString(destinationCode);
        dest.writeString(departureDate);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    public static final Creator<TripCriteria> CREATOR = new Creator<TripCriteria>() {
        @Override
        public TripCriteria createFromParcel(Parcel in) {
            return new TripCriteria(in);
        }

        @Override
        public TripCriteria[] newArray(int size) {
            return new TripCriteria[size];
        }
    };

    public String getOriginCode() {
        return originCode;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDepartureDate() {
        return departureDate;
    }
}
