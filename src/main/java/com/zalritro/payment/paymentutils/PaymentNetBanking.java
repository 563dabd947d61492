/*
 * Represents net banking as a method whose banks are themselves PaymentMethodsContainer entries,
 * so each bank carries its own code, display text and optional extra fields.
 */
package com.zalritro.payment.paymentutils;

import java.util.List;

public class PaymentNetBanking extends PaymentMethodsContainer {
    private List<PaymentMethodsContainer> banksList;

    /**
     * Leaves banksList null until setBanksList is called.
     */
    public PaymentNetBanking(String code, String displayText) {
        super(code, displayText);
    }

    public PaymentNetBanking(final String code, final String displayText, final List<PaymentMethodsContainer> banksList) {
        super(code, displayText);
        this.banksList = banksList;
    }

    public List<PaymentMethodsContainer> getBanksList() {
        return banksList;
    }

    public void setBanksList(List<PaymentMethodsContainer> banksList) {
        this.banksList = banksList;
    }

    @Override
    public String toString() {
        return "PaymentNetBanking{"
                + "banksList=" + banksList
                + '}';
    }
}
