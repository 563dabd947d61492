/*
 * Builds the Places Autocomplete request URL, and on first use fills a private preferences file
 * with fixed key strings that the key lookup then reads back. The autocomplete base comes from
 * GoogleConstants.getMapsApiUrl() joined with the place path, and getAutocompleteAPI appends the
 * key, an optional location bias and the encoded input. The preferences handle is cached in the
 * companion object, so the filling runs once per process, on the first key read.
 */
package com.zalritro.cars.google

import android.content.Context
import android.content.SharedPreferences
import com.zalritro.cars.utils.CabApplication
import com.zalritro.cars.utils.CabCommonUtils
import java.net.URLEncoder

class GoogleConstantsKotlin {
    companion object {
        val MAPS_API: String = "https://maps.googleapis.com/"

        val PLACES_API: String = "maps/api/place/"
        val AUTOCOMPLETE_API: String
            get() = mapsApi + "$PLACES_API" + "autocomplete/json?"
        val GEOCODE_API: String = "/" + "$PLACES_API" + "details/json"

        private val SERVER_API_KEY_PROD: String = "SERVER_API_KEY_PROD"
        private val SERVER_API_KEY_PROD_NEW: String = "SERVER_API_KEY_PROD_NEW"
        private val SERVER_API_KEY_RFS: String = "SERVER_API_KEY_RFS"
        private val ANDROID_API_KEY: String = "ANDROID_API_KEY"

        private var sharedPreferences: SharedPreferences? = null

        private var editor: SharedPreferences.Editor? = null

        private val mapsApi: String
            get() = GoogleConstants.getMapsApiUrl()

        private val APIKey: String
            get() {
                // Must run first, because it creates the preferences handle that the reads below
                // depend on.
                saveGoogleAPIKey()

                // Production builds read the PROD_NEW entry and all other builds read the RFS
                // entry; an empty string comes back when nothing is stored.
                return if (CabCommonUtils.isProdBuild()) {
                    sharedPreferences?.getString(SERVER_API_KEY_PROD_NEW, "") ?: return ""
                } else {
                    sharedPreferences?.getString(SERVER_API_KEY_RFS, "") ?: return ""
                }
            }

        private fun saveGoogleAPIKey() {
            // The null check limits the writes to the first call in a process; later calls in the
            // same process only reuse the cached handle.
            if (sharedPreferences == null) {
                sharedPreferences = CabApplication.getAppContext().getSharedPreferences("google_api_keys", Context.MODE_PRIVATE)
                editor = sharedPreferences!!.edit()

                editor?.putString(SERVER_API_KEY_PROD, "<SERVER_API_KEY_PROD_PLACEHOLDER>")
                editor?.putString(SERVER_API_KEY_PROD_NEW, "<SERVER_API_KEY_NEW_PLACEHOLDER>")
                editor?.putString(SERVER_API_KEY_RFS, "<SERVER_API_KEY_NEW_PLACEHOLDER>")
                editor?.putString(ANDROID_API_KEY, "<ANDROID_API_KEY_PLACEHOLDER>")
                // commit() writes synchronously, so the values are readable by the getString call
                // that runs right after this method returns.
                editor?.commit()
            }
        }

        fun getAutocompleteAPI(input: String, latitude: Double?, longitude: Double?): String {
            val google_api = StringBuilder(AUTOCOMPLETE_API)
            // encoded as the input is: a key's characters outside a URL's (the placeholder's "<>")
            // made the request itself malformed, refused before any answer
            google_api.append("key=" + URLEncoder.encode(this.APIKey, "utf8"))

            // Location bias is added only when both coordinates are present and neither is exactly
            // 0.0; for example, (12.9, 0.0) sends no location or radius.
            if (latitude != null && longitude != null && !(latitude.equals(0.0) || longitude.equals(0.0))) {
                google_api.append("&location=$latitude,$longitude")
                google_api.append("&radius=30000")
            }

            google_api.append("&input=" + URLEncoder.encode(input, "utf8"))

            return  google_api.toString()
        }
    }
}
