/*
 * Fetches Place Details for one place id and reports the parsed GTLocation or a failure through
 * GoogleGeoCoderListener. The request URL is fixed at construction. execute() hands it to
 * StringRequestTask along with the optional activity and progress-dialog flag, and the reply
 * string then goes through onResponseObtained. Transport failures and parse failures both end in
 * onException.
 */
package com.zalritro.cars.google.task

import androidx.fragment.app.FragmentActivity
import app.logging.DebugLog
import com.zalritro.cars.google.GoogleConstants
import com.zalritro.commonnetworking.string.StringCallback
import com.zalritro.commonnetworking.string.StringRequestTask
import org.json.JSONException
import org.json.JSONObject

class GoogleGeoCoder (
    val placeID: String,
    private val googleGeoCoderListener: GoogleGeoCoderListener,
    val activity: FragmentActivity? = null,
    private val displayProgressDialog: Boolean? = false
) {

    /**
     * placeID is inserted without URL encoding, and the key comes from GoogleConstants rather than
     * the preferences store that autocomplete reads.
     */
    private var url: String = GoogleConstants.getMapsApiUrl() + "maps/api/place/details/json?placeid=" + placeID + "&key=" + GoogleConstants.SERVER_API_KEY_PROD_NEW


    private fun onResponseObtained(s: String) {

        try {
            // A null response has already been turned into "", which fails JSON parsing here and
            // leads to onException.
            val response = (GoogleGeoCodeResponse(JSONObject(s)))
            googleGeoCoderListener.onGeoCoded(response.getPlaceDetails())

        } catch (e: JSONException) {
            DebugLog.error(e.message)
            googleGeoCoderListener.onException()

        } catch (e: Exception) {
            DebugLog.error(e.message)
            googleGeoCoderListener.onException()
        }
    }

    fun execute() {
        val stringRequest = StringRequestTask(
            url,
            object : StringCallback {
                override fun onResponse(response: String?) {
                    onResponseObtained(response ?: "")
                }

                override fun onException() {
                    googleGeoCoderListener.onException()
                }
            },
            activity,
            displayProgressDialog
        )

        stringRequest.execute()
    }
}
