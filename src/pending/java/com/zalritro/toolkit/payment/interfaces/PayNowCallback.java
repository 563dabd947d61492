/*
 * View callback for a pay-now request, with separate methods for payment success, payment failure
 * when the service call itself succeeded, and service failure.
 */
package com.zalritro.toolkit.payment.interfaces;

import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.toolkit.payment.domains.SwiftPaymentResponseContainer;

public interface PayNowCallback extends BaseMVPView {
    void onPayNowSuccess(SwiftPaymentResponseContainer swiftPaymentResponseContainer);
    void onPayNowFailWithServiceSuccess(SwiftPaymentResponseContainer swiftPaymentResponseContainer);
    void onPayNowFailure(ResponseContainer responseContainer);
}
