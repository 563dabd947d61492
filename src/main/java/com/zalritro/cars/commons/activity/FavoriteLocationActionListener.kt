/*
 * Callbacks for favorite-location actions: clicking a favorite type, adding a location under an
 * action string, and opening the add or edit dialog for a place.
 */
package com.zalritro.cars.commons.activity

import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commons.task.response.FavoriteType

interface FavoriteLocationActionListener {
    fun onLocationClicked(type: FavoriteType?)
    fun addLocation(action: String, favoriteLocation: FavoriteLocation?)
    fun showFavoriteAddEditDialog(place: GTLocation?, action: FavoriteUpdateActionType)
}
