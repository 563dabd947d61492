/*
 * Holds one complete flight search: a FlightRecentSearch record, departure and return dates,
 * round-trip and international flags, and origin and destination city names. It is a mutable bean.
 * The full constructor copies its seven arguments without checks, and every field has a getter and
 * setter. Nothing here ties returnDate to isRoundTrip, requires the return to follow the
 * departure, or checks that isInternational matches the cities.
 */
package com.zalritro.toolkit.domains;

import com.zalritro.toolkit.domains.database.FlightRecentSearch;

import java.util.Date;

public class FlightSearchCriteriaComplete {

    private FlightRecentSearch flightRecentSearch;
    private Date departureDate;
    private Date returnDate;
    private boolean isInternational;
    private boolean isRoundTrip;
    private String originCityName;
    private String destinationCityName;


    /**
     * Leaves every reference null and both flags false until the setters are called.
     */
    public FlightSearchCriteriaComplete() {
    }

    public FlightSearchCriteriaComplete(FlightRecentSearch flightRecentSearch, Date departureDate,Date returnDate,boolean isInternational,boolean isRoundTrip,String originCityName,String destinationCityName) {
        super();
        this.isInternational=isInternational;
        this.isRoundTrip=isRoundTrip;
        this.flightRecentSearch = flightRecentSearch;
        this.departureDate = departureDate;
        this.returnDate=returnDate;
        this.originCityName = originCityName;
        this.destinationCityName = destinationCityName;
    }

    public String getOriginCityName() {
        return originCityName;
    }

    public void setOriginCityName(String originCityName) {
        this.originCityName = originCityName;
    }

    public String getDestinationCityName() {
        return destinationCityName;
    }

    public void setDestinationCityName(String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    /**
     * Appends the recent-search record, the two flags and the two dates in a fixed order. The
     * record prints through its own toString, and each Date prints through Date.toString in the
     * default time zone.
     */
    @Override
    public String toString() {
        StringBuffer string = new StringBuffer();
        string.append("FlightSearchCriteriaComplete{");
        string.append("flightRecentSearch=").append(flightRecentSearch);
        string.append(", isRoundTrip=").append(isRoundTrip);
        string.append(", isInternational=").append(isInternational);
        string.append(", departureDate=").append(departureDate);
        string.append(", returnDate=").append(returnDate);
        string.append('}');
        return string.toString();
    }

    /**
     * Returns the stored Date itself. Date is mutable, so a caller calling setTime on it changes
     * this object's departure date.
     */
    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public FlightRecentSearch getFlightRecentSearch() {
        return flightRecentSearch;
    }

    public void setFlightRecentSearch(FlightRecentSearch flightRecentSearch) {
        this.flightRecentSearch = flightRecentSearch;
    }

    /**
     * The getter is named isRoundTrip and the setter setRoundTrip, following the JavaBean naming
     * pattern for booleans.
     */
    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public void setRoundTrip(boolean isRoundTrip) {
        this.isRoundTrip = isRoundTrip;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean isInternational) {
        this.isInternational = isInternational;
    }



}
