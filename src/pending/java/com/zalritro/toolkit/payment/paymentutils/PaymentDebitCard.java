/*
 * Debit-card payment option: the base code and display text plus the card types the parser reads
 * for code dc.
 */
package com.zalritro.toolkit.payment.paymentutils;

import java.util.List;

public class PaymentDebitCard extends PaymentMethodsContainer {
    /**
     * Package-private and stored as the reference passed in. It stays null after the no-argument
     * or two-argument constructor until the setter is called.
     */
    List<PaymentCardTypes> paymentCardTypesList;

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
        return "PaymentDebitCard{" +
                "paymentCardTypesList=" + paymentCardTypesList +
                '}';
    }
}
