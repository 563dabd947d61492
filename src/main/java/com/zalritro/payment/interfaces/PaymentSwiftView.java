/*
 * View callbacks for a service call: success and failure each receive the ResponseContainer, and
 * BaseMVPView adds the Context.
 */
package com.zalritro.payment.interfaces;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public interface PaymentSwiftView extends BaseMVPView {

    public void onServiceSuccessCallback(ResponseContainer responseContainer);
    public void onServiceFailureCallback(ResponseContainer responseContainer);
}
