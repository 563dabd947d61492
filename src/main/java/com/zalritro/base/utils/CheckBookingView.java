package com.zalritro.base.utils;

import android.content.Context;

import com.zalritro.wearappcommon.domain.MyBookingsResponse;

import mvp.BaseMVPListener;

/**
 * Check-booking results come through one of two callbacks; failure carries no detail.
 */
public interface CheckBookingView extends BaseMVPListener {

    void onCheckBookingSuccess(MyBookingsResponse myBookingsResponse);

    void onCheckBookingFailure();

    /** The screen's context, in which the presenter calls the server and shows its messages. */
    Context getContext();
}
