/*
 * Callback that reports a booking detail update by id and whether it succeeded.
 */
package com.zalritro.mybookings.interfaces;

public interface MyBookingsUpdateDetailsListener {

    public void onMybookingsDetailUpdate(int Id, boolean updateStatus);

}
