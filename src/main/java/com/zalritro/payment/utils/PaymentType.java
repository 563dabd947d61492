/*
 * Payment types whose stored strings equal their constant names. getEnum returns the type whose
 * string matches exactly, or null for any other input, including lowercase text or null.
 */
package com.zalritro.payment.utils;

public enum PaymentType {
    FULL("FULL"),PARTIAL("PARTIAL"),OFFLINE("OFFLINE");

    private String value;

    PaymentType(String paymentType) {
        this.value = paymentType;
    }

    public static PaymentType getEnum(String paymentType) {
        for (PaymentType type : values()) {
            if(type.value.equals(paymentType)) {
                return type;
            }
        }
        return null;
    }

    public String getPaymentType(){
        return value;
    }
}
