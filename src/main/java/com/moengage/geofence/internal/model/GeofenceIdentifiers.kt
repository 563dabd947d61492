/*
 * Pairs a geofence id with its campaign id for local storage.
 */
package com.moengage.geofence.internal.model

internal class GeofenceIdentifiers(
    val geoId: String,
    val campaignId: String
)
