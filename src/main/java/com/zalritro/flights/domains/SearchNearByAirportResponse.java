package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * The server's answer to an airport search (airportAutoSuggest.htm): the suggestions under "response".
 */
public class SearchNearByAirportResponse extends ResponseContainer {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }
}
