/*
 * Pay-now callbacks on a view that provides a Context: success and fail-with-service-success
 * receive a SwiftPaymentResponseContainer, and plain failure receives a ResponseContainer.
 */
package com.zalritro.payment.interfaces;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;

public interface PayNowCallback extends BaseMVPView {

    public void onPayNowSuccess(SwiftPaymentResponseContainer swiftPaymentResponseContainer);
    public void onPayNowFailure(ResponseContainer responseContainer);
    public void onPayNowFailWithServiceSuccess(SwiftPaymentResponseContainer swiftPaymentResponseContainer);
}
