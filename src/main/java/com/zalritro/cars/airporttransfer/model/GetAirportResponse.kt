/*
 * Gson model of the airport lookup response, holding a nullable list of locations that
 * clearAndReturnAddressList empties in place and returns.
 */
package com.zalritro.cars.airporttransfer.model

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

data class GetAirportResponse(

		@SerializedName("airports")
		private val airports: ArrayList<GTLocation>?) {

	fun clearAndReturnAddressList(): ArrayList<GTLocation> {
		airports!!.clear()
		return airports
	}

	fun getAirports(): ArrayList<GTLocation>? {
		return airports
	}

}
