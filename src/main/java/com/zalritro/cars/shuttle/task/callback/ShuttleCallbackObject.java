/*
 * Passes each networking callback (error response, exception and success) unchanged to the
 * CarsCallbackObject implementation, so shuttle requests get the shared cars handling with nothing
 * added.
 */
package com.zalritro.cars.shuttle.task.callback;

import com.zalritro.cars.commontask.CarsCallbackObject;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;

import org.jetbrains.annotations.NotNull;

public class ShuttleCallbackObject extends CarsCallbackObject {

    @Override
    public void onError(@NotNull TaskResponse errorResponse) {
        super.onError(errorResponse);
    }

    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponse) {
        super.onException(exceptionResponse);
    }

    @Override
    public void onResponse(SuccessResponse cabsResponse) {
        super.onResponse(cabsResponse);
    }
}
