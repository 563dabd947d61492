/*
 * Wraps an offers API reply: Gson maps the JSON "response" object onto an OfferResponse next to
 * what ResponseContainer declares, leaving it null when the key is absent.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class OffersResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private OfferResponse response;

    /**
     * @return the response
     */
    public OfferResponse getResponse() {
        return response;
    }

    /**
     * @param response the response to set
     */
    public void setResponse(OfferResponse response) {
        this.response = response;
    }
}
