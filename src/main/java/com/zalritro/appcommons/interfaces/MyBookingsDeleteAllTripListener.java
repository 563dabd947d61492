/*
 * Reports whether delete was clicked when deleting all booked trips.
 */
package com.zalritro.appcommons.interfaces;

public interface MyBookingsDeleteAllTripListener {
    public void onMyBookingsDeleteTrips(boolean isDeleteClicked);
}
