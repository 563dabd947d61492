/*
 * Base app-side response holding the status, an optional JSON body, an optional raw string and the
 * originating request; the secondary constructor copies these from a library TaskResponse.
 */
package com.zalritro.cars.commontask

import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.commonnetworking.commons.response.TaskResponse
import org.json.JSONObject

/**
 * The properties are open so subclasses such as CabsSuccessResponse can override them.
 */
open class CabsTaskResponse(
    open val status: Int,
    open val responseObject: JSONObject? = null,
    open val responseString: String? = null,
    open val requestObject: RequestObject
) {
    constructor(successResponse: TaskResponse): this(
        successResponse.status,
        successResponse.responseObject,
        successResponse.responseString,
        successResponse.requestObject
    )
}
