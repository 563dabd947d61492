/*
 * Top-level Gson model of one car booking's details: reference numbers, status and trip type as
 * strings, a nested JourneyDetails, a list of CarTraveller entries and a CarPaymentDetails object.
 * Gson builds it through the implicit no-argument constructor, so the traveller list's initializer
 * runs before any JSON is applied. Getters return stored references directly, with no copying or
 * checks.
 */
package com.zalritro.toolkit.domains.cars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyBookingCarDetailResponse
{
    /**
     * Both the key and the field begin with capital letters; Gson matches the key exactly, so it
     * must stay "YtRefNo".
     */
    @SerializedName("YtRefNo")
    @Expose
    private String YtRefNo;
    @SerializedName("bookingReferenceNo")
    @Expose
    private String bookingReferenceNo;
    /**
     * Status is a plain string with no fixed set of values here, so comparisons against it are the
     * caller's concern.
     */
    @SerializedName("bookingStatus")
    @Expose
    private String bookingStatus;
    @SerializedName("tripType")
    @Expose
    private String tripType;
    /**
     * Nested object built by Gson from the JSON under this key; null if the key is absent.
     */
    @SerializedName("journeyDetails")
    @Expose
    private JourneyDetails journeyDetails;
    /**
     * Starts empty, so a response without this key yields an empty list rather than null. A JSON
     * null for the key, or setCarTravellers(null), still leaves null.
     */
    @SerializedName("carTravellers")
    @Expose
    private List<CarTraveller> carTravellers = new ArrayList<CarTraveller>();
    @SerializedName("carPaymentDetails")
    @Expose
    private CarPaymentDetails carPaymentDetails;

    /**
     * 
     * @return
     *     The YtRefNo
     */
    public String getYtRefNo() {
        return YtRefNo;
    }

    /**
     * 
     * @param YtRefNo
     *     The YtRefNo
     */
    public void setYtRefNo(String YtRefNo) {
        this.YtRefNo = YtRefNo;
    }

    /**
     * 
     * @return
     *     The bookingReferenceNo
     */
    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    /**
     * 
     * @param bookingReferenceNo
     *     The bookingReferenceNo
     */
    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    /**
     * 
     * @return
     *     The bookingStatus
     */
    public String getBookingStatus() {

        return bookingStatus;
    }

    /**
     *
     * @param bookingStatus
     *     The bookingStatus
     */
    public void setBookingStatus(String bookingStatus) {

        this.bookingStatus = bookingStatus;
    }

    /**
     *
     * @return
     *     The tripType
     */
    public String getTripType() {

        return tripType;
    }

    /**
     *
     * @param tripType
     *     The tripType
     */
    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    /**
     * 
     * @return
     *     The journeyDetails
     */
    public JourneyDetails getJourneyDetails() {
        return journeyDetails;
    }

    /**
     * 
     * @param journeyDetails
     *     The journeyDetails
     */
    public void setJourneyDetails(JourneyDetails journeyDetails) {
        this.journeyDetails = journeyDetails;
    }

    /**
     * 
     * @return
     *     The carTravellers
     */
    public List<CarTraveller> getCarTravellers() {
        // Returns the live list, so adding or removing travellers through it changes this object.
        return carTravellers;
    }

    /**
     * 
     * @param carTravellers
     *     The carTravellers
     */
    public void setCarTravellers(List<CarTraveller> carTravellers) {
        this.carTravellers = carTravellers;
    }

    /**
     * 
     * @return
     *     The carPaymentDetails
     */
    public CarPaymentDetails getCarPaymentDetails() {
        return carPaymentDetails;
    }

    /**
     * 
     * @param carPaymentDetails
     *     The carPaymentDetails
     */
    public void setCarPaymentDetails(CarPaymentDetails carPaymentDetails) {
        this.carPaymentDetails = carPaymentDetails;
    }
}
