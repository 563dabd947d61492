/*
 * Holds a trip type and two display values as strings and is passed into
 * SaveFlightReviewDetailsModel through setProductParams.
 */
package com.zalritro.flights.models;

public class ProductParams {
    private String tripType;
    private String amountDisp;
    private String displayMarkup;

    /**
     * All three parameters are Strings, so the order matters and is not checked: trip type,
     * display amount, display markup.
     */
    public ProductParams(String tripType,String amountDisp, String displayMarkup) {
        this.tripType = tripType;
        this.amountDisp = amountDisp;
        this.displayMarkup = displayMarkup;
    }


    public String getAmountDisp() {
        return amountDisp;
    }

    public String getDisplayMarkup() {
        return displayMarkup;
    }

    public String getTripType() {
        return tripType;
    }

    public void setAmountDisp(String amountDisp) {
        this.amountDisp = amountDisp;
    }

    public void setDisplayMarkup(String displayMarkup) {
        this.displayMarkup = displayMarkup;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }



}
