/*
 * Holds a debit-card payment method: the inherited code and display text, plus a list of
 * PaymentCardTypes entries. PaymentOptionsCompleteContainer keeps one of these in its debitCard
 * slot.
 */
package com.zalritro.payment.paymentutils;

import java.util.List;

public class PaymentDebitCard extends PaymentMethodsContainer {

    List<PaymentCardTypes> paymentCardTypesList;

    /**
     * The no-argument constructor leaves the code, display text and card type list null, so
     * callers must fill them through setters before reading them.
     */
    public PaymentDebitCard() {
    }

    public PaymentDebitCard(String code, String displayText) {
        super(code, displayText);
    }

    public PaymentDebitCard(String code, String displayText, List<PaymentCardTypes> paymentCardTypesList) {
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
        return "PaymentDebitCard{"
                + "paymentCardTypesList=" + paymentCardTypesList
                + '}';
    }
}
