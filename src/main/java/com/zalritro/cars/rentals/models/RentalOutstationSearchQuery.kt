/*
 * Outstation search query that fixes the travel type to RentalTravelType.OUTSTATION and hands its
 * start location and start time to RentalSearchQuery, adding a destination, a trip type and an end
 * time.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

data class RentalOutstationSearchQuery(val start1: GTLocation?,
                                       val end: GTLocation?,
                                       @SerializedName("trip_type") val tripType: String?,
                                       val startTime1: Long?,
                                       @SerializedName("end_time") val endTime: Long?) :
        RentalSearchQuery(RentalTravelType.OUTSTATION, start1, startTime1)
{
    /**
     * Lists only the five constructor values, so the inherited travel type is not shown; start1
     * and startTime1 carry the same values as the inherited start and startTime.
     */
    override fun toString(): String {
        return "RentalOutstationSearchQuery(start1=$start1, end=$end, tripType=$tripType, startTime1=${startTime1}, endTime=$endTime)"
    }
}
