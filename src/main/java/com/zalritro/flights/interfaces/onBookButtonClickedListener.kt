/*
 * Callback that receives the flight details tied to a book-button click.
 */
package com.zalritro.flights.interfaces

import com.zalritro.wearappcommon.domain.FlightDetails

interface onBookButtonClickedListener {
    fun btnBookClicked(flightDetails:FlightDetails)
}
