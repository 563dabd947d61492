/*
 * Selection callbacks for international flights: a one-way combination with its final fare, or a
 * round trip given as separate departure and arrival data.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;

public interface OnInternationalFlightSelectedListener {
    void onInternationalFlightSelected(InternationalFlightCombinationsDataObject internationalFlightCombinationsDataObject, float finalFare);

    void onInternationalRoundTripFlightSelected(InternationalFlightsData departureFlightDetails, InternationalFlightsData arrivalFlightDetails);
}
