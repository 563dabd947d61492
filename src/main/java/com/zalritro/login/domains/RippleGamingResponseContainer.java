/*
 * Extends ResponseContainer with the RippleGamingResponse that Gson reads from the JSON key
 * "response"; the field is package-private and is also reachable through its getter and setter.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class RippleGamingResponseContainer extends ResponseContainer {

    @SerializedName("response")
    RippleGamingResponse rippleGamingResponse;

    public RippleGamingResponse getRippleGamingResponse() {
        return rippleGamingResponse;
    }

    public void setRippleGamingResponse(RippleGamingResponse rippleGamingResponse) {
        this.rippleGamingResponse = rippleGamingResponse;
    }
}
