/*
 * Describes one bookable room rate: rate plan and room type ids, provider, names, currency, rooms
 * left and tax percentage. It also holds a nested Pricing, a Cancellation, and the extras and
 * inclusions string lists. Only pricing comes from the constructor; every other field keeps its
 * default (null, 0 or 0.0) until its setter runs. The nightly price is reached through
 * getPricing().getPerNight().getPrice(), so a Rate built with a null Pricing returns null at the
 * first step.
 */
package com.zalritro.login.domains;

import java.util.List;

public class Rate {
    private String currency;
    private String ratePlanId;
    private String roomTypeId;
    private String rateProvider;
    private String roomName;
    private String ratePlanType;
    private String ratePlanName;
    /**
     * An int that defaults to 0, so a rate whose setter never ran reports zero rooms left.
     */
    private int roomsLeft;
    /**
     * Stored exactly as set; nothing in this class converts it or applies it to the price.
     */
    private double taxPercentage;
    private Pricing pricing;
    private Cancellation cancellation;
    /**
     * Both this list and inclusions are stored and returned by reference, and they stay null until
     * their setters are called.
     */
    private List<String> extras;
    private List<String> inclusions;

    public Rate(Pricing pricing) {
        this.pricing = pricing;
    }

    public Cancellation getCancellation() {
        return cancellation;
    }

    public String getCurrency() {
        return currency;
    }

    public List<String> getExtras() {
        return extras;
    }

    public List<String> getInclusions() {
        return inclusions;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public String getRatePlanId() {
        return ratePlanId;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public String getRatePlanType() {
        return ratePlanType;
    }

    public String getRateProvider() {
        return rateProvider;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public int getRoomsLeft() {
        return roomsLeft;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public void setCancellation(Cancellation cancellation) {
        this.cancellation = cancellation;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExtras(List<String> extras) {
        this.extras = extras;
    }

    public void setInclusions(List<String> inclusions) {
        this.inclusions = inclusions;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public void setRatePlanId(String ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public void setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
    }

    public void setRatePlanType(String ratePlanType) {
        this.ratePlanType = ratePlanType;
    }

    public void setRateProvider(String rateProvider) {
        this.rateProvider = rateProvider;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomsLeft(int roomsLeft) {
        this.roomsLeft = roomsLeft;
    }

    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }
}
