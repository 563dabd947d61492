/*
 * Describes a request that deletes one favorite location by its id. The id goes into the end URL,
 * the request is sent as POST, and both the progress dialog and the default error message are
 * turned on.
 */
package com.zalritro.cars.commons.task.request.favoritelocations

import androidx.fragment.app.FragmentActivity
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.constants.APIConstants
import com.zalritro.commonnetworking.commons.enums.RequestType

class DeleteFavoriteLocationsRequestObject(
    activity: FragmentActivity?,
    val id: String?,
    akamaiHeader: String
) : CommonRequestObject(activity, akamaiHeader) {

    /**
     * A null id is passed straight to the URL builder, so the resulting URL depends on how
     * APIConstants handles it.
     */
    override val endUrl: String
        get() = APIConstants.getFavoriteIdDeleteUrl(id)

    override val requestType: RequestType
        get() = RequestType.POST

    override val isShowDefaultErrorMessage: Boolean?
        get() = true

    override val isShowProgressDialog: Boolean?
        get() = true
}
