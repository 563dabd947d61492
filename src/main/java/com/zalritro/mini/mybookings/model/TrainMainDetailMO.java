/*
 * Main status data of a train booking: reference numbers, PNR, transaction id, charting, TDR and
 * wait-list status, plus booking date and time. Every value is kept as a string. `toString` prints
 * the booking date before the wait-list fields, which differs from the declaration order.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainMainDetailMO implements Serializable {
    @SerializedName("ytRefNo")
    public String trainDetailYtRefNo;
    @SerializedName("pnr")
    public String trainDetailPnr;
    @SerializedName("transactionID")
    public String trainDetailTransactionId;
    @SerializedName("chartingStatus")
    public String  trainDetailChartStatus;
    @SerializedName("tdrStatus")
    public String  trainDetailTdrStatus;
    @SerializedName("waitListStatus")
    public String  trainDetailWaitList;
    /**
     * The `"bookingTime"` key lands in `trainDetailWaitTime`, so code after the booking time must
     * read this field.
     */
    @SerializedName("bookingTime")
    public String trainDetailWaitTime;
    @SerializedName("bookingDate")
    public String  trainDetailBookingDate;

    @Override
    public String toString() {
        // Printed order: the booking date comes before wait list and wait time, so log lines do
        // not follow the field order above.
        return "TrainMainDetailMO{" +
                "trainDetailYtRefNo='" + trainDetailYtRefNo + '\'' +
                ", trainDetailPnr='" + trainDetailPnr + '\'' +
                ", trainDetailTransactionId='" + trainDetailTransactionId + '\'' +
                ", trainDetailChartStatus='" + trainDetailChartStatus + '\'' +
                ", trainDetailTdrStatus='" + trainDetailTdrStatus + '\'' +
                ", trainDetailBookingDate='" + trainDetailBookingDate + '\'' +
                ", trainDetailWaitList='" + trainDetailWaitList + '\'' +
                ", trainDetailWaitTime='" + trainDetailWaitTime + '\'' +
                '}';
    }
}
