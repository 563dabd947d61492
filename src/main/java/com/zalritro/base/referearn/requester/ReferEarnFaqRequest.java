/*
 * Describes a GET request for the refer-and-earn FAQ content that sends no query parameters and
 * maps the reply to TNCResponse. The progress-dialog flag is stored and returned as given.
 */
package com.zalritro.base.referearn.requester;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.base.referearn.model.TNCResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

import app.explore.request.ExploreRequest;

public class ReferEarnFaqRequest extends ExploreRequest {
    private final boolean showProgressDialog;

    public ReferEarnFaqRequest(boolean showProgressDialog, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.showProgressDialog = showProgressDialog;
    }

    @Override
    public String getEndUrl() {
        return "/ccwebapp/mobile/common/mdomandroid/getReferEarnFAQ2";
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // A new empty map is returned on every call, so a caller that adds entries does not change
        // later requests.
        return new HashMap<String, Object>();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return TNCResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return showProgressDialog;
    }
}
