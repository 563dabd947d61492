/*
 * Gson model of a pick-up or drop city; type is read from either the "tyoe" or "type" key and
 * written as "tyoe".
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.enums.PickDropType

open class City(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName(value = "tyoe", alternate = ["type"])
    var type: PickDropType? = null
)
