/*
 * Plain holder for one offer's title, landing URL and coupon code, filled through its setters. It
 * has no serialization annotations, so any JSON mapping would use the field names as they stand.
 */
package com.zalritro.appcommons.domains;

public class BookingEngineOfferList {
    String offerTitle;

    public String getCouponCode() {
        return couponCode;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    String landingUrl;
    String couponCode;
}
