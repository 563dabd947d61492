/*
 * Wraps a PhoneAvailablityResponse that Gson reads from the JSON key "response" and adds it to the
 * shared ResponseContainer; getResponse and setResponse reach that inner object directly.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class PhoneAvailablityResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private PhoneAvailablityResponse phoneAvailablityResponse;

    public PhoneAvailablityResponse getResponse() {
        return phoneAvailablityResponse;
    }

    public void setResponse(PhoneAvailablityResponse response) {
        this.phoneAvailablityResponse = response;
    }
}
