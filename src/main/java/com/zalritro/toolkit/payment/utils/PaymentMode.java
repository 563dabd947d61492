/*
 * Pairs each payment mode's display name with a short code from getPaymentSortName. getEnum
 * matches only the display name and is case-sensitive, so "Credit Card" gives CREDIT_CARD, while
 * "cc" or null gives null.
 */
package com.zalritro.toolkit.payment.utils;

public enum PaymentMode {
    CREDIT_CARD("Credit Card", "cc"),
    DEBIT_CARD("Debit Card", "dc"),
    NETBANKING("Net Banking", "nb"),
    QUICK_BOOK("Quick Book", "qb"),
    PAY_AT_HOTEL("Pay at Hotel", "pah"),
    MW("Wallets", "mw"),
    EMI("Emi", "emi"),
    ECASH("ECash", "ecash");

    private String value;
    private String sortName;

    PaymentMode(String value, String sortName) {
        this.value = value;
        this.sortName = sortName;
    }

    public String getPaymentName() {
        return value;
    }

    public String getPaymentSortName() {
        return sortName;
    }

    public static PaymentMode getEnum(String paymentMode) {
        for (PaymentMode p : values()) {
            if (p.value.equals(paymentMode)) {
                return p;
            }
        }
        return null;
    }
}
