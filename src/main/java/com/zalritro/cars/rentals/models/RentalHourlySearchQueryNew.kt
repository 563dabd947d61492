/*
 * An hourly rental search built on RentalSearchQueryNew, passing RentalTravelType.HOURLY to the
 * parent constructor.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName

/**
 * dropTime and pickupTime are var, so they can be changed after construction. The token, via-city
 * and criteria lists are List<Any?>, so Gson decodes their elements as untyped maps, numbers or
 * strings. hourlyPackageId is an Int here, not a String.
 */
data class RentalHourlySearchQueryNew(
    @SerializedName("request_context")
    val requestContext: RequestContext?,
    @SerializedName("vendor_auth_tokens")
    val vendorAuthTokens: List<Any?>?,
    @SerializedName("drop_time")
    var dropTime: Long?,
    @SerializedName("drop_city_id")
    val dropCityId: Int?,
    @SerializedName("pickup")
    val pickup: Pickup?,
    @SerializedName("trip_type")
    val tripType: String?,
    @SerializedName("via_cities")
    val viaCities: List<Any?>?,
    @SerializedName("pickup_time")
    var pickupTime: Long?,
    @SerializedName("driver_criteria")
    val driverCriteria: List<Any?>?,
    @SerializedName("seats")
    val seats: Int?,
    @SerializedName("vehicle_criteria")
    val vehicleCriteria: List<Any?>?,
    @SerializedName("hourly_package_id")
    val hourlyPackageId: Int?
) : RentalSearchQueryNew(RentalTravelType.HOURLY)
