/*
 * Open base for the older rental search query, holding the travel type, start location and start
 * time that subclasses pass in.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

open class RentalSearchQuery(@SerializedName("travel_type") val travelType: String?,
                             val start: GTLocation?,
                             @SerializedName("start_time") val startTime: Long?)
