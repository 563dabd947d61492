/*
 * Reports whether the details of a booked trip were deleted.
 */
package com.zalritro.appcommons.interfaces;

public interface MyBookingsTripDetailsDeleteListener {
    public void onMyBookingsDeleteDetails(boolean isDeleted);
}
