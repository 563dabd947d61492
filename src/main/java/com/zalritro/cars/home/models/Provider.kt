package com.zalritro.cars.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The vendor behind a product or an order. The vehicle classes list names it "display_name",
 * an order names it "name"; both read into name.
 */
class Provider {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName(value = "name", alternate = ["display_name"])
    @Expose
    var name: String? = null

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null
}
