/*
 * Wraps the HotelDetailsResponse found under the JSON "response" key inside a ResponseContainer.
 * It parcels that response with the inherited interactionId. The no-arg constructor starts with an
 * empty HotelDetailsResponse, so the getter returns that object rather than null when the key is
 * absent.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class HotelDetailResponseContainer extends ResponseContainer implements Parcelable{
	@SerializedName("response")
	private HotelDetailsResponse hotelDetailsResponse;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The details go first and interactionId second, the reverse of the ticket container's layout;
	 * only this class's own Parcel constructor must match it. No other inherited field is written.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeParcelable(hotelDetailsResponse,i);
		parcel.writeString(interactionId);
	}

	/**
	 * Reads in the order writeToParcel wrote; the HotelDetailsResponse class loader lets
	 * readParcelable find that type's creator.
	 */
	public HotelDetailResponseContainer(Parcel in){
		this.hotelDetailsResponse = in.readParcelable(HotelDetailsResponse.class.getClassLoader());
		this.interactionId = in.readString();
	}

	public HotelDetailResponseContainer() {
		this.hotelDetailsResponse = new HotelDetailsResponse();
	}

	public static final Parcelable.Creator<HotelDetailResponseContainer> CREATOR
			= new Parcelable.Creator<HotelDetailResponseContainer>() {
		public HotelDetailResponseContainer createFromParcel(Parcel in) {
			return new HotelDetailResponseContainer(in);
		}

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
	public String toString() {
		// Shows only the wrapped response; interactionId and the other inherited fields are left
		// out.
		return "HotelDetailResponseContainer [hotelDetailsResponse=" + hotelDetailsResponse + "]";
	}
	
	
	
}
