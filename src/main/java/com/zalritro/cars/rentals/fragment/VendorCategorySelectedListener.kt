/*
 * Callback through which a tapped rental tile hands its vendor category onward.
 */
package com.zalritro.cars.rentals.fragment

import com.zalritro.cars.cabs.models.VendorAvailableCategory

interface VendorCategorySelectedListener {
    fun onVendorCategorySelected(vendorAvailableCategory: VendorAvailableCategory?)
}
