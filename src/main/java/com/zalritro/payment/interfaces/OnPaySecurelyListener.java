/*
 * Receives a payment controller response and the pay-securely click event.
 */
package com.zalritro.payment.interfaces;

import com.zalritro.payment.domains.PaymentResponseContainer;

public interface OnPaySecurelyListener {
    void onPaymentControllerResponse(PaymentResponseContainer paymentResponseContainer);

    void onPaySecurelyClick();
}
