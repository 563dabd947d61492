/*
 * Wraps the save-review reply. Gson maps the JSON key "response" into a
 * SaveFlightReviewDetailsResponse and reads pricingId at this outer level, beside whatever
 * ResponseContainer itself maps. This outer pricingId is a separate field from the pricingId
 * inside the nested response, and nothing here copies one into the other.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class SaveFightReviewDetailsResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private SaveFlightReviewDetailsResponse saveFlightReviewDetailsResponse;

    @SerializedName("pricingId")
    private String pricingId;

    public String getPricingId() {
        return pricingId;
    }

    public SaveFlightReviewDetailsResponse getSaveFlightReviewDetailsResponse() {
        return saveFlightReviewDetailsResponse;
    }

    public void setPricingId(String pricingId) {
        this.pricingId = pricingId;
    }

    public void setSaveFlightReviewDetailsResponse(SaveFlightReviewDetailsResponse saveFlightReviewDetailsResponse) {
        this.saveFlightReviewDetailsResponse = saveFlightReviewDetailsResponse;
    }
}
