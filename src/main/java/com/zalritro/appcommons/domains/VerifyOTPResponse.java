/*
 * Carries the outcome of a one-time-password check, which Gson decodes from "message" and
 * "isProfileUpdated", and which moves between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same order, the message string and then one flag byte,
 * because Parcel reads are positional. VerifyOtpResponseContainer nests this object inside its own
 * Parcel through CREATOR.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class VerifyOTPResponse implements Parcelable, Responsible {

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
    }

    @SerializedName("message")
    private String message;
    @SerializedName("isProfileUpdated")
    private boolean isProfileUpdated;

    public VerifyOTPResponse(Parcel in) {
        this.message = in.readString();
        // Any byte other than 1 becomes false, while writeToParcel only emits 1 or 0, so a round
        // trip keeps the value.
        this.isProfileUpdated = in.readByte() == 1 ? true : false;
    }

    /**
     * Parcel.readParcelable finds this field by reflection and calls createFromParcel to rebuild
     * the object from the stream.
     */
    public static final Creator<VerifyOTPResponse> CREATOR = new Creator<VerifyOTPResponse>() {
        @Override
        public VerifyOTPResponse createFromParcel(Parcel in) {
            return new VerifyOTPResponse(in);
        }

        @Override
        public VerifyOTPResponse[] newArray(int size) {
            return new VerifyOTPResponse[size];
        }
    };

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The isProfileUpdated
     */
    public boolean isProfileUpdated() {
        return isProfileUpdated;
    }

    /**
     * @param isProfileUpdated The isProfileUpdated
     */
    public void setProfileUpdated(boolean isProfileUpdated) {
        this.isProfileUpdated = isProfileUpdated;
    }


    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        // Stores true as byte 1 and false as 0, matching the check in the Parcel constructor.
        dest.writeByte((byte) (isProfileUpdated ? 1 : 0));
    }
}
