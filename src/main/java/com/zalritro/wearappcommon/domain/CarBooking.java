/*
 * Holds one car booking as Gson-mapped data: reference numbers, status, trip type, a payment
 * object, the traveller list and a nested CabBookingDetails for the journey. It has no logic of
 * its own. Nested objects and the list pass in and out by reference and are not copied.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CarBooking {
    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public PaymentInfo2 getCarPaymentDetails() {
        return carPaymentDetails;
    }

    /**
     * Returns the live list, so any change made through it shows up in this booking.
     */
    public List<PassengerName> getCarTravellers() {
        return carTravellers;
    }

    public CabBookingDetails getJourneyDetails() {
        return journeyDetails;
    }

    public String getTripType() {
        return tripType;
    }

    public String getYtRefNo() {
        return ytRefNo;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setCarPaymentDetails(PaymentInfo2 carPaymentDetails) {
        this.carPaymentDetails = carPaymentDetails;
    }

    public void setCarTravellers(List<PassengerName> carTravellers) {
        this.carTravellers = carTravellers;
    }

    public void setJourneyDetails(CabBookingDetails journeyDetails) {
        this.journeyDetails = journeyDetails;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setYtRefNo(String ytRefNo) {
        this.ytRefNo = ytRefNo;
    }

    /**
     * The JSON key starts with an upper-case "Y", unlike the field, so keep the annotation as it
     * is.
     */
    @Expose
    @SerializedName("YtRefNo")
    private String ytRefNo;

    /**
     * Starts as an empty list, so a booking built through the no-argument constructor with no
     * carTravellers key returns an empty list rather than null. An explicit JSON null or
     * setCarTravellers(null) still sets it to null.
     */
    @Expose
    @SerializedName("carTravellers")
    private List<PassengerName> carTravellers = new ArrayList<>();

    @Expose
    @SerializedName("tripType")
    private String tripType;

    @Expose
    @SerializedName("carPaymentDetails")
    private PaymentInfo2 carPaymentDetails;

    @Expose
    @SerializedName("bookingReferenceNo")
    private String bookingReferenceNo;

    @Expose
    @SerializedName("bookingStatus")
    private String bookingStatus;

    @Expose
    @SerializedName("journeyDetails")
    private CabBookingDetails journeyDetails;
}
