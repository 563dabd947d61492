/*
 * Implements CallbackObject so that only re-initiatable errors get any handling, while responses
 * and exceptions are ignored.
 */
package com.zalritro.cars.task;

import com.zalritro.cars.task.error.RetrofitErrorHandler;
import com.zalritro.retrofitnetworking.errors.RequestError;
import com.zalritro.retrofitnetworking.CallbackObject;

import org.json.JSONObject;

public class NewYatraCallbackObject implements CallbackObject {

    @Override
    public void onResponse(Object responseObject, Object requestObject, JSONObject responseDataObject) {
    }

    @Override
    public void onError(RequestError myRetrofitError, boolean isReInitiateAble) {
        // Errors without the flag are dropped; each handled error gets its own new
        // RetrofitErrorHandler.
        if(isReInitiateAble) {
            RetrofitErrorHandler retrofitErrorHandler = new RetrofitErrorHandler(myRetrofitError);
            retrofitErrorHandler.handleError();
        }
    }

    @Override
    public void onException() {
    }
}
