package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The airport suggestions for a search text: the matching airports and the nearby ones.
 */
public class Response {

    @SerializedName("airports")
    private List<Airport> airports;
    @SerializedName("nearbyAirports")
    private List<NearbyAirport> nearbyAirports;

    public List<Airport> getAirports() {
        return airports;
    }

    public List<NearbyAirport> getNearbyAirports() {
        return nearbyAirports;
    }
}
