/*
 * Unwraps the booking header that the "Master" key nests under "Booking".
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MasterContainer implements Serializable {
    @SerializedName("Booking")
    public BookingInfoContainer bookingInfo;


}
