/*
 * Bundles a FlightRecentSearch with the departure and return dates, the round-trip and
 * international flags, and the origin and destination city names into one mutable holder. It can
 * be built empty and filled through setters, or filled at once through the seven-argument
 * constructor. Nothing here checks that the values agree with each other, such as a return date
 * being set while isRoundTrip is false.
 */
package com.zalritro.appcommons.domains;

import com.zalritro.appcommons.domains.database.FlightRecentSearch;

import java.util.Date;

public class FlightSearchCriteriaComplete {

    private boolean isInternational;
    private boolean isRoundTrip;
    private FlightRecentSearch flightRecentSearch;
    private Date departureDate,returnDate;
    private String originCityName, destinationCityName;

    /**
     * Leaves both flags false and the dates, the recent search and the city names null until the
     * setters run.
     */
    public FlightSearchCriteriaComplete(){

    }

    /**
     * Prints the recent search, both flags and both dates, but not the two city names.
     */
    @Override
    public String toString() {
        return "FlightSearchCriteriaComplete{" +
                "flightRecentSearch=" + flightRecentSearch +
                ", isRoundTrip=" + isRoundTrip +
                ", isInternational=" + isInternational +
                ", departureDate=" + departureDate +
                ", returnDate=" + returnDate +
                '}';
    }

    /**
     * The parameter order differs from the field order; the two booleans sit next to each other
     * and so do the two city names, so swapping either pair compiles without error.
     */
    public FlightSearchCriteriaComplete(FlightRecentSearch flightRecentSearch, Date departureDate, Date returnDate, boolean isInternational, boolean isRoundTrip, String originCityName, String destinationCityName) {
        this.isInternational = isInternational;
        this.isRoundTrip = isRoundTrip;
        this.flightRecentSearch = flightRecentSearch;
        this.departureDate = departureDate;
        this.returnDate = returnDate;
        this.originCityName = originCityName;
        this.destinationCityName = destinationCityName;
    }

    /**
     * Returns the stored Date itself, and java.util.Date is mutable, so changing the returned
     * object changes this criteria too; the setters likewise keep the caller's reference.
     */
    public Date getDepartureDate() {
        return departureDate;
    }

    public String getDestinationCityName() {
        return destinationCityName;
    }

    public FlightRecentSearch getFlightRecentSearch() {
        return flightRecentSearch;
    }

    public String getOriginCityName() {
        return originCityName;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestinationCityName(String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    public void setFlightRecentSearch(FlightRecentSearch flightRecentSearch) {
        this.flightRecentSearch = flightRecentSearch;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public void setOriginCityName(String originCityName) {
        this.originCityName = originCityName;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }
}
