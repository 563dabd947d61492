/*
 * Card networks, each paired with the string code that getEnum matches against.
 */
package com.zalritro.payment.utils;

public enum PaymentVendor {
    VISA("VISA"),
    MAESTRO("MAEST"),
    MASTER_CARD("MASTER"),
    AMEX("AMEX"),
    DINERS("DINERS"),
    DINNERS("DINNERS"),
    RUPAY("RUPAY"),
    DISCOVER("DISCOVER"),
    BAJAJ("BAJAJ"),
    OTHER("OTHER");

    private String value;

    PaymentVendor(String code) {
        this.value = code;
    }

    /**
     * Exact, case-sensitive match on the code; "MAEST" gives MAESTRO, and unmatched or null input
     * returns null.
     */
    public static PaymentVendor getEnum(String pv) {
        for (PaymentVendor paymentVendor : PaymentVendor.values())
            if (paymentVendor.value.equals(pv))
                return paymentVendor;
        return null;
    }

    public String getPaymentVendor(){
        return value;
    }
}
