/*
 * Wraps a list of Brand entries as a single value.
 */
package com.zalritro.flights.domains.international

data class BrandResponse(
    val brands: List<Brand>
)
