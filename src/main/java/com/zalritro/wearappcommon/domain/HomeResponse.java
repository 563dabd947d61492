/*
 * Adds a HomeData payload, read from the JSON response key, to whatever ResponseContainer already
 * carries; the payload is null when that key is absent.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class HomeResponse extends ResponseContainer {

    @SerializedName("response")
    private HomeData response;

    public HomeData getResponse() {
        return response;
    }

    public void setResponse(HomeData response) {
        this.response = response;
    }
}
