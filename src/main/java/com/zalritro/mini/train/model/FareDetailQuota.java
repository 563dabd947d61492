/*
 * Fare breakdown for one quota, held as doubles, plus a timestamp string, a result flag, booking
 * configuration, per-day availability and error fields, all mapped by Gson.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.ErrorResponse;

import java.util.List;

public class FareDetailQuota {

    /**
     * An absent amount stays 0.0, so a zero cannot be told apart from a missing value.
     */
    public double tatkalFare;
    public double fuelAmount;
    public double reservationCharge;
    public double cateringCharge;
    public double otherCharge;
    public double totalCollectibleAmount;
    public double totalFare;
    public double totalConcession;
    public double baseFare;
    public double serviceTax;
    public double wpServiceTax;
    public double wpServiceCharge;
    /**
     * The JSON keys are superfastCharge and Distance, with a capital D; the Java names differ, so
     * these annotations must stay.
     */
    @SerializedName("superfastCharge") public double superFastCharge;
    @SerializedName("Distance") public double distance;
    public String lastUpdatedOn;
    public boolean isResult;

    @SerializedName("bkgCfg")
    public TrainBookingConfig bookingConfig;

    @SerializedName("avlDayList")
    public List<TicketAvlDay> avlDayList;

    @SerializedName("errorMessage")
    public String errorMessage;

    @SerializedName("error")
    public ErrorResponse errorResponse;
}
