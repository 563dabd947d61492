/*
 * Holds one cancellation rule of a bus booking as two strings, refundAmount and canxString, and is
 * parcelled as an element of BusConfirmationDetails' policy list. The Parcel constructor reads
 * refundAmount and then canxString, the same order writeToParcel writes them, and the two must
 * stay aligned.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class CanxPolicy implements Parcelable {

    private String refundAmount;
    private String canxString;

    public static final Parcelable.Creator<CanxPolicy> CREATOR = new Parcelable.Creator<CanxPolicy>() {

        @Override
        public CanxPolicy createFromParcel(Parcel source) {
            return new CanxPolicy(source);
        }

        @Override
        public CanxPolicy[] newArray(int size) {
            return new CanxPolicy[size];
        }

    };

    public CanxPolicy(Parcel source) {
        refundAmount = source.readString();
        canxString = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(refundAmount);
        parcel.writeString(canxString);
    }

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

}
