/*
 * Describes a GET request for the refer-and-earn "how it works" content that sends no query
 * parameters and maps the reply to ContentResponse. The progress-dialog flag is kept as given.
 */
package com.zalritro.base.referearn.requester;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.base.referearn.model.ContentResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

import app.explore.request.ExploreRequest;

public class ReferHowItWorksRequest extends ExploreRequest {
    private final boolean showProgressDialog;

    public ReferHowItWorksRequest(boolean showProgressDialog, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.showProgressDialog = showProgressDialog;
    }

    @Override
    public String getEndUrl() {
        return "/ccwebapp/mobile/common/mdomandroid/getReferHowItWorks";
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // A new empty map is built on each call, so entries a caller adds never carry over into
        // another request.
        return new HashMap<String, Object>();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return ContentResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return showProgressDialog;
    }
}
