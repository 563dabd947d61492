/*
 * Holds one snapshot of a trip's live tracking state: the vehicle's current location, the start
 * and end points, the status, the driver and vehicle, the ETA and the OTP. Gson fills it from the
 * JSON keys named in the annotations.
 */
package com.zalritro.cars.commons.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.models.p2p.Driver

/**
 * Every parameter defaults to null, so Kotlin also emits a no-arg constructor that Gson can use;
 * as a result, keys missing from the JSON stay null.
 */
data class OrderTrackDetails(
    @SerializedName("vehicle_location")
    val vehicleLocation: GTLocation?=null,
    @SerializedName("start")
    val start: GTLocation?=null,
    @SerializedName("end")
    val end: GTLocation?=null,
    @SerializedName("status")
    val status: String?=null,
    @SerializedName("updated_at")
    val updated_at: Long?=null,
    @SerializedName("driver")
    val driver: Driver?=null,
    @SerializedName("vendor")
    val vendor: Vendor?=null,
    @SerializedName("display_status")
    val displayStatus: String?=null,
    @SerializedName("vehicle")
    val vehicle: Vehicle?=null,
    @SerializedName("eta")
    val eta: Eta?=null,
    @SerializedName("is_update_drop_location_supported")
    val isUpdateDropLocationSupported: Boolean?=null,
    @SerializedName("otp")
    val otp: Otp?=null,
)
