/*
 * Holds two boolean flags from a train booking JSON response. Both flags travel through a Parcel
 * as one byte each, written and read in the same order: umUsed, then ylpUsed.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyBookingTrainEcashDetails  implements Parcelable {

    @SerializedName("umUsed")
    private boolean umUsed;
    @SerializedName("ylpUsed")
    private boolean ylpUsed;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes true as 1 and false as 0, and the constructor treats only 1 as true.
        dest.writeByte((byte) (umUsed ? 1 : 0));
        dest.writeByte((byte) (ylpUsed ? 1 : 0));
    }
    /**
     * Must read the flags in exactly the order writeToParcel wrote them, or the two values swap.
     */
    public MyBookingTrainEcashDetails(Parcel in) {
        umUsed = in.readByte() == 1;
        ylpUsed = in.readByte() == 1;
    }

    /**
     * Android uses this to recreate the object after a Parcel crosses a component boundary.
     */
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

    public boolean isUmUsed() {
        return umUsed;
    }

    public void setUmUsed(boolean umUsed) {
        this.umUsed = umUsed;
    }

    public boolean isYlpUsed() {
        return ylpUsed;
    }

    public void setYlpUsed(boolean ylpUsed) {
        this.ylpUsed = ylpUsed;
    }
}
