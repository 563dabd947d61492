package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Wraps the SendOTPResponse that arrives under the JSON key "response".
 */
public class SendOTPResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private SendOTPResponse sendOTPResponse;


    public SendOTPResponse getSendOTPResponse() {

        return sendOTPResponse;
    }

    public void setSendOTPResponse(SendOTPResponse sendOTPResponse){

        this.sendOTPResponse = sendOTPResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written with its class name. The private constructor reads it back with the matching
        // class loader.
        out.writeParcelable(sendOTPResponse, flags);
    }

    public static final Creator<SendOTPResponseContainer> CREATOR = new Creator<SendOTPResponseContainer>() {
        public SendOTPResponseContainer createFromParcel(Parcel in) {
            return new SendOTPResponseContainer(in);
        }

        public SendOTPResponseContainer[] newArray(int size) {
            return new SendOTPResponseContainer[size];

        }
    };

    /**
     * Private, so parcels are rebuilt only through CREATOR.
     */
    private SendOTPResponseContainer(Parcel in) {
        sendOTPResponse = in.readParcelable(SendOTPResponse.class.getClassLoader());
    }
}
