/*
 * Gson-mapped arrival estimate holding texts, names and values as nullable strings, where the JSON
 * key "text" fills displayText; every property defaults to null, so an empty instance can be
 * built.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.SerializedName

data class Eta(
    @SerializedName("text") var displayText: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("display_name") var displayName: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("to") var to: String? = null,
    @SerializedName("display_value") var displayValue: String? = null
) {

}
