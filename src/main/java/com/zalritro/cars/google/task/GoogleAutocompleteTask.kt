/*
 * Runs one blocking autocomplete lookup. It fetches the URL built from the input and the
 * listener's coordinates, reads the whole body, then parses it through GoogleAutocompleteResponse.
 * Network failures are only logged, which leaves an empty body that fails JSON parsing and so
 * yields an empty list. The listener's onResult is called with the reply's status unless the body
 * cannot be parsed or the query is shorter than the adapter's minimum. Because it reads the
 * connection synchronously, it has to be called off Android's main thread.
 */
package com.zalritro.cars.google.task

import android.text.Editable
import app.logging.DebugLog
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zalritro.cars.commons.adapters.GoogleAutoCompleteAdapter
import com.zalritro.cars.constants.GoogleAutocompleteStatus
import com.zalritro.cars.google.GoogleConstantsKotlin
import com.zalritro.cars.google.response.AutoCompleteListener
import com.zalritro.cars.google.response.GoogleAutocompleteResponse
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

class GoogleAutocompleteTask {

    companion object{
    fun autocomplete(input: String, editable: Editable?, autoCompleteListener: AutoCompleteListener) : ArrayList<*> {
        val googleAutocompleteResponse = GoogleAutocompleteResponse()
        val placeAddress = StringBuilder()
        var conn: HttpURLConnection? = null

        try {
            val url = URL(GoogleConstantsKotlin.getAutocompleteAPI(input, autoCompleteListener.latitude, autoCompleteListener.longitude))

            // Wrapping the connection lets Firebase Performance record the request; the cast
            // expects the URL to use HTTP or HTTPS.
            conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            val `in` = InputStreamReader(conn.getInputStream())

            val bufferedReader = BufferedReader(`in`)
            // Lines are joined without separators, which JSON parsing tolerates.
            do {
                val line = bufferedReader.readLine() ?: break
                placeAddress.append(line)
            } while (true)

            DebugLog.verboseTagged("PlaceSearchResult", placeAddress.toString())
        } catch (e: MalformedURLException) {
            DebugLog.error(e.message)
        } catch (e: IOException) {
            DebugLog.error(e.message)
        } finally {
            // The disconnect runs on both success and failure; the reader is not closed
            // separately.
            conn?.disconnect()
        }

        try {
            // An empty or non-JSON body throws here and falls through to the catch, so the
            // still-empty list is returned.
            val jsonObject = JSONObject(placeAddress.toString())

            // The length check runs only after the request has already been sent; a query that is
            // too short returns an empty list without calling the listener.
            if (!GoogleAutoCompleteAdapter.isMinimumQueryLength(editable)) {
                return googleAutocompleteResponse.clearAndReturnAddressList()
            } else {

                // Quota exhaustion is reported as OVER_QUERY_LIMIT rather than as the
                // REQUEST_DENIED status the reply carries.
                if (googleAutocompleteResponse.isQueryLimitExceeded(jsonObject)) {
                    autoCompleteListener.onResult(GoogleAutocompleteStatus.OVER_QUERY_LIMIT)
                    return googleAutocompleteResponse.clearAndReturnAddressList()
                } else {

                    val googleAutocompleteStatus = GoogleAutocompleteStatus.valueFor(googleAutocompleteResponse.getStatus(jsonObject))

                    // The listener hears every parsed status, failures included, before the
                    // success check below.
                    autoCompleteListener.onResult(googleAutocompleteStatus)

                    if (!googleAutocompleteResponse.isSuccessful(jsonObject)) {
                        return googleAutocompleteResponse.clearAndReturnAddressList()
                    }

                    googleAutocompleteResponse.parseAutoCompleteData(jsonObject)
                }
            }

        } catch (jsone: JSONException) {
            DebugLog.error(jsone.message)
        }

        // Reached after a successful parse or after a JSON error, in which case the list may be
        // empty or only partly filled.
        return googleAutocompleteResponse.placesArray
    }
    }
}
