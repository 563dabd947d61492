/*
 * Callback contract invoked with whichever Product has been selected.
 */
package com.zalritro.cars.home.interfaces

import com.zalritro.cars.home.models.Product

interface OnProductSelectedListener {
    fun onProductSelected(product: Product)
}
