/*
 * Pairs a card-type code with its PaymentCardDetail lengths and the raw "cardValidations" string,
 * and JsonUtilPayments creates one per "cardTypes" entry for card and EMI options.
 */
package com.zalritro.payment.paymentutils;

public class PaymentCardTypes {
    String code;
    PaymentCardDetail paymentCardDetail;
    /**
     * Kept as the unparsed string from the JSON, since nothing here interprets it.
     */
    String cardValidation;

    public PaymentCardTypes(String code, PaymentCardDetail paymentCardDetail, String cardValidation) {
        this.code = code;
        this.paymentCardDetail = paymentCardDetail;
        this.cardValidation = cardValidation;
    }

    public String getCardValidation() {
        return cardValidation;
    }

    public String getCode() {
        return code;
    }

    public PaymentCardDetail getPaymentCardDetail() {
        return paymentCardDetail;
    }

    public void setCardValidation(String cardValidation) {
        this.cardValidation = cardValidation;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPaymentCardDetail(PaymentCardDetail paymentCardDetail) {
        this.paymentCardDetail = paymentCardDetail;
    }
}
