/*
 * One entry of the "PaymentDetails" list; every field is a string mapped from a capitalised key.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentDetail implements Serializable {

    @SerializedName("TxnID")
    public String transactionId;
    @SerializedName("Type")
    public String type;
    @SerializedName("CName")
    public String CardName;
    @SerializedName("PaymentReceivedDate")
    public String paymentReceivedDate;

    @SerializedName("PaymentMode")
    public String paymentMode;

    @SerializedName("PaymentGateway")
    public String paymentGateway;

    @SerializedName("PaymentType")
    public String paymentType;

    /**
     * Same key as ChargeDetail's boolean flag, but held as a string here, so it must be compared
     * as text.
     */
    @SerializedName("PaymentReceived")
    public String paymentReceived;

    @SerializedName("Status")
    public String status;
}
