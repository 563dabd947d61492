/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.zalritro.cars.rentals.models

class SearchCabsRequestHandler {
}
