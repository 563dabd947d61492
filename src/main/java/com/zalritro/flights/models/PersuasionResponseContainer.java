/*
 * Extends the shared ResponseContainer so that Gson can place the "response" object of a
 * persuasion reply into a PersuasionResponse, next to whatever fields ResponseContainer maps.
 */
package com.zalritro.flights.models;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class PersuasionResponseContainer extends ResponseContainer implements Serializable {

    @SerializedName("response")
    private PersuasionResponse persuasionResponse;

    public PersuasionResponse getPersuasionResponse() {
        return persuasionResponse;
    }

    public void setPersuasionResponse(PersuasionResponse persuasionResponse) {
        this.persuasionResponse = persuasionResponse;
    }
}
