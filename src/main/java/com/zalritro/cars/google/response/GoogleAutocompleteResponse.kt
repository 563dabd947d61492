/*
 * Holds the place predictions parsed from one autocomplete JSON reply and answers status questions
 * about that reply. The task checks the status first and calls parseAutoCompleteData only on
 * success, after which the list can be read as strings or by index. The same list instance is
 * cleared and returned on every failure path, so any caller still holding it sees it emptied.
 */
package com.zalritro.cars.google.response

import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.constants.GoogleAutocompleteStatus
import org.json.JSONException
import org.json.JSONObject

class GoogleAutocompleteResponse {

    var placesArray = ArrayList<GTLocation>()
    private val QUERY_EXCEEDED_ERROR_MESSAGE = "The variable term quota has expired."


    /**
     * Empties and hands back the same list object rather than a new one.
     */
    fun clearAndReturnAddressList(): ArrayList<GTLocation> {
        placesArray.clear()
        return placesArray
    }

    /**
     * Skips locations whose address is null, so positions here may not line up with
     * getPlaceAtPosition when an address is missing.
     */
    fun getAddressList(): ArrayList<String> {
        val addressList = ArrayList<String>()

        for (location in placesArray) {
            val address = location.address
            if (address != null) {
                addressList.add(address)
            }
        }

        return addressList
    }


    /**
     * Quota exhaustion is detected as a REQUEST_DENIED status whose error_message matches the
     * stored text exactly; optString gives "" when the field is absent, which never matches.
     */
    fun isQueryLimitExceeded(jsonObject: JSONObject): Boolean {
        val status = GoogleAutocompleteStatus.valueFor(getStatus(jsonObject))

        return if (status == GoogleAutocompleteStatus.REQUEST_DENIED) {
            val errorMessage = jsonObject.optString("error_message")
            errorMessage != null && errorMessage == QUERY_EXCEEDED_ERROR_MESSAGE
        } else {
            false
        }
    }

    @Throws(JSONException::class)
    fun getStatus(jsonObject: JSONObject): String {
        return jsonObject.getString("status")
    }

    fun isSuccessful(jsonObject: JSONObject) : Boolean {
        val status = GoogleAutocompleteStatus.valueFor(getStatus(jsonObject))
        return status == GoogleAutocompleteStatus.OK
    }

    @Throws(JSONException::class)
    fun parseAutoCompleteData(jsonObject: JSONObject) {

        val predictionsArray = jsonObject.getJSONArray("predictions")
        // The list is cleared only after "predictions" is found. If a later entry lacks
        // description or place_id, the exception leaves the list holding the entries parsed before
        // it.
        placesArray.clear()

        val predictionsArrayLength = predictionsArray.length()

        for (i in 0 until predictionsArrayLength) {
            val predictionObject = predictionsArray.getJSONObject(i)

            val location = GTLocation()
            location.address = predictionObject.getString("description")
            location.placeId = predictionObject.getString("place_id")

            placesArray.add(location)
        }
    }

    fun getPlaceAtPosition(position: Int) : GTLocation {
        // There is no bounds check, so an index outside the list throws IndexOutOfBoundsException.
        return placesArray[position]
    }
}
