/*
 * Copies a base request and adds the location to fetch geofences for, plus a foreground flag.
 */
package com.moengage.geofence.internal.model

import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.model.GeoLocation

internal class GeofenceFetchRequest(
    request: BaseRequest,
    val location: GeoLocation,
    val isForeground: Boolean,
) : BaseRequest(request)
