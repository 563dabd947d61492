/*
 * Describes a GET request to the airports endpoint whose reply is parsed into GetAirportResponse,
 * with the default error message enabled.
 */
package com.zalritro.cars.airporttransfer.request

import com.zalritro.cars.airporttransfer.model.GetAirportResponse
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.commonnetworking.commons.enums.RequestType

class GetAirportRequestObject(val input:String) : CommonRequestObject() {

    override val endUrl: String
        get() {
        return "/cabs/v1.2/airports"
    }

    override val queryParams: Map<String, Any>?
        get() {
        val queryParams: MutableMap<String, Any> = HashMap()

        // Only a non-empty input adds the "q" parameter: input "del" gives q=del, while an empty
        // string returns an empty map.
        if (input != "")
            queryParams["q"] = input

        return queryParams
    }

    override val requestType: RequestType
        get() = RequestType.GET

    override val isShowDefaultErrorMessage: Boolean?
        get() = true

    override val responseAsPojo: Class<*>?
        get() = GetAirportResponse::class.java

}
