/*
 * Groups the passengers of a confirmed booking, read from key passengers, with the ID proof
 * details read from key idProofs.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.PassengerDetail;

import java.io.Serializable;
import java.util.List;

public class BusConfirmBookingPassengerInfo implements Serializable {
    @SerializedName("passengers")
    public List<PassengerDetail> passengerDetailList;

    @SerializedName("idProofs")
    public BusPassengerIdProof busPassengerIdProof;
}
