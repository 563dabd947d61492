/*
 * Share callback carrying the international flight combination to share.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;

public interface OnInternationalShareClickListener {
    void onShareClick(InternationalFlightCombinationsDataObject internationalFlightCombinationsDataObject);
}
