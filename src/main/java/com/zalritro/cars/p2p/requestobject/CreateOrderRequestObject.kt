/*
 * Describes the order-creation call for the shared request pipeline. It is a POST to the orders
 * path whose body is the serialized OrderRequest, and whose response is mapped to OrderResponse
 * without a progress dialog.
 */
package com.zalritro.cars.p2p.requestobject

import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.p2p.request.OrderRequest
import com.zalritro.cars.task.p2presponse.OrderResponse
import com.zalritro.commonnetworking.commons.enums.RequestType

class CreateOrderRequestObject constructor(activity: FragmentActivity?, private val orderRequest: OrderRequest, akamaiHeader: String) : CommonRequestObject(activity, akamaiHeader) {

    override val endUrl: String
        get() {
        return "/cabs/v1/orders"
    }

    override val requestType: RequestType
        get() {
        return RequestType.POST
    }

    override val requestBody: Any
        get() {
        // serialize() runs on every read of this getter, so the body is built at send time rather
        // than at construction.
        return orderRequest.serialize()
    }

    override val responseAsPojo: Class<*>?
        get() {
        return OrderResponse::class.java
    }

    override val isShowProgressDialog: Boolean?
        get() {
        return false
    }
}
