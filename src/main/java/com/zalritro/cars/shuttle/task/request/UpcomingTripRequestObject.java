/*
 * GETs the status of the user's shuttle ride, maps it to ExistingTripStatus and shows no progress
 * dialog. No id is passed, so the fixed endpoint path alone selects the ride.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.models.ExistingTripStatus;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class UpcomingTripRequestObject extends ShuttleCommonRequestObject{

    public UpcomingTripRequestObject(FragmentActivity activity, String tag){
        super(activity, tag);
    }

    @Override
    public String getEndUrl() {
        return "/yshuttle/api/v1/shuttle_ride/status";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return false;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return ExistingTripStatus.class;
    }

}
