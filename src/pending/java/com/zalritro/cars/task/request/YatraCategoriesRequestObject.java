/*
 * Sends a single GET through APIConstants.getBuilder() and hands the callback the body parsed as a
 * YatraCategoriesResponse. The object holds no request state.
 */
package com.zalritro.cars.task.request;

import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.task.response.YatraCategoriesResponse;
import com.zalritro.retrofitnetworking.RequestObject;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * Fetches yatra categories with no parameters and overrides no dialog settings.
 */
public class YatraCategoriesRequestObject extends RequestObject {


    private interface RestApi {

        @GET("/cabs/v1/yatra_categories")
        void getYatraCategories(Callback<YatraCategoriesResponse> responseObserver);
    }

    @Override
    public void execute(Callback callback) {
        // Each call builds its own proxy, so one instance can be executed more than once.
        APIConstants.getBuilder().create(RestApi.class).getYatraCategories(callback);
    }
}
