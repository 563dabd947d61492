/*
 * Holds a user's profile: a PersonName, image and upload URLs, mobile number and ISD code, an
 * added e-mail id, a corporate account and billing details. It also holds three free text fields,
 * a verified flag, and a login token, device id and client id. The @SerializedName fields map JSON
 * keys for Gson, and the first constructor takes the name, contact, image and token values. As a
 * Parcelable it carries only personName and five strings, so a copy read back from a Parcel has
 * every other field null or false.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserProfileViewModel implements Parcelable {

    @SerializedName("smeUserProfile")
    private CorporateAccount  smeUserProfile;

    @SerializedName("billingEntity")
    private BillingDetails billingEntity;

    private String secondaryText;

    private String tertiaryText;

    private String auxiliaryText;

    private boolean verified;
    @SerializedName("personName")
    private PersonName personName;
    @SerializedName("profileImageUrl")
    private String profileImageUrl;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("mobileISDCode")
    private String mobileIsdCode;
    @SerializedName("profileImageUploadUrl")
    private String profileImageUploadUrl;
    @SerializedName("manuallyAddedLoggedInEmailId")
    private String manuallyAddedLoggedInEmailId;



    /**
     * loginToken, deviceId and clientId come from the first constructor or from setters, and are
     * not parcelled.
     */
    private String loginToken;

    private String deviceId;

    private String clientId;




    /**
     * Sets eight fields, and leaves manuallyAddedLoggedInEmailId, smeUserProfile, billingEntity,
     * the three text fields and verified null or false.
     */
    public UserProfileViewModel(PersonName personName, String profileImageUrl, String mobileNumber, String mobileIsdCode, String profileImageUploadUrl, String loginToken, String deviceId, String clientId) {
        this.personName = personName;
        this.profileImageUrl = profileImageUrl;
        this.mobileNumber = mobileNumber;
        this.mobileIsdCode = mobileIsdCode;
        this.profileImageUploadUrl = profileImageUploadUrl;
        this.loginToken = loginToken;
        this.deviceId = deviceId;
        this.clientId = clientId;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // personName goes through writeParcelable, which records its class so readParcelable can
        // call PersonName.CREATOR; the five strings follow in the order the Parcel constructor
        // reads them.
        dest.writeParcelable(personName, flags);
        dest.writeString(profileImageUrl);
        dest.writeString(mobileNumber);
        dest.writeString(mobileIsdCode);
        dest.writeString(profileImageUploadUrl);
        dest.writeString(manuallyAddedLoggedInEmailId);
    }

    public static final Creator<UserProfileViewModel> CREATOR = new Creator<UserProfileViewModel>() {

        @Override
        public UserProfileViewModel createFromParcel(Parcel source) {

            return new UserProfileViewModel(source);

        }


        @Override

        public UserProfileViewModel[] newArray(int size) {

            return new UserProfileViewModel[size];

        }

    };




    /**
     * Mirrors writeToParcel field for field; the PersonName class loader lets readParcelable find
     * the PersonName class.
     */
    public UserProfileViewModel(Parcel in) {

        personName = in.readParcelable(PersonName.class.getClassLoader());
        profileImageUrl = in.readString();
        mobileNumber = in.readString();
        mobileIsdCode = in.readString();
        profileImageUploadUrl = in.readString();
        manuallyAddedLoggedInEmailId = in.readString();

    }



    public void setVerified(boolean verified) {

        this.verified = verified;

    }



    public BillingDetails getBillingEntity() {

        return this.billingEntity;

    }



    public String getSecondaryText() {

        return this.secondaryText;

    }



    public String getAuxiliaryText() {

        return this.auxiliaryText;

    }



    public String getTertiaryText() {

        return this.tertiaryText;

    }



    @Override

    public int describeContents() {

        return 0;

    }



    /**
     * Null after a round trip through a Parcel unless set again with setLoginToken.
     */
    public String getLoginToken() {

        return this.loginToken;

    }



    public String getClientId() {

        return this.clientId;

    }



    public String getManuallyAddedLoggedInEmailId() {

        return this.manuallyAddedLoggedInEmailId;

    }



    public String getMobileIsdCode() {

        return this.mobileIsdCode;

    }



    public String getMobileNumber() {

        return this.mobileNumber;

    }



    public PersonName getPersonName() {

        return this.personName;

    }



    public String getProfileImageUploadUrl() {

        return this.profileImageUploadUrl;

    }



    public String getProfileImageUrl() {

        return this.profileImageUrl;

    }


    /**
     * Set only by Gson or setSmeUserProfile, and not carried through a Parcel.
     */
    public CorporateAccount getSmeUserProfile() {

        return this.smeUserProfile;

    }

    /**
     * Null on an object rebuilt from a Parcel, since deviceId is not written to it.
     */
    public String getDeviceId(){

        return deviceId;

    }


    /**
     * Returns false unless setVerified was called, since neither constructor sets it.
     */
    public boolean getVerifiedFlag(){

        return verified;

    }



    public void setBillingEntity(BillingDetails billingEntity) {

        this.billingEntity = billingEntity;

    }



    public void setSecondaryText(String secondaryText) {

        this.secondaryText = secondaryText;

    }



    public void setAuxiliaryText(String auxiliaryText) {

        this.auxiliaryText = auxiliaryText;

    }



    public void setTertiaryText(String tertiaryText) {

        this.tertiaryText = tertiaryText;

    }



    public void setLoginToken(String loginToken) {

        this.loginToken = loginToken;

    }



    public void setReserved(String reserved) {



    }



    public void setManuallyAddedLoggedInEmailId(String manuallyAddedLoggedInEmailId) {

        this.manuallyAddedLoggedInEmailId = manuallyAddedLoggedInEmailId;

    }



    public void setMobileIsdCode(String mobileIsdCode) {

        this.mobileIsdCode = mobileIsdCode;

    }



    public void setMobileNumber(String mobileNumber) {

        this.mobileNumber = mobileNumber;

    }



    public void setSmeUserProfile(CorporateAccount smeUserProfile) {

        this.smeUserProfile = smeUserProfile;

    }



    public void setDeviceId(String deviceId) {

        this.deviceId = deviceId;

    }
}
