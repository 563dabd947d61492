/*
 * Builds a GET request for suggested product estimates and parses the reply into
 * ProductEstimateSuggestionResponse. Query parameters come from the order request's start and end
 * address and city. The request turns off the progress dialog, the default error message and
 * closing the activity on error, and names a dialog as its error display.
 */
package com.zalritro.cars.p2p.task.request

import androidx.fragment.app.FragmentActivity
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.p2p.models.ProductEstimateSuggestionResponse
import com.zalritro.cars.p2p.request.OrderRequest
import com.zalritro.commonnetworking.commons.enums.ErrorDisplayType
import com.zalritro.commonnetworking.commons.enums.RequestType

class SuggestedProductEstimatesRequestObject(activity: FragmentActivity?, private val orderRequest: OrderRequest?, akamaiHeader: String) :
    CommonRequestObject(activity, akamaiHeader) {

    override val endUrl: String
        get() {
        return "/cabs/p2p/v2/product/suggestion/estimate"
    }

    override val requestType: RequestType
        get() {
        return RequestType.GET
    }

    override val responseAsPojo: Class<*>?
        get() {
        return ProductEstimateSuggestionResponse::class.java
    }

    /**
     * The map is rebuilt on each read. A null order request, a null endpoint or a null field
     * leaves that key out, so the result is an empty map when nothing is set.
     */
    override val queryParams: Map<String, Any>?
        get() {
        val paramsMap: MutableMap<String, Any> = HashMap()
        // Inside run, address and city refer to the start endpoint's own fields.
        orderRequest?.start?.run {
            address?.let { paramsMap.put("start_address", it) }
            city?.let { paramsMap.put("start_city", it) }
        }
        orderRequest?.end?.run {
            address?.let { paramsMap.put("end_address", it) }
            city?.let { paramsMap.put("end_city", it) }
        }
        return paramsMap
    }

    override val isShowProgressDialog: Boolean?
        get() = false
    override val isShowDefaultErrorMessage: Boolean?
        get() = false
    override fun showErrorAs(): ErrorDisplayType = ErrorDisplayType.DIALOG
    override val isCloseActivityOnError: Boolean
        get() = false
}
