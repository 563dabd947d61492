/*
 * Maps the "response" key of a ResponseContainer payload onto a TodaysOfferResponse; Gson leaves
 * the field null when that key is absent.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class TodaysOfferResponseContainer extends ResponseContainer {
    @SerializedName("response")
    private TodaysOfferResponse todaysOfferResponse;

    public TodaysOfferResponse getTodaysOfferResponse() {
        return todaysOfferResponse;
    }

    public void setTodaysOfferResponse(TodaysOfferResponse todaysOfferResponse) {
        this.todaysOfferResponse = todaysOfferResponse;
    }
}
