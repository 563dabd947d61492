/*
 * Callback that hands a finished trip-list retrieval its TripsList and integer id.
 */
package com.zalritro.mybookings.interfaces;

import com.zalritro.toolkit.domains.TripsList;

public interface MyBookingsRetrieveAllTripListener {

    public void onAllTripsRetrievedTaskSuccess(TripsList tripsList, int id);
}
