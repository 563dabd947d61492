/*
 * Holds one room's base price, service tax and total price as text and moves them through a
 * Parcel. The three strings are written and read in the same order: base, tax, total. Adding a
 * field means adding it at the same position in both writeToParcel and the Parcel constructor.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceReview implements Parcelable {

    /**
     * Amounts stay as strings; nothing here parses them or checks that the total equals base plus
     * tax.
     */
    private String baseRoomPrice;

    private String serviceTax;

    private String totalRoomPrice;

    public String getBaseRoomPrice() {
        return baseRoomPrice;
    }

    public void setBaseRoomPrice(String baseRoomPrice) {
        this.baseRoomPrice = baseRoomPrice;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;
    }

    public String getTotalRoomPrice() {
        return totalRoomPrice;
    }

    public void setTotalRoomPrice(String totalRoomPrice) {
        this.totalRoomPrice = totalRoomPrice;
    }

    /**
     * This is the only constructor; CREATOR calls it to rebuild an instance from a Parcel.
     */
    public PriceReview(Parcel in) {
        baseRoomPrice = in.readString();
        serviceTax = in.readString();
        totalRoomPrice = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseRoomPrice);
        dest.writeString(serviceTax);
        dest.writeString(totalRoomPrice);
    }

    public static final Creator<PriceReview> CREATOR = new Parcelable.Creator<PriceReview>() {
        public PriceReview createFromParcel(Parcel in) {
            return new PriceReview(in);
        }

        public PriceReview[] newArray(int size) {
            return new PriceReview[size];
        }
    };

    @Override
    public String toString() {
        return "PriceReview [baseRoomPrice=" + baseRoomPrice + ", serviceTax=" + serviceTax
                + ", totalRoomPrice=" + totalRoomPrice + "]";
    }

}
