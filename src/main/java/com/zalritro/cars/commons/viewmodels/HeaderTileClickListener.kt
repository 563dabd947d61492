/*
 * Callback for taps on the numbered header tiles, receiving the tile's position.
 */
package com.zalritro.cars.commons.viewmodels

interface HeaderTileClickListener {
    fun onTileClicked(position: Int?)
}
