/*
 * Callback that reports a trip-list update by id and whether it succeeded.
 */
package com.zalritro.mybookings.interfaces;

public interface MyBookingsUpdateTripListListener
{
   public void onMyBookingsTripListUpdate(int Id, boolean updateStatus);

}
