/*
 * Backs one row of a suggested-places list through data-bound observable fields and click
 * handlers. The constructor fills tag, address and the icons once. A FavoriteLocation supplies its
 * tag name, its address and a home, work or default icon, while any other location gets its
 * locality and address from GoogleAutoCompleteAdapter. Clicking the icon either hands the location
 * to the FavoriteClickListener or opens a popup menu whose items post an edit event, delete the
 * favourite over REST after a confirmation, or add an app shortcut after a confirmation. Selecting
 * the row passes the location to the PlaceSelectedListener.
 */
package com.zalritro.cars.commons.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.databinding.ObservableField
import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.activity.PlaceSelectedListener
import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.events.FavoriteUpdateEvent
import com.zalritro.cars.commons.events.FavoriteUpdateStatus
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.task.RestCallHandler
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.p2p.helpers.AppShortcutHelper
import com.zalritro.cars.utils.Globals
import com.zalritro.cars.utils.ResourcesUtils
import appconfig.ClientInfo
import org.greenrobot.eventbus.EventBus

class SuggestedLocationsViewModel (gtLocation: GTLocation?, type: Int?, favoriteClickListener: FavoriteClickListener?,
                                   private val placeSelectedListener: PlaceSelectedListener) {

    val gtLocation: GTLocation?

    // 0 shows the favorite heart icon, 1 shows the favorite options menu icon
    val type: Int?

    private val favoriteClickListener: FavoriteClickListener?

    val tag = ObservableField<String>()

    val address = ObservableField<String>()

    /**
     * Starts as the recent-place icon and keeps it for any location that is not a
     * FavoriteLocation.
     */
    val labelIcon = ObservableField<Drawable>(ResourcesUtils.getDrawable(R.drawable.location_recent))

    val favIcon = ObservableField<Drawable>(ResourcesUtils.getDrawable(R.drawable.heart_outline))

    /** The word on the favourite button, as its icon: save the place, or the favourite's options. */
    val favWord = ObservableField<String>(ResourcesUtils.getString(R.string.cab_fav_save))

    init {
        this.gtLocation = gtLocation
        this.type = type
        this.favoriteClickListener = favoriteClickListener

        // A null type, or any value other than 0 or 1, keeps the heart outline and the save word
        // set by the field initialisers.
        when (type) {
            0 -> favIcon.set(ResourcesUtils.getDrawable(R.drawable.heart_outline))
            1 -> {
                favIcon.set(ResourcesUtils.getDrawable(R.drawable.menu))
                favWord.set(ResourcesUtils.getString(R.string.cab_fav_options))
            }
        }

        // When gtLocation is null, or is not a favourite and has a null address, tag and address
        // stay unset.
        when (gtLocation) {
            is FavoriteLocation -> {
                tag.set((gtLocation as FavoriteLocation).tagDisplayName)
                address.set((gtLocation as FavoriteLocation).address)
                val tagType = (gtLocation as FavoriteLocation).tagType
                // The tag type is matched exactly, so any other value, null included, gets the
                // default pin icon.
                when (tagType) {
                    "home" -> labelIcon.set(ResourcesUtils.getDrawable(R.drawable.home))
                    "work" -> labelIcon.set(ResourcesUtils.getDrawable(R.drawable.work))
                    else -> labelIcon.set(ResourcesUtils.getDrawable(R.drawable.location_default))
                }
            }
            else -> {

                gtLocation?.let {
                    val gtAddress = it.address;
                    gtAddress?.let {
                        tag.set(GoogleAutoCompleteAdapter.getLocality(it))
                        address.set(GoogleAutoCompleteAdapter.getAddress(it))
                    }
                }
            }
        }
    }

    /**
     * Requires gtLocation to be a FavoriteLocation or the cast throws; the only caller is
     * showMenu, which checks this first. Nothing is sent until the user confirms. On success it
     * shows a toast, tells the listener so the list can refresh, and removes the shortcut for this
     * favourite.
     */
    private fun deleteFavorite(activity: BaseActivity) {
        val location = (gtLocation as FavoriteLocation)
        CabAlertDialog(activity, object : CabAlertDialog.OnDialogCallback {
            override fun onPositiveSelected() {
                run {
                    val callback = object : CarsCallbackInterfaceImpl() {
                        override fun onResponse(successResponse: CabsSuccessResponse) {
                            super.onResponse(successResponse)
                            Toast.makeText(activity, "Favorite location removed successfully", Toast.LENGTH_SHORT).show()
                            favoriteClickListener?.onFavoriteUpdated()

                            AppShortcutHelper.handleShortcutFunctions(location as FavoriteLocation,
                                FavoriteUpdateActionType.DELETE,
                                (location as FavoriteLocation).tagDisplayName)
                        }
                    }

                    val sensorData = ClientInfo.getSensorData()
                    // The server id is sent as a string, together with the client sensor data.
                    RestCallHandler.deleteFavoriteLocation(activity, location.id.toString(), callback, sensorData);
                }
            }

            override fun onNegativeSelected() {}
        }).createDialog(null, "Are you sure you want to remove this favorite location?", "Yes", "No", true).show()
    }

    private fun showMenu(v: View) {
        if (gtLocation is FavoriteLocation) {
            // The menu is anchored to the tapped view but built with the activity held by Globals,
            // not the view's context.
            val popup = PopupMenu(Globals.getInstance().activity, v)
            popup.menuInflater.inflate(R.menu.popup_favorite_menu, popup.menu)
            // Change location is never offered from this row. Change tag is dropped for home and
            // work, so only custom tags can be renamed.
            popup.menu.removeItem(R.id.change_location)
            val tagType = (gtLocation as FavoriteLocation).tagType
            when (tagType) {
                "home", "work" -> popup.menu.removeItem(R.id.change_tag)
            }
            popup.show()
            // Returns true for every item, unhandled ids included, marking the click as consumed.
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.change_tag -> {
                        // The edit is not done here: a PENDING event goes to the default EventBus
                        // for a subscriber to act on.
                        EventBus.getDefault().post(FavoriteUpdateEvent((gtLocation as FavoriteLocation), FavoriteUpdateActionType.EDIT,
                            status = FavoriteUpdateStatus.PENDING))
                    }

                    R.id.remove -> {
                        deleteFavorite(Globals.getInstance().activity)
                    }

                    R.id.shortcut -> {
                        showShortcutDialog((gtLocation as FavoriteLocation))
                    }
                }
                true
            }
        }
    }

    private fun showShortcutDialog(location: FavoriteLocation) {
        val myActivity = Globals.getInstance().activity
        CabAlertDialog(
            myActivity,
            object : CabAlertDialog.OnDialogCallback {
                override fun onPositiveSelected() {
                    // Any exception while creating the shortcut is caught and shown as an error
                    // toast instead of propagating.
                    try {
                        addShortcut(location)
                        Toast.makeText(
                            myActivity,
                            "Shortcut created successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: java.lang.Exception) {
                        Toast.makeText(
                            myActivity,
                            "Error in creating shortcut. Please try later",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onNegativeSelected() {}
            }).createDialog(null, "Do you want to add this as a shortcut?", "Yes", "No",
            true)
            .show()
    }

    /**
     * Type 1 opens the options menu and type 0 defers to the listener; null or any other type does
     * nothing. showMenu also does nothing when the location is not a favourite.
     */
    fun onIconClick(v: View) {
        when (type) {
            1 -> {
                showMenu(v)
            }
            0 -> {
                favoriteClickListener?.onFavoriteClicked(type, gtLocation)
            }
        }
    }

    /**
     * A null location is ignored; otherwise the helper is asked to add a shortcut labelled with
     * the tag name.
     */
    private fun addShortcut(location: FavoriteLocation?) {
        location?.let{
            AppShortcutHelper.handleShortcutFunctions(location,
                FavoriteUpdateActionType.ADD,
                location.tagDisplayName)
        }
    }

    /**
     * A null location is not forwarded, so tapping such a row has no effect.
     */
    fun onPlaceSelected() {
        gtLocation?.let {
            placeSelectedListener.onPlaceSelected(it)
        }
    }
}
