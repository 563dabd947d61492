/*
 * Holds flight-status data read from the "result" key as a map from a string key to an inner map
 * of string pairs.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class FlightStatsResponse {

    /**
     * Gson builds the inner maps as LinkedHashMap, so each keeps the JSON entry order, while the
     * outer HashMap guarantees no order.
     */
    @SerializedName("result")
    private HashMap<String, LinkedHashMap<String, String>> flightsStatsLegMap;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("FlightStatsResponse{");
        sb.append("flightsStatsLegMap=").append(flightsStatsLegMap);
        sb.append('}');
        return sb.toString();
    }

    public HashMap<String, LinkedHashMap<String, String>> getFlightsStatsLegMap() {
        return flightsStatsLegMap;
    }

    public void setFlightsStatsLegMap(HashMap<String, LinkedHashMap<String, String>> flightsStatsLegMap) {
        this.flightsStatsLegMap = flightsStatsLegMap;
    }
}
