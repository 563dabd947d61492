/*
 * Outstation search query in the newer shape. Its base, RentalSearchQueryNew, carries only the
 * travel type, fixed here to outstation, and every other value is its own JSON-named property.
 * Unlike RentalOutstationSearchQuery, it describes the trip with a Pickup object, a drop city id
 * and pickup and drop timestamps instead of GTLocation values.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and only dropTime and pickupTime are var, so the times can be
 * changed on a built query while the other fields stay fixed.
 */
data class RentalOutstationSearchQueryNew(@SerializedName("request_context") val requestContext: RequestContext?,
                                          @SerializedName("vendor_auth_tokens") val vendorAuthTokens: List<Any>?,
                                          @SerializedName("drop_time") var dropTime: Long?,
                                          @SerializedName("drop_city_id") val dropCityId: Int?,
                                          @SerializedName("pickup") val pickup: Pickup?,
                                          @SerializedName("trip_type") val tripType: String?,
                                          @SerializedName("via_cities") val viaCities: List<Any>?,
                                          @SerializedName("pickup_time") var pickupTime: Long?,
                                          @SerializedName("driver_criteria") val driverCriteria: List<Any>?,
                                          @SerializedName("seats") val seats: Int?,
                                          @SerializedName("vehicle_criteria") val vehicleCriteria: List<Any>?) :
        RentalSearchQueryNew(RentalTravelType.OUTSTATION) {
    /**
     * Lists the eleven constructor values only and leaves out the inherited travelType.
     */
    override fun toString(): String {
        return "RentalOutstationSearchQueryNew(requestContext=$requestContext, vendorAuthTokens=$vendorAuthTokens, dropTime=$dropTime, dropCityId=$dropCityId, pickup=$pickup, tripType=$tripType, viaCities=$viaCities, pickupTime=$pickupTime, driverCriteria=$driverCriteria, seats=$seats, vehicleCriteria=$vehicleCriteria)"
    }
}
