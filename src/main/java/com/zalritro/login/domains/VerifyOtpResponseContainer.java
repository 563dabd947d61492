/*
 * Wraps a VerifyOTPResponse under the JSON key "response" and makes the wrapper parcelable by
 * writing only that nested object. The only constructor is private and takes a Parcel, so outside
 * this class new instances come from CREATOR.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class VerifyOtpResponseContainer extends ResponseContainer implements Parcelable {

	@SerializedName(value = "response")
	private VerifyOTPResponse verifyOTPResponse;

	public VerifyOTPResponse getVerifyOTPResponse() {
		return verifyOTPResponse;
	}

	public void setVerifyOTPResponse(VerifyOTPResponse verifyOTPResponse) {
		this.verifyOTPResponse = verifyOTPResponse;
	}

	private VerifyOtpResponseContainer(Parcel in) {
		// Reads with VerifyOTPResponse's class loader so its CREATOR can be found, mirroring the
		// single writeParcelable call in writeToParcel.
		verifyOTPResponse = in.readParcelable(VerifyOTPResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.verifyOTPResponse, flags);
	}

	public static final Creator<VerifyOtpResponseContainer> CREATOR = new Creator<VerifyOtpResponseContainer>() {
		@Override
		public VerifyOtpResponseContainer createFromParcel(Parcel parcel) {
			return new VerifyOtpResponseContainer(parcel);
		}

		@Override
		public VerifyOtpResponseContainer[] newArray(int size) {
			return new VerifyOtpResponseContainer[size];
		}
	};
}
