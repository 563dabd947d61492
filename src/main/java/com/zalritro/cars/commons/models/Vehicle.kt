package com.zalritro.cars.commons.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The car (or auto, or moto) serving an order: its type decides the map marker and whether the
 * booking counts as an auto or moto booking.
 */
class Vehicle {

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("make")
    @Expose
    var make: String? = null

    @SerializedName("model")
    @Expose
    var model: String? = null

    @SerializedName("license_plate")
    @Expose
    var licensePlate: String? = null

    @SerializedName("display_text")
    @Expose
    var displayText: String? = null
}
