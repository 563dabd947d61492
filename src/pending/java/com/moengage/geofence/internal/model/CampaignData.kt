/*
 * Holds the campaign list returned by a successful geofence fetch.
 */
package com.moengage.geofence.internal.model

internal class CampaignData(
    val campaigns: List<GeoCampaign>,
) {
    override fun toString(): String = "CampaignData(campaigns=$campaigns)"
}
