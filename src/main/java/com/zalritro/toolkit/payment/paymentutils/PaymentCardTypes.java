/*
 * Describes one accepted card type: its code, its number and CVV lengths, and a validation string
 * kept exactly as it was read.
 */
package com.zalritro.toolkit.payment.paymentutils;

public class PaymentCardTypes {
    /**
     * Empty string when the JSON card type has no code.
     */
    String code;
    PaymentCardDetail paymentCardDetail;
    /**
     * Raw text of the JSON cardValidations value; nothing here parses or checks it.
     */
    String cardValidation;

    public PaymentCardDetail getPaymentCardDetail() {
        return paymentCardDetail;
    }

    public void setPaymentCardDetail(PaymentCardDetail paymentCardDetail) {
        this.paymentCardDetail = paymentCardDetail;
    }

    public String getCardValidation() {
        return cardValidation;
    }

    public void setCardValidation(String cardValidation) {
        this.cardValidation = cardValidation;
    }

    public PaymentCardTypes(String code, PaymentCardDetail paymentCardDetail, String cardValidation) {
        this.code = code;
        this.paymentCardDetail = paymentCardDetail;
        this.cardValidation = cardValidation;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
