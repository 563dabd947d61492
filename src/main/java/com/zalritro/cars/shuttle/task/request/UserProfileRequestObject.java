/*
 * GETs the user's shuttle profile and maps it to UserProfile. Unlike the other requests, whether a
 * progress dialog appears is chosen by the caller at construction.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.models.UserProfile;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class UserProfileRequestObject extends ShuttleCommonRequestObject{

    /**
     * A primitive that is boxed on return, so isShowProgressDialog never yields null for this
     * request.
     */
    private final boolean isShowProgressDialog;

    public UserProfileRequestObject(FragmentActivity activity, boolean isShowProgressDialog, String tag){
        super(activity, tag);
        this.isShowProgressDialog = isShowProgressDialog;
    }

    @Override
    public String getEndUrl() {
        return "/yshuttle/api/v1/user/profile";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return isShowProgressDialog;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return UserProfile.class;
    }

}
