/*
 * Wraps a HotelSearchResponse under the JSON key response on top of the shared ResponseContainer,
 * and makes the pair Parcelable so a whole search reply can be passed between Android components.
 * Only the nested response and interactionId go through the parcel.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class HotelSearchResponseContainer extends ResponseContainer implements Parcelable, Serializable {

    @SerializedName("response")
    private HotelSearchResponse hotelSearchResponse;

    /**
     * Reads the nested response and then interactionId, a field inherited from ResponseContainer,
     * in the same order writeToParcel writes them.
     */
    public HotelSearchResponseContainer(Parcel in) {
        hotelSearchResponse = in.readParcelable(HotelSearchResponse.class.getClassLoader());
        interactionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(hotelSearchResponse, flags);
        // Written after the response, so the Parcel constructor must read it second.
        dest.writeString(interactionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelSearchResponseContainer> CREATOR = new Creator<HotelSearchResponseContainer>() {

        @Override
        public HotelSearchResponseContainer createFromParcel(Parcel in) {
            return new HotelSearchResponseContainer(in);
        }

        @Override
        public HotelSearchResponseContainer[] newArray(int size) {
            return new HotelSearchResponseContainer[size];
        }
    };

    public HotelSearchResponse getHotelSearchResponse() {
        return hotelSearchResponse;
    }

    public void setHotelSearchResponse(HotelSearchResponse hotelSearchResponse) {
        this.hotelSearchResponse = hotelSearchResponse;
    }
}
