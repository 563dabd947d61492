/*
 * Extends ResponseContainer and maps the JSON "response" object to a PaxDetailsResponse; the field
 * stays null if that key is missing.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class PaxDetailsResponseContainer extends ResponseContainer{

    @SerializedName("response")
    private PaxDetailsResponse paxDetailsResponse;

    public PaxDetailsResponse getPaxDetailsResponse() {
        return paxDetailsResponse;
    }

    public void setPaxDetailsResponse(PaxDetailsResponse paxDetailsResponse) {
        this.paxDetailsResponse = paxDetailsResponse;
    }
}
