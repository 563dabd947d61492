/*
 * Holds the state and actions behind the add/edit favorite dialog as observable fields that the
 * layout binds to. The constructor picks the initial tag choice and the two address lines, and the
 * three selection methods switch between Home, Work and Others. saveLocation checks the choice and
 * the tag, then sends a FavoriteLocation through RestCallHandler. On failure the callback shows
 * the server's error text. On success it dismisses the dialog, notifies the listener, posts a
 * FavoriteUpdateEvent and shows a toast. Every dialog access goes through dialogReference?.get(),
 * so each such call does nothing once the reference is empty.
 */
package com.zalritro.cars.commons.dialogs

import android.widget.Toast
import androidx.databinding.ObservableField
import appconfig.ClientInfo
import com.zalritro.cars.R
import com.zalritro.cars.commons.adapters.FavoriteClickListener
import com.zalritro.cars.commons.adapters.GoogleAutoCompleteAdapter
import com.zalritro.cars.commons.events.FavoriteUpdateEvent
import com.zalritro.cars.commons.events.FavoriteUpdateStatus
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.task.RestCallHandler
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commons.task.response.FavoriteType
import com.zalritro.cars.commons.viewmodels.base.BaseDialogViewModel
import com.zalritro.cars.commontask.CabsErrorResponse
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.p2p.fragments.P2PHomeFragment
import com.zalritro.cars.p2p.helpers.AppShortcutHelper
import com.zalritro.cars.utils.ResourcesUtils
import org.greenrobot.eventbus.EventBus

class AddEditFavoriteViewModel(private val favoriteUpdateActionType: FavoriteUpdateActionType,
                               val location: GTLocation?,
                               private val favoriteClickListener: FavoriteClickListener?,
                               private var locationList: List<FavoriteLocation>?) :  BaseDialogViewModel<AddEditFavoriteDialog>(){

    val addressLine1 = ObservableField<String>()
    val addressLine2 = ObservableField<String>()
    /**
     * These three flags act like radio buttons; each starts false, and init then turns Others on.
     */
    val isHomeSelected = ObservableField<Boolean>(false)
    val isWorkSelected = ObservableField<Boolean>(false)
    val isOthersSelected = ObservableField<Boolean>(false)
    val isLocationTagFieldVisible = ObservableField<Boolean>(false)
    val tag = ObservableField<String>()
    /**
     * Default label for ADD; init replaces it with "Save Changes" for EDIT.
     */
    val buttonText = ObservableField<String>("Save Location")
    /**
     * An empty string shows no error; selection changes and each addFavorite call reset it to
     * empty.
     */
    val errorText = ObservableField<String>("")


    /**
     * Others is the starting choice. For an EDIT of a FavoriteLocation, the display name is
     * compared ignoring case and surrounding spaces: " HOME " selects Home, while "Gym" stays
     * under Others with the tag prefilled.
     */
    init {
        othersSelected()
        when(favoriteUpdateActionType){
            FavoriteUpdateActionType.EDIT ->{
                buttonText.set("Save Changes")
                othersSelected()
                if(location is FavoriteLocation){
                    when (location?.tagDisplayName?.lowercase()?.trim()) {
                        "home" -> homeSelected()
                        "work" -> workSelected()
                        else -> {
                            tag.set(location?.tagDisplayName)
                            dialogReference?.get()?.addFavDialogBinding?.favTagField?.setSelection(dialogReference?.get()?.addFavDialogBinding?.favTagField?.text?.length ?: 0)
                        }
                    }
                }
            }
            else -> {

            }
        }
        // Splits the address into a locality line and an address line; if the location or its
        // address is null, both lines stay unset.
        location?.address?.let{
            addressLine1.set(GoogleAutoCompleteAdapter.getLocality(it))
            addressLine2.set(GoogleAutoCompleteAdapter.getAddress(it))
        }
    }

    fun workSelected() {
        // The guard makes tapping the current choice again a no-op, so the error is cleared only
        // when the choice changes; !! relies on the flag starting false and never being set to
        // null.
        if (!isWorkSelected.get()!!) {
            updateErrorText("")
            isHomeSelected.set(false)
            isWorkSelected.set(true)
            isOthersSelected.set(false)
            isLocationTagFieldVisible.set(false)
        }
    }

    fun homeSelected() {
        if (!isHomeSelected.get()!!) {
            updateErrorText("")
            isHomeSelected.set(true)
            isWorkSelected.set(false)
            isOthersSelected.set(false)
            isLocationTagFieldVisible.set(false)
        }
    }

    /**
     * Only Others shows the free-text tag field; Home and Work use fixed tags.
     */
    fun othersSelected() {
        if (!isOthersSelected.get()!!) {
            updateErrorText("")
            isHomeSelected.set(false)
            isWorkSelected.set(false)
            isOthersSelected.set(true)
            isLocationTagFieldVisible.set(true)
        }
    }

    /**
     * Whichever flag is on decides the request. For Others a null or blank tag, e.g. "  ", yields
     * the empty-name error and no network call. Home and Work send the fixed names "Home" and
     * "Work".
     */
    fun saveLocation() {
        if (isOthersSelected.get()!!) {
            tag.get()?.let {
                if (it.trim() == "") {
                    updateErrorText(ResourcesUtils.getString(R.string.favorite_tag_error_empty_name))
                } else {
                    addFavorite(it, FavoriteType.OTHER)
                }
            }?: updateErrorText(ResourcesUtils.getString(R.string.favorite_tag_error_empty_name))
        } else if (isHomeSelected.get()!!) {
            addFavorite("Home", FavoriteType.HOME)
        } else if (isWorkSelected.get()!!) {
            addFavorite("Work", FavoriteType.WORK)
        }
    }

    /**
     * Custom tags are checked in order: a name equal to home or work in any case is rejected. An
     * edit whose trimmed name equals the current trimmed name just closes the dialog. A name
     * already in locationList, compared case-insensitively after trimming, is rejected as a
     * duplicate.
     */
    private fun addFavorite(s: String?, type: FavoriteType) {
        updateErrorText("")
        when(type){
            FavoriteType.OTHER ->{
                if (s?.lowercase()?.trim() == "" ||
                        s?.lowercase()?.trim() == "home" ||
                        s?.lowercase()?.trim() == "work") {
                    updateErrorText(ResourcesUtils.getString(R.string.favorite_tag_error_home_work))
                    return
                } else if (location is FavoriteLocation && s?.trim() == (location?.tagDisplayName)?.trim()) {
                    dialogReference?.get()?.dismiss()
                    return
                } else if(locationList?.find { it.tagDisplayName?.lowercase()?.trim() == s?.lowercase()?.trim() }!=null){
                    updateErrorText(ResourcesUtils.getString(R.string.favorite_tag_error_duplicate_tag))
                    return
                }

            }
            else ->{
                //do nothing
            }
        }
        // With a null location nothing happens. The request is sent from here only when the new
        // FavoriteLocation already has a city; otherwise it goes to getCityDetails.
        location?.let{
            val favLocation = FavoriteLocation(it, type.type, s)
            if (favLocation.city == null) {
                getCityDetails(favLocation)
            } else {
                addFavorite(favLocation)
            }
        }

    }

    private fun addFavorite(favLocation: FavoriteLocation) {
        // ADD and EDIT use the same call; favoriteUpdateActionType tells RestCallHandler which
        // one, and ClientInfo sensor data is passed along.
        RestCallHandler.addFavoriteLocation(dialogReference?.get()?.activity, favoriteUpdateActionType, favLocation, object : CarsCallbackInterfaceImpl() {
            override fun onError(errorResponse: CabsErrorResponse) {
                super.onError(errorResponse)
                // A null description leaves the error area empty.
                updateErrorText(errorResponse.restCallError.description ?: "")
            }

            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                // The server returns the id as a string, e.g. "42" becomes 42; toInt throws on a
                // non-numeric value.
                val id = successResponse.responseObject?.getString("id")
                id?.let {
                    favLocation.id = it.toInt()
                }
                // The dialog is dismissed first; after that the listener and event subscribers
                // receive favLocation carrying the new id.
                dialogReference?.get()?.dismiss()
                favoriteClickListener?.onFavoriteUpdated()
                EventBus.getDefault().post(FavoriteUpdateEvent(favLocation, favoriteUpdateActionType, dialogReference?.get()?.pickDropType,FavoriteUpdateStatus.COMPLETE, P2PHomeFragment::class.java))
                Toast.makeText(dialogReference?.get()?.activity, when(favoriteUpdateActionType){
                    FavoriteUpdateActionType.EDIT -> ResourcesUtils.getString(R.string.favorite_updated)
                    FavoriteUpdateActionType.ADD -> ResourcesUtils.getString(R.string.favorite_added)
                    FavoriteUpdateActionType.DELETE -> ResourcesUtils.getString(R.string.favorite_deleted)
                }, Toast.LENGTH_SHORT).show()

                // Only edits update app shortcuts. They get the display name of the location the
                // dialog was opened with, and the cast throws if that location is a plain
                // GTLocation.
                if(favoriteUpdateActionType == FavoriteUpdateActionType.EDIT)
                    AppShortcutHelper.handleShortcutFunctions(favLocation, favoriteUpdateActionType, when(favoriteUpdateActionType){
                        FavoriteUpdateActionType.EDIT, FavoriteUpdateActionType.DELETE -> (location as FavoriteLocation).tagDisplayName
                        else -> null
                    })
            }
        }, ClientInfo.getSensorData())
    }

    private fun getCityDetails(location: FavoriteLocation) {
    }

    private fun updateErrorText(s: String) {
        errorText.set(s)
    }

    /**
     * Closes without saving; it does nothing if the dialog reference is already gone.
     */
    fun closeDialog(){
        dialogReference?.get()?.dismiss()
    }

}
