package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One airline of the flight-status appendix: its flight-stats code (fs), IATA/ICAO codes and name.
 * FlightStatusUtils finds an airline's name by its fs code here.
 */
public class Airline_ {
    @SerializedName("fs")
    @Expose
    private String fs;
    @SerializedName("iata")
    @Expose
    private String iata;
    @SerializedName("icao")
    @Expose
    private String icao;
    @SerializedName("name")
    @Expose
    private String name;

    public String getFs() {
        return fs;
    }

    public String getName() {
        return name;
    }
}
