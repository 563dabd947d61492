/*
 * Result callbacks for saving the flight review, extending BaseMVPView.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.appcommons.interfaces.BaseMVPView;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

/**
 * interface for save flight review task callbacks
 *
 */
public interface SaveFlightReviewTaskListener extends BaseMVPView{
    void onSaveFlightReviewServiceSuccessCallBack(ResponseContainer responseContainer,boolean warmRedirectionFlag);

    /**
     * Failure also reports which request code failed, and both callbacks pass warmRedirectionFlag
     * back unchanged.
     */
    void onSaveFlightReviewServiceFailureCallBack(ResponseContainer responseContainer, RequestCodes requestCodes,boolean warmRedirectionFlag);
}
