/*
 * Carries two flags from the umUsed and ylpUsed JSON keys inside a fare's eCashDetails, and
 * parcels them as two byte values.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyBookingTrainEcashDetails implements Parcelable {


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
    @SerializedName("umUsed")
    private boolean umUsed;
    @SerializedName("ylpUsed")
    private boolean ylpUsed;

    /**
     * Reads umUsed and then ylpUsed, the same order writeToParcel uses. Only a byte of 1 reads as
     * true.
     */
    public MyBookingTrainEcashDetails(Parcel in) {
        umUsed = in.readByte() == 1;
        ylpUsed = in.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as 1 for true and 0 for false, the values the constructor tests
        // against.
        dest.writeByte((byte) (umUsed ? 1 : 0));
        dest.writeByte((byte) (ylpUsed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isUmUsed() {
        return umUsed;
    }

    public boolean isYlpUsed() {
        return ylpUsed;
    }

    public void setUmUsed(boolean umUsed) {
        this.umUsed = umUsed;
    }

    public void setYlpUsed(boolean ylpUsed) {
        this.ylpUsed = ylpUsed;
    }
}
