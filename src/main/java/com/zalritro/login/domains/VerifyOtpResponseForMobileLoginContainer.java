/*
 * Wraps the response payload of an OTP check for mobile login so that Gson can fill it from the
 * "response" key and Android components can pass it as a Parcelable. The CREATOR rebuilds it
 * through the private parcel constructor, which must read exactly what writeToParcel writes.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class VerifyOtpResponseForMobileLoginContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private VerifyOTPResponseForMobileLogin verifyOTPResponse;

    /**
     * Reads the one nested Parcelable that writeToParcel wrote, so any field added to the write
     * must also be read here in the same order.
     */
    private VerifyOtpResponseForMobileLoginContainer(Parcel parcel) {
        verifyOTPResponse = parcel.readParcelable(VerifyOTPResponse.class.getClassLoader());
    }

    public static final Creator<VerifyOtpResponseForMobileLoginContainer> CREATOR
            = new Creator<VerifyOtpResponseForMobileLoginContainer>() {
        @Override
        public VerifyOtpResponseForMobileLoginContainer createFromParcel(Parcel in) {
            return new VerifyOtpResponseForMobileLoginContainer(in);
        }

        @Override
        public VerifyOtpResponseForMobileLoginContainer[] newArray(int size) {
            return new VerifyOtpResponseForMobileLoginContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public VerifyOTPResponseForMobileLogin getVerifyOTPResponse() {
        return verifyOTPResponse;
    }

    public void setVerifyOTPResponse(VerifyOTPResponseForMobileLogin verifyOTPResponse) {
        this.verifyOTPResponse = verifyOTPResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the wrapped response is written, so it is the only state that survives a parcel
        // round trip.
        dest.writeParcelable(verifyOTPResponse, flags);
    }
}
