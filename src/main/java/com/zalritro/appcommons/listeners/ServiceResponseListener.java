/*
 * MVP view callbacks that take a ResponseContainer on request success or on request failure.
 */
package com.zalritro.appcommons.listeners;

import com.zalritro.appcommons.interfaces.BaseMVPView;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public interface ServiceResponseListener extends BaseMVPView {

    void onRequestSuccess(ResponseContainer response);

    void onRequestFailure(ResponseContainer response);
}
