/*
 * Describes a GET request for ongoing P2P cab orders whose response is parsed into
 * OngoingTripResponse, and it runs without showing a progress dialog.
 */
package com.zalritro.cars.home.task.request

import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.home.task.response.OngoingTripResponse
import com.zalritro.commonnetworking.commons.enums.RequestType

class OngoingTripRequestObject : CommonRequestObject() {
    override val endUrl: String
        get() = "/cabs/p2p/v1/orders/ongoing"

    override val requestType: RequestType
        get() = RequestType.GET

    override val responseAsPojo: Class<*>
        get() = OngoingTripResponse::class.java

    override val isShowProgressDialog: Boolean
        get() = false
}
