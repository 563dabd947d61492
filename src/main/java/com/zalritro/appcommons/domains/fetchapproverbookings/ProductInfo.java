/*
 * Holds what a pending booking covers as Gson reads it: a nested flight itinerary, or a hotel's
 * name with check-in and check-out dates. It moves between Android components as a Parcelable. The
 * parcel carries the itinerary first, then the three strings in a fixed order that both the parcel
 * constructor and writeToParcel follow.
 */
package com.zalritro.appcommons.domains.fetchapproverbookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What a booking awaiting approval is for: a flight's itinerary (sectors and segments) or a
 * hotel's name and stay dates, depending on the booking's product.
 */
public class ProductInfo implements Parcelable {

    @SerializedName("itinerary")
    private Itinerary itinerary;

    @SerializedName("hotelName")
    private String hotelName;

    /**
     * The dates stay as the strings the service sends; nothing here parses them.
     */
    @SerializedName("checkInDate")
    private String checkInDate;

    @SerializedName("checkOutDate")
    private String checkOutDate;

    protected ProductInfo(Parcel in) {
        // The nested itinerary is read with its own class loader, matching writeParcelable below.
        // A null itinerary, e.g. a booking with only hotel fields, round-trips as null.
        itinerary = in.readParcelable(Itinerary.class.getClassLoader());
        hotelName = in.readString();
        checkInDate = in.readString();
        checkOutDate = in.readString();
    }

    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(itinerary, flags);
        dest.writeString(hotelName);
        dest.writeString(checkInDate);
        dest.writeString(checkOutDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Itinerary getItinerary() {
        return itinerary;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }
}
