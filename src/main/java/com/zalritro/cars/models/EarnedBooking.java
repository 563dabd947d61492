/*
 * Gson-mapped promo booking record holding messages, a promo code and its usage details.
 * getPromoDetails joins the two message fields into one line, and getPromoText delegates to the
 * nested PromoCode to build the styled rides-remaining text.
 */
package com.zalritro.cars.models;

import android.text.Spanned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarnedBooking {

    @SerializedName("booking_message")
    @Expose
    private String bookingMessage;
    @SerializedName("is_active")
    @Expose
    private boolean isActive;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("promo_codes_info")
    @Expose
    private PromoCode promoCodeDetails;
    @SerializedName("promo_booking_id")
    @Expose
    private String promoBookingId;
    @SerializedName("promo_code")
    @Expose
    private String promoCode;
    @SerializedName("promo_description")
    @Expose
    private String promoDescription;
    @SerializedName("usage")
    @Expose
    private String usage;
    @SerializedName("discount_message")
    @Expose
    private String discountMessage;

    /**
     * Joins message and bookingMessage with " for " between them and skips null parts. Message
     * "20% off" and booking message "your next ride" give "20% off for your next ride". A null
     * booking message leaves "20% off for ", and both null give an empty string.
     */
    public String getPromoDetails(){
        StringBuffer promoDetails = new StringBuffer();

        if(this.getMessage()!=null){
            promoDetails.append(this.getMessage());
            promoDetails.append(" for ");
        }

        if(this.getBookingMessage()!=null){
            promoDetails.append(this.getBookingMessage());
        }

        return promoDetails.toString();
    }

    public String getBookingMessage() {
        return bookingMessage;
    }

    public String getDiscountMessage() {
        return discountMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getPromoBookingId() {
        return promoBookingId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public PromoCode getPromoCodeDetails() {
        return promoCodeDetails;
    }

    public PromoCode getPromoCodes() {
        return promoCodeDetails;
    }

    public String getPromoDescription() {
        return promoDescription;
    }

    /**
     * Requires promoCodeDetails to be non-null, otherwise this throws NullPointerException; the
     * text itself comes from PromoCode.getFinalText.
     */
    public Spanned getPromoText(){
        return getPromoCodeDetails().getFinalText();
    }

    public String getUsage() {
        return usage;
    }

    /**
     * Reads the is_active key; it is false when the key is absent, since that is the primitive
     * default.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setBookingMessage(String bookingMessage) {
        this.bookingMessage = bookingMessage;
    }

    public void setDiscountMessage(String discountMessage) {
        this.discountMessage = discountMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPromoBookingId(String promoBookingId) {
        this.promoBookingId = promoBookingId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoCodeDetails(PromoCode promoCodeDetails) {
        this.promoCodeDetails = promoCodeDetails;
    }

    public void setPromoCodes(PromoCode promoCodes) {
        this.promoCodeDetails = promoCodes;
    }

    public void setPromoDescription(String promoDescription) {
        this.promoDescription = promoDescription;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

}
