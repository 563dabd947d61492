/*
 * Holds a response envelope that Gson fills from the JSON keys status, pageId, errorMessage and
 * hotelDetails, and that Android can pass between components as a Parcelable. writeToParcel and
 * the Parcel constructor stay in step: both handle the three strings first and the nested
 * HotelDetails last. CREATOR is the entry point the framework uses to rebuild an instance.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelDetailsResponse implements Parcelable {

    @SerializedName("status")
    private String status;

    @SerializedName("pageId")
    private String pageId;

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("hotelDetails")
    private HotelDetails hotelDetails;

    /**
     * Starts hotelDetails as a new HotelDetails, so getHotelDetails returns a non-null object on a
     * fresh instance or on one Gson builds from JSON that omits that key.
     */
    public HotelDetailsResponse() {
        hotelDetails = new HotelDetails();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public HotelDetails getHotelDetails() {
        return hotelDetails;
    }

    public String getPageId() {
        return pageId;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHotelDetails(HotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the only wire format. The Parcel constructor must read status, pageId,
        // errorMessage and hotelDetails in exactly this sequence.
        dest.writeString(this.status);
        dest.writeString(this.pageId);
        dest.writeString(this.errorMessage);
        // Writes the nested object together with its class name, so the read side can rebuild it
        // with the supplied class loader; a null value is written as null and read back as null.
        dest.writeParcelable(this.hotelDetails, flags);
    }

    public HotelDetailsResponse(Parcel in) {
        this.status = in.readString();
        this.pageId = in.readString();
        this.errorMessage = in.readString();
        this.hotelDetails = in.readParcelable(HotelDetails.class.getClassLoader());
    }

    public static final Creator<HotelDetailsResponse> CREATOR = new Creator<HotelDetailsResponse>() {
        @Override
        public HotelDetailsResponse createFromParcel(Parcel source) {
            return new HotelDetailsResponse(source);
        }

        @Override
        public HotelDetailsResponse[] newArray(int size) {
            return new HotelDetailsResponse[size];
        }
    };
}
