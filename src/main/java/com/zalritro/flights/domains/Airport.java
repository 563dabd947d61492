package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city that matches an airport search, with its airports ("flight").
 */
public class Airport {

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
