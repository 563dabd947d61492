/*
 * Holds two strings, refundAmount and canxString, as one element of BusConfirmationDetails'
 * canxPolicy list, decoded by Gson and parcelled in that order.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CanxPolicy implements Parcelable {
    @SerializedName("refundAmount")
    private String refundAmount;
    @SerializedName("canxString")
    private String canxString;

    public String getCanxString() {
        return canxString;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setCanxString(String canxString) {
        this.canxString = canxString;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Reads refundAmount and then canxString, matching writeToParcel. This is also the only
     * constructor, so Gson creates instances without running one, and the fields stay null when
     * their keys are absent.
     */
    public CanxPolicy(Parcel in) {
        refundAmount = in.readString();
        canxString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refundAmount);
        dest.writeString(canxString);
    }

    public static final Parcelable.Creator<CanxPolicy> CREATOR = new Parcelable.Creator<CanxPolicy>() {
        @Override
        public CanxPolicy createFromParcel(Parcel in) {
            return new CanxPolicy(in);
        }

        @Override
        public CanxPolicy[] newArray(int size) {
            return new CanxPolicy[size];
        }
    };
}
