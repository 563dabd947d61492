/*
 * Models a cab search result: the categories vendors offer, plus the vendor and Yatra category
 * lists those offers refer to by id, with search metadata and an optional promotion, all mapped to
 * JSON keys through Gson.
 */
package com.zalritro.cars.rentals.models

import com.google.gson.annotations.SerializedName
import com.zalritro.cars.cabs.models.VendorAvailableCategory
import com.zalritro.cars.cabs.models.YatraCategory
import com.zalritro.cars.commons.models.Vendor

/**
 * Every field is nullable; only currencySymbol has a default, which applies when Kotlin code omits
 * that argument.
 */
data class SearchResponse(

	@field:SerializedName("vendor_available_categories")
	val vendorAvailableCategories: ArrayList<VendorAvailableCategory>?,

	@field:SerializedName("vendors")
	val vendors: ArrayList<Vendor>?,

	@field:SerializedName("travel_type")
	val travelType: String?,

	@field:SerializedName("yatra_terms_url")
	val yatraTermsUrl: String?,

	@field:SerializedName("search_id")
	val searchId: String?,

	@field:SerializedName("currency_symbol")
	val currencySymbol: String? = "\u20B9",

	@field:SerializedName("promotion")
	val promotion: Promotion?,

	@field:SerializedName("yatra_categories")
	val yatraCategories: ArrayList<YatraCategory>?
)
