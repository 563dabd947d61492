/*
 * Groups the bookings of one response by product, with one slot each for flight, hotel, bus, car,
 * activity and train, filled from JSON keys of those names. A key absent from the payload leaves
 * its slot null, so callers check each getter before use. MyBookingsResponse carries an instance
 * under its response key.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

public class BookingsContainer {

    @SerializedName("flight")
    private ConfirmTicketResponse flight;
    @SerializedName("hotel")
    private MyBookingsHotelConfirmTicketResponse hotel;
    @SerializedName("bus")
    private MyBookingBusDetailsResponse bus;
    @SerializedName("car")
    private CarBooking car;
    @SerializedName("activity")
    private ActivityBooking activity;
    @SerializedName("train")
    private MyBookingTrainDetailResponse train;

    public ActivityBooking getActivity() {
        return activity;
    }

    public MyBookingBusDetailsResponse getBus() {
        return bus;
    }

    public CarBooking getCar() {
        return car;
    }

    public ConfirmTicketResponse getFlight() {
        return flight;
    }

    public MyBookingsHotelConfirmTicketResponse getHotel() {
        return hotel;
    }

    public MyBookingTrainDetailResponse getTrain() {
        return train;
    }

    /**
     * Each setter replaces one slot wholesale and leaves the other products untouched.
     */
    public void setActivity(ActivityBooking activity) {
        this.activity = activity;
    }

    public void setBus(MyBookingBusDetailsResponse bus) {
        this.bus = bus;
    }

    public void setCar(CarBooking car) {
        this.car = car;
    }

    public void setFlight(ConfirmTicketResponse flight) {
        this.flight = flight;
    }

    public void setHotel(MyBookingsHotelConfirmTicketResponse hotel) {
        this.hotel = hotel;
    }

    public void setTrain(MyBookingTrainDetailResponse train) {
        this.train = train;
    }

}
