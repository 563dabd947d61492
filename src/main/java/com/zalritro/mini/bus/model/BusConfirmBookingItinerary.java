/*
 * Wraps the seat and trip details found under key ow of a confirmed booking's itinerary.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusConfirmBookingItinerary implements Serializable {

    @SerializedName("ow")
    public BusConfirmBookingSeatDetail busConfirmBookingSeatDetail;
}
