/*
 * Wraps a ticket confirmation response, whose type comes from the wearappcommon domain package,
 * together with the ResponseContainer fields; Gson binds the response to the JSON "response" key.
 * writeToParcel writes interactionId, interactionType, the nested response, resCode and
 * resMessage. The Parcel constructor, reached through CREATOR, reads those five values in the same
 * order, so the two methods must always change together.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ConfirmedTicketResponseContainer extends ResponseContainer implements Parcelable {

	@SerializedName("response")
	private com.zalritro.wearappcommon.domain.ConfirmTicketResponse confirmTicketResponse;

	/**
	 * Changing this order would misread every value that follows, since the Parcel only yields
	 * values in the sequence they were written.
	 */
	public ConfirmedTicketResponseContainer(Parcel parcel) {
		this.interactionId = parcel.readString();
		this.interactionType = parcel.readString();
		this.confirmTicketResponse = parcel.readParcelable(com.zalritro.wearappcommon.domain.ConfirmTicketResponse.class.getClassLoader());
		this.resCode = parcel.readInt();
		this.resMessage = parcel.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(interactionId);
		parcel.writeString(interactionType);
		parcel.writeParcelable(confirmTicketResponse, flags);
		parcel.writeInt(resCode);		
		parcel.writeString(resMessage);
	}
	

	
	/**
	 * Leaves the response null until Gson or setConfirmTicketResponse supplies it.
	 */
	public ConfirmedTicketResponseContainer() {
	}

	@Override
	public int describeContents() {

		return 0;
	}

	public static final Parcelable.Creator<ConfirmedTicketResponseContainer> CREATOR = new Parcelable.Creator<ConfirmedTicketResponseContainer>() {
		@Override
		public ConfirmedTicketResponseContainer createFromParcel(Parcel source) {
			return new ConfirmedTicketResponseContainer(source);
		}

		@Override
		public ConfirmedTicketResponseContainer[] newArray(int size) {
			return new ConfirmedTicketResponseContainer[size];
		}
	};

	public com.zalritro.wearappcommon.domain.ConfirmTicketResponse getConfirmTicketResponse() {
		return confirmTicketResponse;
	}

	public void setConfirmTicketResponse(com.zalritro.wearappcommon.domain.ConfirmTicketResponse confirmTicketResponse) {
		this.confirmTicketResponse = confirmTicketResponse;
	}

	@Override
	public String toString() {
		return "ConfirmedTicketResponseContainer [ resCode is" + resCode + " resMessage is" + resMessage + " , confirmTicketResponse=" + confirmTicketResponse + "]";
	}

}
