/*
 * Gson model for one trip entry with its nested list of BookingMO legs. Every scalar here is a
 * String, including the flags isRefundable and isCompleted. Callers must therefore compare text
 * rather than read booleans.
 */
package com.zalritro.train.runningstatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllTripsBookingMO {
    @SerializedName("bookingDate")
    public String bookingDate;

    /**
     * This is kept as text, while BookingMO.isRefundable is a boolean, so the two flags are read
     * differently.
     */
    @SerializedName("isRefundable")
    public String isRefundable;

    @SerializedName("bookingRef")
    public String bookingRef;

    @SerializedName("superPNR")
    public String superPNR;

    @SerializedName("bookingType")
    public String bookingType;

    /**
     * Stays null when the JSON has no "bookingMOs" key. Any code that loops over it must check for
     * null first.
     */
    @SerializedName("bookingMOs")
    public List<BookingMO> bookingMOs;

    @SerializedName("tripType")
    public String tripType;

    @SerializedName("companyId")
    public String companyId;

    @SerializedName("travelDate")
    public String travelDate;

    @SerializedName("productName")
    public String productName;

    @SerializedName("isCompleted")
    public String isCompleted;

    /**
     * Prints the bookingMOs list through each BookingMO's own toString, so nested legs appear
     * inline.
     */
    @Override
    public String toString() {
        return "AllTripsBookingMO{" +
                "bookingDate='" + bookingDate + '\'' +
                ", isRefundable='" + isRefundable + '\'' +
                ", bookingRef='" + bookingRef + '\'' +
                ", superPNR='" + superPNR + '\'' +
                ", bookingType='" + bookingType + '\'' +
                ", bookingMOs=" + bookingMOs +
                ", tripType='" + tripType + '\'' +
                ", companyId='" + companyId + '\'' +
                ", travelDate='" + travelDate + '\'' +
                ", productName='" + productName + '\'' +
                ", isCompleted='" + isCompleted + '\'' +
                '}';
    }
}
