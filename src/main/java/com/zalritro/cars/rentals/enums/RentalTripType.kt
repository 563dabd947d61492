/*
 * Turns a trip type string into a RentalTripType by substring match, or null when nothing matches.
 */
package com.zalritro.cars.rentals.enums

enum class RentalTripType(private val value: String) {
    LOCAL("LOCAL"), ONE_WAY("ONE WAY"), ROUND_TRIP("ROUND TRIP");

    companion object {
        fun getRentalTripType(type: String): RentalTripType? {
            for (item in values()) {
                // The first match in declaration order wins.
                if (type.contains(item.value)) {
                    return item
                }
            }
            return null
        }
    }
}
