/*
 * Callback for an international branded fare, identified by fare type and itinerary key strings.
 */
package com.zalritro.flights.interfaces

interface OnInternationalBrandedFareGetItemClickListener {
    fun onInternationalBrandedFareGetItemClickListener(
        baseFare: Float,
        fareType: String,
        itineraryKey: String
    )
}
