/*
 * Pairs a benefit type with its text description.
 */
package com.zalritro.flights.domains.international

data class BrandBenefit(
    val type: String,
    val desc: String
)
