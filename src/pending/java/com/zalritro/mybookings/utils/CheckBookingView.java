/*
 * Callbacks for a check-booking screen: success receives the parsed container, failure receives no
 * data.
 */
package com.zalritro.mybookings.utils;

import com.zalritro.toolkit.domains.CheckBookingResponseContainer;
import com.zalritro.toolkit.login.view.BaseView;

public interface CheckBookingView extends BaseView {

    void onCheckBookingSuccess(CheckBookingResponseContainer checkBookingResponseContainer);
    void onCheckBookingFailure();
}
