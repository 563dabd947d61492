/*
 * Holds the mobile entry of a login reply: a verification flag plus isdCode and mobileNumber
 * strings, each filled from its JSON key.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

public class MobilePojo {
    /**
     * Primitive boolean, so a reply without isVerified reads as not verified.
     */
    @SerializedName("isVerified")
    boolean isVerified;

    @SerializedName("isdCode")
    String isdCode;

    @SerializedName("mobileNumber")
    String mobileNumber;

    public String getIsdCode() {
        return isdCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
