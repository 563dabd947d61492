/*
 * Describes a GET request for an order's tracking details, parsed into OrderTrackDetails. The
 * caller decides whether a progress dialog is shown.
 */
package com.zalritro.cars.commons.task.request

import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.commons.models.OrderTrackDetails
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.constants.APIConstants
import com.zalritro.commonnetworking.commons.enums.RequestType

class OrderTrackRequestObject(
    activity: FragmentActivity?,
    val orderId: String,
    val showProgressDialog: Boolean?,
    private val timeStamp: Long?,
    akamaiHeader: String
) : CommonRequestObject(activity, akamaiHeader) {

    /**
     * Sends last_fetched_at only when a timestamp is given: a timestamp of 12345 yields
     * last_fetched_at=12345. A null timestamp yields null query params.
     */
    override val queryParams: Map<String, Any>?
        get() = timeStamp?.let { hashMapOf<String, Any>("last_fetched_at" to it) }

    override val endUrl: String
        get() = APIConstants.getOrderTrackURL(orderId)

    override val requestType: RequestType
        get() = RequestType.GET

    override val responseAsPojo: Class<*>
        get() = OrderTrackDetails::class.java

    override val isShowProgressDialog: Boolean?
        get() = showProgressDialog


}
