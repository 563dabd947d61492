/*
 * Callback receiving a retrieved bookings container together with a pnrs count.
 */
package com.zalritro.base.interfaces;

import com.zalritro.wearappcommon.domain.BookingsContainer;

public interface MyBookingsRetrieveDetailsListener {

    void onMyBookingsRetrieveDetail(BookingsContainer mybookingsContainer,int pnrsCount);
}
