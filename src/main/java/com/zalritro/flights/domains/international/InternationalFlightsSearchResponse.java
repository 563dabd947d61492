/*
 * Gson model for the body of an international flight search response. It holds the echoed request,
 * the search results, the currency symbol, the supplier name, the supplier IDs under
 * "discardSupplierIds", a cache flag and a wait time. Each field except the wait time is filled
 * from the JSON key named in its annotation. All values pass through plain getters and setters
 * with no checks, so any field can be null (or zero, or false) if its key is absent.
 */
package com.zalritro.flights.domains.international;

import com.google.gson.annotations.SerializedName;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.STOD;

import java.util.List;

public class InternationalFlightsSearchResponse {

    @SerializedName("currencySymbol")
    private String currencySymbol;

    @SerializedName("request")
    private FlightSearchRequest flightSearchRequest;

    @SerializedName("searchResults")
    private InternationalFlightsSearchResults flightSearchResults;

    @SerializedName("stod")
    private STOD stod;

    /**
     * The JSON key "discardSupplierIds" maps to this list, so the getter returns those IDs despite
     * its name.
     */
    @SerializedName("discardSupplierIds")
    private List<String> supplierIdsList;

    @SerializedName("supplierName")
    private String supplierName;

    /**
     * The getter and setter are isCacheResp and setCacheResp, not getIsCacheResp, so code that
     * relies on bean naming sees a property called "cacheResp".
     */
    @SerializedName("isCacheResp")
    private boolean isCacheResp;

    /**
     * Unlike the other fields, this one carries no SerializedName, so Gson maps it only if the
     * JSON key matches the field name exactly. It is a count of milliseconds and stays 0 unless it
     * is set.
     */
    private long waitForDBInsertionInMillisecond;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public FlightSearchRequest getFlightSearchRequest() {
        return flightSearchRequest;
    }

    public InternationalFlightsSearchResults getFlightSearchResults() {
        return flightSearchResults;
    }

    public STOD getStod() {
        return stod;
    }

    public List<String> getSupplierIdsList() {
        return supplierIdsList;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public long getWaitForDBInsertionInMillisecond() {
        return waitForDBInsertionInMillisecond;
    }

    public boolean isCacheResp() {
        return isCacheResp;
    }

    public void setCacheResp(boolean cacheResp) {
        isCacheResp = cacheResp;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setFlightSearchRequest(FlightSearchRequest flightSearchRequest) {
        this.flightSearchRequest = flightSearchRequest;
    }

    public void setFlightSearchResults(InternationalFlightsSearchResults flightSearchResults) {
        this.flightSearchResults = flightSearchResults;
    }

    public void setStod(STOD stod) {
        this.stod = stod;
    }

    public void setSupplierIdsList(List<String> supplierIdsList) {
        this.supplierIdsList = supplierIdsList;
    }

    /**
     * No setter exists for supplierName, so it is filled only by Gson.
     */
    public void setWaitForDBInsertionInMillisecond(long waitForDBInsertionInMillisecond) {
        this.waitForDBInsertionInMillisecond = waitForDBInsertionInMillisecond;
    }
}
