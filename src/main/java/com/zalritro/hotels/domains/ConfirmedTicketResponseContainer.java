/*
 * Wraps the ConfirmTicketResponse found under the JSON "response" key inside a ResponseContainer.
 * It parcels that response together with the inherited interactionId and interactionType. The
 * no-arg constructor starts with an empty ConfirmTicketResponse, so when the JSON has no
 * "response" key the getter still returns that object rather than null.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.wearappcommon.domain.ConfirmTicketResponse;

public class ConfirmedTicketResponseContainer extends ResponseContainer implements Parcelable{
	
	@SerializedName("response")
	private ConfirmTicketResponse confirmTicketResponse;
	

	public ConfirmedTicketResponseContainer() {
		this.confirmTicketResponse = new ConfirmTicketResponse();
	}
	
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only interactionId and interactionType of the inherited fields go into the parcel;
        // resCode and resMessage, which toString prints, are not written.
        parcel.writeString(interactionId);
        parcel.writeString(interactionType);
        parcel.writeParcelable(confirmTicketResponse, i);
    }

    /**
     * Reads in the order writeToParcel wrote. readParcelable uses the ConfirmTicketResponse class
     * loader to find that type's creator.
     */
    public ConfirmedTicketResponseContainer(Parcel in){
        this.interactionId = in.readString();
        this.interactionType = in.readString();
        this.confirmTicketResponse = in.readParcelable(ConfirmTicketResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ConfirmedTicketResponseContainer> CREATOR
            = new Parcelable.Creator<ConfirmedTicketResponseContainer>() {
        public ConfirmedTicketResponseContainer createFromParcel(Parcel in) {
            return new ConfirmedTicketResponseContainer(in);
        }

        public ConfirmedTicketResponseContainer[] newArray(int size) {
            return new ConfirmedTicketResponseContainer[size];
        }
    };


    public ConfirmTicketResponse getConfirmTicketResponse() {
		return confirmTicketResponse;
	}
	public void setConfirmTicketResponse(ConfirmTicketResponse confirmTicketResponse) {
		this.confirmTicketResponse = confirmTicketResponse;
	}

	@Override
	public String toString() {
		// Prints the inherited resCode and resMessage along with the response, which relies on
		// ConfirmTicketResponse's own toString.
		return "ConfirmedTicketResponseContainer [ resCode is" + resCode + " resMessage is" + resMessage + " , confirmTicketResponse=" + confirmTicketResponse
				+ "]";
	}

	

	
}
