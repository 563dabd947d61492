/*
 * Callback for a flight click that hands over the clicked flight, the whole flight list, a
 * nullable search query, branded fares, a nested item listener and a list of integers.
 */
package com.zalritro.flights.interfaces

import com.zalritro.appcommons.domains.FlightSearchQueryObject
import com.zalritro.flights.domains.BrandedFare
import com.zalritro.wearappcommon.domain.FlightDetails

interface OnFlightPackagesListener {
    fun onFlightClicked(
        onGetFlightPriceItem: FlightDetails,
        flightDetailsList: List<FlightDetails>,
        flightSearchQueryObject: FlightSearchQueryObject?,
        brandedFareList:List<BrandedFare>,
        onGetItemClickListener: OnGetItemClickListener,
        flightDetailsPriceResult: ArrayList<Int>
    )
}
