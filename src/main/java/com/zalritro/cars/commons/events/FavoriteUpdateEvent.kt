/*
 * Event reporting an add, edit or delete of a favourite location; the location kind, status and
 * untyped reference are optional and default to null.
 */
package com.zalritro.cars.commons.events

import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.task.response.FavoriteLocation

class FavoriteUpdateEvent(
    val favoriteLocation: FavoriteLocation,
    val favoriteUpdateActionType: FavoriteUpdateActionType,
    val locationType: PickDropType? = null,
    val status: FavoriteUpdateStatus? = null,
    val reference: Any? = null
) : CabEvent()
