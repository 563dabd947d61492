/*
 * Callback that reports the depart and return sort choices, either of which may be null, plus
 * three boolean flags.
 */
package com.zalritro.flights.interfaces

import com.zalritro.flights.domains.FlightSortType

interface onRoundTripSortSelection {

    fun onRoundTripSortItemSelected(selectedSortTypeDepart: FlightSortType?,selectedSortTypeReturn:FlightSortType?, directFlight:Boolean, refundableFlight:Boolean, defaultSelected : Boolean)

}
