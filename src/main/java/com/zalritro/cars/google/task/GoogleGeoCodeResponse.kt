/*
 * Turns a Place Details JSON reply into a GTLocation. Coordinates come from
 * result.geometry.location, the formatted address and place id from result, and country, state,
 * region and city from the address components. Any required field that is missing throws
 * JSONException to the caller.
 */
package com.zalritro.cars.google.task

import com.zalritro.cars.commons.models.GTLocation
import org.json.JSONException
import org.json.JSONObject

class GoogleGeoCodeResponse(val response: JSONObject) {

    @Throws(JSONException::class)
    private fun getCoordinates(location: GTLocation?, responseObject: JSONObject) {

        // Reads the nested path result.geometry.location; a missing level throws before any
        // coordinate is set.
        val resultsObj = responseObject.getJSONObject("result")
        val geometryObj = resultsObj.getJSONObject("geometry")
        val locationObj = geometryObj.getJSONObject("location")

        location?.latitude = locationObj.getDouble("lat")
        location?.longitude=(locationObj.getDouble("lng"))
    }

    @Throws(JSONException::class)
    fun getPlaceDetails(): GTLocation? {

        // A new GTLocation is always returned, so this method never yields null despite its
        // nullable type.
        val result = GTLocation()

        getCoordinates(result, response)

        val dataObj = response.getJSONObject("result")
        val componentsArr = dataObj.getJSONArray("address_components")

        result.address = dataObj.getString("formatted_address")
        result.placeId = dataObj.getString("place_id")

        val componentsArrLength = componentsArr.length()
        // Each component is checked against every type it lists; when two components share a type,
        // the later one overwrites the earlier.
        for (i in 0 until componentsArrLength) {

            val componentObj = componentsArr.getJSONObject(i)
            val nameType = componentObj.getJSONArray("types")

            val nameTypeLength = nameType.length()
            for (j in 0 until nameTypeLength) {
                var value = componentObj.getString("short_name")
                // The long name is what gets stored; for a country with long_name "India" and
                // short_name "IN", country becomes "India".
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
        return result
    }
}
