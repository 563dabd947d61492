package com.zalritro.cars.airporttransfer.request

import com.zalritro.cars.airporttransfer.model.GetAirportResponse
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.commonnetworking.commons.enums.RequestType

class GetAirportRequestObject(val input:String) : CommonRequestObject() {

    override fun getEndUrl(): String {
        return "/cabs/v1.2/airports"
    }

    override fun getQueryParams(): MutableMap<String, Any>? {
        val queryParams: MutableMap<String, Any> = HashMap()

        // An empty input sends no "q" parameter, so the lookup carries no search term.
        if (input != "")
            queryParams["q"] = input

        return queryParams
    }

    override fun getRequestType() = RequestType.GET

    override fun isShowDefaultErrorMessage() = true

    override fun getResponseAsPojo() = GetAirportResponse::class.java

}
