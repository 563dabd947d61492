/*
 * Selection callbacks for domestic flights. One overload carries a one-way flight with its fare
 * and fare-type flags; the other carries a departure and arrival pair with their combined fare and
 * the combination details list.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.flights.domains.FlightCombinationDetail;
import com.zalritro.flights.domains.FlightSearchResults;
import com.zalritro.wearappcommon.domain.FlightDetails;

import java.util.List;

public interface OnDomesticFlightSelectedListener {

    void onFlightSelected(FlightDetails flightDetails, float finalFare, boolean isBulkFare, boolean isRapidEarnFare, FlightSearchResults.DfcText dfcText);

    void onFlightSelected(FlightDetails departureFlightDetails, FlightDetails arrivalFlightDetails, float finalFare, List<FlightCombinationDetail> flightCombinationDetails, boolean isRapidEarnFare);
}
