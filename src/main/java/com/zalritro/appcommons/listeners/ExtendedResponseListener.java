package com.zalritro.appcommons.listeners;

import android.content.Context;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import mvp.BaseMVPListener;

/**
 * Load success and error callbacks, both given the full ResponseContainer. Builds on
 * BaseMVPListener rather than BaseMVPView.
 */
public interface ExtendedResponseListener extends BaseMVPListener {

    void onLoadSuccess(ResponseContainer response);

    void onLoadError(ResponseContainer response);

    /** The context the presenters (PromoCodePresenter) run their calls in: the listening view's. */
    Context getContext();
}
