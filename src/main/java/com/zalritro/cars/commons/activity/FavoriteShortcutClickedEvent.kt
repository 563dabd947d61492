/*
 * Wraps a single tapped FavoriteLocation in a CabEvent for event subscribers.
 */
package com.zalritro.cars.commons.activity

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.task.response.FavoriteLocation

class FavoriteShortcutClickedEvent(val favoriteLocation: FavoriteLocation) : CabEvent()
