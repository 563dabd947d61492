package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Not Parcelable, so it cannot be put into an Intent or Bundle as is. The "response" JSON object
 * maps to covidRefundResponse.
 */
public class CovidRefundResponseContainer extends ResponseContainer {

    @SerializedName("response")
    CovidRefundResponse covidRefundResponse;

    public CovidRefundResponse getCovidRefundResponse() {
        return covidRefundResponse;
    }

    public void setCovidRefundResponse(CovidRefundResponse covidRefundResponse) {
        this.covidRefundResponse = covidRefundResponse;
    }
}
