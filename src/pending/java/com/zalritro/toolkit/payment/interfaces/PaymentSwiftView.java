/*
 * View that receives a response container on service success or on service failure, and supplies a
 * Context through BaseMVPView.
 */
package com.zalritro.toolkit.payment.interfaces;

import com.zalritro.networking.domains.ResponseContainer;

public interface PaymentSwiftView extends BaseMVPView {

    public void onServiceSuccessCallback(ResponseContainer responseContainer);

    public void onServiceFailureCallback(ResponseContainer responseContainer);
}
