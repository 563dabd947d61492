/*
 * A pickup point with a city id and an address, both nullable.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName

data class Pickup(
    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("address")
    val address: String?
)
