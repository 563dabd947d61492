/*
 * Describes one picked seat. Gender, seat number ("sn") and seat type ("st") are public. Fare and
 * stax are package-private and are set here only through the constructor.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusSelectedSeat implements Serializable {


    public String gender;

    @SerializedName("sn")
    public String seatNumber;

    @SerializedName("st")
    public String seatType;

    double fare;
    double stax;

    public BusSelectedSeat(String gender, String seatNumber, String seatType, double fare, double stax){
        this.gender = gender;
        this.seatNumber = seatNumber;
        this.seatType = seatType;
        this.fare = fare;
        this.stax = stax;
    }



}
