/*
 * Wraps a whole FavoriteLocationsResponse in a CabEvent so subscribers receive the updated
 * favorites list.
 */
package com.zalritro.cars.commons.activity

import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.task.response.FavoriteLocationsResponse

class FavoritesListUpdatedEvent(val favoriteLocationsResponse: FavoriteLocationsResponse) : CabEvent()
