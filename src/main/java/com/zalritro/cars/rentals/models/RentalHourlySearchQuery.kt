/*
 * An hourly rental search built on RentalSearchQuery rather than RentalSearchQueryNew.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

/**
 * start1 and startTime1 go to the parent constructor with RentalTravelType.HOURLY; hourlyPackageId
 * is a String here.
 */
data class RentalHourlySearchQuery(
        val start1: GTLocation?,
        val startTime1: Long?,
        @SerializedName("hourly_package_id")
        val hourlyPackageId: String?
) : RentalSearchQuery(
        RentalTravelType.HOURLY,
        start1,
        startTime1
)
