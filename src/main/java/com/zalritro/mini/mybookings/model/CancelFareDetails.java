/*
 * Fare breakdown for a cancellation: total, service tax, add-ons, onward and return fares, and
 * discount. CancelResponse holds it as its fareDetails.
 */
package com.zalritro.mini.mybookings.model;

import java.io.Serializable;

public class CancelFareDetails implements Serializable{
    /**
     * Every amount is a String and may be null, so callers must parse each one before doing
     * arithmetic or comparisons.
     */
    public String total;
    public String serviceTax;
    public String addons;
    public String onwardFare;
    public String returnFare;
    public String discount;

    @Override
    public String toString() {
        return "CancelFareDetails{" +
                "total='" + total + '\'' +
                ", serviceTax='" + serviceTax + '\'' +
                ", addons='" + addons + '\'' +
                ", onwardFare='" + onwardFare + '\'' +
                ", returnFare='" + returnFare + '\'' +
                ", discount='" + discount + '\'' +
                '}';
    }
}
