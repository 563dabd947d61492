/*
 * Wraps the booking root, which the JSON nests under "BookingXML" inside the
 * "FnItineraryBusResult" key of BookingDetailResponse.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingItineraryResult implements Serializable {

    @SerializedName("BookingXML")
    public BookingContainer bookingContainer;
}
