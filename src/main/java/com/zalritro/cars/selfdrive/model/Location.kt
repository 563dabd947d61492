/*
 * Carries nullable coordinates and address, plus a city that defaults to null when omitted.
 */
package com.zalritro.cars.selfdrive.model

data class Location (
    val latitude : Double?,
    val longitude : Double?,
    val address : String?,
    val city : String? = null
)
