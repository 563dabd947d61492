/*
 * Carries the mobileAccountStatus string that Gson reads from the JSON key of the same name.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

public class PhoneAvailablityResponse {

    @SerializedName("mobileAccountStatus")
    private String mobileAccountStatus;

    public String getMobileAccountStatus() {
        return mobileAccountStatus;
    }

    public void setMobileAccountStatus(String mobileAccountStatus) {
        this.mobileAccountStatus = mobileAccountStatus;
    }
}
