package com.zalritro.train.runningstatus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.mini.appcommon.model.ResponseStatusBO;

import java.util.List;

/**
 * Gson response model for a bookings list. Data nests three levels deep: this object holds a list
 * of AllTripsBookingMO, and each of those holds a list of BookingMO. The two time fields stay as
 * raw strings.
 */
public class MyBookingBase extends ResponseContainer {
    @SerializedName("currentTime")
    public String currentTime;

    @SerializedName("lastUpdatedTime")
    public String lastUpdatedTime;

    @SerializedName("responseStatusBO")
    public ResponseStatusBO responseStatusBO;

    @SerializedName("allTripsBookingMOs")
    public List<AllTripsBookingMO> allTripsBookingMOs;

    /**
     * Recurses through both nested lists via their toString methods, so the output grows with
     * every trip and leg.
     */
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
