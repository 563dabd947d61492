/*
 * Wraps a SendOTPResponse under the JSON key "response" and lets the wrapper itself be parcelled.
 * Only the nested response goes into the parcel, written with writeParcelable and read back
 * through CREATOR and the private constructor, so outside this class a parcel is the only way to
 * build one.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class SendOTPResponseContainer extends ResponseContainer implements Parcelable {

	@SerializedName(value = "response")
	private SendOTPResponse sendOTPResponse;

	/**
	 * Called from createFromParcel
	 */
	private SendOTPResponseContainer(Parcel in) {
		// readParcelable needs SendOTPResponse's class loader to find that class's CREATOR; a null
		// response written by writeToParcel comes back as null.
		sendOTPResponse = in.readParcelable(SendOTPResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<SendOTPResponseContainer> CREATOR = new Creator<SendOTPResponseContainer>() {
		@Override
		public SendOTPResponseContainer createFromParcel(Parcel parcel) {
			return new SendOTPResponseContainer(parcel);
		}

		@Override
		public SendOTPResponseContainer[] newArray(int size) {
			return new SendOTPResponseContainer[size];
		}
	};

	public SendOTPResponse getSendOTPResponse() {
		return sendOTPResponse;
	}

	public void setSendOTPResponse(SendOTPResponse sendOTPResponse) {
		this.sendOTPResponse = sendOTPResponse;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.sendOTPResponse, flags);
	}
}
