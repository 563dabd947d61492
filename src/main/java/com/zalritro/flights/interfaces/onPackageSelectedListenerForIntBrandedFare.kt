/*
 * Package selection callback that passes base fare, bundle and itinerary keys, and trip cost.
 */
package com.zalritro.flights.interfaces

interface onPackageSelectedListenerForIntBrandedFare {
    fun packageSelected(baseFare: Float, bundleTypeKey: String, itineraryKey : String, tripCost: Float)
}
