package com.zalritro.flights.interfaces

import com.zalritro.wearappcommon.domain.FlightDetails

/**
 * While selecting one package in round trip, other package must be shown selected and costViews adjustment for the same must be done.
 */
interface onPackageSelectedBrandedFareListener {

    /**
     * Depart and return selections arrive through separate calls, so each leg is handled on its
     * own.
     */
    fun packageSelectedDepart(flightDetails:FlightDetails)
    fun packageSelectedReturn(flightDetails:FlightDetails)

}
