/*
 * Carries the result of one booking lookup, with one field for each product type under the JSON
 * keys flight, hotel, bus, car, activity and train. Gson fills only the keys that are present and
 * leaves the others null. Callers therefore find out which kind of booking came back by checking
 * which getter returns a non-null value. The getters and setters store and return the references
 * unchanged.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

public class CheckBookingResponse {

    /**
     * The "flight" key is parsed into ConfirmTicketResponse, not a class named after bookings like
     * the others.
     */
    @SerializedName("flight")
    private ConfirmTicketResponse flightResponse;

    @SerializedName("hotel")
    private MyBookingsHotelConfirmTicketResponse hotelResponse;

    @SerializedName("bus")
    private MyBookingBusDetailsResponse busResponse;

    @SerializedName("car")
    private MyBookingCarDetailResponse carResponse;

    @SerializedName("activity")
    private MyBookingsActivityConfirmTicketResponse activityResponse;

    /**
     * Unlike its siblings, this field and its accessors are named after the class rather than the
     * JSON key "train".
     */
    @SerializedName("train")
    private MyBookingTrainDetailResponse myBookingTrainDetailResponse;



    /**
     * Returns null when the response has no "car" object.
     */
    public MyBookingCarDetailResponse getCarResponse() {
        return carResponse;
    }

    public void setCarResponse(MyBookingCarDetailResponse carResponse) {
        this.carResponse = carResponse;
    }

    public ConfirmTicketResponse getFlightResponse() {
        return flightResponse;
    }

    public void setFlightResponse(ConfirmTicketResponse flightResponse) {
        this.flightResponse = flightResponse;
    }

    public MyBookingsHotelConfirmTicketResponse getHotelResponse() {
        return hotelResponse;
    }

    public void setHotelResponse(MyBookingsHotelConfirmTicketResponse hotelResponse) {
        this.hotelResponse = hotelResponse;
    }

    public MyBookingBusDetailsResponse getBusResponse() {
        return busResponse;
    }

    public void setBusResponse(MyBookingBusDetailsResponse busResponse) {
        this.busResponse = busResponse;
    }

    public MyBookingsActivityConfirmTicketResponse getActivityResponse() {
        return activityResponse;
    }

    public void setActivityResponse(MyBookingsActivityConfirmTicketResponse activityResponse) {
        this.activityResponse = activityResponse;
    }

    public MyBookingTrainDetailResponse getMyBookingTrainDetailResponse() {
        return myBookingTrainDetailResponse;
    }

    public void setMyBookingTrainDetailResponse(MyBookingTrainDetailResponse myBookingTrainDetailResponse) {
        this.myBookingTrainDetailResponse = myBookingTrainDetailResponse;
    }
}
