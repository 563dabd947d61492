/*
 * Holds the options for one place search: hint text, optional coordinates, trip type and which
 * lookup features are enabled.
 */
package com.zalritro.cars.airporttransfer.activity

import com.zalritro.cars.commons.enums.PickDropType

/**
 * Every field except fromAirportEnabled has a default, so callers must always pass that flag.
 */
data class GooglePlaceSearchParameters(var hint: String = "Choose a location", var latitude: Double? = null,
                                       var longitude: Double? = null, var chooseFromMapEnabled: Boolean = true,
                                       var suggestionsEnabled: Boolean = true, var favoritesEnabled: Boolean = true,
                                       var geoCodingEnabled: Boolean = true, var tripType: PickDropType? = null,var fromAirportEnabled:Boolean
)
