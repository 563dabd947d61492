/*
 * Receives a request's outcome: onResponse for parsed successes, onError for non-success replies
 * or JSON with no target class, and onException for failed calls or unreadable bodies.
 */
package com.zalritro.commonnetworking.commons

import com.zalritro.commonnetworking.commons.response.ExceptionResponse
import com.zalritro.commonnetworking.commons.response.SuccessResponse
import com.zalritro.commonnetworking.commons.response.TaskResponse

import org.json.JSONException

interface CallbackObject {

    @Throws(JSONException::class, IllegalStateException::class)
    fun onResponse(successResponse: SuccessResponse?)

    @Throws(JSONException::class)
    fun onError(taskResponse: TaskResponse)

    fun onException(exceptionResponse: ExceptionResponse)
}
