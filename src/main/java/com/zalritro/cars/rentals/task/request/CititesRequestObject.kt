/*
 * Describes a GET request for city autocomplete. The text passed in is sent as the single query
 * parameter "q" to the cities endpoint, and the reply is to be mapped onto
 * AutoCompleteCityResponse.
 */
package com.zalritro.cars.rentals.task.request

import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.rentals.models.AutoCompleteCityResponse
import com.zalritro.commonnetworking.commons.enums.RequestType

import java.util.HashMap

/**
 * Request for auto-completing city names.
 */
class CititesRequestObject (val input:String): CommonRequestObject() {

    /**
     * A new map is built on each read, holding exactly one entry. An empty input is still placed
     * in it under "q".
     */
    override val queryParams: Map<String, Any>?
        get() {
        val queryParams = HashMap<String, Any>()
        queryParams.put("q", input)
        return queryParams
    }


    override val endUrl: String
        get() {
        return "/cabs/v1.2/cities"
    }

    override val requestType: RequestType
        get() {
        return RequestType.GET
    }

    override val responseAsPojo: Class<*>?
        get() {
        return AutoCompleteCityResponse::class.java
    }

    override val isShowDefaultErrorMessage: Boolean?
        get() {
        return true
    }
}
