/*
 * Holds nullable toolbar text for start, end and description, plus two integer icon values, all
 * filled by Gson. Unlike the snake_case keys in the other models here, the icon keys are camelCase
 * in JSON.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ToolbarTravelDetails {
    @Expose
    @SerializedName("start")
    var start: String? = null

    @Expose
    @SerializedName("end")
    var end: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("primaryIcon")
    var primaryIcon: Int? = null

    @Expose
    @SerializedName("secondaryIcon")
    var secondaryIcon: Int? = null


}
