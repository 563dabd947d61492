/*
 * Wraps a failed networking TaskResponse together with the app's RestCallError parsed from it,
 * copying the status, request, JSON body and raw string alongside.
 */
package com.zalritro.cars.commontask

import com.zalritro.cars.commons.task.RestCallError
import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.commonnetworking.commons.response.TaskResponse
import org.json.JSONException
import org.json.JSONObject

open class CabsErrorResponse(
    open val status: Int,
    open val requestObject: RequestObject,
    open val responseObject: JSONObject? = null,
    open val responseString: String? = null,
    open val restCallError: RestCallError
) {

    /**
     * Builds restCallError from the JSON body when one is present, otherwise from the status and
     * raw string; a JSONException from parsing propagates to whoever constructs this.
     */
    @Throws(JSONException::class)
    constructor(successResponse: TaskResponse): this(
        successResponse.status,
        successResponse.requestObject,
        successResponse.responseObject,
        successResponse.responseString,
        successResponse.responseObject?.let { RestCallError(it) } ?: RestCallError(successResponse.status, successResponse.responseString)
    )
}
