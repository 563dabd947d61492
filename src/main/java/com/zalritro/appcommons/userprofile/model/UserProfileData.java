/*
 * Carries the payload of a user profile reply: a status code and message, the nested UserProfile2,
 * an upload URL, and encrypted email and mobile strings. It also holds corporate, GST, billing and
 * user type sections. Gson fills the fields from their JSON keys, and only the first four are
 * marked @Expose. Each accessor stores or returns its field unchanged, so any section absent from
 * the JSON stays null.
 */
package com.zalritro.appcommons.userprofile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.wearappcommon.domain.BillingDetails;
import com.zalritro.wearappcommon.domain.CorporateAccount;

public class UserProfileData {

    /**
     * statusCode is an Integer, so a reply without it leaves null, and unboxing that to int before
     * a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;
    /**
     * The nested profile holds the person name, mobile number list, profile picture document and
     * flags, and it is null when the key is missing.
     */
    @Expose
    @SerializedName("userProfile")
    private UserProfile2 userProfile;
    @Expose
    @SerializedName("uploadUrl")


    private String uploadUrl;

    @SerializedName("encryptedEmailId")
    private String encryptedEmailId;

    /**
     * The ISD code arrives separately, in encryptedMobileIsdCode, not inside this number string.
     */
    @SerializedName("encryptedMobileNo")
    private String encryptedMobileNo;


    @SerializedName("encryptedMobileIsdCode")
    private String encryptedMobileIsdCode;

    /**
     * These last four fields have package access, so code in this package can read them directly
     * as well as through the getters.
     */
    @SerializedName("smeProfile")
    CorporateAccount smeProfile;
    @SerializedName("userGstDetails")
    GSTDetails userGstDetails;

    /**
     * The fully qualified type is the same BillingDetails that is imported and returned by
     * getBillingEntity.
     */
    @SerializedName("billingEntity")
    com.zalritro.wearappcommon.domain.BillingDetails billingEntity;

    /**
     * userType has no fixed set of values here and holds whatever string the JSON supplies.
     */
    @SerializedName("userType")
    String userType;

    /**
     *
     * @return
     * The statusCode
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     *
     * @return
     * The statusMessage
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     *
     * @return
     * The userProfile
     */
    public UserProfile2 getUserProfile() {
        return userProfile;
    }

    /**
     *
     * @param statusCode
     * The statusCode
     */
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     *
     * @param statusMessage
     * The statusMessage
     */
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getUserType() {
        return userType;
    }

    /**
     *
     * @param userProfile
     * The userProfile
     */
    public void setUserProfile(UserProfile2 userProfile) {
        this.userProfile = userProfile;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     *
     * @return
     * The uploadUrl
     */
    public String getUploadUrl()
    {
        return uploadUrl;
    }

    /**
     *
     * @param uploadUrl
     * The uploadUrl
     */
    public void setUploadUrl(String uploadUrl)
    {
        this.uploadUrl = uploadUrl;
    }

    public String getEncryptedEmailId() {
        return encryptedEmailId;
    }

    public void setEncryptedEmailId(String encryptedEmailId) {
        this.encryptedEmailId = encryptedEmailId;
    }

    public String getEncryptedMobileNo() {
        return encryptedMobileNo;
    }

    public void setEncryptedMobileNo(String encryptedMobileNo) {
        this.encryptedMobileNo = encryptedMobileNo;
    }

    public String getEncryptedMobileIsdCode() {
        return encryptedMobileIsdCode;
    }

    public CorporateAccount getSmeProfile() {
        return smeProfile;
    }

    public void setEncryptedMobileIsdCode(String encryptedMobileIsdCode) {
        this.encryptedMobileIsdCode = encryptedMobileIsdCode;
    }

    public GSTDetails getUserGstDetails() {
        return userGstDetails;
    }

    public void setUserGstDetails(GSTDetails userGstDetails) {
        this.userGstDetails = userGstDetails;
    }

    public BillingDetails getBillingEntity() {
        return billingEntity;
    }

    public void setBillingEntity(BillingDetails billingEntity) {
        this.billingEntity = billingEntity;
    }

    public void setSmeProfile(CorporateAccount smeProfile) {
        this.smeProfile = smeProfile;
    }
}
