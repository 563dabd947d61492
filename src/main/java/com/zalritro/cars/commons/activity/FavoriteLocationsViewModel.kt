/*
 * Drives the favorite-locations screen. It loads the saved favorites through RestCallHandler,
 * fills in placeholder Home and Work entries, sorts the list by sequence id and passes a new
 * adapter to FavoriteLocationsActivity. Adding or editing a favorite opens
 * GooglePlaceSearchActivity for a result, and the chosen place returns through onPlaceObtained.
 * That method routes it to a direct add, an edit, or the add/edit dialog, based on the action
 * string and the stored favoriteType. Each successful request sent through the private
 * four-argument addFavoriteLocation reloads the list.
 */
package com.zalritro.cars.commons.activity

import android.content.Intent
import android.widget.Toast

import androidx.databinding.ObservableField

import com.google.gson.Gson
import com.zalritro.cars.commons.adapters.FavoriteClickListener
import com.zalritro.cars.commons.adapters.FavoriteLocationsAdapter
import com.zalritro.cars.commons.dialogs.AddEditFavoriteDialog
import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.task.RestCallHandler
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commons.task.response.FavoriteLocationsResponse
import com.zalritro.cars.commons.task.response.FavoriteType
import com.zalritro.cars.commons.viewmodels.BaseViewModel
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.CabConstants
import com.zalritro.cars.p2p.helpers.AppShortcutHelper

import org.json.JSONException

import appconfig.ClientInfo

class FavoriteLocationsViewModel: BaseViewModel<FavoriteLocationsActivity>(), FavoriteLocationActionListener, FavoriteClickListener {

    /**
     * Rebuilt on every load. It stays null when the response has no favourites list.
     */
    private var adapter: FavoriteLocationsAdapter? = null
    /**
     * Latest server response. showFavoriteAddEditDialog passes its favourites to the dialog as the
     * existing entries.
     */
    var favoriteLocationsResponse: FavoriteLocationsResponse? = null

    /**
     * Set by onLocationClicked before the place search starts and read when the result comes back.
     * It decides whether Home or Work tags are used or the naming dialog is shown.
     */
    private var favoriteType: FavoriteType? = null

    /**
     * This flag and displayParentView are cleared when a fetch starts and set back to true only in
     * the success callback.
     */
    val isDisplayFavorites = ObservableField(false)
    val displayParentView = ObservableField(false)

    fun addOtherFavoriteLocation(){
        onLocationClicked(FavoriteType.OTHER)
    }
    override fun onFavoriteClicked(favoriteType: Int?, location: GTLocation?) {

    }

    override fun onFavoriteUpdated() {
        getFavoriteLocations()
    }

    @Suppress("SameParameterValue", "SameParameterValue")
    private fun updateFavoriteLocation(locationDetails: GTLocation?, favoriteLocation: FavoriteLocation?) {
        // Copies the stored favorite's id onto the newly picked place, so the EDIT request carries
        // the id of the entry being replaced.
        locationDetails?.id = favoriteLocation?.id
        addFavoriteLocation(locationDetails, favoriteLocation?.tagType, favoriteLocation?.tagDisplayName, FavoriteUpdateActionType.EDIT)
    }

    private fun addFavoriteLocation(locationDetails: GTLocation?, tag: String?, tagDisplayName: String?, favoriteUpdateActionType: FavoriteUpdateActionType) {
        // A null location sends no request at all.
        locationDetails?.let {
            val favoriteLocationToBeAdded = FavoriteLocation( locationDetails, tag, tagDisplayName)
            RestCallHandler.addFavoriteLocation(activity, favoriteUpdateActionType , favoriteLocationToBeAdded, object : CarsCallbackInterfaceImpl() {
                @Throws(JSONException::class)
                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)
                    // Reloads the list before the toast is shown, so the screen reflects the
                    // change.
                    onFavoriteUpdated()
                    Toast.makeText(activity, when(favoriteUpdateActionType){
                        FavoriteUpdateActionType.EDIT, FavoriteUpdateActionType.ADD -> "Your favorite location has been " + (if(favoriteUpdateActionType == FavoriteUpdateActionType.EDIT) "updated" else "added") +" successfully"
                        FavoriteUpdateActionType.DELETE -> "Your favorite location has been removed successfully"
                    }, Toast.LENGTH_SHORT).show()
                    // Only edits are passed to AppShortcutHelper, together with the favorite's
                    // original tag.
                    if(favoriteUpdateActionType == FavoriteUpdateActionType.EDIT)
                        AppShortcutHelper.handleShortcutFunctions(favoriteLocationToBeAdded,favoriteUpdateActionType,tag)
                }
            },ClientInfo.getSensorData())
        }

    }
    private fun addFavoriteLocation(locationDetails: GTLocation?){
        var id: String? = null
        var displayName: String? = null
        // HOME maps to tag "home" and name "Home", and WORK maps to "work" and "Work". Any other
        // or null type leaves both null, and the ADD request is still sent.
        when(favoriteType){
            FavoriteType.HOME -> {
                id = "home"
                displayName = "Home"
            }
            FavoriteType.WORK -> {
                id = "work"
                displayName = "Work"
            }
            else -> {
            }
        }
        addFavoriteLocation(locationDetails, id, displayName, FavoriteUpdateActionType.ADD)
    }

    override fun showFavoriteAddEditDialog(locationDetails: GTLocation?, favoriteLocationActionType: FavoriteUpdateActionType) {
        val addEditFavoriteDialogFragment:AddEditFavoriteDialog = AddEditFavoriteDialog()
        addEditFavoriteDialogFragment.favoriteUpdateActionType = favoriteLocationActionType
        addEditFavoriteDialogFragment.favoriteClickListener = this
        addEditFavoriteDialogFragment.location = locationDetails
        addEditFavoriteDialogFragment.locationList = favoriteLocationsResponse?.favourites
        addEditFavoriteDialogFragment.show(activityReference.get()?.supportFragmentManager!!,"")

    }

    /**
     * Does nothing when favoriteType is null. OTHER opens the dialog so the user can name the
     * place, and HOME or WORK are added directly.
     */
    private fun addEditFavoriteLocation(locationDetails: GTLocation) {
        favoriteType?.let {
            if(it == FavoriteType.OTHER){
                showFavoriteAddEditDialog(locationDetails, FavoriteUpdateActionType.ADD)
            }else{
                addFavoriteLocation(locationDetails)
            }
        }
    }

    /**
     * A null place is ignored. With a null action the place is added under the current
     * favoriteType. "add" goes through addEditFavoriteLocation, "update" edits using the given
     * favorite's id and tag, and any other string does nothing.
     */
    fun onPlaceObtained(placeObtained: GTLocation?, action: String?, favorite: FavoriteLocation?){
        placeObtained?.let{
            action?.let{
                when(it){
                    "add" -> addEditFavoriteLocation(placeObtained)
                    "update" -> updateFavoriteLocation(placeObtained, favorite)
                }
            }?:addFavoriteLocation(placeObtained)
        }
    }

    /**
     * Remembers which category was tapped, then opens the place search in add mode with no
     * existing favorite.
     */
    override fun onLocationClicked(favoriteType: FavoriteType?) {
        this.favoriteType = favoriteType
        addLocation("add", null)
    }

    /**
     * The favorite is sent to the search screen as JSON, together with the search type, and the
     * search screen is started for a result under LOCATION_SEARCH_CODE.
     */
    override fun addLocation(searchType: String, favoriteLocation: FavoriteLocation?){
        val googlePlaceSearchParameters = GooglePlaceSearchParameters("Choose Favorite Location", null, null, true)
        val intent =
            Intent(activity, GooglePlaceSearchActivity::class.java)
        intent.putExtra("googlePlaceSearchParameters", Gson().toJson(googlePlaceSearchParameters))
        intent.putExtra("searchType", searchType)
        intent.putExtra("favoriteLocation", Gson().toJson(favoriteLocation))
        activity?.startActivityForResult(intent, CabConstants.LOCATION_SEARCH_CODE)
    }

    private fun onFavLocationsObtained(favouriteLocations: MutableList<FavoriteLocation>?){
        // For example, a response [work seq 2, gym seq 5] has no "home" entry, so Home with
        // sequence 1 is inserted at index 0. After sorting by sequenceId the order is Home, work,
        // gym. The insert positions only need to be valid, because the list is sorted afterwards.
        val home = favouriteLocations?.firstOrNull { it.tagType == "home" }
        val work = favouriteLocations?.firstOrNull { it.tagType == "work" }
        if(home == null){
            favouriteLocations?.add(0, FavoriteLocation( FavoriteType.HOME.type, "Home", 1))
        }
        if(work == null){
            favouriteLocations?.add(1,FavoriteLocation( FavoriteType.WORK.type, "Work", 2))
        }
        // Sorts a copy of the list, and the adapter receives that sorted copy.
        adapter = favouriteLocations?.sortedWith(SequenceComparator())?.let {
            FavoriteLocationsAdapter(activity, it.toMutableList(), 0, listener = this, favoriteClickListener = this)
        }

        (activity as FavoriteLocationsActivity).updateList(adapter)
    }
    private fun getFavoriteLocations(){
        // Hides the list and its parent view while the request is in flight.
        isDisplayFavorites.set(false)
        displayParentView.set(false)
        RestCallHandler.getFavoriteLocations(activityReference.get(), true, object : CarsCallbackInterfaceImpl() {
            @Throws(JSONException::class)
            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                // Stores the response first, because the dialog later reads its favourites.
                favoriteLocationsResponse = successResponse.pojObject as FavoriteLocationsResponse?
                onFavLocationsObtained(favoriteLocationsResponse?.favourites?.toMutableList())
                isDisplayFavorites.set(true)
                displayParentView.set(true)
            }
        }, ClientInfo.getSensorData())
    }

    /**
     * Entry point that triggers the first load.
     */
    fun createView(){
        getFavoriteLocations()
    }
    /**
     * Orders favorites by sequenceId, and compareValues places null ids before any number.
     */
    private class SequenceComparator : Comparator<FavoriteLocation> {
        override fun compare(fl1: FavoriteLocation, fl2: FavoriteLocation): Int = compareValues(fl1.sequenceId, fl2.sequenceId)
    }
}
