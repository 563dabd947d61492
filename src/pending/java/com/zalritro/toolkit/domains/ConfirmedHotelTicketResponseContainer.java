/*
 * Wraps a hotel booking confirmation under the JSON key response, on top of the fields inherited
 * from ResponseContainer. The no-arg constructor starts with an empty ConfirmHotelTicketResponse,
 * so the getter returns an object rather than null when the JSON has no response key. As a
 * Parcelable it writes interactionId, interactionType and then the nested response, and the Parcel
 * constructor reads them in that same order.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class ConfirmedHotelTicketResponseContainer extends ResponseContainer implements Parcelable {
	
	@SerializedName("response")
	private ConfirmHotelTicketResponse confirmHotelTicketResponse;

	public ConfirmedHotelTicketResponseContainer(){
		this.confirmHotelTicketResponse = new ConfirmHotelTicketResponse();
	}
	
	public ConfirmHotelTicketResponse getConfirmHotelTicketResponse() {
		return confirmHotelTicketResponse;
	}

	public void setConfirmHotelTicketResponse(ConfirmHotelTicketResponse confirmHotelTicketResponse) {
		this.confirmHotelTicketResponse = confirmHotelTicketResponse;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.interactionId);
		out.writeString(this.interactionType);
		out.writeParcelable(this.confirmHotelTicketResponse,flags);
	}

	/**
	 * Reads interactionId, interactionType and the nested response in the order writeToParcel
	 * writes them. The nested read needs ConfirmHotelTicketResponse's class loader so Android can
	 * find that type's CREATOR.
	 */
	public ConfirmedHotelTicketResponseContainer(Parcel confirmTicketResponseParcel) {
		this.interactionId=confirmTicketResponseParcel.readString();
		this.interactionType=confirmTicketResponseParcel.readString();
		this.confirmHotelTicketResponse= confirmTicketResponseParcel.readParcelable(ConfirmHotelTicketResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<ConfirmedHotelTicketResponseContainer> CREATOR = new Parcelable.Creator<ConfirmedHotelTicketResponseContainer>() {
		public ConfirmedHotelTicketResponseContainer createFromParcel(Parcel in) {
			return new ConfirmedHotelTicketResponseContainer(in);
		}

		public ConfirmedHotelTicketResponseContainer[] newArray(int size) {
			return new ConfirmedHotelTicketResponseContainer[size];
		}
	};

	@Override
	public String toString() {
		return "ConfirmedHotelTicketResponseContainer [ resCode is"+resCode +" resMessage is"+resMessage +" , confirmHotelTicketResponse=" + confirmHotelTicketResponse + "]";
	}

}
