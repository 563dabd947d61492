/*
 * Maps card brand codes to constants. getEnum looks up a constant by its exact, case-sensitive
 * code and returns null when nothing matches.
 */
package com.zalritro.toolkit.payment.utils;

public enum PaymentVendor {

    VISA("VISA"),
    MAESTRO("MAEST"),
    MASTER_CARD("MASTER"),
    AMEX("AMEX"),
    DINERS("DINERS"),
    DINNERS("DINNERS"),
    RUPAY("RUPAY"),
    DISCOVER("DISCOVER"),
    OTHER("OTHER");

    private String value;

    PaymentVendor(String value) {
        this.value = value;
    }

    public String getPaymentVendor() {
        return value;
    }

    /**
     * For example, "MAEST" gives MAESTRO, but "MAESTRO" or "visa" gives null.
     */
    public static PaymentVendor getEnum(String temp) {
        for (PaymentVendor status : values()) {
            if (status.value.equals(temp)) {
                return status;
            }
        }
        return null;
    }
}
