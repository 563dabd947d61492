/*
 * Callback that reports that trip storing finished, identified by an integer id.
 */
package com.zalritro.mybookings.interfaces;

public interface MyBookingsStoreAllTripsListener
{
    public void onAllTripsStoreTaskSuccess(int Id);
}
