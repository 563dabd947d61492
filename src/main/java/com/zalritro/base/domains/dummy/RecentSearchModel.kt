/*
 * Immutable record of one search: booking type, passenger count, location, date and reference.
 */
package com.zalritro.base.domains.dummy

data class RecentSearchModel(
    val bookType: String,
    val passengerCount: Int,
    val location: String,
    val date: String,
    val refNumber: String
)
