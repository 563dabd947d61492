/*
 * Adapts the networking library's CallbackObject to the app's callbacks: each library response is
 * wrapped in its Cabs counterpart and forwarded to the optional CarsCallbackInterfaceImpl. With no
 * handler given, all three callbacks are dropped.
 */
package com.zalritro.cars.commontask

import com.zalritro.commonnetworking.commons.CallbackObject
import com.zalritro.commonnetworking.commons.response.ExceptionResponse
import com.zalritro.commonnetworking.commons.response.SuccessResponse
import com.zalritro.commonnetworking.commons.response.TaskResponse

open class CarsCallbackObject(private val callbackInterface: CarsCallbackInterfaceImpl? = null) :
    CallbackObject {

    /**
     * A null SuccessResponse is dropped without calling the handler.
     */
    override fun onResponse(response: SuccessResponse?) {
        response?.let {
            callbackInterface?.onResponse(CabsSuccessResponse(it))
        }
    }

    override fun onError(taskResponse: TaskResponse) {
        // CabsErrorResponse is built only when a handler is set, because the safe call skips
        // evaluating its argument; its JSON parsing can throw out of this callback.
        callbackInterface?.onError(CabsErrorResponse(taskResponse))
    }

    override fun onException(exceptionResponse: ExceptionResponse) {
        callbackInterface?.onException(CabsExceptionResponse(exceptionResponse))
    }
}
