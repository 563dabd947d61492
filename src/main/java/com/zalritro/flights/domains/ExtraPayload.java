/*
 * Carries two identifiers, pricingId and updatedSearchId, which Gson maps from JSON and which are
 * passed between Android components as a Parcelable.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExtraPayload implements Parcelable {

    public static final Creator <ExtraPayload> CREATOR = new Creator <ExtraPayload>() {

        @Override
        public ExtraPayload createFromParcel(Parcel in) {
            return new ExtraPayload(in);
        }

        @Override
        public ExtraPayload[] newArray(int size) {
            return new ExtraPayload[size];
        }
    };
    @SerializedName("pricingId")
    private String pricingId;
    @SerializedName("updatedSearchId")
    private String updatedSearchId;

    /**
     * Reads updatedSearchId before pricingId to mirror writeToParcel. The order is the only link
     * between the two sides, so swapping one line would exchange the two values.
     */
    protected ExtraPayload(Parcel in) {
        updatedSearchId = in.readString();
        pricingId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString on the other side returns it as null.
        dest.writeString(updatedSearchId);
        dest.writeString(pricingId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPricingId() {
        return pricingId;
    }

    public String getUpdatedSearchId() {
        return updatedSearchId;
    }

    public void setPricingId(String pricingId) {
        this.pricingId = pricingId;
    }

    public void setUpdatedSearchId(String updatedSearchId) {
        this.updatedSearchId = updatedSearchId;
    }
}
