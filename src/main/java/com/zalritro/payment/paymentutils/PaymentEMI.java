/*
 * Describes the EMI payment method as an inherited code and display text plus a list of EmiBank
 * entries, which is stored by reference exactly as passed.
 */
package com.zalritro.payment.paymentutils;

import java.util.List;

public class PaymentEMI extends PaymentMethodsContainer {
    private List<EmiBank> emiBankList;

    public PaymentEMI(String code, String displayText, List<EmiBank> emiBankList) {
        super(code, displayText);
        this.emiBankList = emiBankList;
    }

    public List<EmiBank> getEmiBankList() {
        return emiBankList;
    }

    public void setEmiBankList(List<EmiBank> emiBankList) {
        this.emiBankList = emiBankList;
    }

    @Override
    public String toString() {
        return "PaymentEMI{"
                + "emiBankList=" + emiBankList
                + '}';
    }
}
