/*
 * Request body for saving a flight review: travellers, user, pricing, discount, global, hotel
 * cross-sell, promo, fare breakup, GST, add-ons, approver, product parameters and a notification
 * value. Every setter except setSendWhatsAppNotification returns this, so callers can build the
 * object in one chain and finish with that call. There are no getters, and any field not set stays
 * null.
 */
package com.zalritro.flights.models;

import com.zalritro.appcommons.utils.ApproverInfo;
import com.zalritro.login.domains.GSTDetails;

import java.util.List;

public class SaveFlightReviewDetailsModel {

    private List<TravellerParam> travellerParams;
    private UserParams userParams;
    private AdvancedPricing advancedPricing;
    private DiscountParams discountParams;
    private GlobalParams globalParams;
    private HotelCrossSellParams hotelCrossSellParams;
    private PromoParams promoParams;
    private TotalBreakup totalBreakup;
    private GSTDetails gstDetails;
    private List<AddOnParms> addOnParams;
    private ApproverInfo approverInfo;
    private ProductParams productParams;
    /**
     * Stored as a String rather than a boolean, so the exact text passed in is what gets sent.
     */
    private String sendWhatsAppNotification;

    public SaveFlightReviewDetailsModel setAddOnParams(List<AddOnParms> addOnParams) {
        this.addOnParams = addOnParams;
        return this;
    }

    public SaveFlightReviewDetailsModel setAdvancedPricing(AdvancedPricing advancedPricing) {
        this.advancedPricing = advancedPricing;
        return this;
    }

    public SaveFlightReviewDetailsModel setApproverInfo(ApproverInfo approverInfo) {
        this.approverInfo = approverInfo;
        return this;
    }

    public SaveFlightReviewDetailsModel setDiscountParams(DiscountParams discountParams) {
        this.discountParams = discountParams;
        return this;
    }

    /**
     * The method name uses capitals "GST", while the field it sets is gstDetails.
     */
    public SaveFlightReviewDetailsModel setGSTDetails(GSTDetails gstDetails) {
        this.gstDetails = gstDetails;
        return this;
    }

    public SaveFlightReviewDetailsModel setGlobalParams(GlobalParams globalParams) {
        this.globalParams = globalParams;
        return this;
    }

    public SaveFlightReviewDetailsModel setHotelCrossSellParams(HotelCrossSellParams hotelCrossSellParams) {
        this.hotelCrossSellParams = hotelCrossSellParams;
        return this;
    }

    public SaveFlightReviewDetailsModel setProductParams(ProductParams productParams) {
        this.productParams = productParams;
        return this;
    }

    public SaveFlightReviewDetailsModel setPromoParams(PromoParams promoParams) {
        this.promoParams = promoParams;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it has to be the last call in a chain or a
     * separate statement.
     */
    public void setSendWhatsAppNotification(String sendWhatsAppNotification) {
        this.sendWhatsAppNotification = sendWhatsAppNotification;
    }

    public SaveFlightReviewDetailsModel setTotalBreakup(TotalBreakup totalBreakup) {
        this.totalBreakup = totalBreakup;
        return this;
    }

    public SaveFlightReviewDetailsModel setTravellerParams(List<TravellerParam> travellerParams) {
        this.travellerParams = travellerParams;
        return this;
    }

    public SaveFlightReviewDetailsModel setUserParams(UserParams userParams) {
        this.userParams = userParams;
        return this;
    }
}
