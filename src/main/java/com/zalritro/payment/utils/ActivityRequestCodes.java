package com.zalritro.payment.utils;

/**
 * Request codes of the screens the payment flow starts for a result, compared by ordinal (the
 * web payment page answers PAYMENT_REQUEST). Reordering the entries changes their ordinals.
 */
public enum ActivityRequestCodes {

    PAYMENT_REQUEST,
    LOGIN_REQUEST,
    AVAIL_ECASH_REQUEST

}
