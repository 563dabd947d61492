/*
 * Lists the supported payment methods, each with a display name and a short code. getEnum finds a
 * mode by an exact, case-sensitive match on the display name, not the short code. It returns null
 * when nothing matches, including for null input, while getPaymentName and getPaymentSortName
 * return the two strings.
 */
package com.zalritro.payment.utils;

/**
 *For different Payment types
 */
public enum PaymentMode {

    CREDIT_CARD("Make Payment","cc"),
    DEBIT_CARD("Debit Card","dc"),
    NETBANKING("Net Banking","nb"),
    QUICK_BOOK("Quick Book","qb"),
    PAY_AT_HOTEL("Pay at Hotel","pah"),
    MW("Wallets","mw"),
    EMI("Emi","emi"),
    ECASH("ECash","ecash"),
    UPI("UPI","upi"),
    PAYPAL("PAYPAL","paypal"),
    AMAZON("AMAZON","amazon"),
    GIFT_VOUCHER("Gift Vouchers","gv"),
    GOOGLE_PAY("Google Pay","tez"),
    PHONEPE("PhonePe","phonePe"),
    ZESTMONEY("ZestMoney","zestMoney"),
    CASHPOOL("CashPool","cashPool"),
    PAYTM("PAYTM","paytm"),
    TWID("TWID","twid"),
    CRED_PAY("Cred Pay","cred"),
    PAY_LATER("Pay Later","payltr"),
    UPI_INTENT("Upi Intent","upiIntent");

    private String value;

    public String getPaymentSortName() {
        return sortName;
    }

    private String sortName;

    PaymentMode(String paymentMode,String sortName) {
        this.value = paymentMode;
        this.sortName = sortName;
    }

    /**
     * Example: "Net Banking" gives NETBANKING, but "nb" or "net banking" gives null.
     */
    public static PaymentMode getEnum(String paymentMode) {
        for (PaymentMode type : values()) {
            if(type.value.equals(paymentMode)) {
                return type;
            }
        }
        return null;
    }

    public String getPaymentName(){
        return value;
    }
}
