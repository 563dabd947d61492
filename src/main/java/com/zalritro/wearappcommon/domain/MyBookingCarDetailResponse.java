/*
 * Holds the details of one car booking: reference numbers, status, trip type, journey details,
 * travellers and payment details. Gson fills it from the JSON keys in @SerializedName.
 * carTravellers starts as an empty list, so it stays non-null when that key is absent. Getters
 * return the stored references unchanged.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyBookingCarDetailResponse {
    /**
     * The field name starts with a capital letter, and the setter assigns it without "this."
     * because its parameter name differs in case.
     */
    @SerializedName("YtRefNo")
    @Expose
    private String YtRefNo;

    @SerializedName("bookingReferenceNo")
    @Expose
    private String bookingReferenceNo;

    /**
     * Raw status text; BookingStatusEnum.getStatusFromString can turn it into a constant and maps
     * any unmatched text to DEFAULT.
     */
    @SerializedName("bookingStatus")
    @Expose
    private String bookingStatus;

    @SerializedName("tripType")
    @Expose
    private String tripType;

    @SerializedName("journeyDetails")
    @Expose
    private JourneyDetails journeyDetails;

    /**
     * The empty list is set at construction, so it survives when the key is missing, but an
     * explicit JSON null or a null passed to the setter replaces it.
     */
    @SerializedName("carTravellers")
    @Expose
    private List<CarTraveller> carTravellers = new ArrayList<>();

    @SerializedName("carPaymentDetails")
    @Expose
    private CarPaymentDetails carPaymentDetails;


    public String getYtRefNo() {
        return YtRefNo;
    }

    public void setYtRefNo(String ytRefNo) {
        YtRefNo = ytRefNo;
    }

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public JourneyDetails getJourneyDetails() {
        return journeyDetails;
    }

    public void setJourneyDetails(JourneyDetails journeyDetails) {
        this.journeyDetails = journeyDetails;
    }

    /**
     * Returns the live list, so adding or removing travellers through it changes this object.
     */
    public List<CarTraveller> getCarTravellers() {
        return carTravellers;
    }

    public void setCarTravellers(List<CarTraveller> carTravellers) {
        this.carTravellers = carTravellers;
    }

    public CarPaymentDetails getCarPaymentDetails() {
        return carPaymentDetails;
    }

    public void setCarPaymentDetails(CarPaymentDetails carPaymentDetails) {
        this.carPaymentDetails = carPaymentDetails;
    }

}
