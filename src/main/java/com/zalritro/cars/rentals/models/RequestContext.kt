/*
 * Holds client request details, each nullable and read or written by Gson under snake_case JSON
 * keys.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName

data class RequestContext(
    @SerializedName("user_ip_address")
    val userIpAddress: String?,
    @SerializedName("user_agent")
    val userAgent:String?,
    @SerializedName("session_id")
    val sessionId: String?
)
