package com.zalritro.cars.rentals.activity

/**
 * Reports the active filter tag and the matching result count. Either may be null.
 */
interface RentalSRPCallbacks {

    /**
     * Called when the SRP results have been filtered.
     */
    fun onResultsFiltered(filterTag: String?, count: Int?)
}
