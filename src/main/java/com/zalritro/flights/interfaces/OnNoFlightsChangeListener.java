/*
 * Callback reporting the current number of flights to listeners.
 */
package com.zalritro.flights.interfaces;

public interface OnNoFlightsChangeListener {
    void onNoFlightsChanged(int noOfFlights);
}
