/*
 * Gson-mapped details of one train booking: reference numbers, PNR, transaction and ticket
 * numbers, chart, TDR and waiting-list flags, booking time and trip type. It also nests journey
 * details, a passenger list, fare info and refund info. TrainBookingDetailsMOContainer and
 * GuestTrainBookingContainer both hold it under the key "trainBookingDetailsMO". Field names
 * differ from the JSON keys, so the annotations must match the server's keys exactly.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrainBookingDetailsMO implements Serializable {

    @SerializedName("bookingRefNo")
    public String trainBookingRefNo;

    @SerializedName("pnr")
    public String trainBookingPnr;

    @SerializedName("yatraRefNo")
    public String trainBookingYatraRefNo;

    @SerializedName("transactionID")
    public String trainBookingTransactionID;

    @SerializedName("ticketNumber")
    public String trainBookingTicketNumber;

    /**
     * Primitive flags read false when their key is absent, so a missing value looks the same as a
     * negative one.
     */
    @SerializedName("isChartPrepared")
    public boolean trainBookingIsChartPrepared;

    @SerializedName("isTDRFiled")
    public boolean trainBookingIsTDRFiled;

    @SerializedName("tdrReason")
    public String trainBookingTdrReason;

    @SerializedName("isWaitingList")
    public boolean trainBookingIsWaitingList;

    /**
     * Kept as raw text. Parsing and formatting are left to callers.
     */
    @SerializedName("bookingDateTime")
    public String trainBookingDateTime;

    @SerializedName("tripType")
    public String trainBookingTripType;

    @SerializedName("trainJourneyDetails")
    public TrainJourneyDetailsMO trainJourneyDetailsMO;

    /**
     * May be null or empty. Each element is one passenger's record.
     */
    @SerializedName("passengerDetails")
    public List<TrainBookingPassengerDetails> trainBookingPassengerDetails;

    @SerializedName("trainFareInfo")
    public TrainBookingFareInfo trainBookingFareInfo;

    @SerializedName("refundInfo")
    public TrainBookingRefundInfo trainBookingRefundInfo;

    /**
     * The JSON key "isCancellable" maps to this field through the annotation.
     */
    @SerializedName("isCancellable")
    public boolean isTrainBookingCancellable;

    /**
     * Builds one string from every field. Nested objects contribute whatever their own toString
     * returns.
     */
    @Override
    public String toString() {
        return "TrainBookingDetailsMO{" +
                ", trainBookingRefNo='" + trainBookingRefNo + '\'' +
                ", trainBookingPnr='" + trainBookingPnr + '\'' +
                ", trainBookingYatraRefNo='" + trainBookingYatraRefNo + '\'' +
                ", trainBookingTransactionID='" + trainBookingTransactionID + '\'' +
                ", trainBookingTicketNumber='" + trainBookingTicketNumber + '\'' +
                ", trainBookingIsChartPrepared=" + trainBookingIsChartPrepared +
                ", trainBookingIsTDRFiled=" + trainBookingIsTDRFiled +
                ", trainBookingTdrReason='" + trainBookingTdrReason + '\'' +
                ", trainBookingIsWaitingList='" + trainBookingIsWaitingList + '\'' +
                ", trainBookingDateTime='" + trainBookingDateTime + '\'' +
                ", trainBookingTripType='" + trainBookingTripType + '\'' +
                ", trainJourneyDetailsMO=" + trainJourneyDetailsMO +
                ", trainBookingPassengerDetails=" + trainBookingPassengerDetails +
                ", trainBookingFareInfo=" + trainBookingFareInfo +
                ", trainBookingRefundInfo=" + trainBookingRefundInfo +
                ", trainBookingIsCancellable=" + isTrainBookingCancellable +
                '}';
    }
}
