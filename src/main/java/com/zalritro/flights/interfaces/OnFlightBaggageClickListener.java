/*
 * Callback fired with the flight whose baggage details were requested.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.wearappcommon.domain.FlightDetails;

public interface OnFlightBaggageClickListener {
    void onFlightBaggageClick(FlightDetails flightDetails);
}
