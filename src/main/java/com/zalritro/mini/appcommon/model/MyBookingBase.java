/*
 * A ResponseContainer holding the user's list of booked trips, the current and last-updated time
 * strings, and a status block.
 */
package com.zalritro.mini.appcommon.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

public class MyBookingBase extends ResponseContainer {

    public String currentTime;

    public String lastUpdatedTime;

    /**
     * Carries a response code, a message and a status.
     */
    public ResponseStatusBO responseStatusBO;

    /**
     * Null when the reply has no trips list.
     */
    public List<AllTripsBookingMO> allTripsBookingMOs;

    @Override
    public String toString() {
        return "MyBookingBase{" +
                "currentTime='" + currentTime + '\'' +
                ", lastUpdatedTime='" + lastUpdatedTime + '\'' +
                ", responseStatusBO=" + responseStatusBO +
                ", allTripsBookingMOs=" + allTripsBookingMOs +
                '}';
    }

}
