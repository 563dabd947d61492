/*
 * Credit-card payment option: the base code and display text plus the card types the parser reads
 * for code cc.
 */
package com.zalritro.toolkit.payment.paymentutils;

import java.util.List;

public class PaymentCreditCard extends PaymentMethodsContainer {

    /**
     * Leaves the card-type list null; only the three-argument constructor or the setter fills it.
     */
    public PaymentCreditCard(String code, String displayText) {
        super(code, displayText);
    }

    public PaymentCreditCard() {

    }

    /**
     * Stored as the reference passed in. The field is package-private, so other classes in this
     * package can read it directly.
     */
    List<PaymentCardTypes> paymentCardTypesList;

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
