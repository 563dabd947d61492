/*
 * Holds one spoken message that Gson reads from the JSON key "speech". As a Parcelable it can be
 * passed between Android components, carrying only that string.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FulfillmentData implements Parcelable{

    @SerializedName("speech")
    private String speechMessage;

    /**
     * Reads the single string that writeToParcel writes. If fields are added, both methods must
     * keep the same order.
     */
    protected FulfillmentData(Parcel in) {
        speechMessage = in.readString();
    }

    public static final Creator<FulfillmentData> CREATOR = new Creator<FulfillmentData>() {
        @Override
        public FulfillmentData createFromParcel(Parcel in) {
            return new FulfillmentData(in);
        }

        @Override
        public FulfillmentData[] newArray(int size) {
            return new FulfillmentData[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getSpeechMessage() {
        return speechMessage;
    }

    public void setSpeechMessage(String speechMessage) {
        this.speechMessage = speechMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(speechMessage);
    }
}
