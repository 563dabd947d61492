/*
 * Builds a GET to the shuttle booking endpoint that selects a booking by its ssr_id query
 * parameter and maps the reply to EtaResponse, showing a progress dialog while it runs.
 */
package com.zalritro.cars.shuttle.task.request;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.shuttle.task.response.EtaResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

public class BookingStatusRequestObject extends ShuttleCommonRequestObject {

    private final String ssrId;

    public BookingStatusRequestObject(BaseActivity activity, String ssrId, String tag) {
        super(activity, tag);
        this.ssrId = ssrId;
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // A fresh map is built on each call. The path is the same one CreateBookingRequestObject
        // posts to, so on the client side only the GET method and this ssr_id parameter set the
        // two requests apart.
        Map<String, Object> params = new HashMap<>();
        params.put("ssr_id", ssrId);
        return params;
    }

    @Override
    public String getEndUrl() {
        return "/yshuttle/api/v1/booking";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return EtaResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return true;
    }
}
