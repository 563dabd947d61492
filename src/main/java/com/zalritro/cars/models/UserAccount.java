/*
 * Gson-mapped account link state for a vendor, made up of profile details, a connection status
 * string and a vendor id. isConnected and isRequiredVendor compare those strings null-safely, and
 * clearData resets the link state while keeping the profile fields.
 */
package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAccount {

    /**
     * Expected values of status; anything else, including null, counts as not connected in
     * isConnected.
     */
    public static String STATUS_CONNECTED = "connected";
    public static String STATUS_NOT_CONNECTED = "not_connected";


    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * clearData sets this to STATUS_NOT_CONNECTED, and isConnected reads it.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    @SerializedName("email_id")
    @Expose
    private String emailId;

    @SerializedName("user_vendor_email_id")
    @Expose
    private String userVendorEmailId;

    @SerializedName("user_yatra_email_id")
    @Expose
    private String userYatraEmailId;

    /**
     * Compared by isRequiredVendor; clearData leaves it untouched.
     */
    @SerializedName("vendor_id")
    @Expose
    private String vendorId;

    /**
     * Marks the account not connected and clears both user email fields tied to the link. Display
     * name, image, message, mobile number, emailId and vendorId keep their values.
     */
    public void clearData(){
        setStatus(STATUS_NOT_CONNECTED);
        setUserVendorEmailId(null);
        setUserYatraEmailId(null);
    }

    /**
     * @return The displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    public String getEmailId() {
        return emailId;
    }

    /**
     * @return The imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    public String getUserVendorEmailId() {
        return userVendorEmailId;
    }

    public String getUserYatraEmailId() {
        return userYatraEmailId;
    }

    public String getVendorId() {
        return vendorId;
    }

    /**
     * Null-safe exact match against STATUS_CONNECTED: "connected" gives true, while null,
     * "Connected" or "not_connected" give false.
     */
    public boolean isConnected(){
        if(getStatus() != null && getStatus().equals(STATUS_CONNECTED)){
            return true;
        }

        return false;
    }

    /**
     * True only when both ids are non-null and equal, so a stored "v1" matches only "v1". A null
     * on either side gives false rather than an exception.
     */
    public boolean isRequiredVendor(String requiredVendorId){
        if(this.vendorId != null && requiredVendorId != null && this.vendorId.equals(requiredVendorId)){
            return true;
        }

        return false;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param mobileNumber The mobile_number
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserVendorEmailId(String userVendorEmailId) {
        this.userVendorEmailId = userVendorEmailId;
    }

    public void setUserYatraEmailId(String userYatraEmailId) {
        this.userYatraEmailId = userYatraEmailId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

}
