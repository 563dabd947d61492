/*
 * Holds three string values read by Gson from a response: superPNR, maxRedeemableeCash and
 * reviewPageId. It is Parcelable, writing and reading them as three strings in a fixed order.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelYatraPageId implements Parcelable {

    @SerializedName("superPNR")
    private String superPNR;

    /**
     * Kept as a String exactly as it arrives under the JSON key of the same spelling; no number
     * parsing happens here.
     */
    @SerializedName("maxRedeemableeCash")
    private String maxRedeemableeCash;

    @SerializedName("reviewPageId")
    private String reviewPageId;

    /**
     * The order is superPNR, maxRedeemableeCash, reviewPageId, matching writeToParcel; a null
     * field survives the round trip as null.
     */
    protected HotelYatraPageId(Parcel in) {
        this.superPNR = in.readString();
        this.maxRedeemableeCash = in.readString();
        this.reviewPageId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.superPNR);
        dest.writeString(this.maxRedeemableeCash);
        dest.writeString(this.reviewPageId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelYatraPageId> CREATOR = new Creator<HotelYatraPageId>() {
        @Override
        public HotelYatraPageId createFromParcel(Parcel in) {
            return new HotelYatraPageId(in);
        }

        @Override
        public HotelYatraPageId[] newArray(int size) {
            return new HotelYatraPageId[size];
        }
    };


    public String getMaxRedeemableeCash() {
        return maxRedeemableeCash;
    }

    public String getReviewPageId() {
        return reviewPageId;
    }

    public String getSuperPNR() {
        return superPNR;
    }

    public void setMaxRedeemableeCash(String maxRedeemableeCash) {
        this.maxRedeemableeCash = maxRedeemableeCash;
    }

    public void setReviewPageId(String reviewPageId) {
        this.reviewPageId = reviewPageId;
    }

    public void setSuperPNR(String superPNR) {
        this.superPNR = superPNR;
    }


}
