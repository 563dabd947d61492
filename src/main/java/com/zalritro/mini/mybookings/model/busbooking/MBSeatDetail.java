/*
 * One booked seat mapped from short JSON keys to readable fields; fare and service tax arrive as
 * strings.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MBSeatDetail implements Serializable {
    @SerializedName("st")
    public String seatType;

    @SerializedName("sn")
    public String seatNumber;

    @SerializedName("f")
    public String fare;

    public String gender;

    @SerializedName("stax")
    public String serviceTax;
}
