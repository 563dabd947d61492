package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city near the one searched for, with its airports ("flight") and their distance.
 */
public class NearbyAirport {

    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("flight")
    private List<Flight> flight;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public List<Flight> getFlight() {
        return flight;
    }
}
