/*
 * Carries a label and a fare, both as text, and can be passed between Android components as a
 * Parcelable. The parcel constructor reads label then fare, the same order writeToParcel writes
 * them, so any added field must be written and read at the same position in both.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class NearLocationData implements Parcelable {
    /**
     * Android looks up this public static CREATOR by name to rebuild single instances and arrays
     * from a parcel.
     */
    public static final Creator<NearLocationData> CREATOR = new Creator<NearLocationData>() {
        @Override
        public NearLocationData createFromParcel(Parcel in) {
            return new NearLocationData(in);
        }

        @Override
        public NearLocationData[] newArray(int size) {
            return new NearLocationData[size];
        }
    };

    @SerializedName("label")
    private String label;

    @SerializedName("fare")
    private String fare;

    protected NearLocationData(Parcel in) {
        label = in.readString();
        fare = in.readString();
    }

    /**
     * Copies both references from another instance; passing null throws a NullPointerException.
     */
    public NearLocationData(NearLocationData nearLocationData) {
        this.label = nearLocationData.label;
        this.fare = nearLocationData.fare;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(fare);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFare() {
        return fare;
    }

    public String getLabel() {
        return label;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "NearLocationData{" +
                "label='" + label + '\'' +
                ", fare='" + fare + '\'' +
                '}';
    }
}
