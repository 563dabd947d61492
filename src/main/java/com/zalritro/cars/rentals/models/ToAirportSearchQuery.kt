/*
 * Describes an airport transfer search, passing "airport_transfer" to RentalSearchQueryNew and
 * serializing its fields under the given Gson names.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

/**
 * pickupTime is a var, so it can be changed after construction; the other fields cannot.
 */
data class ToAirportSearchQuery(
    @SerializedName("airport_id")
    val airportId:Int?,
    @SerializedName("start")
    val toAirportDetails: GTLocation?,
    @SerializedName("trip_type")
    val tripType: String?,
    @SerializedName("start_time")
    var pickupTime: Long?
):RentalSearchQueryNew("airport_transfer") {

}
