/*
 * Represents the pay-later method: inherited code and display text plus its sub-options. The
 * sub-options are stored as PaymentWallet entries, so they share the item shape used by
 * PaymentMobileWallets.
 */
package com.zalritro.payment.paymentutils;

import java.util.List;

public class PaymentPayLaterSubOptions extends PaymentMethodsContainer {
    private List<PaymentWallet> payLaterSubOptionList;

    public PaymentPayLaterSubOptions(String code, String displayText, List<PaymentWallet> payLaterSubOptionList) {
        super(code, displayText);
        this.payLaterSubOptionList = payLaterSubOptionList;
    }

    public List<PaymentWallet> getPayLaterSubOptionList() {
        return payLaterSubOptionList;
    }

    public void setPayLaterSubOptionList(List<PaymentWallet> payLaterSubOptionList) {
        this.payLaterSubOptionList = payLaterSubOptionList;
    }

    /**
     * Prints only the sub-option list; the inherited code and display text do not appear.
     */
    @Override
    public String toString() {
        return "PaymentPayLaterSubOption{"
                + "SuboptionList=" + payLaterSubOptionList
                + '}';
    }
}
