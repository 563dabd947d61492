/*
 * Holds one fare breakup line of a confirmed booking: the leg, seat fare, discount, quantity and
 * total fare, all as strings with no arithmetic done here.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusConfirmBookingBreakup implements Serializable {
    public String leg;
    /**
     * Gson maps the short keys sf, dis, qty and tf onto these longer names; Gson matches keys
     * case-sensitively, so a response sending SF would leave seatFare null.
     */
    @SerializedName("sf")
    public String seatFare;
    @SerializedName("dis")
    public String discount;
    @SerializedName("qty")
    public String quantity;
    @SerializedName("tf")
    public String totalFare;

    @Override
    public String toString() {
        // Labels use the short JSON keys instead of the field names, so logged output reads like
        // the received payload.
        return "BusConfirmBookingBreakup{" +
                "leg='" + leg + '\'' +
                ", sf='" + seatFare + '\'' +
                ", dis='" + discount + '\'' +
                ", qty='" + quantity + '\'' +
                ", tf='" + totalFare + '\'' +
                '}';
    }
}
