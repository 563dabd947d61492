/*
 * Base callback whose open methods are all empty, so a subclass overrides only what it needs.
 * RetrofitRequestTask calls onSuccess, onError and onUnknownError, and passes the raw error body
 * text in onError's name parameter.
 */
package com.zalritro.exploretheworld.task

import com.zalritro.commonnetworking.commons.RequestObject
import org.json.JSONObject
import retrofit2.Response

open class TaskCallback {

    open fun onSuccess(successResponse: Any?, response: Response<*>?) {

    }

    @Throws(IllegalStateException::class)
    open fun onResponse(response: Response<*>?) {

    }

    open fun onErrorResponse(code: Int?, response: Response<*>?, requestObject: RequestObject?) {

    }

    open fun onSuccessJson(code: Int?, result: JSONObject?, requestObject: RequestObject?) {

    }

    open fun onUnknownError() {

    }

    open fun onError(code: Int?, name: String?, requestObject: RequestObject?) {

    }

}
