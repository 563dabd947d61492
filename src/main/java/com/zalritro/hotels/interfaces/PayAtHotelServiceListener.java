/*
 * MVP view for pay-at-hotel calls: it inherits getContext and receives the response container on
 * success, or the container plus the request code on failure.
 */
package com.zalritro.hotels.interfaces;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

public interface PayAtHotelServiceListener extends BaseMVPView {

    void onPayAtHotelServiceSuccessCallback(ResponseContainer responseContainer);

    void onPayAtHotelServiceFailureCallback(ResponseContainer responseContainer, RequestCodes requestCodes);
}
