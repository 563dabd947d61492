/*
 * Immutable row for the add-coupon item in search results: flight code, route, an onwards text, a
 * seat count string and two int ids for the flight symbol and seat image. All values are fixed by
 * the constructor, which is the only way to set them.
 */
package com.zalritro.flights.models;

public class SrpAddCouponItemModel {


    private int flightSymbolResId;
    private String flightRoute;
    private String flightCode;
    private String onwardsText;
    private String seatCount;
    private int seatImageResId;


    /**
     * The parameter order (flightCode, flightRoute, onwardsText, seatCount, flightSymbolResId,
     * seatImageResId) differs from the field declaration order. The two int ids sit next to each
     * other, so swapping them still compiles.
     */
    public SrpAddCouponItemModel(String flightCode, String flightRoute, String onwardsText,String seatCount , int flightSymbolResId, int seatImageResId) {
        this.flightCode = flightCode;
        this.flightRoute = flightRoute;
        this.onwardsText = onwardsText;
        this.seatCount = seatCount;
        this.flightSymbolResId = flightSymbolResId;
        this.seatImageResId = seatImageResId;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getFlightRoute() {
        return flightRoute;
    }

    public int getFlightSymbolResId() {
        return flightSymbolResId;
    }

    public String getOnwardsText() {
        return onwardsText;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public int getSeatImageResId() {
        return seatImageResId;
    }
}
