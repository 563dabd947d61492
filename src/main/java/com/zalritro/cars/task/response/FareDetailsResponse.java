/*
 * Gson model for a fare quote. It holds the fare, offer, discount, ecash and disclaimer values
 * read from the reply, plus a promo result attached later through setNewPromoCodeResponse or the
 * public field. Once that promo result carries fare components, three getters report its figures
 * in place of the parsed ones: getDisplayFare, getDisplayOfferFare and getYatraOffer. They fall
 * back to the parsed fields when there is no promo result, no components, or a null figure.
 */
package com.zalritro.cars.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.home.models.Surge;
import com.zalritro.cars.p2p.models.DisclaimerMessage;
import com.zalritro.cars.p2p.models.ECash;
import com.zalritro.cars.p2p.models.PromoCodeResponse;

public class FareDetailsResponse {

    @SerializedName("fare_id")
    @Expose
    private String fareId;
    @SerializedName("display_fare")
    @Expose
    private Charge displayFare;
    @SerializedName("display_offer_fare")
    @Expose
    private Charge displayOfferFare;
    @SerializedName("yatra_offer")
    @Expose
    private Charge yatraOffer;
    @SerializedName("ecash")
    @Expose
    private ECash ecash;
    @SerializedName("disclaimers")
    @Expose
    private DisclaimerMessage promoDisclaimer;

    @SerializedName("messages")
    @Expose
    private DisclaimerMessage messages;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Has no Gson annotations, and the code here sets it only through setPromoBookingId.
     */
    private String promoBookingId;

    /**
     * Public and shared with the get/setNewPromoCodeResponse pair. Its fare components drive the
     * overriding getters below.
     */
    public PromoCodeResponse promoCodeResponse;

    /**
     * Defaults to true, so e-cash counts as enabled unless setEcashEnabled(false) is called.
     */
    private boolean ecashEnabled = true;

    @SerializedName("vendor_fare_id")
    @Expose
    private String vendorFareId;

    @SerializedName("switch_to_new_promo")
    @Expose
    private boolean switchToNewPromo;

    @SerializedName("surge")
    @Expose
    private Surge surge;

    /**
     * True only when both promoCodeResponse and its fare components are non-null. This guard lets
     * the three promo getters at the end dereference getFareComponents() without a null check.
     */
    private boolean isFareComponentsValid() {
        if (promoCodeResponse == null) {
            return false;
        } else {
            return promoCodeResponse.getFareComponents() != null;
        }
    }

    public Surge getSurge() {
        return surge;
    }

    public void setSurge(Surge surge) {
        this.surge = surge;
    }

    public boolean isSwitchToNewPromo() {
        return switchToNewPromo;
    }

    public void setSwitchToNewPromo(boolean switchToNewPromo) {
        this.switchToNewPromo = switchToNewPromo;
    }

    /**
     * The promo total excluding discount wins when it is non-null. If the promo components exist
     * but that total is null, the parsed "display_fare" is returned instead.
     */
    public Charge getDisplayFare() {
        if(getTotalExcludingDiscountInPromo() != null){
            return getTotalExcludingDiscountInPromo();
        }
        return displayFare;
    }

    public String getVendorFareId() {
        return vendorFareId;
    }

    /**
     * Returns null when no promo result has been attached, without touching the parsed "message"
     * field.
     */
    public String getPromoMessage() {
        if(promoCodeResponse != null) {
            return promoCodeResponse.getMessage();
        }
        return null;
    }

    public void setVendorFareId(String vendorFareId) {
        this.vendorFareId = vendorFareId;
    }

    public void setDisplayFare(Charge displayFare) {
        this.displayFare = displayFare;
    }

    /**
     * Uses the promo total after discount when present; otherwise it falls back to
     * "display_offer_fare".
     */
    public Charge getDisplayOfferFare() {
        if(getTotalAfterDiscount() != null){
            return getTotalAfterDiscount();
        }
        return displayOfferFare;
    }

    public PromoCodeResponse getNewPromoCodeResponse(){
        return promoCodeResponse;
    }

    public void setNewPromoCodeResponse(PromoCodeResponse promoCodeResponse){
        this.promoCodeResponse = promoCodeResponse;
    }

    public void setDisplayOfferFare(Charge displayOfferFare) {
        this.displayOfferFare = displayOfferFare;
    }

    /**
     * A non-null promo discount replaces the parsed "yatra_offer" value.
     */
    public Charge getYatraOffer() {
        if(getDiscount() != null){
            return getDiscount();
        }
        return yatraOffer;
    }

    public void setYatraOffer(Charge yatraOffer) {
        this.yatraOffer = yatraOffer;
    }

    public ECash getEcash() {
        return ecash;
    }

    public void setEcash(ECash ecash) {
        this.ecash = ecash;
    }

    public DisclaimerMessage getPromoDisclaimer() {
        return promoDisclaimer;
    }

    public void setPromoDisclaimer(DisclaimerMessage promoDisclaimer) {
        this.promoDisclaimer = promoDisclaimer;
    }

    public String getFareId() {
        return fareId;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public DisclaimerMessage getMessages() {
        return messages;
    }

    public void setMessages(DisclaimerMessage messages) {
        this.messages = messages;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isEcashEnabled() {
        return ecashEnabled;
    }

    public void setEcashEnabled(boolean ecashEnabled) {
        this.ecashEnabled = ecashEnabled;
    }

    public String getPromoBookingId() {
        return promoBookingId;
    }

    public void setPromoBookingId(String promoBookingId) {
        this.promoBookingId = promoBookingId;
    }

    /**
     * Returns null when there are no fare components. The getters above read that null as a signal
     * to use the parsed field.
     */
    public Charge getDiscount(){
        if(isFareComponentsValid()){
            return promoCodeResponse.getFareComponents().getDiscount();
        }
        return null;
    }

    public Charge getTotalExcludingDiscountInPromo(){
        if(isFareComponentsValid()){
            return promoCodeResponse.getFareComponents().getTotalExcludingDiscount();
        }
        return null;
    }

    public Charge getTotalAfterDiscount(){
        if(isFareComponentsValid()){
            return promoCodeResponse.getFareComponents().getTotalAfterDiscount();
        }
        return null;
    }
}
