package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName

/**
 * Describes a vendor's car category by id, display name, key and info text, mapped to JSON by
 * Gson; every parameter defaults to null, so it can be built with no arguments.
 */
data class VendorCategory (
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("display_name")
        val displayName: String? = null,
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("category_info")
        val categoryInfo: String? = null
)
