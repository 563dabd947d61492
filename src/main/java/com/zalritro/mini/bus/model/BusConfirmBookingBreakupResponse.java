/*
 * Wraps the fare breakup found under key ow; this class reads no other key, so any other leg in
 * the payload is dropped.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusConfirmBookingBreakupResponse implements Serializable {
    @SerializedName("ow")
    public BusConfirmBookingBreakup busConfirmBookingBreakup;
}
