/*
 * Holds the "response" payload of a referral code check as a VerifyDetails filled by Gson;
 * setResponse and getRegisterDetails both act on that one field.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class VerifyReferralCodeResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private VerifyDetails registerDetails;

    public VerifyDetails getRegisterDetails() {
        return registerDetails;
    }

    public void setResponse(VerifyDetails registerDetails) {
        this.registerDetails = registerDetails;
    }
}
