package com.zalritro.flights.models;

/**
 * Whether a hotel was added to the flight booking, and which (its value).
 */
public class HotelCrossSellParams {
    private boolean status;
    private String value;

    public HotelCrossSellParams(boolean status, String value) {
        this.status = status;
        this.value = value;
    }
}
