/*
 * Groups booking details by product under one JSON object: the keys activity, car, flight, hotel,
 * bus and train each map to their own response type. Gson sets only the fields whose keys appear
 * and leaves the rest null. Callers therefore check each getter for null to learn which products a
 * given response covers.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.toolkit.domains.cars.MyBookingCarDetailResponse;

public class CheckBookingResponse {

    /**
     * Field order does not matter to Gson; each field is matched to its JSON key by the
     * SerializedName value, not by its Java name.
     */
    @SerializedName("activity")
    private MyBookingsActivityConfirmTicketResponse activityResponse;

    @SerializedName("car")
    private MyBookingCarDetailResponse carResponse;

    @SerializedName("flight")
    private ConfirmTicketResponse flightResponse;

    @SerializedName("hotel")
    private MyBookingsHotelConfirmTicketResponse hotelResponse;

    @SerializedName("bus")
    private MyBookingBusDetailsResponse busResponse;

    /**
     * This field follows a different naming pattern from the others, so its accessors are
     * getMyBookingTrainDetailResponse and setMyBookingTrainDetailResponse rather than a
     * getTrainResponse pair.
     */
    @SerializedName("train")
    private MyBookingTrainDetailResponse myBookingTrainDetailResponse;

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
