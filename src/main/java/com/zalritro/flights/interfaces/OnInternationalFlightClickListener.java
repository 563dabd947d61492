/*
 * Callback carrying the list position of a tapped departure flight.
 */
package com.zalritro.flights.interfaces;

public interface OnInternationalFlightClickListener {
    void onDepartFlightClickListener(int listPosition);
}
