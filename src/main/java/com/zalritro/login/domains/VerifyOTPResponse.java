/*
 * Holds the reply to OTP verification: a message and whether the profile was updated, filled by
 * Gson from the keys "message" and "isProfileUpdated" and parcelled for passing between Android
 * components. Fields travel by position, so writeToParcel and the Parcel constructor must keep the
 * same order.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class VerifyOTPResponse implements Parcelable, Responsible {

	@SerializedName("message")
	private String message;

	@SerializedName("isProfileUpdated")
	private boolean isProfileUpdated;

	/**
	 * Called from createFromParcel
	 */
	public VerifyOTPResponse(Parcel in) {
		message = in.readString();
		// The flag travels as one byte written after the message: a byte of 1 reads back as true,
		// and any other value, including 0, as false.
		isProfileUpdated = (in.readByte() == (byte) 1) ? true : false;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.message);
		dest.writeByte(isProfileUpdated ? (byte) 1 : (byte) 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<VerifyOTPResponse> CREATOR = new Creator<VerifyOTPResponse>() {
		@Override
		public VerifyOTPResponse createFromParcel(Parcel parcel) {
			return new VerifyOTPResponse(parcel);
		}

		@Override
		public VerifyOTPResponse[] newArray(int size) {
			return new VerifyOTPResponse[size];
		}
	};

	public String getMessage() {
		return message;
	}

	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	public boolean isProfileUpdated() {
		return isProfileUpdated;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {

	}

	public void setProfileUpdated(boolean profileUpdated) {
		isProfileUpdated = profileUpdated;
	}
}
