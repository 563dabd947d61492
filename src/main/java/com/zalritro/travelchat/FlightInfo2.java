/*
 * Gson model that reads the JSON array "allTripsBookingMOs" into a list of SuperPnrData; the list
 * is null, not empty, when the key is absent.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightInfo2 {
    @SerializedName("allTripsBookingMOs")
    List<SuperPnrData> bookings;

    public List<SuperPnrData> getBookings() {
        return bookings;
    }

    public void setBookings(List<SuperPnrData> bookings) {
        this.bookings = bookings;
    }
}
