/*
 * Pairs the search request that was sent with the results that came back, plus a cache flag, a
 * supplier name, an STOD value and a wait time in milliseconds. Gson fills all of these, but
 * writeToParcel and the private constructor carry only the request, the results and the wait time,
 * in that order. After a parcel round trip isCacheResp is false and supplierName and stod are
 * null.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlightSearchResponse implements Parcelable {

    @SerializedName("request")
    private FlightSearchRequest flightSearchRequest;

    @SerializedName("searchResults")
    private FlightSearchResults flightSearchResults;

    /**
     * Has no SerializedName and is not transient, so Gson reads and writes it under its own field
     * name.
     */
    private long waitForDBInsertionInMillisecond;

    @SerializedName("isCacheResp")
    private boolean isCacheResp;

    @SerializedName("supplierName")
    private String supplierName;

    @SerializedName("stod")
    private STOD stod;

    /**
     * Starts with an empty request and empty results, so a response whose JSON lacks those keys
     * still returns non-null objects.
     */
    public FlightSearchResponse() {
        flightSearchRequest = new FlightSearchRequest();
        flightSearchResults = new FlightSearchResults();
    }


    @Override
    public void writeToParcel(Parcel parcel, int flag){
        // Written with writeParcelable, so a null request or null results survives as null rather
        // than as the empty defaults that the public constructor creates.
        parcel.writeParcelable(flightSearchRequest, flag);
        parcel.writeParcelable(flightSearchResults, flag);
        parcel.writeLong(waitForDBInsertionInMillisecond);
    }


    public static final Creator<FlightSearchResponse> CREATOR = new Creator<FlightSearchResponse>() {
        @Override
        public FlightSearchResponse createFromParcel(Parcel parcel) {
            return new FlightSearchResponse(parcel);
        }

        @Override
        public FlightSearchResponse[] newArray(int size) {
            return new FlightSearchResponse[size];
        }
    };

    private FlightSearchResponse(Parcel parcel){
        // The private constructor does not apply the defaults, so a null written here reads back
        // as null.
        flightSearchRequest = parcel.readParcelable(FlightSearchRequest.class.getClassLoader());
        flightSearchResults = parcel.readParcelable(FlightSearchResults.class.getClassLoader());
        waitForDBInsertionInMillisecond = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the same field as getFlightSearchRequest, and the two setters likewise write one
     * field, so the two names are interchangeable.
     */
    public FlightSearchRequest getFlightSearchCriteria() {
        return flightSearchRequest;
    }

    public FlightSearchRequest getFlightSearchRequest() {
        return flightSearchRequest;
    }

    public FlightSearchResults getFlightSearchResults() {
        return flightSearchResults;
    }

    public STOD getStod() {
        return stod;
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

    public void setFlightSearchCriteria(FlightSearchRequest flightSearchCriteria) {
        this.flightSearchRequest = flightSearchCriteria;
    }

    public void setFlightSearchRequest(FlightSearchRequest flightSearchRequest) {
        this.flightSearchRequest = flightSearchRequest;
    }

    public void setFlightSearchResults(FlightSearchResults flightSearchResults) {
        this.flightSearchResults = flightSearchResults;
    }

    public void setStod(STOD stod) {
        this.stod = stod;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setWaitForDBInsertionInMillisecond(long waitForDBInsertionInMillisecond) {
        this.waitForDBInsertionInMillisecond = waitForDBInsertionInMillisecond;
    }
}
