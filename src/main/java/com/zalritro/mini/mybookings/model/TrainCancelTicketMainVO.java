/*
 * Summary of a train ticket for cancellation: reference, booking date and time, PNR, statuses and
 * transaction id, all as strings.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainCancelTicketMainVO implements Serializable{

    /**
     * Only this field is renamed; the others are matched by their own names.
     */
    @SerializedName("ytRefNo")
    public String yatraRefNo;

    public String bookingDate;
    public String bookingTime;
    public String pnr;
    public String waitListStatus;
    public String chartingStatus;
    public String transactionID;
    public String tdrStatus;

}
