/*
 * Builds a GTLocation from a reverse geocoding reply for the coordinates given at construction. It
 * walks every entry of "results", taking the address and place id once and letting each later
 * entry's address components overwrite country, state, region and city. A missing required field
 * throws JSONException to the caller.
 */
package com.zalritro.cars.google.task

import com.zalritro.cars.commons.models.GTLocation
import org.json.JSONException
import org.json.JSONObject

class GoogleReverseGeoCodeResponse(val latitude: Double, val longitude: Double) {

    @Throws(JSONException::class)
    fun getPlaceDetails(responseObject: JSONObject): GTLocation? {

        // Starts from the queried coordinates; the reply's own geometry is never read, so the
        // returned coordinates are always the ones passed in.
        val result = GTLocation(latitude, longitude)

        // An empty "results" array returns a GTLocation with only the looked-up coordinates set.
        val responseArray = responseObject.getJSONArray("results")

        val responseArrayCount = responseArray.length()
        // All results are visited, not just the first; if results[0] has locality "A" and
        // results[1] has locality "B", city ends as "B".
        for (i in 0 until responseArrayCount) {
            val dataObj = responseArray.getJSONObject(i)

            val componentsArr = dataObj.getJSONArray("address_components")

            // The first result supplies the address and place id.
            if (result.address == null) {
                result.address = dataObj.getString("formatted_address")
            }

            if (result.placeId == null) {
                result.placeId = dataObj.getString("place_id")
            }

            val componentsArrLength = componentsArr.length()
            // A component that lists several matching types sets each of the corresponding fields.
            for (componentsArrIndex in 0 until componentsArrLength) {

                val componentObj = componentsArr.getJSONObject(componentsArrIndex)
                val nameType = componentObj.getJSONArray("types")

                val nameTypeLength = nameType.length()
                for (j in 0 until nameTypeLength) {
                    var value = componentObj.getString("short_name")
                    // The long name is the value stored for every matched type.
                    val stateValue = componentObj.getString("long_name")

                    when (nameType.getString(j)) {
                        "country" -> {
                            result.country = stateValue ?: value
                        }

                        "administrative_area_level_1" -> {
                            result.state = stateValue ?: value
                        }

                        "administrative_area_level_2" -> {
                            result.region = stateValue ?: value
                        }

                        "locality" -> {
                            result.city = stateValue ?: value
                        }
                    }
                }
            }
        }
        return result
    }
}
