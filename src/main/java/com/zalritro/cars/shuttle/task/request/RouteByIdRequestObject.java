/*
 * GETs a single route by id and maps the reply to Route, showing a progress dialog. The default
 * error and close-on-error flags are left to the base class.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.models.Route;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class RouteByIdRequestObject extends ShuttleCommonRequestObject{

    private final String routeId;

    public RouteByIdRequestObject(FragmentActivity activity, String routeId, String tag){
        super(activity, tag);
        this.routeId = routeId;
    }

    @Override
    public String getEndUrl() {
        // The path comes from the getRoutesUrl helper, keyed by the route id.
        return getRoutesUrl(routeId);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return Route.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return true;
    }
}
