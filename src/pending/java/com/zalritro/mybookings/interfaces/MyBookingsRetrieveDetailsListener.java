/*
 * Callback that passes a retrieved CheckBookingResponse together with an integer id.
 */
package com.zalritro.mybookings.interfaces;

import com.zalritro.toolkit.domains.CheckBookingResponse;

public interface MyBookingsRetrieveDetailsListener {

    public void onMyBookingsRetrieveDetail(CheckBookingResponse response,int id);

}
