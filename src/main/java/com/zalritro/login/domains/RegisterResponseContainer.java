/*
 * Extends ResponseContainer with a RegisterDetails that Gson reads from the JSON key "response";
 * the setter is named setResponse, while the getter is getRegisterDetails.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class RegisterResponseContainer extends ResponseContainer {
    @SerializedName("response")
    private RegisterDetails registerDetails;

    public RegisterDetails getRegisterDetails() {
        return registerDetails;
    }

    public void setResponse(RegisterDetails registerDetails) {
        this.registerDetails = registerDetails;
    }
}
