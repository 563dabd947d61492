/*
 * Top-level reply to a booking confirmation call, built on ResponseContainer. The success parts
 * are bookingDetails, paymentDetails and confirmationDetails. The failure parts are error and
 * review, where review carries the trip details of a failed payment. isError, retry and payStatus
 * are read from keys of the same name.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.mini.appcommon.model.BusErrorResponse;

import java.io.Serializable;

public class BusConfirmBookingResponse extends ResponseContainer implements Serializable {

    @SerializedName("bookingDetails")
    public BusConfirmBookingDetail busConfirmBookingDetail;

    @SerializedName("paymentDetails")
    public BusConfirmBookingPaymentDetail busConfirmBookingPaymentDetail;

    @SerializedName("confirmationDetails")
    public BusConfirmationDetail busConfirmationDetail;

    @SerializedName("error")
    public BusErrorResponse errorResponse;

    @SerializedName("review")
    public BusPaymentFailResponse paymentFailResponse;

    /**
     * A primitive boolean, so a reply without isError reads as false.
     */
    public boolean isError;
    public String retry;
    public String payStatus;
}
