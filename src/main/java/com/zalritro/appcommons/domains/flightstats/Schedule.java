/*
 * Holds a flight's schedule details as three raw strings mapped from their JSON keys, each null
 * when its key is absent.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Schedule {

    @SerializedName("flightType")
    @Expose
    private String flightType;
    @SerializedName("restrictions")
    @Expose
    private String restrictions;
    /**
     * Typed as String, so Gson fails the whole parse if this key arrives as a JSON array or object
     * instead of a text or primitive value.
     */
    @SerializedName("serviceClasses")
    @Expose
    private String serviceClasses;

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public String getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(String restrictions) {
        this.restrictions = restrictions;
    }

    public String getServiceClasses() {
        return serviceClasses;
    }

    public void setServiceClasses(String serviceClasses) {
        this.serviceClasses = serviceClasses;
    }

}
