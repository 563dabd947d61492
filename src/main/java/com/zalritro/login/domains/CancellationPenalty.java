/*
 * Parcelable pair of date and fee strings. The Parcel constructor, readFromParcel and
 * writeToParcel must all handle the fields in the same order, date then fee, or the two values
 * swap after a round trip.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class CancellationPenalty implements Parcelable {
    private String date;
    private String fee;

    public CancellationPenalty() {
    }

    /**
     * Refills an existing instance from a parcel, in the same order the Parcel constructor reads.
     */
    public void readFromParcel(Parcel in) {
        date = in.readString();
        fee = in.readString();
    }
    /**
     * Lets Android rebuild single instances and arrays from a parcel through the protected
     * constructor.
     */
    public static final Creator<CancellationPenalty> CREATOR = new Creator<CancellationPenalty>() {
        @Override
        public CancellationPenalty createFromParcel(Parcel in) {
            return new CancellationPenalty(in);
        }

        @Override
        public CancellationPenalty[] newArray(int size) {
            return new CancellationPenalty[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(date);
        out.writeString(fee);
    }

    protected CancellationPenalty(Parcel in) {
        date = in.readString();
        fee = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDate() {
        return date;
    }

    public String getFee() {
        return fee;
    }

    public void setDate(String date) {
        this.date = date;
    }
    public void setFee(String fee) {
        this.fee = fee;
    }
}
