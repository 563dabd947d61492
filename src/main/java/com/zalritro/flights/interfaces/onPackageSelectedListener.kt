/*
 * Callback that carries the flight details of a selected package.
 */
package com.zalritro.flights.interfaces

import com.zalritro.wearappcommon.domain.FlightDetails

interface onPackageSelectedListener {
    fun packageSelected(flightDetails:FlightDetails)
}
