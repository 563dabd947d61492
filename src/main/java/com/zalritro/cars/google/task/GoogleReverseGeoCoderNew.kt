/*
 * Reverse-geocodes one coordinate pair through the Google geocode JSON endpoint and reports the
 * result to a GoogleGeoCoderListener. The request URL is built once at construction, and execute
 * sends it through StringRequestTask. The reply is parsed by GoogleReverseGeoCodeResponse, stamped
 * with source and handed to onGeoCoded, while network and parse failures both end in onException.
 */
package com.zalritro.cars.google.task

import androidx.fragment.app.FragmentActivity
import app.logging.DebugLog
import com.zalritro.cars.google.GoogleConstants
import com.zalritro.commonnetworking.string.StringCallback
import com.zalritro.commonnetworking.string.StringRequestTask
import org.json.JSONException
import org.json.JSONObject

class GoogleReverseGeoCoderNew(
    val activity: FragmentActivity? = null,
    val latitude: Double,
    val longitude: Double,
    val source: String?,
    private val googleGeoCoderListener: GoogleGeoCoderListener
) {
    private var url: String? = null
    var isCurrentLocation: Boolean = false

    init {
        url =
            GoogleConstants.getMapsApiUrl() + "maps/api/geocode/json?latlng=$latitude,$longitude&sensor=true&key=" +
                    GoogleConstants.SERVER_API_KEY_PROD_NEW
    }

    /**
     * Parse failures are logged and reported through onException.
     */
    private fun onResponseObtained(jsonString: String?) {
        try {
            // A null response becomes the text "null" through toString, which JSONObject rejects,
            // so it ends in onException rather than onGeoCoded.
            val geoCodeResponse = GoogleReverseGeoCodeResponse(latitude, longitude)
            val googleLocationParser = geoCodeResponse.getPlaceDetails(JSONObject(jsonString.toString()))
            // The parsed result is nullable; a null one gets no source but is still passed to
            // onGeoCoded.
            googleLocationParser?.source = source
            googleGeoCoderListener.onGeoCoded(googleLocationParser)
        } catch (e: JSONException) {
            DebugLog.error(e.message)
            googleGeoCoderListener.onException()
        } catch (e: Exception) {
            DebugLog.error(e.message)
            googleGeoCoderListener.onException()
        }
    }

    fun execute() {
        val taskStringcallback = object : StringCallback {
            override fun onException() {
                googleGeoCoderListener.onException()
            }

            override fun onResponse(stringResponse: String?) {
                this@GoogleReverseGeoCoderNew.onResponseObtained(stringResponse)
            }
        }

        // url is assigned in init and nowhere else, so a request is sent on every call to execute.
        url?.let {
            StringRequestTask(
                it,
                taskStringcallback,
                activity,
                true
            ).execute()
        }

    }

}
