/*
 * Callbacks for three kinds of chosen location: a full place, an airport terminal, or a named
 * address.
 */
package com.zalritro.cars.commons.activity

import com.zalritro.cars.commons.models.GTLocation

interface PlaceSelectedListener {
    fun onPlaceSelected(place: GTLocation)
    fun onAirportAddressSelected(
        cabCode: String,
        terminalName: String,
        terminalShortName: String?
    )

    fun onAddressSelected(name: String, address: String)
}
