/*
 * Keeps the pricing id and super PNR of a normal fare alongside those of a partial-payment offer.
 * The constructor copies the partial pair out of the given FlightPartialPayment once. Later
 * setters change each field on its own, so replacing the FlightPartialPayment does not refresh the
 * copied ids.
 */
package com.zalritro.toolkit.payment.domains;

public class FlightReviewPartialPaymentData {
    private String normalPricingId;
    private String normalSuperpnr;
    private String partialPaymentPricingId;
    private String partialSuperpnr;
    /**
     * Set only by the constructor and read only by toString; no getter or setter exposes it.
     */
    private boolean isPartialPaymentAllowedFromResponse;
    private FlightPartialPayment flightPartialPayment;

    public FlightReviewPartialPaymentData(String normalPricingId, String normlSuperpnr, FlightPartialPayment flightPartialPayment){
        try {
            // Both partial ids start empty so that a null offer leaves them as empty strings
            // rather than null.
            partialPaymentPricingId = "";
            partialSuperpnr = "";
            this.normalSuperpnr = normlSuperpnr;
            this.normalPricingId = normalPricingId;
            this.flightPartialPayment = flightPartialPayment;
            // Only a non-null offer sets the flag and copies its ids. A null third argument leaves
            // the flag false and both ids empty, while an offer whose getPricingId returns null
            // replaces the empty default with null.
            if(flightPartialPayment != null){
                isPartialPaymentAllowedFromResponse = true;
                partialPaymentPricingId = flightPartialPayment.getPricingId();
                partialSuperpnr = flightPartialPayment.getSuperPnr();
            }
        }catch (Exception e){

        }
    }

    public FlightPartialPayment getFlightPartialPayment() {
        return flightPartialPayment;
    }

    public void setFlightPartialPayment(FlightPartialPayment flightPartialPayment) {
        this.flightPartialPayment = flightPartialPayment;
    }

    public String getNormalPricingId() {
        return normalPricingId;
    }

    public void setNormalPricingId(String normalPricingId) {
        this.normalPricingId = normalPricingId;
    }

    public String getNormalSuperpnr() {
        return normalSuperpnr;
    }

    public void setNormalSuperpnr(String normalSuperpnr) {
        this.normalSuperpnr = normalSuperpnr;
    }

    public String getPartialPaymentPricingId() {
        return partialPaymentPricingId;
    }

    public void setPartialPaymentPricingId(String partialPaymentPricingId) {
        this.partialPaymentPricingId = partialPaymentPricingId;
    }

    public String getPartialSuperpnr() {
        return partialSuperpnr;
    }

    public void setPartialSuperpnr(String partialSuperpnr) {
        this.partialSuperpnr = partialSuperpnr;
    }

    @Override
    public String toString() {
        return "FlightReviewPartialPaymentData{" +
                "normalPricingId='" + normalPricingId + '\'' +
                ", normalSuperpnr='" + normalSuperpnr + '\'' +
                ", partialPaymentPricingId='" + partialPaymentPricingId + '\'' +
                ", partialSuperpnr='" + partialSuperpnr + '\'' +
                ", isPartialPaymentAllowedFromResponse=" + isPartialPaymentAllowedFromResponse +
                '}';
    }
}
