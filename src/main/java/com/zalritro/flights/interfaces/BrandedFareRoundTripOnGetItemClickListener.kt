/*
 * Callback for a chosen branded fare; the second flight defaults to null, so callers may pass only
 * one flight.
 */
package com.zalritro.flights.interfaces

import com.zalritro.wearappcommon.domain.FlightDetails

interface BrandedFareRoundTripOnGetItemClickListener {
    fun onGetItemBrandedFareClickListener(
        onGetFlightPriceItem: FlightDetails,
        onGetFlightPriceItem1: FlightDetails? = null,
        baseFare: Float
    )
}
