/*
 * Implements every CallbackObject method shown here with an empty body. Because the class is open,
 * a subclass can override only the events it cares about and inherit silent handling for the rest.
 */
package com.zalritro.exploretheworld.task

import com.zalritro.commonnetworking.commons.CallbackObject
import com.zalritro.commonnetworking.commons.response.ExceptionResponse
import com.zalritro.commonnetworking.commons.response.SuccessResponse
import com.zalritro.commonnetworking.commons.response.TaskResponse
import org.json.JSONException

open class DefaultCallbackObject : CallbackObject {
    @Throws(JSONException::class)
    override fun onError(taskResponse: TaskResponse) {

    }

    override fun onException(exceptionResponse: ExceptionResponse) {

    }

    @Throws(JSONException::class, IllegalStateException::class)
    override fun onResponse(response: SuccessResponse?) {

    }

}
