/*
 * Lists the card form's validation outcomes, each paired with the message to show the user.
 */
package com.zalritro.appcommons.userprofile.enums;

public enum
CardErrorCode {
    CARD_NUMBER_BLANK("Please enter card number"),
    CARD_NUMBER_INVALID("Please enter valid card number"),
    CARD_EXPIRY_BLANK("Please enter card expiry"),
    CARD_EXPIRY_INVALID("Please enter valid card expiry"),
    CARDHOLDER_NAME_BLANK("Please enter cardholder name"),
    CARDHOLDER_NAME_INVALID("Please enter valid cardholder name"),
    CARD_TYPE_NOT_SELECTED("Please select any card type"),
    /**
     * NO_ERROR marks a passing check but still carries a message, so callers should test the
     * constant rather than whether a message exists.
     */
    NO_ERROR("No Error");

    String errorMessage;

    CardErrorCode(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
