/*
 * Holds the result of confirming a rail booking: the fare breakdown, the PNR and reservation ids,
 * the stations, dates and times, the passenger counts, and the list of passengers. Several fields
 * take longer Java names than their JSON keys through @SerializedName. Numeric fields stay 0 when
 * their key is missing. A nested ConfirmBookingIrctcError object carries any failure.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfirmBookingIrctcData implements Serializable {

    public double totalFare;

    /**
     * Read from the "error" key. It is null when the response has no such object, so check it for
     * null before reading its flags.
     */
    @SerializedName("error")
    public ConfirmBookingIrctcError confirmBookingIrctcError;

    public String boardingDate;

    @SerializedName("boardingTime")
    public String confirmBookingIrctcBoardingTime;

    public String reservationId;

    public double distance;

    public String arrivalTime;

    public String pnrNumber;

    @SerializedName("destStn")
    public String destStation;

    @SerializedName("boardingStnName")
    public String confirmBookingIrctcBoardStnName;

    public double serviceTax;

    @SerializedName("concessionCode")
    public String confirmBookingIrctcConcessionCode;

    @SerializedName("boardingStn")
    public String boardingStation;

    public double tatkalFare;

    public String bookingDate;

    @SerializedName("duration")
    public String confirmBookingIrctcDuration;

    public double superfastCharge;

    public double cateringCharge;

    public double taServiceCharge;

    public double reservationCharge;

    public String reasonType;

    /**
     * The JSON key has a lowercase "p" ("numberOfpassenger"); the mapping only works if that
     * spelling stays in the annotation.
     */
    @SerializedName("numberOfpassenger")
    public int numberOfPassenger;

    public String journeyQuota;

    public String departureTime;

    public double fuelAmount;

    @SerializedName("passengerConcession")
    public String confirmBookingIrctcPaxConcession;

    @SerializedName("destArrvDate")
    public String destArrivalDate;

    /**
     * Each element of "psgnDtlList" becomes a TrainPassengerDetails.
     */
    @SerializedName("psgnDtlList")
    public List<TrainPassengerDetails> passengerDetailsList;

    public String journeyClass;

    public int numberOfAdults;

    public String reasonIndex;

    @SerializedName("resvnUptoStn")
    public String reservationUptoStn;

    public String journeyDate;

    public int numberOfChilds;

    public double totalConcession;

    public String trainNumber;

    public int timeTableFlag;

    /**
     * Read from "informationMessage" into a list of plain strings; it is null when the key is
     * absent.
     */
    @SerializedName("informationMessage")
    public List<String> informationMessageList;

    @SerializedName("fromStn")
    public String fromStation;

    @SerializedName("fromStnName")
    public String confirmBookingIrctcFromStnName;

    public String trainName;

    /**
     * Unlike the other charges, this one is a String, so it cannot be added to the double fields
     * without parsing.
     */
    public String wpServiceCharge;

    /**
     * "isResult" is kept as a String rather than a boolean.
     */
    @SerializedName("isResult")
    public String confirmBookingIrctcIsResult;

}
