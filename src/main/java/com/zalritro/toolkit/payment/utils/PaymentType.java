/*
 * Names the full, partial and offline payment types by upper-case strings; getEnum returns the
 * constant whose string equals the input exactly, and null otherwise.
 */
package com.zalritro.toolkit.payment.utils;

public enum PaymentType {
    FULL("FULL"),
    PARTIAL("PARTIAL"),
    OFFLINE("OFFLINE");

    private String value;

    PaymentType(String value){
        this.value = value;
    }

    public String getPaymentType(){
        return value;
    }

    public static PaymentType getEnum(String paymentType)
    {
        for (PaymentType p : values()) {
            if (p.value.equals(paymentType)){
            	return p;
            }
        }
        return null;
    }
}
