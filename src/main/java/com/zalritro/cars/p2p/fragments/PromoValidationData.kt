/*
 * Bundles the product, vendor and trip endpoints handed to the promo dialogs; the fare id starts
 * null.
 */
package com.zalritro.cars.p2p.fragments

import com.zalritro.cars.commons.models.GTLocation

data class PromoValidationData(val productId: String, val vendorId: String, var fareId: String? = null,
                               val startPlace: GTLocation, val endPlace: GTLocation)
