/*
 * Holds a room price breakdown of base price, service tax and total as strings, mapped to JSON
 * keys for Gson and parcelled field by field in one fixed order. The values are kept as text and
 * never computed or checked against each other.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PriceReview implements Parcelable {

    @SerializedName("baseRoomPrice")
    private String baseRoomPrice;

    @SerializedName("serviceTax")
    private String serviceTax;

    @SerializedName("totalRoomPrice")
    private String totalRoomPrice;

    /**
     * This is the only constructor; it reads the three strings in the order writeToParcel writes
     * them, so adding a field means changing both in step.
     */
    public PriceReview(Parcel in) {
        baseRoomPrice = in.readString();
        serviceTax = in.readString();
        totalRoomPrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(baseRoomPrice);
        parcel.writeString(serviceTax);
        parcel.writeString(totalRoomPrice);
    }

    /**
     * Used by Android and by readParcelable in RoomConfirmationDetails to rebuild instances from a
     * Parcel.
     */
    public static final Creator<PriceReview> CREATOR = new Creator<PriceReview>() {
        @Override
        public PriceReview createFromParcel(Parcel in) {
            return new PriceReview(in);
        }

        @Override
        public PriceReview[] newArray(int size) {
            return new PriceReview[size];
        }
    };

    public String getBaseRoomPrice() {
        return this.baseRoomPrice;
    }

    public String getServiceTax() {
        return this.serviceTax;
    }

    public String getTotalRoomPrice() {
        return this.totalRoomPrice;
    }

    public void setBaseRoomPrice(String baseRoomPrice) {
        this.baseRoomPrice = baseRoomPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;

    }

    public void setTotalRoomPrice(String totalRoomPrice) {
        this.totalRoomPrice = totalRoomPrice;

    }

    @Override
    public String toString() {
        return "PriceReview [baseRoomPrice=" + baseRoomPrice + ", serviceTax=" + serviceTax + ", totalRoomPrice="
                + totalRoomPrice + "]";
    }

}
