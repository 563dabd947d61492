/*
 * Receives the payment controller's result. The overload that runs depends on whether the caller
 * passes a PaymentResponseContainer or a SwiftPaymentResponseContainer.
 */
package com.zalritro.toolkit.payment.interfaces;

import com.zalritro.toolkit.payment.domains.PaymentResponseContainer;
import com.zalritro.toolkit.payment.domains.SwiftPaymentResponseContainer;

public interface OnPaymentControllerResponseListener {
    void onPaymentControllerResponse(final PaymentResponseContainer paymentResponseContainer);
    void onPaymentControllerResponse(final SwiftPaymentResponseContainer swiftPaymentResponseContainer);
}
