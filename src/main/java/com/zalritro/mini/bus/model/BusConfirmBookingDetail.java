/*
 * Joins the two parts of a confirmed booking's details: the itinerary from key itinerary and the
 * passenger info from key passengerInfo.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusConfirmBookingDetail implements Serializable {

    @SerializedName("itinerary")
    public BusConfirmBookingItinerary busConfirmBookingItinerary;

    @SerializedName("passengerInfo")
    public BusConfirmBookingPassengerInfo busConfirmBookingPassengerInfo;
}
