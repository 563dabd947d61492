package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The "response" of the hotel details answer (HotelDetailResponseContainer): its status, the
 * search page it belongs to and the hotel's details. Parcelable, as the container travels in
 * intents to the detail and room screens.
 */
public class HotelDetailsResponse implements Parcelable {

    @SerializedName("status")
    private String status;

    @SerializedName("pageId")
    private String pageId;

    @SerializedName("hotelDetails")
    private HotelDetails hotelDetails;

    /**
     * Starts with empty details, so an answer without "hotelDetails" still gives a non-null
     * getHotelDetails().
     */
    public HotelDetailsResponse() {
        hotelDetails = new HotelDetails();
    }

    protected HotelDetailsResponse(Parcel in) {
        status = in.readString();
        pageId = in.readString();
        hotelDetails = in.readParcelable(HotelDetails.class.getClassLoader());
    }

    public static final Creator<HotelDetailsResponse> CREATOR = new Creator<HotelDetailsResponse>() {
        @Override
        public HotelDetailsResponse createFromParcel(Parcel in) {
            return new HotelDetailsResponse(in);
        }

        @Override
        public HotelDetailsResponse[] newArray(int size) {
            return new HotelDetailsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(pageId);
        dest.writeParcelable(hotelDetails, flags);
    }

    public String getStatus() {
        return status;
    }

    public HotelDetails getHotelDetails() {
        return hotelDetails;
    }
}
