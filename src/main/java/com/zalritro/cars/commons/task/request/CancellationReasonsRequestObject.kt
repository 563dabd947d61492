/*
 * Describes a GET request for one order's cancellation reasons. The response is parsed into
 * CancellationReasons, and a progress dialog is shown while it loads.
 */
package com.zalritro.cars.commons.task.request

import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.commons.models.CancellationReasons
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.constants.APIConstants
import com.zalritro.commonnetworking.commons.enums.RequestType

class CancellationReasonsRequestObject(
    private val myActivity: FragmentActivity?,
    val orderID: String?,
    akamaiHeader: String
) : CommonRequestObject(myActivity, akamaiHeader) {

    /**
     * Returns the same activity given to the constructor, which is also handed to the superclass.
     */
    override val activity: FragmentActivity?
        get() = myActivity

    override val endUrl: String
        get() = APIConstants.getCancellationReasonsURL(orderID)


    override val requestType: RequestType
        get() = RequestType.GET

    override val responseAsPojo: Class<*>
        get() = CancellationReasons::class.java

    override val isShowProgressDialog: Boolean?
        get() = true
}
