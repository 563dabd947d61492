/*
 * Callback that reports that a booking detail was stored, identified by an integer id.
 */
package com.zalritro.mybookings.interfaces;

public interface MyBookingsStoreDetailsListener
{
   public void onMybookingsDetailStoreTaskSuccess(int Id);
}
