package com.zalritro.cars.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One tab of the vehicle classes list (e.g. a vendor, or "Autos & More"), placed by its order. */
class SubCategory {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("order")
    @Expose
    var order: Int? = null
}
