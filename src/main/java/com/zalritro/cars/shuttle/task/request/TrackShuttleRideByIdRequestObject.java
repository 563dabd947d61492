/*
 * GETs live tracking for a shuttle ride from the /track sub-path of that ride, maps the reply to
 * ShuttleRide and shows a progress dialog.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class TrackShuttleRideByIdRequestObject extends ShuttleCommonRequestObject{

    private final String shuttleRideId;

    public TrackShuttleRideByIdRequestObject(FragmentActivity activity, String shuttleRideId, String tag){
        super(activity, tag);
        this.shuttleRideId = shuttleRideId;
    }

    @Override
    public String getEndUrl() {
        return getShuttleRideUrl(shuttleRideId) + "/track";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return true;
    }

    /**
     * Reports that no exception dialog should be shown for this request.
     */
    public boolean isShowExceptionDialog() {
        return false;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return ShuttleRide.class;
    }

}
