/*
 * Holds an optional source and destination location, read by Gson from the JSON keys "source" and
 * "destination".
 */
package com.zalritro.cars.home.activity

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.commons.models.GTLocation

class CrossSellAddresses(@SerializedName("source")
                         val source: GTLocation?, @SerializedName("destination")
                         val destination: GTLocation?)
