/*
 * Credit-card payment option: the code and display text kept by PaymentMethodsContainer, plus the
 * card types it accepts. JsonUtilPayments builds one whenever a card option's code is "cc" in any
 * case.
 */
package com.zalritro.payment.paymentutils;

import java.util.List;

public class PaymentCreditCard extends PaymentMethodsContainer{

    List<PaymentCardTypes> paymentCardTypesList;

    /**
     * This constructor and the no-argument one leave paymentCardTypesList null, so the getter can
     * return null until the setter is called.
     */
    public PaymentCreditCard(String code, String displayText) {
        super(code, displayText);
    }

    public PaymentCreditCard() {
    }

    public PaymentCreditCard(String code, String displayText, List<PaymentCardTypes> paymentCardTypesList) {
        super(code, displayText);
        this.paymentCardTypesList = paymentCardTypesList;
    }

    public List<PaymentCardTypes> getPaymentCardTypesList() {
        return paymentCardTypesList;
    }

    public void setPaymentCardTypesList(List<PaymentCardTypes> paymentCardTypesList) {
        this.paymentCardTypesList = paymentCardTypesList;
    }

    @Override
    public String toString() {
        return "PaymentCreditCard{" +
                "paymentCardTypesList=" + paymentCardTypesList +
                '}';
    }
}
