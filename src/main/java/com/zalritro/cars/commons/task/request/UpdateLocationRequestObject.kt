/*
 * Describes a POST request that updates the location for the given id. It sends the place wrapped
 * in UpdateLocation as Gson JSON, with a progress dialog and the default error message shown.
 */
package com.zalritro.cars.commons.task.request

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.constants.APIConstants
import com.zalritro.commonnetworking.commons.enums.RequestType

class UpdateLocationRequestObject (
    activity: FragmentActivity?,
    val place: GTLocation?,
    val id: String?,
    akamaiHeader: String
) : CommonRequestObject(activity, akamaiHeader) {

    override val endUrl: String
        get() = APIConstants.getUpdateDropLocationURL(id)

    /**
     * A null place serializes as {}, because Gson omits null fields by default.
     */
    override val requestBody: Any
        get() = Gson().toJson(UpdateLocation(place)) ?: ""

    override val requestType: RequestType
        get() = RequestType.POST

    override val isShowDefaultErrorMessage: Boolean?
        get() = true

    override val isShowProgressDialog: Boolean?
        get() = true
}
