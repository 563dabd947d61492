/*
 * Holds four service-fee values as strings (online and offline cancellation, online and offline
 * rescheduling), filled by Gson from the keys in each annotation. IntDomFareRulesContainer holds
 * one of these and parcels it with writeParcelable. The Parcel constructor and writeToParcel must
 * handle the four strings in one fixed order. All four share a type, so a mismatch would not fail
 * but would silently move values into the wrong fields.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IntDomServiceFee implements Parcelable {

    @SerializedName("onlineCancellationServiceFee")
    String onlineCancellationServiceFee;

    /**
     * Gson matches the key string in this annotation, spelled "reschedulingOflineServiceFee", not
     * the field name.
     */
    @SerializedName("reschedulingOflineServiceFee")
    String reschedulingOflineServiceFee;

    @SerializedName("offlineCancellationServiceFee")
    String offlineCancellationServiceFee;

    @SerializedName("reschedulingOnlineServiceFee")
    String reschedulingOnlineServiceFee;

    /**
     * Reads online cancellation, offline rescheduling, offline cancellation, then online
     * rescheduling, the same order writeToParcel uses.
     */
    public IntDomServiceFee(Parcel in) {
        onlineCancellationServiceFee = in.readString();
        reschedulingOflineServiceFee = in.readString();
        offlineCancellationServiceFee = in.readString();
        reschedulingOnlineServiceFee = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(onlineCancellationServiceFee);
        dest.writeString(reschedulingOflineServiceFee);
        dest.writeString(offlineCancellationServiceFee);
        dest.writeString(reschedulingOnlineServiceFee);
    }

    /**
     * readParcelable in IntDomFareRulesContainer uses this to rebuild the fee object from its
     * class name.
     */
    public static final Creator<IntDomServiceFee> CREATOR = new Creator<IntDomServiceFee>() {
        @Override
        public IntDomServiceFee createFromParcel(Parcel in) {
            return new IntDomServiceFee(in);
        }

        @Override
        public IntDomServiceFee[] newArray(int size) {
            return new IntDomServiceFee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOfflineCancellationServiceFee() {
        return offlineCancellationServiceFee;
    }

    public String getOnlineCancellationServiceFee() {
        return onlineCancellationServiceFee;
    }

    public String getReschedulingOflineServiceFee() {
        return reschedulingOflineServiceFee;
    }

    public String getReschedulingOnlineServiceFee() {
        return reschedulingOnlineServiceFee;
    }

    public void setOfflineCancellationServiceFee(String offlineCancellationServiceFee) {
        this.offlineCancellationServiceFee = offlineCancellationServiceFee;
    }

    public void setOnlineCancellationServiceFee(String onlineCancellationServiceFee) {
        this.onlineCancellationServiceFee = onlineCancellationServiceFee;
    }

    public void setReschedulingOflineServiceFee(String reschedulingOflineServiceFee) {
        this.reschedulingOflineServiceFee = reschedulingOflineServiceFee;
    }

    public void setReschedulingOnlineServiceFee(String reschedulingOnlineServiceFee) {
        this.reschedulingOnlineServiceFee = reschedulingOnlineServiceFee;
    }
}
