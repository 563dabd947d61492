/*
 * Callback pair delivering either a parsed seat response or the error response container.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.flights.domains.FlightSeatResponse;

public interface IFlightSeat {

    void sendSeatResponse(FlightSeatResponse flightSeatResponse);
    void sendErrorResponse(ResponseContainer flightSeatError);
}
