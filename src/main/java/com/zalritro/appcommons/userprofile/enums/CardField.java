/*
 * Names the four card form fields, each with a fixed index from 0 to 3.
 */
package com.zalritro.appcommons.userprofile.enums;

public enum
CardField {
    CARD_NUMBER(0), CARDHOLDER_NAME(1), CARD_EXPIRY(2),CARD_TYPE(3);
    private int index;

    CardField(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
