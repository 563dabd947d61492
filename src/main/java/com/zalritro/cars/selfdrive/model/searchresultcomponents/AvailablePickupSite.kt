/*
 * Immutable value holding one pickup site's identifier, address, coordinates and pickup distance.
 */
package com.zalritro.cars.selfdrive.model.searchresultcomponents

data class AvailablePickupSite(
        val id: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val pickup_distance: Float
)
