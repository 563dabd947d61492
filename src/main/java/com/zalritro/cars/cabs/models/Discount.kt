package com.zalritro.cars.cabs.models

import com.google.gson.annotations.SerializedName

/**
 * Model class, containing discount used in the promo code applied.
 */
data class Discount(
        @SerializedName("discount")
        val discount: Int? = null,
        @SerializedName("message")
        val message: String? = null
)
