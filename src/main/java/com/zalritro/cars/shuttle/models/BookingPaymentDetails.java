/*
 * Carries the values used to pay for a booking: ids, fare, e-cash, promo and payment type. Only
 * bookingId, externalId, shuttleRideid and totalFare carry @SerializedName and @Expose. The other
 * fields are filled through setters, and Gson ignores them in both directions when it is set to
 * exclude fields without @Expose.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingPaymentDetails {
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    private Float ecashRedeemable;
    @SerializedName("external_id")
    @Expose
    private String externalId;
    private String fareId;
    private String paymentType;
    private String productCode;
    private String promoCode;
    /**
     * A primitive double, so it reads 0.0 until setPromoDiscount is called, unlike the Float
     * fields, which start as null.
     */
    private double promoDiscount;
    private String promoType;
    @SerializedName("shuttle_ride_id")
    @Expose
    private String shuttleRideid;
    @SerializedName("total_fare")
    @Expose
    private Float totalFare;
    private String tenantCode;
    public String getBookingId() {
        return bookingId;
    }

    /**
     * Returns a primitive float by unboxing ecashRedeemable, so calling it before
     * setEcashRedeemable has stored a non-null value throws NullPointerException; the setter
     * accepts any Float, including null.
     */
    public float getEcashRedeemable() {
        return ecashRedeemable;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFareId() {
        return fareId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public double getPromoDiscount() {
        return promoDiscount;
    }

    public String getPromoType() {
        return promoType;
    }

    public String getShuttleRideid() {
        return shuttleRideid;
    }

    public String getTenant() {
        return tenantCode;
    }

    /**
     * Returns the boxed Float unchanged, so callers must handle null when the JSON had no
     * total_fare key.
     */
    public Float getTotalFare() {
        return totalFare;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setEcashRedeemable(Float ecashRedeemable) {
        this.ecashRedeemable = ecashRedeemable;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoDiscount(double promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public void setShuttleRideid(String shuttleRideid) {
        this.shuttleRideid = shuttleRideid;
    }

    public void setTotalFare(Float totalFare) {
        this.totalFare = totalFare;
    }
}
