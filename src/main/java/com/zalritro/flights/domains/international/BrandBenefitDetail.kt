/*
 * Holds one benefit's type, description, chargeable and strapline text; currency and img may be
 * omitted.
 */
package com.zalritro.flights.domains.international

data class BrandBenefitDetail(
    val type: String,
    val currency: String = "",
    val desc: String,
    val img: String = "",
    val chargeable: String,
    val strapline: String
)
