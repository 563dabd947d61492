/*
 * Gson wrapper that reads the upcomingBooking JSON object into a BookingList field, with a getter
 * and setter.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class UpcomingBookingHolder {
    @SerializedName("upcomingBooking")
    BookingList upcomingBooking;

    public BookingList getUpcomingBooking() {
        return upcomingBooking;
    }

    public void setUpcomingBooking(BookingList upcomingBooking) {
        this.upcomingBooking = upcomingBooking;
    }
}
