/*
 * Describes a POST request that either creates or edits a favorite location. Gson serializes the
 * location to JSON as the body, and a progress dialog is shown while the request runs.
 */
package com.zalritro.cars.commons.task.request

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.constants.APIConstants
import com.zalritro.commonnetworking.commons.enums.RequestType

class AddFavoriteLocationsRequestObject(
    activity: FragmentActivity?,
    private val favoriteUpdateActionType: FavoriteUpdateActionType?,
    val location: FavoriteLocation,
    akamaiHeader: String
) : CommonRequestObject(activity, akamaiHeader) {

    override val endUrl: String
        get() = if (favoriteUpdateActionType == FavoriteUpdateActionType.EDIT) {
            APIConstants.getUpdateFavoriteURL(location.id.toString())
        } else {
            "/cabs/user/v2/favourite/location"
        }

    override val requestBody: Any
        get() = Gson().toJson(location)

    override val requestType: RequestType
        get() = RequestType.POST

    override val isShowProgressDialog: Boolean?
        get() = true

}
