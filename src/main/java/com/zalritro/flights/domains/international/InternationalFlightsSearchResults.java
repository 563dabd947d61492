/*
 * Gson model for the results part of an international search. It holds totals, a success flag, the
 * supplier search ID and filter details. It also holds a map of flight data keyed by string and a
 * list of flight combinations. The accessors return and store the collections as they are, so
 * callers share the same map and list instances. toString joins every field, the full map and list
 * included, into one line for logging.
 */
package com.zalritro.flights.domains.international;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinations;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.flights.domains.SectorFilterDetails;

import java.util.HashMap;
import java.util.List;

public class InternationalFlightsSearchResults {

    @SerializedName("totalNoOfResults")
    private int totalNoOfResults;

    @SerializedName("supplierSearchId")
    private String supplierSearchId;

    /**
     * The JSON key is "success", while the accessors are isSuccess and setSuccess. A missing key
     * leaves it false.
     */
    @SerializedName("success")
    private boolean isSuccess;

    @SerializedName("totalOnwardFlights")
    private int totalOnwardFlights;

    /**
     * The JSON key is spelled "totalReturFlights", so the payload must use that exact spelling or
     * this count stays 0.
     */
    @SerializedName("totalReturFlights")
    private int totalReturnFlights;

    @SerializedName("filterDetails")
    private SectorFilterDetails filterDetails;

    /**
     * Declared as a HashMap rather than a Map, so Gson builds a HashMap here and the setter
     * accepts only that type.
     */
    @SerializedName("flightsData")
    private HashMap<String, InternationalFlightsData> internationalFlightDataMap;

    /**
     * Combinations sit in a separate list from the data map. How their entries relate to the map's
     * keys is set by the payload, not by this class.
     */
    @SerializedName("flightCombination")
    private List<InternationalFlightCombinations> flightCombinationList;

    public SectorFilterDetails getFilterDetails() {
        return filterDetails;
    }

    public List<InternationalFlightCombinations> getFlightCombinationList() {
        return flightCombinationList;
    }

    public HashMap<String, InternationalFlightsData> getInternationalFlightDataMap() {
        return internationalFlightDataMap;
    }

    public String getSupplierSearchId() {
        return supplierSearchId;
    }

    public int getTotalNoOfResults() {
        return totalNoOfResults;
    }

    public int getTotalOnwardFlights() {
        return totalOnwardFlights;
    }

    public int getTotalReturnFlights() {
        return totalReturnFlights;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setFilterDetails(SectorFilterDetails filterDetails) {
        this.filterDetails = filterDetails;
    }

    public void setFlightCombinationList(List<InternationalFlightCombinations> flightCombinationList) {
        this.flightCombinationList = flightCombinationList;
    }

    public void setInternationalFlightDataMap(
            HashMap<String, InternationalFlightsData> internationalFlightDataMap) {
        this.internationalFlightDataMap = internationalFlightDataMap;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setSupplierSearchId(String supplierSearchId) {
        this.supplierSearchId = supplierSearchId;
    }

    public void setTotalNoOfResults(int totalNoOfResults) {
        this.totalNoOfResults = totalNoOfResults;
    }

    public void setTotalOnwardFlights(int totalOnwardFlights) {
        this.totalOnwardFlights = totalOnwardFlights;
    }

    public void setTotalReturnFlights(int totalReturnFlights) {
        this.totalReturnFlights = totalReturnFlights;
    }

    /**
     * Every field, nested objects included, is turned to text through its own toString. A large
     * map or list therefore makes this string very long.
     */
    @Override
    public String toString() {
        return "InternationalFlightsSearchResults [totalNoOfResults=" + totalNoOfResults + ", supplierSearchId="
                + supplierSearchId + ", isSuccess=" + isSuccess + ", totalOnwardFlights=" + totalOnwardFlights
                + ", totalReturnFlights=" + totalReturnFlights + ", filterDetails=" + filterDetails
                + ", internationalFlightDataMap=" + internationalFlightDataMap + ", flightCombinationList="
                + flightCombinationList + "]";
    }

}
