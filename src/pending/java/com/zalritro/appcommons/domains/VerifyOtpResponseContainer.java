package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Envelope for an OTP verification reply. Only the nested response goes through the Parcel.
 */
public class VerifyOtpResponseContainer extends ResponseContainer implements Parcelable{

    @SerializedName("response")
    private VerifyOTPResponse verifyOTPResponse;

    /**
     * Private: the only way to build from a Parcel is through CREATOR. The class loader lets the
     * nested Parcelable be resolved, and the read value may be null.
     */
    private VerifyOtpResponseContainer(Parcel in) {
        verifyOTPResponse = in.readParcelable(com.zalritro.appcommons.domains.VerifyOTPResponse.class.getClassLoader());
    }

    public static final Creator<VerifyOtpResponseContainer> CREATOR = new Creator<VerifyOtpResponseContainer>() {
        @Override
        public VerifyOtpResponseContainer createFromParcel(Parcel in) {
            return new VerifyOtpResponseContainer(in);
        }

        @Override
        public VerifyOtpResponseContainer[] newArray(int size) {
            return new VerifyOtpResponseContainer[size];
        }
    };

    /**
     * @return The verifyOTPResponse
     */
    public VerifyOTPResponse getVerifyOTPResponse() {
        return verifyOTPResponse;
    }

    /**
     * @param verifyOTPResponse The verifyOTPResponse
     */
    public void setVerifyOTPResponse(VerifyOTPResponse verifyOTPResponse) {
        this.verifyOTPResponse = verifyOTPResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(verifyOTPResponse, flags);
    }
}
