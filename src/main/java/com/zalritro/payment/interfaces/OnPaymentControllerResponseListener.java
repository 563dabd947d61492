/*
 * Receives payment controller results, and the overload that runs depends on the argument's
 * declared type: a plain or a Swift container.
 */
package com.zalritro.payment.interfaces;

import com.zalritro.payment.domains.PaymentResponseContainer;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;

public interface OnPaymentControllerResponseListener {
    void onPaymentControllerResponse(PaymentResponseContainer paymentResponseContainer);
    void onPaymentControllerResponse(SwiftPaymentResponseContainer swiftPaymentResponseContainer);
}
