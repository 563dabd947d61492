/*
 * Describes one bus seat: its type ("st"), its fare ("f") and its number ("sn"). toString prints
 * all three.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusFareSeat implements Serializable {

    @SerializedName("st")
    public String seatType;

    @SerializedName("f")
    public double fare;

    @SerializedName("sn")
    public String seatNumber;

    /**
     * Quotes the two strings but not the fare, for example BusFareSeat{seatType='SL', fare=450.0,
     * seatNumber='12'}.
     */
    @Override
    public String toString() {
        return "BusFareSeat{" +
                "seatType='" + seatType + '\'' +
                ", fare=" + fare +
                ", seatNumber='" + seatNumber + '\'' +
                '}';
    }

}
