/*
 * Fare option record whose isSelected flag is mutable, unlike its other three properties.
 */
package com.zalritro.flights.models

data class SpecialFareType(
    val category: String,
    val fareInfo: String,
    val fareType: String,
    var isSelected : Boolean
)
