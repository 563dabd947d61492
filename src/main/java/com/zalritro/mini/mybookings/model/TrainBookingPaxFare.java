/*
 * Fare for one passenger type: the type string, how many passengers, and their total amount.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainBookingPaxFare implements Serializable {

    @SerializedName("passengerType")
    public String trainBookingPassengerType;

    @SerializedName("count")
    public int trainBookingCount;

    /**
     * A double that reads 0.0 if absent; the count likewise defaults to 0.
     */
    @SerializedName("totalAmount")
    public double trainBookingPaxFareTotalAmount;
}
