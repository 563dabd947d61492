/*
 * Holds a hotel ticket confirmation response that Gson fills from the "response" key of a JSON
 * reply, alongside the fields inherited from ResponseContainer, and lets it travel between Android
 * components as a Parcelable. writeToParcel writes interactionId, interactionType and the nested
 * response. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ConfirmedHotelTicketResponseContainer extends ResponseContainer implements Parcelable {

	@SerializedName("response")
	private ConfirmHotelTicketResponse confirmHotelTicketResponse;

	
	/**
	 * The reads must stay in the order writeToParcel writes them, because a Parcel holds no field
	 * names. A nested response that was written as null comes back as null.
	 */
	public ConfirmedHotelTicketResponseContainer(Parcel parcel) {
		this.interactionId = parcel.readString();
		this.interactionType = parcel.readString();
		this.confirmHotelTicketResponse = parcel.readParcelable(ConfirmHotelTicketResponse.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(interactionId);
		parcel.writeString(interactionType);
		parcel.writeParcelable(confirmHotelTicketResponse, flags);
	}
	
	/**
	 * Starts with an empty nested response, so the getter returns a non-null object even when the
	 * JSON has no "response" key. Gson calls this no-arg constructor before it sets any fields.
	 */
	public ConfirmedHotelTicketResponseContainer() {
		confirmHotelTicketResponse = new ConfirmHotelTicketResponse();
	}

	@Override
	public int describeContents() {

		return 0;
	}

	public static final Parcelable.Creator<ConfirmedHotelTicketResponseContainer> CREATOR = new Parcelable.Creator<ConfirmedHotelTicketResponseContainer>() {
		@Override
		public ConfirmedHotelTicketResponseContainer createFromParcel(Parcel source) {
			return new ConfirmedHotelTicketResponseContainer(source);
		}

		@Override
		public ConfirmedHotelTicketResponseContainer[] newArray(int size) {
			return new ConfirmedHotelTicketResponseContainer[size];
		}
	};

	public ConfirmHotelTicketResponse getConfirmHotelTicketResponse() {
		return confirmHotelTicketResponse;
	}

	public void setConfirmHotelTicketResponse(ConfirmHotelTicketResponse confirmHotelTicketResponse) {
		this.confirmHotelTicketResponse = confirmHotelTicketResponse;
	}

	@Override
	public String toString() {
		// The text includes resCode and resMessage but not the interaction fields.
		return "ConfirmedHotelTicketResponseContainer [ resCode is" + resCode + " resMessage is" + resMessage + 
				" , confirmHotelTicketResponse=" + confirmHotelTicketResponse + "]";
	}

}
