/*
 * Receives the outcome of a networking request for feedback and does nothing with it, because the
 * success, error and exception handlers all have empty bodies. Any request given this callback has
 * its result dropped.
 */
package com.zalritro.hotels.feedback.model;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class FeedbackCallback implements CallbackObject{
    @Override
    public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {

    }

    @Override
    public void onError(@NotNull TaskResponse error) throws JSONException {

    }

    @Override
    public void onException(@NotNull ExceptionResponse exception) {

    }
}
