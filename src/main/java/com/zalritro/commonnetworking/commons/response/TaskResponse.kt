/*
 * Holds the status code, the reply as JSON or as a raw string, and the originating request;
 * onError receives it.
 */
package com.zalritro.commonnetworking.commons.response

import com.zalritro.commonnetworking.commons.RequestObject

import org.json.JSONObject

open class TaskResponse(
    open val status: Int,
    open val responseObject: JSONObject? = null,
    open val responseString: String? = null,
    open val requestObject: RequestObject
)
