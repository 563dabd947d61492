package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One line of a flight leg's statistics (on-time performance, delays...): a label and its value,
 * e.g. "On time" / "85%". A leg carries a list of these and parcels it along with itself.
 */
public class FlightStatsData implements Parcelable {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    public FlightStatsData(String label, String value) {
        this.label = label;
        this.value = value;
    }

    protected FlightStatsData(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightStatsData> CREATOR = new Creator<FlightStatsData>() {
        @Override
        public FlightStatsData createFromParcel(Parcel in) {
            return new FlightStatsData(in);
        }

        @Override
        public FlightStatsData[] newArray(int size) {
            return new FlightStatsData[size];
        }
    };
}
