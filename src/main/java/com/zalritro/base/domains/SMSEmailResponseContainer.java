/*
 * Gson target that reads the "response" member of a reply into an SMSEmailResponse, next to the
 * fields inherited from ResponseContainer.
 */
package com.zalritro.base.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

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
