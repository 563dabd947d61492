/*
 * Holds two delay counts in minutes, for the arrival gate and the departure gate, that Gson maps
 * from JSON; nothing is computed here.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Delays {

    /**
     * Integer rather than int, so null means the JSON had no value, distinct from 0; unboxing
     * null, for example in getArrivalGateDelayMinutes() > 15, throws NullPointerException.
     */
    @SerializedName("arrivalGateDelayMinutes")
    @Expose
    private Integer arrivalGateDelayMinutes;
    @SerializedName("departureGateDelayMinutes")
    @Expose
    private Integer departureGateDelayMinutes;

    /**
     * 
     * @return
     *     The arrivalGateDelayMinutes
     */
    public Integer getArrivalGateDelayMinutes() {
        // Returns the boxed value unchanged, possibly null.
        return arrivalGateDelayMinutes;
    }

    /**
     * 
     * @return
     *     The departureGateDelayMinutes
     */
    public Integer getDepartureGateDelayMinutes() {
        return departureGateDelayMinutes;
    }

    /**
     * 
     * @param arrivalGateDelayMinutes
     *     The arrivalGateDelayMinutes
     */
    public void setArrivalGateDelayMinutes(Integer arrivalGateDelayMinutes) {
        this.arrivalGateDelayMinutes = arrivalGateDelayMinutes;
    }

    /**
     * 
     * @param departureGateDelayMinutes
     *     The departureGateDelayMinutes
     */
    public void setDepartureGateDelayMinutes(Integer departureGateDelayMinutes) {
        this.departureGateDelayMinutes = departureGateDelayMinutes;
    }

}
