/*
 * Open base for the newer query shape, holding only the travel type.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName

open class RentalSearchQueryNew(@SerializedName("travel_type") val travelType: String?)
