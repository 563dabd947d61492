package com.zalritro.flights.domains;

/**
 * One leg of the results search sent to the search server: origin and destination airport codes and
 * the departure date (yyyy-MM-dd).
 */
public class NimbleTripList {

    private String origin;
    private String destination;
    private String departureDate;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }
}
