/*
 * Backs one favorite-location row with observable tag, address, menu-visibility and icon fields,
 * which are filled once in init from the FavoriteLocation. A null address shows an "Add … address"
 * prompt and hides the menu; otherwise the address shows and the menu is visible. onMenuClick
 * opens a popup whose items lead to one of four actions: the action listener changes the location
 * or the tag, a confirmation dialog deletes the favorite through RestCallHandler, or a second
 * dialog adds an app shortcut through AppShortcutHelper. After a successful delete, the favorite
 * click listener is told to refresh and the favorite's shortcut is handled for DELETE.
 */
package com.zalritro.cars.commons.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast

import androidx.databinding.ObservableField

import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.activity.FavoriteLocationActionListener
import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.task.RestCallHandler
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.p2p.helpers.AppShortcutHelper
import com.zalritro.cars.utils.ResourcesUtils

import appconfig.ClientInfo

import org.json.JSONException

class FavoriteLocationsListViewModel(
    private val myActivity: BaseActivity?,
    val gtLocation: FavoriteLocation?,
    val type: Int?, val listener: FavoriteLocationActionListener?, val favoriteClickListener: FavoriteClickListener?) {
    val tag = ObservableField<String>()
    val address = ObservableField<String>()
    val showMenu = ObservableField(true)
    /**
     * Starts with the recent-location drawable, but init always replaces it through one of the
     * branches below.
     */
    val labelIcon = ObservableField<Drawable>(ResourcesUtils.getDrawable(R.drawable.location_recent))

    init {
        tag.set(gtLocation?.tagDisplayName)

        // Only a null address takes this branch, so a blank but non-null address is shown as it
        // is, with the menu. For example, tag type "home" with a null address gives "Add home
        // address" and no menu.
        if (gtLocation?.address == null) {
            address.set("Add ${gtLocation?.tagType} address")
            showMenu.set(false)

        } else {
            address.set(gtLocation.address)
            showMenu.set(true)
        }

        // Only the exact lowercase tag types "home" and "work" get their own icons; any other
        // value, including null, gets the default icon.
        when (gtLocation?.tagType) {
            "home" -> {
                labelIcon.set(ResourcesUtils.getDrawable(R.drawable.home))
            }
            "work" -> {
                labelIcon.set(ResourcesUtils.getDrawable(R.drawable.work))
            }
            else -> {
                labelIcon.set(ResourcesUtils.getDrawable(R.drawable.location_default))
            }
        }

    }

    /**
     * Deletes only after the user confirms, calling the delete endpoint with the favorite's id as
     * a string together with the sensor data from ClientInfo.
     */
    private fun deleteFavorite() {
        CabAlertDialog(myActivity, object : CabAlertDialog.OnDialogCallback {
            override fun onPositiveSelected() {
                RestCallHandler.deleteFavoriteLocation(myActivity, gtLocation?.id.toString(), object : CarsCallbackInterfaceImpl() {
                    @Throws(JSONException::class)
                    override fun onResponse(cabsSuccessResponse: CabsSuccessResponse) {
                        // Lets the base callback handle the response first, before the steps
                        // specific to this row.
                        super.onResponse(cabsSuccessResponse)
                        Toast.makeText(myActivity, "Favorite location removed successfully", Toast.LENGTH_SHORT).show()
                        // Tells the owner to reload the list, because this row's data no longer
                        // matches the server.
                        favoriteClickListener?.onFavoriteUpdated()
                        // Also handles the app shortcut for the deleted favorite, passing its
                        // display name; a null favorite skips this.
                        gtLocation?.let { AppShortcutHelper.handleShortcutFunctions(it, FavoriteUpdateActionType.DELETE, it.tagDisplayName) }
                    }

                }, ClientInfo.getSensorData())
            }

            override fun onNegativeSelected() {
            }

        }).createDialog(null, buildString { append("Are you sure you want to remove this favorite location?") }, "Yes", "No", true).show()
    }

    private fun showShortcutDialog() {
        CabAlertDialog(myActivity, object : CabAlertDialog.OnDialogCallback {
            override fun onPositiveSelected() {
                // Any exception thrown while creating the shortcut is caught here and shown as an
                // error toast instead of the success toast.
                try {
                    addShortcut()
                    Toast.makeText(myActivity, "Shortcut created successfully", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Toast.makeText(myActivity, "Error in creating shortcut. Please try later", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onNegativeSelected() {
            }

        }).createDialog(null, buildString { append("Do you want to add this as a shortcut?") }, "Yes", "No", true).show()
    }

    fun onMenuClick(view: View) {
        val menuBuilder = PopupMenu(myActivity, view)
        menuBuilder.menuInflater.inflate(R.menu.popup_favorite_menu, menuBuilder.menu)
        // Home and work favorites cannot be renamed, so their menu drops the change-tag item.
        if (gtLocation?.tagType == "home" || gtLocation?.tagType == "work") menuBuilder.menu.removeItem(R.id.change_tag)
        menuBuilder.show()
        menuBuilder.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.change_location -> {  //ADD
                    updateLocation()
                }
                R.id.change_tag -> {//TAG
                    listener?.showFavoriteAddEditDialog(gtLocation, FavoriteUpdateActionType.EDIT)
                }
                R.id.remove -> {//REMOVE
                    deleteFavorite()
                }
                R.id.shortcut -> { //SHORTCUT
                    showShortcutDialog()
                }
            }
            // Returning true marks every click as handled, including item ids that match none of
            // the branches above.
            true

        }
    }

    private fun addShortcut() {
        // The ADD action passes no display name, while the DELETE call passes tagDisplayName; a
        // null favorite does nothing.
        gtLocation?.let { AppShortcutHelper.handleShortcutFunctions(it, FavoriteUpdateActionType.ADD, null) }


    }

    private fun updateLocation() {
        // Asks the listener to pick a new location for this favorite in "update" mode.
        listener?.addLocation("update", gtLocation)
    }
}
