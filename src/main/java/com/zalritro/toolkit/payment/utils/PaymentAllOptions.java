/*
 * Lists the payment options a screen can select, each with a display string; getEnum maps that
 * exact, case-sensitive string back to its constant and returns null for null or unmatched input,
 * e.g. "Stored Card" gives QB.
 */
package com.zalritro.toolkit.payment.utils;

public enum PaymentAllOptions {

    EMI("Emi"),
    ECASH("ECash"),
    QB("Stored Card"),
    CreditCard("Credit Card"),
    DebitCard("Debit Card"),
    NetBanking("Net Banking"),
    MW("Mw"),
    PayAtHotel("Pay at Hotel"),
    NA("NA");

    private String value;

    PaymentAllOptions(String value){
        this.value = value;
    }

    public String getPaymentOptionType(){
        return value;
    }

    public static PaymentAllOptions getEnum(String paymentOption)
    {
        for (PaymentAllOptions p : values()) {
            if (p.value.equals(paymentOption)){
            	return p;
            }
        }
        return null;
    }
}
