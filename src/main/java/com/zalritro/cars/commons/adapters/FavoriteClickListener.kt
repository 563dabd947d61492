/*
 * Callback for picking a favorite and for refreshing after a favorite changes.
 */
package com.zalritro.cars.commons.adapters

import com.zalritro.cars.commons.models.GTLocation

interface FavoriteClickListener {
    fun onFavoriteClicked(id: Int?, gtLocation: GTLocation?)
    fun onFavoriteUpdated()
}
