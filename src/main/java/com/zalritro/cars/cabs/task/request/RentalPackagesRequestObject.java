/*
 * Describes a GET request for the hourly rental packages. The reply is parsed into
 * RentalPackagesResponse, and no progress dialog is shown.
 */
package com.zalritro.cars.cabs.task.request;

import com.zalritro.cars.cabs.task.response.RentalPackagesResponse;
import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

public class RentalPackagesRequestObject extends CommonRequestObject {

    @Override
    public String getEndUrl() {
        return "cabs/v1/hourly/packages";
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // Returns a new empty map on each call, so the request carries no query parameters.
        return new HashMap<>();
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return RentalPackagesResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return Boolean.FALSE;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

}
