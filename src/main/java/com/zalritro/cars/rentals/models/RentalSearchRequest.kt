/*
 * Wraps a RentalSearchQuery, or any subclass, as one nullable query.
 */
package com.zalritro.cars.rentals.models

data class RentalSearchRequest(val query: RentalSearchQuery?) {
    override fun toString(): String {
        return "RentalSearchRequest(query=$query)"
    }
}
