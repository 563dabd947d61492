/*
 * A success result that adds the Gson-built object to the TaskResponse fields; either the JSON or
 * the raw string is set, depending on whether parsing worked.
 */
package com.zalritro.commonnetworking.commons.response

import com.zalritro.commonnetworking.commons.RequestObject

import org.json.JSONObject

class SuccessResponse(
    /**
     * @return the Object
     */
    val pojObject: Any? = null,
    override val status: Int,
    override val responseObject: JSONObject? = null,
    override val responseString: String? = null,
    override val requestObject: RequestObject
) : TaskResponse(status, responseObject, responseString, requestObject)
