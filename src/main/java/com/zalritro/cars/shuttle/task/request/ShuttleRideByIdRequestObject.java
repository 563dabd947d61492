/*
 * GETs a shuttle ride by id, maps it to ShuttleRide and shows a progress dialog.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class ShuttleRideByIdRequestObject extends ShuttleCommonRequestObject{

    /**
     * Used as the shuttle ride id passed to getShuttleRideUrl.
     */
    private final String routeId;

    public ShuttleRideByIdRequestObject(FragmentActivity activity, String routeId, String tag){
        super(activity, tag);
        this.routeId = routeId;
    }

    @Override
    public String getEndUrl() {
        // The same path that RatingRequestObject posts to and that
        // TrackShuttleRideByIdRequestObject extends with /track.
        return getShuttleRideUrl(routeId);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return ShuttleRide.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return true;
    }
}
