/*
 * Describes a GET request for location suggestions near a point. It uses the no-argument
 * superclass constructor and parses the response into SuggestedLocationsResponse without a
 * progress dialog.
 */
package com.zalritro.cars.commons.task.request

import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.task.response.SuggestedLocationsResponse
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.commonnetworking.commons.enums.RequestType

class SuggestedLocationsRequestObject(
    val latitude: Double?,
    val longitude: Double?,
    val type: PickDropType?
) : CommonRequestObject() {

    override val queryParams: Map<String, Any>
        get() {
            // Each argument is added only when non-null. For example, latitude 12.5, longitude
            // null and type PICKUP give latitude=12.5 and type=pickup.
            val queryParams = HashMap<String, Any>()
            if (null != latitude)
                queryParams["latitude"] = java.lang.Double.valueOf(latitude)
            if (null != longitude)
                queryParams["longitude"] = java.lang.Double.valueOf(longitude)
            if (null != type) {
                // This when is used as an expression, so it must cover every PickDropType constant
                // to compile.
                queryParams["type"] = when (type) {
                    PickDropType.PICKUP -> "pickup"
                    PickDropType.DROPOFF -> "dropoff"
                }
            }

            return queryParams
        }

    override val endUrl: String
        get() = "/cabs/user/v2/suggestions"

    override val requestType: RequestType
        get() = RequestType.GET

    override val responseAsPojo: Class<*>
        get() = SuggestedLocationsResponse::class.java

    override val isShowProgressDialog: Boolean
        get() = false


}
