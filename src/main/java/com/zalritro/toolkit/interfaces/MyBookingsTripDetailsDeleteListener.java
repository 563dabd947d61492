/*
 * Callback reporting, as a boolean, whether details were deleted.
 */
package com.zalritro.toolkit.interfaces;

public interface MyBookingsTripDetailsDeleteListener {
    void onMyBookingsDeleteDetails (boolean irDeleted);
}
