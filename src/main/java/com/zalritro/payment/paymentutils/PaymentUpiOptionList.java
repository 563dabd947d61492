/*
 * Represents the UPI payment method: inherited code and display text plus a list of
 * PaymentUpiOptions, each with its own display text, code, image URL and package name.
 */
package com.zalritro.payment.paymentutils;

import java.util.List;

public class PaymentUpiOptionList extends PaymentMethodsContainer {
    private List<PaymentUpiOptions> paymentUpiOptions;

    public PaymentUpiOptionList(String code, String displayText, List<PaymentUpiOptions> paymentUpiOptions) {
        super(code, displayText);
        this.paymentUpiOptions = paymentUpiOptions;
    }

    public List<PaymentUpiOptions> getPaymentUpiOptions() {
        return paymentUpiOptions;
    }

    public void setPaymentUpiOptions(List<PaymentUpiOptions> paymentUpiOptions) {
        this.paymentUpiOptions = paymentUpiOptions;
    }

    /**
     * The output carries only the options list.
     */
    @Override
    public String toString() {
        return "PaumentUpiOptionList{"
                + "paymentUpiOptions=" + paymentUpiOptions
                + '}';
    }
}
