/*
 * Holds a saved card's display data: vendor, masked number, card name, expiry text and default
 * flag. All values are fixed in the constructor and only read through getters.
 */
package com.zalritro.appcommons.userprofile.viewmodel;

import com.zalritro.payment.utils.PaymentVendor;

public class SavedCard {

    private PaymentVendor vendor;
    /**
     * Stored exactly as passed in; no masking is applied here.
     */
    private String maskedNumber;
    private String cardName;
    /**
     * Kept as text and never parsed, so its format is whatever the caller supplies.
     */
    private String expiryDate;
    private boolean defaultCard;

    public SavedCard(PaymentVendor vendor, String maskedNumber, String cardName, String expiryDate, boolean defaultCard) {
        this.vendor = vendor;
        this.maskedNumber = maskedNumber;
        this.cardName = cardName;
        this.expiryDate = expiryDate;
        this.defaultCard = defaultCard;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public PaymentVendor getVendor() {
        return vendor;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

}
