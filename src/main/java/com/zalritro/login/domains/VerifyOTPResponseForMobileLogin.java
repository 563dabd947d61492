/*
 * Holds the result of mobile OTP login: an auth token, the user's details, the encrypted email and
 * mobile values, and a welcome message. Gson fills it from the annotated JSON keys, and it parcels
 * itself with the nested UserDetails written as a Parcelable. The encrypted email and mobile exist
 * both here and inside UserDetails, and this class does nothing to keep the two copies equal.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerifyOTPResponseForMobileLogin implements Parcelable {

    /**
     * Fields are package-private, so classes in this package can set them directly without going
     * through the setters.
     */
    @SerializedName(value = "authToken")
    String authToken;

    @SerializedName(value = "userDetails")
    UserDetails userDetails;

    @SerializedName(value = "encryptedEmailId")
    String encryptedEmailId;

    @SerializedName(value = "encryptedMobileNo")
    String encryptedMobileNo;

    @SerializedName(value = "welcomeMessage")
    String welcomeMessage;

    public String getAuthToken() {
        return authToken;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public String getEncryptedEmailId() {
        return encryptedEmailId;
    }

    public String getEncryptedMobileNo() {
        return encryptedMobileNo;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public void setEncryptedEmailId(String encryptedEmailId) {
        this.encryptedEmailId = encryptedEmailId;
    }

    public void setEncryptedMobileNo(String encryptedMobileNo) {
        this.encryptedMobileNo = encryptedMobileNo;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authToken);
        // writeParcelable records the UserDetails class and then that object's own fields; a null
        // userDetails is written as a null marker that reads back as null.
        dest.writeParcelable(this.userDetails, flags);
        dest.writeString(this.encryptedEmailId);
        dest.writeString(this.encryptedMobileNo);
        dest.writeString(this.welcomeMessage);
    }

    protected VerifyOTPResponseForMobileLogin(Parcel in) {
        this.authToken = in.readString();
        // Must be read at the same position it was written, between authToken and
        // encryptedEmailId; the UserDetails class loader lets Android locate that class's CREATOR.
        this.userDetails = in.readParcelable(UserDetails.class.getClassLoader());
        this.encryptedEmailId = in.readString();
        this.encryptedMobileNo = in.readString();
        this.welcomeMessage = in.readString();
    }

    public static final Creator<VerifyOTPResponseForMobileLogin> CREATOR = new Creator<VerifyOTPResponseForMobileLogin>() {
        @Override
        public VerifyOTPResponseForMobileLogin createFromParcel(Parcel source) {
            return new VerifyOTPResponseForMobileLogin(source);
        }

        @Override
        public VerifyOTPResponseForMobileLogin[] newArray(int size) {
            return new VerifyOTPResponseForMobileLogin[size];
        }
    };
}
