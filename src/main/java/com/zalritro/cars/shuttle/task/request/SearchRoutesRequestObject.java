/*
 * Searches shuttle routes between a start point and an end point with a GET to the routes
 * endpoint. It sends the four coordinates as query parameters, maps the reply to RoutesResponse
 * and shows a progress dialog.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.task.response.RoutesResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

public class SearchRoutesRequestObject extends ShuttleCommonRequestObject{

    /**
     * All four coordinates are boxed Doubles, so any of them may be null; they are stored as
     * given, with no validation.
     */
    private final Double startLatitude;
    private final Double startLongitude;
    private final Double endLatitude;
    private final Double endLongitude;

    public SearchRoutesRequestObject(FragmentActivity activity, Double startLatitude, Double startLongitude, Double endLatitude, Double endLongitude, String tag){
        super(activity, tag);
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // The start keys match the ones FeaturedRoutesRequestObject uses, and an end pair is
        // added. For example, a trip from (12.9, 77.6) to (13.0, 77.7) yields four entries, one
        // per coordinate, each keyed by its own name.
        Map<String, Object> params = new HashMap<>();
        params.put("start_latitude", startLatitude);
        params.put("start_longitude", startLongitude);
        params.put("end_latitude", endLatitude);
        params.put("end_longitude", endLongitude);
        return params;
    }

    @Override
    public String getEndUrl() {
        return "/yshuttle/api/v1/routes";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return RoutesResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return true;
    }

}
