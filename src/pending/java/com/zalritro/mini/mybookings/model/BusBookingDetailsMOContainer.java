/*
 * Response container for bus booking details, holding a status block and the booking itself under
 * fixed JSON keys. It extends ResponseContainer and implements Serializable.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class BusBookingDetailsMOContainer extends ResponseContainer implements Serializable{
    @SerializedName("responseStatus")
    public MyBookingResponseStatus myBookingResponseStatus;

    @SerializedName("busBookingDetailsMO")
    public BusBookingDetailsMO busBookingDetailsMO;

    /**
     * Delegates to the status and booking objects' own toString output.
     */
    @Override
    public String toString() {
        return "BusBookingDetailsMOContainer{" +
                "myBookingResponseStatus=" + myBookingResponseStatus +
                ", busBookingDetailsMO=" + busBookingDetailsMO +
                '}';
    }
}
