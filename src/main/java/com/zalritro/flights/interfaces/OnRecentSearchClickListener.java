/*
 * Callback carrying the recent search entry that was tapped.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.appcommons.domains.database.FlightRecentSearch;

public interface OnRecentSearchClickListener {
    void onRecentSearchClick(FlightRecentSearch flightRecentSearch);
}
