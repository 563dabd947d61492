/*
 * Same shape as FName, but generated equality never matches an FName.
 */
package com.zalritro.flights.models

data class LName(
    val minlen: String,
    val maxlen: String,
    val reqd: Boolean
)
