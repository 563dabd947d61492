/*
 * Bundles an error flag, identifier strings, benefit summaries and a BrandResponse carrying the
 * brands.
 */
package com.zalritro.flights.domains.international

data class InternationalBrandedFareResponse(
    val isError: Boolean,
    val msid: String,
    val flightIdCSV: String,
    val brandBenefits: List<BrandBenefit>,
    val brandResponse: BrandResponse
)
