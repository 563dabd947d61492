/*
 * Builds the POST body for cancelling an order, shaping it by the first user action in the
 * supplied CancellationReasons. A "selection" action sends the chosen options as an array of
 * id/value objects. A "text" action, no action, or any other type sends the free-text comment.
 */
package com.zalritro.cars.commons.task.request

import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.commons.models.CancellationReasons
import com.zalritro.cars.commontask.CommonRequestObject
import com.zalritro.cars.constants.APIConstants
import com.zalritro.commonnetworking.commons.enums.RequestType

import org.json.JSONArray
import org.json.JSONObject

class CancelRideV12RequestObject(
    activity: FragmentActivity?,
    var orderID: String?,
    private val cancellationReasons: CancellationReasons?,
    private val cancellationReasonsList: ArrayList<CancellationReasons.Option>?,
    private val comment: String?,
    akamaiHeader: String
) : CommonRequestObject(activity, akamaiHeader) {

    /**
     * JSONObject.put with a null value removes the key, so a null comment leaves the body empty.
     */
    private fun getComments(postParams: JSONObject): JSONObject {
        postParams.put("comment", comment)
        return postParams
    }

    private fun getReasons(postParams: JSONObject): JSONObject {
        val jsonArray = JSONArray()
        // If the options list is null, nothing is added and the body stays empty. Otherwise each
        // option becomes an object with id and value, and the array is stored under the first user
        // action's key.
        if (cancellationReasonsList != null) {
            for (option in cancellationReasonsList) {
                val jsonObject = JSONObject()
                jsonObject.put("id", option.id)
                jsonObject.put("value", option.value)
                jsonArray.put(jsonObject)
            }
            postParams.put(cancellationReasons?.userActions?.get(0)?.key, jsonArray)
        }

        return postParams
    }

    override val requestBody: JSONObject
        get() {
            val postParams = JSONObject()
            val action = cancellationReasons?.userActions?.firstOrNull()
            when (action?.actionType) {
                null, "text" -> return getComments(postParams) // default comment
                "selection" -> return getReasons(postParams)
            }
            return getComments(postParams) // default comment
        }

    override val endUrl: String
        get() = APIConstants.getOrderCancelURL(orderID)

    override val requestType: RequestType
        get() = RequestType.POST

    override val isShowProgressDialog: Boolean
        get() = true

}
