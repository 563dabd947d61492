/*
 * Contract for receiving a request's outcome as success, server error or exception; the first two
 * may throw JSONException or IllegalStateException back to their caller.
 */
package com.zalritro.cars.commontask

import org.json.JSONException

interface CallbackInterface {
    @Throws(JSONException::class, IllegalStateException::class)
    fun onResponse(successResponse: CabsSuccessResponse)
    @Throws(JSONException::class, IllegalStateException::class)
    fun onError(errorResponse: CabsErrorResponse)
    fun onException(exceptionResponse: CabsExceptionResponse)
}
