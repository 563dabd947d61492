/*
 * Fetches the city list with a GET on the cities endpoint and hands the parsed
 * MagnumPlacesResponse to the callback. No dialog settings are overridden, so the base request's
 * defaults apply.
 */
package com.zalritro.cars.task.request;

import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.task.response.MagnumPlacesResponse;
import com.zalritro.retrofitnetworking.RequestObject;

import retrofit.Callback;
import retrofit.http.GET;

public class MagnumPlacesRequestObject extends RequestObject{

    private interface RetsAPI {

        @GET("/cabs/v1/cities")
        void getMagnumPlaces(Callback<MagnumPlacesResponse> responseObserver);
    }

    @Override
    public void execute(Callback callback) {
        APIConstants.getBuilder().create(RetsAPI.class).getMagnumPlaces(callback);
    }
}
