/*
 * Callback a caller implements to learn which favorite menu option was chosen.
 */
package com.zalritro.cars.commons.views

interface FavoriteMenuOptionsClickListener {
    fun onMenuOptionClicked(favoriteMenuOption: FavoriteMenuOptions)
}
