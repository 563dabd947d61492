/*
 * Refund summary for a train booking: amount, refund mode, card number and card type, all held as
 * strings.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainBookingRefundInfo implements Serializable {
    /**
     * Unlike the fare totals in TrainBookingFareInfo, this amount is a String and must be parsed
     * before any arithmetic.
     */
    @SerializedName("totalAmount")
    public String trainBookingTotalAmount;

    @SerializedName("refundMode")
    public String trainBookingRefundMode;

    @SerializedName("cardNumber")
    public String trainBookingCardNumber;

    @SerializedName("cardType")
    public String trainBookingCardType;
}
