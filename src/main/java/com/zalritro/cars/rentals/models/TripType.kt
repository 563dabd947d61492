/*
 * Holds the trip type strings "one_way" and "round_trip" as constants.
 */
package com.zalritro.cars.rentals.models

object TripType {
    val ONE_WAY = "one_way"
    val ROUND_TRIP = "round_trip"
}
