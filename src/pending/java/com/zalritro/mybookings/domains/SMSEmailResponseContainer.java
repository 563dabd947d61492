/*
 * Gson wrapper that parses the JSON "response" field into an SMSEmailResponse; the other fields
 * come from ResponseContainer.
 */
package com.zalritro.mybookings.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class SMSEmailResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private SMSEmailResponse smsEmailResponse;

    public SMSEmailResponse getSmsEmailResponse() {
        return smsEmailResponse;
    }

    public void setSmsEmailResponse(SMSEmailResponse smsEmailResponse) {
        this.smsEmailResponse = smsEmailResponse;
    }
}
