/*
 * Describes a GET request for the user's saved favorite locations. The response is parsed into
 * FavoriteLocationsResponse, and no progress dialog is shown.
 */
package com.zalritro.cars.commons.task.request

import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.commons.task.response.FavoriteLocationsResponse
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.commonnetworking.commons.enums.ErrorDisplayType
import com.zalritro.commonnetworking.commons.enums.RequestType

class FavoriteLocationsRequestObject (
    activity: FragmentActivity?,
    private val showDefaultDialog: Boolean,
    akamaiHeader: String
) : CommonRequestObject(activity, akamaiHeader) {

    override val endUrl: String
        get() = "/cabs/user/v2/favourite/locations"

    override val requestType: RequestType
        get() = RequestType.GET

    override val responseAsPojo: Class<*>
        get() = FavoriteLocationsResponse::class.java

    /**
     * On error, the calling activity is closed and the error is shown as a dialog. Whether the
     * default error message appears depends on the showDefaultDialog constructor flag.
     */
    override val isCloseActivityOnError: Boolean
        get() = true

    override val isShowDefaultErrorMessage: Boolean?
        get() = showDefaultDialog

    override fun showErrorAs(): ErrorDisplayType? {
        return ErrorDisplayType.DIALOG
    }

    override val isShowProgressDialog: Boolean?
        get() = false
}
