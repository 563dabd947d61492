/*
 * Describes one seat choice for a passenger between a departure and an arrival location, with the
 * price and seat value kept as strings. Only the locations, price and seat value have getters. The
 * passenger number, trip, uid, rph and isdata can be set but not read back through this class.
 */
package com.zalritro.flights.models;

public class SsrSeatDetail {

    private String arrloc;
    private String deploc;
    private boolean isdata;
    private int pax;
    private String price;
    private String rph;
    private String seatValue;
    private String trip;
    private String uid;

    public SsrSeatDetail() {
    }

    public String getArrloc() {
        return arrloc;
    }

    public String getDeploc() {
        return deploc;
    }

    /**
     * Returns the price as stored text, without converting it to a number.
     */
    public String getPrice() {
        return price;
    }

    public String getSeatValue() {
        return seatValue;
    }

    public void setArrloc(String arrloc) {
        this.arrloc = arrloc;
    }

    public void setDeploc(String deploc) {
        this.deploc = deploc;
    }

    public void setIsdata(boolean isdata) {
        this.isdata = isdata;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setSeatValue(String seatValue) {
        this.seatValue = seatValue;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
