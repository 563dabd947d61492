/*
 * Immutable value pairing minlen and maxlen strings with a reqd flag.
 */
package com.zalritro.flights.models

data class FName(
    val minlen: String,
    val maxlen: String,
    val reqd: Boolean
)
