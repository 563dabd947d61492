/*
 * Gson-mapped pair of gate delay values in minutes, one for arrival and one for departure, each
 * read and written through a plain getter and setter.
 */
package com.zalritro.toolkit.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Delays {

    /**
     * Integer rather than int so a missing JSON key leaves null instead of 0; callers must
     * null-check before unboxing.
     */
    @Expose
    @SerializedName("arrivalGateDelayMinutes")
    private Integer arrivalGateDelayMinutes;
    @Expose
    @SerializedName("departureGateDelayMinutes")
    private Integer departureGateDelayMinutes;

    public Integer getArrivalGateDelayMinutes() {
        return arrivalGateDelayMinutes;
    }

    public void setArrivalGateDelayMinutes(Integer arrivalGateDelayMinutes) {
        this.arrivalGateDelayMinutes = arrivalGateDelayMinutes;
    }

    public Integer getDepartureGateDelayMinutes() {
        return departureGateDelayMinutes;
    }

    public void setDepartureGateDelayMinutes(Integer departureGateDelayMinutes) {
        this.departureGateDelayMinutes = departureGateDelayMinutes;
    }
}
