/*
 * Response container for a bus refund claim confirmation, holding a status block and the
 * confirmation flags under fixed JSON keys. It builds on ResponseContainer and is Serializable.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.Serializable;

public class BusClaimRefundConfirmationContainer  extends ResponseContainer implements Serializable {
    @SerializedName("responseStatus")
    public MyBookingResponseStatus myBookingResponseStatus;

    @SerializedName("refundConfirmationMO")
    public MyBookingRefundConfirmationMO myBookingRefundConfirmationMO;


    /**
     * Prints both parts through their own toString. The status part shows only its status string.
     */
    @Override
    public String toString() {
        return "BusClaimRefundConfirmationContainer{" +
                "myBookingResponseStatus=" + myBookingResponseStatus +
                ", myBookingRefundConfirmationMO=" + myBookingRefundConfirmationMO +
                '}';
    }
}
