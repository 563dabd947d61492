/*
 * Copies a base request and adds a geofence hit's foreground flag, transition, geo id and push id.
 */
package com.moengage.geofence.internal.model

import com.moengage.core.internal.model.network.BaseRequest

internal class GeofenceHitRequest(
    request: BaseRequest,
    val isForeground: Boolean,
    val transitionType: String,
    val geoId: String,
    val pushId: String,
) : BaseRequest(request)
