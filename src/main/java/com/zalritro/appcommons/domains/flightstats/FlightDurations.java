/*
 * Holds five minute counts mapped by Gson from JSON (air, block, scheduled block, taxi-in and
 * taxi-out) as boxed Integers with plain accessors. The class derives or checks nothing, so this
 * code guarantees no sum or difference among them.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightDurations {

    /**
     * Each Integer here is null when its key is missing; arithmetic such as getTaxiOutMinutes() +
     * getAirMinutes() unboxes both and throws NullPointerException if either is null, so check
     * them first.
     */
    @SerializedName("airMinutes")
    @Expose
    private Integer airMinutes;
    @SerializedName("blockMinutes")
    @Expose
    private Integer blockMinutes;
    /**
     * Stored next to blockMinutes but never compared with it; a gap such as 102 - 95 = 7 exists
     * only if a caller computes it after null checks.
     */
    @SerializedName("scheduledBlockMinutes")
    @Expose
    private Integer scheduledBlockMinutes;
    @SerializedName("taxiInMinutes")
    @Expose
    private Integer taxiInMinutes;
    @SerializedName("taxiOutMinutes")
    @Expose
    private Integer taxiOutMinutes;

    /**
     * 
     * @return
     *     The airMinutes
     */
    public Integer getAirMinutes() {
        return airMinutes;
    }

    /**
     * 
     * @return
     *     The blockMinutes
     */
    public Integer getBlockMinutes() {
        return blockMinutes;
    }

    /**
     * 
     * @return
     *     The scheduledBlockMinutes
     */
    public Integer getScheduledBlockMinutes() {
        return scheduledBlockMinutes;
    }

    /**
     * 
     * @return
     *     The taxiInMinutes
     */
    public Integer getTaxiInMinutes() {
        return taxiInMinutes;
    }

    /**
     * 
     * @return
     *     The taxiOutMinutes
     */
    public Integer getTaxiOutMinutes() {
        return taxiOutMinutes;
    }

    /**
     * 
     * @param airMinutes
     *     The airMinutes
     */
    public void setAirMinutes(Integer airMinutes) {
        this.airMinutes = airMinutes;
    }

    /**
     * 
     * @param blockMinutes
     *     The blockMinutes
     */
    public void setBlockMinutes(Integer blockMinutes) {
        this.blockMinutes = blockMinutes;
    }

    /**
     * 
     * @param scheduledBlockMinutes
     *     The scheduledBlockMinutes
     */
    public void setScheduledBlockMinutes(Integer scheduledBlockMinutes) {
        this.scheduledBlockMinutes = scheduledBlockMinutes;
    }

    /**
     * 
     * @param taxiInMinutes
     *     The taxiInMinutes
     */
    public void setTaxiInMinutes(Integer taxiInMinutes) {
        this.taxiInMinutes = taxiInMinutes;
    }

    /**
     * 
     * @param taxiOutMinutes
     *     The taxiOutMinutes
     */
    public void setTaxiOutMinutes(Integer taxiOutMinutes) {
        // No range check, so negative or very large values are stored as given.
        this.taxiOutMinutes = taxiOutMinutes;
    }

}
