/*
 * Per-bus data from the "busDTO" list in BusInfoFromDB: supplier PNR, duration, seats,
 * cancellation policy and ID-proof needs.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.CPListContainer;

import java.io.Serializable;
import java.util.List;

public class BusInfoDTO implements Serializable {

    public String busSupplierPnr;
    public String duration;

    /**
     * The "seatInfo" key yields a flat list of seats, not a SeatListContainer.
     */
    @SerializedName("seatInfo")
    public List<MBSeatDetail> seatListContainer;
    @SerializedName("canxPolicy")
    public CPListContainer cpListContainer;

    public IdProofs idProofs;

}
