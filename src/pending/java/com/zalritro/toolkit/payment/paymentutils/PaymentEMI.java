/*
 * EMI payment option: the base code and display text plus one EmiBank for each bank the parser
 * read.
 */
package com.zalritro.toolkit.payment.paymentutils;

import java.util.List;

public class PaymentEMI extends PaymentMethodsContainer {
    /**
     * The parser always passes a non-null list here, which is empty when the JSON has no banks
     * array.
     */
    private List<EmiBank> emiBankList;

    public PaymentEMI(String code, String displayText, List<EmiBank> emiBankList) {
        super(code, displayText);

        this.emiBankList = emiBankList;

    }

    public List<EmiBank> getEmiBankList() {
        return emiBankList;
    }

    @Override
    public String toString() {
        return "PaymentEMI{" +
                "emiBankList=" + emiBankList +
                '}';
    }

    public void setEmiBankList(List<EmiBank> emiBankList) {
        this.emiBankList = emiBankList;
    }
}
