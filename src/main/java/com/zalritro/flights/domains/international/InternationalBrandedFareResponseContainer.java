/*
 * Gson model that wraps the branded-fare payload, read from the JSON "response" key, in the shared
 * response container.
 */
package com.zalritro.flights.domains.international;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class InternationalBrandedFareResponseContainer extends ResponseContainer {
    /**
     * The Java field name is free to change; only this JSON key decides what Gson fills in.
     */
    @SerializedName("response")
    private InternationalBrandedFareResponse internationalBrandedFareResponse;

    public InternationalBrandedFareResponse getInternationalBrandedFareResponse() {
        return internationalBrandedFareResponse;
    }

    public void setInternationalBrandedFareResponse(
            InternationalBrandedFareResponse internationalBrandedFareResponse) {
        this.internationalBrandedFareResponse = internationalBrandedFareResponse;
    }
}
