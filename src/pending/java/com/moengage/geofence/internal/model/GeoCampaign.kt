/*
 * Describes one geofence campaign: its transition type, centre location, radius, expiry, loitering
 * delay, responsiveness, and its geo, campaign and request ids.
 */
package com.moengage.geofence.internal.model

import com.moengage.core.model.GeoLocation

internal class GeoCampaign(
    val transitionType: Int,
    val location: GeoLocation,
    val radius: Float,
    val expiryDuration: Long,
    val loiteringDelay: Int,
    val responsiveness: Int,
    val geoId: String,
    val campaignId: String,
    val requestId: String,
) {
    /**
     * The string form lists every field and quotes the three id strings.
     */
    override fun toString(): String = "GeoCampaign(transitionType=$transitionType, location=$location," +
        " radius=$radius, expiryDuration=$expiryDuration, loiteringDelay=$loiteringDelay, responsiveness=$responsiveness," +
        " geoId='$geoId', campaignId='$campaignId', requestId='$requestId')"

}
