/*
 * Travel type strings that query subclasses pass to their base as travel_type.
 */
package com.zalritro.cars.rentals.models

object RentalTravelType {
    val HOURLY = "hourly"
    val OUTSTATION = "outstation"
    val AIRPORT_TRANSFER = "airport_transfer"
}
