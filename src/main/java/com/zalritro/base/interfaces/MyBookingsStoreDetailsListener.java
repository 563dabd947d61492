package com.zalritro.base.interfaces;

/**
 * Interface to listen events for storing all bookings details
 */

public interface MyBookingsStoreDetailsListener {

     /**
      * Receives the number of PNRs whose details were stored.
      */
     void onMybookingsDetailStoreTaskSuccess(int pnrsStored);

}
