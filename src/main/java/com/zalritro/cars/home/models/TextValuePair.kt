package com.zalritro.cars.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A server estimate as text to show ("₹190-233", "7.28 km") and its bare value ("7.28"). */
class TextValuePair {

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null
}
