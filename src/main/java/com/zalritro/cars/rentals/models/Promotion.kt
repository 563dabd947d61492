/*
 * A promotion as Gson reads it: vendor and category id lists, two descriptions and an image URL.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null instead of
 * failing; the id lists use java.util.ArrayList.
 */
data class Promotion(
        @SerializedName("vendor_ids")
        val vendorIds: ArrayList<String>?,
        @SerializedName("category_ids")
        val categoryIds: ArrayList<String>?,
        @SerializedName("short_description")
        val shortDescription: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("image_url")
        val imageUrl: String?
)
