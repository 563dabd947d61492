/*
 * Gson-mapped flight duration figures in minutes: scheduled and actual block time, airborne time,
 * and taxi-out and taxi-in times. Each field is reached through a plain getter and setter, and no
 * value is derived from another here.
 */
package com.zalritro.toolkit.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightDurations {

    /**
     * All five are boxed Integers, so any key missing from the JSON stays null; unboxing one into
     * an int without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("scheduledBlockMinutes")
    private Integer scheduledBlockMinutes;
    @Expose
    @SerializedName("blockMinutes")
    private Integer blockMinutes;
    /**
     * No relation between air, taxi and block minutes is checked; each value is stored as
     * received.
     */
    @Expose
    @SerializedName("airMinutes")
    private Integer airMinutes;
    @Expose
    @SerializedName("taxiOutMinutes")
    private Integer taxiOutMinutes;
    @Expose
    @SerializedName("taxiInMinutes")
    private Integer taxiInMinutes;

    public Integer getScheduledBlockMinutes() {
        return scheduledBlockMinutes;
    }

    public void setScheduledBlockMinutes(Integer scheduledBlockMinutes) {
        this.scheduledBlockMinutes = scheduledBlockMinutes;
    }

    public Integer getBlockMinutes() {
        return blockMinutes;
    }

    public void setBlockMinutes(Integer blockMinutes) {
        this.blockMinutes = blockMinutes;
    }

    public Integer getAirMinutes() {
        return airMinutes;
    }

    public void setAirMinutes(Integer airMinutes) {
        this.airMinutes = airMinutes;
    }

    public Integer getTaxiOutMinutes() {
        return taxiOutMinutes;
    }

    public void setTaxiOutMinutes(Integer taxiOutMinutes) {
        this.taxiOutMinutes = taxiOutMinutes;
    }

    public Integer getTaxiInMinutes() {
        return taxiInMinutes;
    }

    public void setTaxiInMinutes(Integer taxiInMinutes) {
        this.taxiInMinutes = taxiInMinutes;
    }

}
