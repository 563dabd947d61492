/*
 * Options for a place search: the prompt text, optional start coordinates, a trip type, and
 * on-by-default switches for each way of picking a place.
 */
package com.zalritro.cars.commons.activity

import com.zalritro.cars.commons.enums.PickDropType

data class GooglePlaceSearchParameters(
	var hint: String = "Choose a location",
	var latitude: Double? = null,
	var longitude: Double? = null,
	var chooseFromMapEnabled: Boolean = true,
	var suggestionsEnabled: Boolean = true,
	var favoritesEnabled: Boolean = true,
	var geoCodingEnabled: Boolean = true,
	var tripType: PickDropType? = null,
	var fromAirportEnabled: Boolean = true
)
