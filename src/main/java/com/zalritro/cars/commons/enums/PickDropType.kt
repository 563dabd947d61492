/*
 * Names the two location kinds, pickup and dropoff, each paired with its string value.
 */
package com.zalritro.cars.commons.enums

enum class PickDropType(val value: String) {
    PICKUP("pickup"),
    DROPOFF("dropoff");

    companion object {
        /**
         * Exact, case-sensitive match on value; returns null when nothing fits.
         */
        fun getLocationType(value: String): PickDropType? {
            PickDropType.values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
