/*
 * Gson container for one international search response. It holds the payload under "response" and
 * a "pollingId". It also holds chunk counters, which let results arrive as several pieces for the
 * same polling ID.
 */
package com.zalritro.flights.domains.international;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class InternationalFlightsSearchResponseContainer extends ResponseContainer {
    /**
     * This field is package-private rather than private, so classes in this package can reach it
     * directly as well as through the accessors.
     */
    @SerializedName("response")
    InternationalFlightsSearchResponse internationalFlightSearchResponse;

    @SerializedName("pollingId")
    private String pollingId;

    /**
     * Neither chunk field has a SerializedName, so each maps only from a JSON key spelled exactly
     * like the field. If the key is absent, it defaults to 0 or false.
     */
    private int noOfChunks;
    private boolean isLastChunk;

    public InternationalFlightsSearchResponse getInternationalFlightSearchResponse() {
        return internationalFlightSearchResponse;
    }

    public int getNoOfChunks() {
        return noOfChunks;
    }

    public String getPollingId() {
        return pollingId;
    }

    public boolean isLastChunk() {
        return isLastChunk;
    }

    public void setInternationalFlightSearchResponse(
            InternationalFlightsSearchResponse internationalFlightSearchResponse) {
        this.internationalFlightSearchResponse = internationalFlightSearchResponse;
    }

    public void setLastChunk(boolean lastChunk) {
        isLastChunk = lastChunk;
    }

    public void setNoOfChunks(int noOfChunks) {
        this.noOfChunks = noOfChunks;
    }

    public void setPollingId(String pollingId) {
        this.pollingId = pollingId;
    }
}
