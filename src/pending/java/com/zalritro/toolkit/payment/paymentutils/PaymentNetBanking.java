/*
 * Net-banking payment option: the base code and display text plus a list of banks, each kept as a
 * plain PaymentMethodsContainer.
 */
package com.zalritro.toolkit.payment.paymentutils;

import java.util.List;

public class PaymentNetBanking extends PaymentMethodsContainer {
    /**
     * Null after the two-argument constructor. The parser fills it from two-element bank arrays,
     * using element 0 and then element 1.
     */
    private List<PaymentMethodsContainer> banksList;

    public PaymentNetBanking(String code, String displayText) {
        super(code, displayText);
    }

    public PaymentNetBanking(String code, String displayText, List<PaymentMethodsContainer> banksList) {
        super(code, displayText);
        this.banksList = banksList;
    }

    @Override
    public String toString() {
        return "PaymentNetBanking{" +
                "banksList=" + banksList +
                '}';
    }

    public List<PaymentMethodsContainer> getBanksList() {
        return banksList;
    }

    public void setBanksList(List<PaymentMethodsContainer> banksList) {
        this.banksList = banksList;
    }
}
