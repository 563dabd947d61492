/*
 * Holds a traveller's special service requests as four lists of lists: meals, baggage, seats and
 * other items. The other items reuse SsrBaggageDetail. The constructor starts every list empty, so
 * each getter returns a non-null list until a setter replaces it.
 */
package com.zalritro.flights.models;

import java.util.ArrayList;
import java.util.List;

public class SsrDetails {

    /**
     * The outer list groups inner lists of meal entries; nothing in this class gives the two
     * nesting levels any meaning.
     */
    private List<List<SsrMealDetail>> ssrMealDetails;
    private List<List<SsrBaggageDetail>> ssrBaggageDetails;
    private List<List<SsrSeatDetail>> ssrSeatDetails;
    private List<List<SsrBaggageDetail>> ssrOtherDetails;

    public SsrDetails() {
        ssrMealDetails = new ArrayList<>();
        ssrBaggageDetails = new ArrayList<>();
        ssrSeatDetails = new ArrayList<>();
        ssrOtherDetails = new ArrayList<>();
    }

    public List<List<SsrBaggageDetail>> getSsrBaggageDetails() {
        return ssrBaggageDetails;
    }

    public List<List<SsrMealDetail>> getSsrMealDetails() {
        return ssrMealDetails;
    }

    public List<List<SsrBaggageDetail>> getSsrOtherDetails() {
        return ssrOtherDetails;
    }

    public List<List<SsrSeatDetail>> getSsrSeatDetails() {
        return ssrSeatDetails;
    }

    /**
     * Replaces the list reference outright, so passing null makes the matching getter return null.
     */
    public void setSsrBaggageDetails(List<List<SsrBaggageDetail>> ssrBaggageDetails) {
        this.ssrBaggageDetails = ssrBaggageDetails;
    }

    public void setSsrMealDetails(List<List<SsrMealDetail>> ssrMealDetails) {
        this.ssrMealDetails = ssrMealDetails;
    }

    public void setSsrOtherDetails(List<List<SsrBaggageDetail>> ssrOtherDetails) {
        this.ssrOtherDetails = ssrOtherDetails;
    }

    public void setSsrSeatDetails(List<List<SsrSeatDetail>> ssrSeatDetails) {
        this.ssrSeatDetails = ssrSeatDetails;
    }

}
