/*
 * Callback reporting, as a boolean, whether trips were deleted.
 */
package com.zalritro.toolkit.interfaces;

public interface MyBookingsDeleteAllTripListener {
    void onMyBookingsDeleteTrips(boolean isDeleted);
}
