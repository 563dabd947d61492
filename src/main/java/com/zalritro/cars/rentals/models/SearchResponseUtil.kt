/*
 * Looks up a vendor or Yatra category in a SearchResponse by id, and checks whether the response
 * holds any vendor-available categories.
 */
package com.zalritro.cars.rentals.models

import com.zalritro.cars.cabs.models.YatraCategory
import com.zalritro.cars.commons.models.Vendor

object SearchResponseUtil {
    /**
     * Returns the first entry whose id matches, or null when the response or its list is null or
     * nothing matches.
     */
    fun getVendorForVendorAvailableCategory(vendorId: String?, searchResponse: SearchResponse?): Vendor?{
        return searchResponse?.vendors?.find { it.id == vendorId }
    }

    fun getYatraCategoryForVendorAvailableCategory(yatraCategoryId: String?, searchResponse: SearchResponse?): YatraCategory?{
        return searchResponse?.yatraCategories?.find{ it.id == yatraCategoryId}
    }

    /**
     * Only vendorAvailableCategories decides emptiness, so the result is true even when vendors
     * are present.
     */
    fun isSearchResponseEmpty(response: SearchResponse?): Boolean{
        return response == null || response.vendorAvailableCategories.isNullOrEmpty()
    }
}
