/*
 * Same wrapper for the newer RentalSearchQueryNew shape; query may be null.
 */
package com.zalritro.cars.rentals.models

data class RentalSearchRequestNew(val query: RentalSearchQueryNew?) {
    override fun toString(): String {
        return "RentalSearchRequestNew(query=$query)"
    }
}
