/*
 * Carries the message and token id returned after a send-OTP request, filled by Gson from the
 * message and tokenId keys and passed between Android components as a Parcelable. writeToParcel
 * writes message and then tokenId, and the Parcel constructor must read them in that same order.
 */
package com.zalritro.appcommons.domains;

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

    public String getMessage() {
        return message;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(message);
        out.writeString(tokenId);

    }

    /**
     * Android calls createFromParcel to rebuild an instance, which hands the Parcel to the
     * constructor below.
     */
    public static final Creator<SendOTPResponse> CREATOR = new Creator<SendOTPResponse>() {
        public SendOTPResponse createFromParcel(Parcel in) {
            return new SendOTPResponse(in);
        }

        public SendOTPResponse[] newArray(int size) {
            return new SendOTPResponse[size];

        }
    };

    /**
     * The only declared constructor; it reads message before tokenId to mirror writeToParcel, and
     * both may come back null if null was written.
     */
    public SendOTPResponse(Parcel in) {
        message = in.readString();
        tokenId = in.readString();
    }
}
