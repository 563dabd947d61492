/*
 * Wraps a flight booking confirmation, a ConfirmTicketResponse, under the JSON key response,
 * alongside the fields inherited from ResponseContainer. The no-arg constructor leaves the
 * response null until Gson or the setter fills it. As a Parcelable it carries interactionId,
 * interactionType, the nested response, resCode and resMessage, and the Parcel constructor reads
 * them back in that same order.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class ConfirmedTicketResponseContainer extends ResponseContainer implements Parcelable {
	
	@SerializedName("response")
	private ConfirmTicketResponse confirmTicketResponse;
	
	
	public ConfirmedTicketResponseContainer() {
		
	}
	
	
	public ConfirmTicketResponse getConfirmTicketResponse() {
		return confirmTicketResponse;
	}

	public void setConfirmTicketResponse(ConfirmTicketResponse confirmTicketResponse) {
		this.confirmTicketResponse = confirmTicketResponse;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.interactionId);
		out.writeString(this.interactionType);
		// Delegates to ConfirmTicketResponse.writeToParcel. A null response is written as a null
		// marker and reads back as null.
		out.writeParcelable(this.confirmTicketResponse,flags);
		out.writeInt(this.resCode);
		out.writeString(this.resMessage);
	}

	/**
	 * The field order must mirror writeToParcel exactly, including resCode as an int between the
	 * nested response and resMessage.
	 */
	public ConfirmedTicketResponseContainer(Parcel confirmTicketResponseParcel) {
		this.interactionId=confirmTicketResponseParcel.readString();
		this.interactionType=confirmTicketResponseParcel.readString();
		this.confirmTicketResponse= confirmTicketResponseParcel.readParcelable(ConfirmTicketResponse.class.getClassLoader());
		this.resCode = confirmTicketResponseParcel.readInt();
		this.resMessage = confirmTicketResponseParcel.readString();
	}

	public static final Parcelable.Creator<ConfirmedTicketResponseContainer> CREATOR = new Parcelable.Creator<ConfirmedTicketResponseContainer>() {
		public ConfirmedTicketResponseContainer createFromParcel(Parcel in) {
			return new ConfirmedTicketResponseContainer(in);
		}

		public ConfirmedTicketResponseContainer[] newArray(int size) {
			return new ConfirmedTicketResponseContainer[size];
		}
	};

	@Override
	public String toString() {
		return "ConfirmedTicketResponseContainer [ resCode is"+resCode +" resMessage is"+resMessage +" , confirmTicketResponse=" + confirmTicketResponse + "]";
	}




	

}
