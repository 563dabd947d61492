/*
 * Plain holder for one offer: a coupon code, a title and a landing URL, each a String with a
 * getter and setter and no logic or validation.
 */
package com.zalritro.toolkit.domains;

public class BookingEngineOfferList {

    String couponCode;
    String offerTitle;
    String landingUrl;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }
}
