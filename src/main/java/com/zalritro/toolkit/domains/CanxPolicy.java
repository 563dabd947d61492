/*
 * Holds one cancellation rule as two strings, a refund amount and its description, and moves them
 * through an Android Parcel in a fixed order: refundAmount first, then canxString.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class CanxPolicy implements Parcelable {
    /**
     * refundAmount is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    private String refundAmount;
    private String canxString;

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getCanxString() {
        return canxString;
    }

    public void setCanxString(String canxString) {
        this.canxString = canxString;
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

    /**
     * Must read in the order writeToParcel writes. It is the class's only constructor, so code
     * creating a CanxPolicy directly must supply a Parcel.
     */
    public CanxPolicy(Parcel parcel){
        refundAmount = parcel.readString();
        canxString = parcel.readString();
    }

    public static final Creator<CanxPolicy> CREATOR = new Creator<CanxPolicy>() {
        @Override
        public CanxPolicy createFromParcel(Parcel source) {
            return new CanxPolicy(source);
        }

        @Override
        public CanxPolicy[] newArray(int size) {
            return new CanxPolicy[size];
        }
    };
}
