/*
 * Callback reporting, for an index, whether a trip-list update succeeded.
 */
package com.zalritro.base.interfaces;

public interface MyBookingsUpdateTripListListener {
    void onMyBookingsTripListUpdate(int index,boolean isSuccessfullyUpdateded);
}
