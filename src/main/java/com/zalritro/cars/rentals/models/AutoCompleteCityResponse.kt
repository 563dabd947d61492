/*
 * Gson model of a city autocomplete reply holding the matched locations.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

data class AutoCompleteCityResponse(

	@SerializedName("cities")
	val cities: ArrayList<GTLocation>?

) {
	/**
	 * Empties the same list in place and returns it; the !! throws if cities is null.
	 */
	fun clearAndReturnAddressList(): ArrayList<GTLocation> {
		return cities!!.apply { clear() }
	}
}
