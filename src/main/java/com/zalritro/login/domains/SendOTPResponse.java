/*
 * Holds the reply to a send-OTP request: a message and a tokenId, filled by Gson from JSON keys of
 * the same names and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must stay in step, because a parcel is read back by position, not by name.
 * CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class SendOTPResponse implements Parcelable, Responsible {

	@SerializedName("message")
	private String message;

	@SerializedName("tokenId")
	private String tokenId;

	/**
	 * Called from createFromParcel
	 */
	public SendOTPResponse(Parcel in) {
		// Reads in the order writeToParcel wrote: message first, then tokenId; swapping either
		// side would swap the two values.
		message = in.readString();
		tokenId = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.message);
		dest.writeString(this.tokenId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<SendOTPResponse> CREATOR = new Creator<SendOTPResponse>() {
		@Override
		public SendOTPResponse createFromParcel(Parcel parcel) {
			return new SendOTPResponse(parcel);
		}

		@Override
		public SendOTPResponse[] newArray(int size) {
			return new SendOTPResponse[size];
		}
	};

	public String getMessage() {
		return message;
	}

	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {

	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}
}
