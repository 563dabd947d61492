/*
 * An airport transfer search request that Gson maps to the keys in its annotations.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

/**
 * The location is held in fromAirportDetails but serialized under the key "end", and the parent
 * constructor gets the fixed string "airport_transfer".
 */
data class FromAirportSearchQuery(
        @SerializedName("airport_id")
        val airportId: Int?,
        @SerializedName("end")
        val fromAirportDetails: GTLocation?,
        @SerializedName("trip_type")
        val tripType: String?,
        @SerializedName("start_time")
        var pickupTime: Long?
) : RentalSearchQueryNew("airport_transfer")
