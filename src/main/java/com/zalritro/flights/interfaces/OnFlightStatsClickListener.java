/*
 * Callback fired with the flight whose stats were requested.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.wearappcommon.domain.FlightDetails;

public interface OnFlightStatsClickListener {
    void onFlightStatsClick(FlightDetails flightDetails);

}
