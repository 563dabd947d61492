package com.zalritro.cars.commons.models

import com.google.gson.annotations.SerializedName

/**
 * OTP Model class
 */
data class Otp(
    @SerializedName("start")
    var start: String? = null,
    @SerializedName("end")
    var end: String? = null
)
