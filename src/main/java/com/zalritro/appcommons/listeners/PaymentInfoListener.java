/*
 * View callbacks for the payment-info service: one takes the successful response, the other the
 * failed response along with a RequestCodes value.
 */
package com.zalritro.appcommons.listeners;

import com.zalritro.appcommons.interfaces.BaseMVPView;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

public interface PaymentInfoListener extends BaseMVPView {

    void onGetPaymentInfoServiceSuccessCallback(ResponseContainer response);

    void onGetPaymentInfoServiceFailureCallback(ResponseContainer response,
                                                RequestCodes requestCode);
}
