/*
 * Lists the payment options, each with a type string that getPaymentOptionType returns. getEnum
 * maps a string back to its option by exact, case-sensitive match and returns null when nothing
 * matches.
 */
package com.zalritro.payment.utils;

public enum PaymentAllOptions {

    EMI("Emi"),
    ECASH("ECash"),
    QB("Stored Card"),
    CreditCard("Credit Card"),
    DebitCard("Debit Card"),
    NetBanking("Net Banking"),
    MW("Mw"),
    PayAtHotel("Pay at Hotel"),
    UPI("UPI"),
    PAYPAL("PAYPAL"),
    AMAZON("AMAZON"),
    NA("NA"),
    GIFTVOUCHER("GIFTVOUCHER"),
    GOOGLEPAY("GOOGLE PAY"),
    PHONEPE("PHONEPE"),
    ZESTMONEY("ZESTMONEY"),
    CASHPOOL("CASH POOL"),
    PAYTM("PAYTM"),
    TWID("TWID"),
    CREDPAY("CREDPAY"),
    PAYLATER("PAYLATER"),
    UPIINTENT("UPI INTENT");

    /**
     * Each constant has a distinct string, so the lookup in getEnum is unambiguous.
     */
    private String value;

    PaymentAllOptions(String payemntOptionType) {
        this.value = payemntOptionType;
    }

    /**
     * Scans the constants in declaration order. A null argument returns null, because equals(null)
     * is false.
     */
    public static PaymentAllOptions getEnum(String value) {
        for (PaymentAllOptions v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        return null;
    }

    public String getPaymentOptionType() {
        return value;
    }

}
