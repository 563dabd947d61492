/*
 * Describes a POST to the cab search endpoint whose body is the RentalSearchRequestNew serialized
 * by Gson, with the reply parsed into SearchResponse. The activity and header string are passed to
 * the base request constructor.
 */
package com.zalritro.cars.airporttransfer.request

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.rentals.models.RentalSearchRequestNew
import com.zalritro.cars.rentals.models.SearchResponse
import com.zalritro.commonnetworking.commons.enums.RequestType

import org.json.JSONObject

class SearchAirportTransferRequestObject(val myActivity: FragmentActivity, private val airportRequestObjects : RentalSearchRequestNew, val akamaiHeader: String ) : CommonRequestObject(myActivity, akamaiHeader) {

    override val requestBody: Any
        get() {
        // Serializes to a JSON string and then wraps it in a JSONObject, so every read of this
        // getter reflects the request object's current fields.
        return JSONObject(Gson().toJson(airportRequestObjects))
    }

    override val isShowDefaultErrorMessage: Boolean?
        get() = true

    override val requestType: RequestType
        get() {
        return RequestType.POST
    }

    override val responseAsPojo: Class<*>?
        get() {
        return SearchResponse::class.java
    }

    override val endUrl: String
        get() {
        return "/cabs/v1.2/search"
    }
}
