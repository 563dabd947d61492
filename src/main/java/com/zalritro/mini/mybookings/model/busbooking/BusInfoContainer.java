/*
 * Unwraps one "BusInfo" entry, whose bus details sit under a "Bus" key.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusInfoContainer implements Serializable {

    @SerializedName("Bus")
    public BusInfoDetail busInfoDetail;
}
