/*
 * Callback receiving the retrieved trips list together with a total count.
 */
package com.zalritro.base.interfaces;

import com.zalritro.wearappcommon.domain.TripsList;

public interface MyBookingsRetrieveAllTripListener {

     void onAllTripsRetrievedTaskSuccess(TripsList allTrips,int totalCount);

}
