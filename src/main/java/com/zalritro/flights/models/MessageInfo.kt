/*
 * Immutable triple of ac, an and msg strings, compared by value.
 */
package com.zalritro.flights.models

data class MessageInfo(
    val ac: String,
    val an: String,
    val msg: String
)
