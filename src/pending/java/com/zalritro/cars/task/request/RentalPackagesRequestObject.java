/*
 * Sends one GET through the Retrofit proxy from APIConstants.getBuilder() and passes the caller's
 * callback straight through, so the reply arrives as an HourlyPackagesResponse.
 */
package com.zalritro.cars.task.request;

import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.task.response.HourlyPackagesResponse;
import com.zalritro.retrofitnetworking.RequestObject;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * Fetches hourly packages with no parameters and overrides no dialog settings.
 */
public class RentalPackagesRequestObject extends RequestObject {


    private interface RestApi {

        @GET("/cabs/v1/hourly/packages")
        void getRentalPackages(Callback<HourlyPackagesResponse> responseObserver);
    }

    @Override
    public void execute(Callback callback) {
        // A new proxy is created on each execute call and nothing is kept between calls.
        APIConstants.getBuilder().create(RestApi.class).getRentalPackages(callback);
    }


}
