/*
 * Holds a traveller class label with a mutable selection flag.
 */
package com.zalritro.flights.domains

data class TravellerClass(val travellerClass: String, var isSelected: Boolean)
