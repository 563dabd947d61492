/*
 * Immutable value pairing an ecash entry's raw integer value with its display strings.
 */
package com.zalritro.cars.selfdrive.model.searchresultcomponents

data class Ecash(
        val name: String,
        val display_name: String,
        val value: Int,
        val display_value: String
)
