/*
 * Implements Retrofit's raw Callback with empty success and failure methods, so both outcomes are
 * ignored.
 */
package com.zalritro.cars.task;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class YatraCallbackObject implements Callback {

    @Override
    public void success(Object responseObject, Response response) {
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
