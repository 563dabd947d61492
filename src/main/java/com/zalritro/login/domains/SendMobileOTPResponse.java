/*
 * Holds the two interaction ids that Gson reads from a send-OTP response, one for the email OTP
 * and one for the mobile OTP, each with a plain getter and setter.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

/**
 * Model to handle response of send mobile otp api.
 */
public class SendMobileOTPResponse {

    /**
     * Either id stays null when its JSON key is missing from the response.
     */
    @SerializedName("emailOtpInteractionId")
    private String emailOtpInteractionId;

    @SerializedName("mobileOtpInteractionId")
    private String mobileOtpInteractionId;

    public String getEmailOtpInteractionId() {
        return emailOtpInteractionId;
    }

    public String getMobileOtpInteractionId() {
        return mobileOtpInteractionId;
    }

    public void setEmailOtpInteractionId(String emailOtpInteractionId) {
        this.emailOtpInteractionId = emailOtpInteractionId;
    }

    public void setMobileOtpInteractionId(String mobileOtpInteractionId) {
        this.mobileOtpInteractionId = mobileOtpInteractionId;
    }
}
