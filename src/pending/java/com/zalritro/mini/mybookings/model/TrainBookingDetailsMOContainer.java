/*
 * Response container for train booking details, holding a status block and the booking under fixed
 * JSON keys. It extends ResponseContainer.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class TrainBookingDetailsMOContainer extends ResponseContainer implements Serializable {
    @SerializedName("responseStatus")
    public MyBookingResponseStatus myBookingResponseStatus;

    @SerializedName("trainBookingDetailsMO")
    public TrainBookingDetailsMO trainBookingDetailsMO;

    /**
     * Prints the status string and the booking's full field list through their own toString
     * methods.
     */
    @Override
    public String toString() {
        return "TrainBookingDetailsMOContainer{" +
                "myBookingResponseStatus=" + myBookingResponseStatus +
                ", trainBookingDetailsMO=" + trainBookingDetailsMO +
                '}';
    }
}
