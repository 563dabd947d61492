/*
 * Holds one search response: vendor and vehicle plan lists, plus single strings for currency
 * symbol, distance unit and search id.
 */
package com.zalritro.cars.selfdrive.model

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.selfdrive.model.searchresultcomponents.VehicleVendorPlan
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Vendor

/**
 * The SerializedName values fix the JSON keys, so these properties can be renamed without breaking
 * Gson parsing.
 */
data class SearchResult(
    @SerializedName("vendors") val vendors: List<Vendor>,
    @SerializedName("vehicle_vendor_plans") val vehicle_vendor_plans: List<VehicleVendorPlan>,
    @SerializedName("currency_symbol") val currency_symbol: String,
    @SerializedName("distance_unit") val distance_unit: String,
    @SerializedName("search_id") val search_id: String,
    @SerializedName("yatra_terms_url") val yatra_terms_url: String
)
