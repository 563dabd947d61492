/*
 * A PopupMenu anchored to a view whose inflate always loads the favorite popup menu resource,
 * while keeping the given options listener as a public property.
 */
package com.zalritro.cars.commons.views

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.zalritro.cars.R

class FavoritePopMenu(context: Context, view: View, val favoriteMenuOptionsClickListener: FavoriteMenuOptionsClickListener): PopupMenu(context, view) {

    /**
     * menuRes is ignored, so any resource id a caller passes still yields the favorite menu.
     */
    override fun inflate(menuRes: Int) {
        menuInflater.inflate(R.menu.popup_favorite_menu, menu)
    }

    override fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        super.setOnMenuItemClickListener(listener)
    }
}
