/*
 * Selection callbacks for international flights, one-way or departure plus arrival, each with the
 * final fare and a consumer fare flag.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.appcommons.domains.database.InternationalFlightsData;

public interface OnInternationalFlightSelectedListner {

    void onFlightSelected(InternationalFlightsData flight, float finalFare,boolean isConsumerRFare);

    void onFlightSelected(InternationalFlightsData departureflight, InternationalFlightsData arrivalflight, float finalFare,boolean isConsumerRFare);
}
