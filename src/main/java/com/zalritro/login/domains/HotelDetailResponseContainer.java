/*
 * Wraps the hotel details payload, which Gson reads from the JSON key response, on top of the
 * common response container. It makes the payload and the inherited interactionId Parcelable
 * together. The no-argument constructor pre-creates an empty HotelDetailsResponse, so the getter
 * returns a non-null object until something replaces it. Parcelling writes the nested payload
 * first, then interactionId, and the Parcel constructor reads them back in that order.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class HotelDetailResponseContainer extends ResponseContainer implements Parcelable{

    @SerializedName("response")
    private HotelDetailsResponse hotelDetailsResponse;

    public HotelDetailResponseContainer() {
        hotelDetailsResponse = new HotelDetailsResponse();
    }

    public HotelDetailResponseContainer(Parcel in) {
        // The HotelDetailsResponse class loader lets readParcelable find that type's creator.
        hotelDetailsResponse = in.readParcelable(HotelDetailsResponse.class.getClassLoader());
        this.interactionId = in.readString();
    }

    public static final Creator<HotelDetailResponseContainer> CREATOR = new Creator<HotelDetailResponseContainer>() {
        @Override
        public HotelDetailResponseContainer createFromParcel(Parcel in) {
            return new HotelDetailResponseContainer(in);
        }

        @Override
        public HotelDetailResponseContainer[] newArray(int size) {
            return new HotelDetailResponseContainer[size];
        }
    };

    public HotelDetailsResponse getHotelDetailsResponse() {
        return hotelDetailsResponse;
    }

    public void setHotelDetailsResponse(HotelDetailsResponse hotelDetailsResponse) {
        this.hotelDetailsResponse = hotelDetailsResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(hotelDetailsResponse, flags);
        dest.writeString(this.interactionId);
    }

    @Override
    public String toString() {
        // Leaves out interactionId, so the text shows only the payload.
        return "HotelDetailResponseContainer [hotelDetailsResponse=" + hotelDetailsResponse + "]";
    }

}
