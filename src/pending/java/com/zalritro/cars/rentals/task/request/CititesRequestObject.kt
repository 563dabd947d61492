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
     * The typed text goes out unchanged as the only query parameter, "q". A new map is built on
     * every call, so nothing carries over between lookups.
     */
    override fun getQueryParams(): MutableMap<String, Any>? {
        val queryParams = HashMap<String, Any>()
        queryParams.put("q", input)
        return queryParams
    }


    override fun getEndUrl(): String {
        return "/cabs/v1.2/cities"
    }

    override fun getRequestType(): RequestType {
        return RequestType.GET
    }

    override fun getResponseAsPojo(): Class<*> {
        return AutoCompleteCityResponse::class.java
    }

    override fun isShowDefaultErrorMessage(): Boolean? {
        return true
    }
}
