/*
 * Wraps a GTLocation so Gson serializes it under the key "location".
 */
package com.zalritro.cars.commons.task.request

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

data class UpdateLocation(@field:SerializedName("location") var place: GTLocation? = null)
