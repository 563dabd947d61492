/*
 * Carries one set of card validation settings, all as strings: expiry date, Luhn flag, regex, card
 * number length, CVV length and CVV. PaymentOptionsCompleteContainer keeps these in a map keyed by
 * string.
 */
package com.zalritro.payment.paymentutils;

public class ValidationCards {
    private String expiryDate;
    /**
     * This is a string rather than a boolean, so whatever decides whether to run the Luhn check
     * must parse or compare this text.
     */
    private String validateLuhn;
    private String regex;
    /**
     * The lengths are text too, so callers must parse them before comparing them with an entered
     * number's length.
     */
    private String cardNoLength;
    private String cvvLength;
    private String cvv;

    public ValidationCards(String expiryDate, String validateLuhn, String regex, String cardNoLength, String cvvLength, String cvv) {
        this.expiryDate = expiryDate;
        this.validateLuhn = validateLuhn;
        this.regex = regex;
        this.cardNoLength = cardNoLength;
        this.cvvLength = cvvLength;
        this.cvv = cvv;
    }

    public ValidationCards() {
    }

    public String getCardNoLength() {
        return cardNoLength;
    }

    public String getCvv() {
        return cvv;
    }

    public String getCvvLength() {
        return cvvLength;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getRegex() {
        return regex;
    }

    public String getValidateLuhn() {
        return validateLuhn;
    }

    public void setCardNoLength(String cardNoLength) {
        this.cardNoLength = cardNoLength;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setCvvLength(String cvvLength) {
        this.cvvLength = cvvLength;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setValidateLuhn(String validateLuhn) {
        this.validateLuhn = validateLuhn;
    }
}
