/*
 * Callback invoked when storing all trips succeeds, given the total count.
 */
package com.zalritro.base.interfaces;

public interface MyBookingsStoreAllTripsListener {
    void onAllTripsStoreTaskSuccess(int totalCount);
}
