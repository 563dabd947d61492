/*
 * Defines the POST for a rentals cab search. The search model is serialized into the request body,
 * and the reply is to be mapped onto SearchResponse.
 */
package com.zalritro.cars.rentals.task.request

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.rentals.models.RentalSearchRequestNew
import com.zalritro.cars.rentals.models.SearchResponse
import com.zalritro.commonnetworking.commons.enums.RequestType

import org.json.JSONObject

class SearchRequestObject(val myActivity: FragmentActivity, private val rentalSearchRequest: RentalSearchRequestNew,val akamaiHeader:String):CommonRequestObject(myActivity,akamaiHeader) {
    override val endUrl: String
        get() {
        return "/cabs/v1.2/search"
    }

    override val responseAsPojo: Class<*>?
        get() {
        return SearchResponse::class.java
    }

    override val isShowDefaultErrorMessage: Boolean?
        get() {
        return true
    }

    /**
     * Converts rentalSearchRequest to a JSON string with a new Gson instance, then parses that
     * string into an org.json JSONObject. Keys therefore follow Gson's field naming, and with
     * default Gson settings null fields are left out.
     */
    override val requestBody: Any
        get() {
        return JSONObject(Gson().toJson(rentalSearchRequest))
    }

    override val requestType: RequestType
        get() {
        return RequestType.POST
    }
}
