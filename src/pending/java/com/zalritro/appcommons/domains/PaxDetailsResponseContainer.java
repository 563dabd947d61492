package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Holds the JSON "response" object as a PaxDetailsResponse, which stays null when the key is
 * missing.
 */
public class PaxDetailsResponseContainer extends ResponseContainer {
    @SerializedName("response")
    private PaxDetailsResponse paxDetailsResponse;

    public PaxDetailsResponse getPaxDetailsResponse() {
        return paxDetailsResponse;
    }

    public void setPaxDetailsResponse(PaxDetailsResponse paxDetailsResponse) {
        this.paxDetailsResponse = paxDetailsResponse;
    }
}
