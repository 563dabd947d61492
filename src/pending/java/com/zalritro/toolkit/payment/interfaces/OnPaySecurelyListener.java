/*
 * Listener for the pay-securely click and for the payment controller's response container.
 */
package com.zalritro.toolkit.payment.interfaces;

import com.zalritro.toolkit.payment.domains.PaymentResponseContainer;

public interface OnPaySecurelyListener {

    public void onPaySecurelyClick();

    public void onPaymentControllerResponse(final PaymentResponseContainer paymentResponseContainer);


}
