/*
 * Extends FlightStatus with three display strings (airline name, departure city and arrival city),
 * each set and read through plain accessors.
 */
package com.zalritro.appcommons.domains.flightstats;

public class FlightStatsHistoryItem extends FlightStatus {

    private String airlineName;
    private String departureCity;
    private String arrivalCity;

    public String getAirlineName() {
        return this.airlineName;
    }

    public String getArrivalCity() {
        return this.arrivalCity;
    }

    public String getDepartureCity() {
        return this.departureCity;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

}
