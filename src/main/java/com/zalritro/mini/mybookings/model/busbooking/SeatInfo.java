/*
 * Unwraps one seat whose details sit under a "map" key in SeatListContainer.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatInfo implements Serializable {
    @SerializedName("map")
    public MBSeatDetail seatDetail;
}
