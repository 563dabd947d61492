package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Gson maps the JSON "response" object into an OfferResponseToolkit, kept alongside the
 * ResponseContainer fields.
 */
public class OffersResponseContainerToolkit extends ResponseContainer {

    @SerializedName("response")
    private OfferResponseToolkit response;

    public OfferResponseToolkit getResponse() {
        return response;
    }

    public void setResponse(OfferResponseToolkit response) {
        this.response = response;
    }



}
