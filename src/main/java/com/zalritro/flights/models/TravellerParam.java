/*
 * Pairs a passenger number with that passenger's TravellerDetails and SsrDetails; all three are
 * given at construction and can be replaced later through setters.
 */
package com.zalritro.flights.models;

public class TravellerParam {

    /**
     * A boxed Integer, so unlike an int it can be null when no number is supplied.
     */
    private Integer paxID;
    private TravellerDetails travellerDetails;
    private SsrDetails ssrDetails;

    /**
     * Stores the given references without copying them, so later changes to those objects show up
     * here.
     */
    public TravellerParam(Integer paxID, TravellerDetails travellerDetails, SsrDetails ssrDetails ) {
        this.paxID = paxID;
        this.travellerDetails = travellerDetails;
        this.ssrDetails = ssrDetails;
    }

    public Integer getPaxID() {
        return paxID;
    }

    public SsrDetails getSsrDetails() {
        return ssrDetails;
    }

    public TravellerDetails getTravellerDetails() {
        return travellerDetails;
    }

    public void setPaxID(Integer paxID) {
        this.paxID = paxID;
    }

    public void setSsrDetails(SsrDetails ssrDetails) {
        this.ssrDetails = ssrDetails;
    }

    public void setTravellerDetails(TravellerDetails travellerDetails) {
        this.travellerDetails = travellerDetails;
    }
}
