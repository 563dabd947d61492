/*
 * A mutable holder for an order's status text, reference and icon, each nullable and null by
 * default.
 */
package com.zalritro.cars.cabs.viewmodels

import android.graphics.drawable.Drawable

data class OrderStatusDisplayStatus (
        var status: String? = null,
        var reference: String? = null,
        var icon: Drawable? = null)
