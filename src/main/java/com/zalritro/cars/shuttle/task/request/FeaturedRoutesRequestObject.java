/*
 * Fetches featured shuttle routes near a start point with a GET, maps the reply to
 * FeaturedRoutesResponse, and asks for no progress dialog.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.task.response.FeaturedRoutesResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

public class FeaturedRoutesRequestObject extends ShuttleCommonRequestObject{

    private final Double latitude;
    private final Double longitude;

    public FeaturedRoutesRequestObject(FragmentActivity activity, Double latitude, Double longitude, String tag){
        super(activity, tag);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // The boxed Doubles are stored under start_latitude and start_longitude exactly as given.
        // A null is still put into the HashMap, and the code that builds the URL decides how it is
        // encoded.
        Map<String, Object> params = new HashMap<>();
        params.put("start_latitude", latitude);
        params.put("start_longitude", longitude);
        return params;
    }

    @Override
    public String getEndUrl() {
        return "/yshuttle/api/v1/routes/featured";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return FeaturedRoutesResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        // Unlike SearchRoutesRequestObject, this lookup asks for no progress dialog.
        return false;
    }
}
