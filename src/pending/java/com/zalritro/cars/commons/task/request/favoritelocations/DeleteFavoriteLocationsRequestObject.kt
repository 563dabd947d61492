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
     * Deletion is sent as a POST, with the favorite's id carried in the URL rather than chosen by
     * the request type.
     */
    override fun getEndUrl() = APIConstants.getFavoriteIdDeleteUrl(id)

    override fun getRequestType() = RequestType.POST

    override fun isShowDefaultErrorMessage() = true

    override fun isShowProgressDialog() = true
}
