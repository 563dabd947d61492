/*
 * Holds one fare brand: identifier strings, an integer total fare, display text, image and benefit
 * details.
 */
package com.zalritro.flights.domains.international

data class Brand(
    val id: String,
    val type: String,
    val totalFare: Int,
    val rph: String,
    val name: String,
    val title: String,
    val img: String,
    val brandBenefits: List<BrandBenefitDetail>,
    val ftf: Int
)
