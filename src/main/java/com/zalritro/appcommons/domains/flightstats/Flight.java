/*
 * Holds two strings, interpreted and requested, that Gson maps from JSON keys of the same names,
 * with plain accessors and no logic tying one to the other.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flight {

    @SerializedName("interpreted")
    @Expose
    private String interpreted;
    /**
     * Null when absent from the JSON; the setter stores whatever it is given, null included.
     */
    @SerializedName("requested")
    @Expose
    private String requested;

    /**
     * 
     * @return
     *     The interpreted
     */
    public String getInterpreted() {
        return interpreted;
    }

    /**
     * 
     * @return
     *     The requested
     */
    public String getRequested() {
        return requested;
    }

    /**
     * 
     * @param interpreted
     *     The interpreted
     */
    public void setInterpreted(String interpreted) {
        this.interpreted = interpreted;
    }

    /**
     * 
     * @param requested
     *     The requested
     */
    public void setRequested(String requested) {
        this.requested = requested;
    }

}
