/*
 * MVP view callbacks that receive a ResponseContainer, one for a received response and one for a
 * failed one.
 */
package com.zalritro.appcommons.listeners;

import com.zalritro.appcommons.interfaces.BaseMVPView;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public interface ResponseCallbackListener extends BaseMVPView {
    void onResponseReceived(ResponseContainer response);
    void onResponseFailed(ResponseContainer response);
}
