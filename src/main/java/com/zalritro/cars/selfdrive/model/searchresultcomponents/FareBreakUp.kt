/*
 * Immutable pair of preformatted strings, a label and its value, for one fare line.
 */
package com.zalritro.cars.selfdrive.model.searchresultcomponents

data class FareBreakUp(
        val display_name: String,
        val display_value: String
)
