/*
 * Share callbacks for a single flight or for a departure and return pair.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.wearappcommon.domain.FlightDetails;

public interface OnShareClickListener {
    void onShareClick(FlightDetails flightDetails);

    void onShareClick(FlightDetails departureFlightDetails, FlightDetails arrivalFlightDetails);
}
