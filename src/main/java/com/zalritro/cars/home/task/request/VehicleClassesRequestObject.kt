/*
 * Builds a GET request for cab products between two optional locations, with the response parsed
 * into VehicleClassesResponse. Both the query parameters and the endpoint are derived from the
 * places each time they are read.
 */
package com.zalritro.cars.home.task.request

import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.home.task.response.VehicleClassesResponse
import com.zalritro.commonnetworking.commons.enums.RequestType

class VehicleClassesRequestObject(
        private var startPlace: GTLocation?,
        private var endPlace: GTLocation?) : CommonRequestObject() {

    /**
     * A fresh map is built on every read; provider_group_id is always "1", then the coordinates of
     * each place that is set.
     */
    override val queryParams: HashMap<String, Any>
        get() {
            val params = HashMap<String, Any>()
            params["provider_group_id"] = "1"
            startPlace?.latitude?.let { params["start_latitude"] = it }
            startPlace?.longitude?.let { params["start_longitude"] = it }
            endPlace?.latitude?.let { params["end_latitude"] = it }
            endPlace?.longitude?.let { params["end_longitude"] = it }
            return params
        }

    override val endUrl: String
        get() {
            // Only the presence of endPlace decides the endpoint, so an end place lacking
            // coordinates still selects estimates but adds no end_ parameters. For example, a
            // start place alone gives cabs/p2p/v1/products with provider_group_id, start_latitude
            // and start_longitude.
            return if (endPlace != null)
                "cabs/p2p/v1/products/estimates"
            else
                "cabs/p2p/v1/products"
        }

    override val requestType: RequestType
        get() = RequestType.GET

    override val responseAsPojo: Class<*>
        get() = VehicleClassesResponse::class.java

}
