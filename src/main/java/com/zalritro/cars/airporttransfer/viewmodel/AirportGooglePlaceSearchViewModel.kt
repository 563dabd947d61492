/*
 * A view model for an airport place-search screen that reads its search parameters from a
 * Gson-encoded bundle string and loads recent suggestions and favorites into two recycler lists.
 * It also attaches a debounced text watcher to an autocomplete adapter. Observable flags decide
 * which panel is visible: default, results, no-result or map. Every route that picks a place ends
 * in onPlaceSelected, which writes the location as JSON into the activity's intent, sets RESULT_OK
 * and finishes. Those routes are an autocomplete row (optionally geocoded by place id), a
 * suggestion, a favorite or a newly added favorite. initialize must run before clearSearch,
 * because the autocomplete adapter is created there.
 */
package com.zalritro.cars.airporttransfer.viewmodel

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.DebugLog
import appconfig.ClientInfo
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.airporttransfer.activity.AirportGooglePlaceSearchActivity
import com.zalritro.cars.commons.activity.GooglePlaceSearchParameters
import com.zalritro.cars.commons.activity.PlaceSelectedListener
import com.zalritro.cars.commons.adapters.FavoriteClickListener
import com.zalritro.cars.commons.adapters.GoogleAutoCompleteAdapter
import com.zalritro.cars.commons.adapters.SuggestedLocationsAdapter
import com.zalritro.cars.commons.dialogs.AddEditFavoriteDialog
import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.events.FavoriteUpdateEvent
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.task.RestCallHandler
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commons.task.response.FavoriteLocationsResponse
import com.zalritro.cars.commons.task.response.SuggestedLocationsResponse
import com.zalritro.cars.commons.viewmodels.base.BaseActivityViewModel
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.GoogleAutocompleteStatus
import com.zalritro.cars.databinding.AirportActivitySearchPlaceBinding
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.google.response.AutoCompleteListener
import com.zalritro.cars.google.task.GoogleGeoCoder
import com.zalritro.cars.google.task.GoogleGeoCoderListener
import com.zalritro.cars.home.fragment.MapsLocationSelectFragment
import com.zalritro.cars.models.DialogInfo
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler

class AirportGooglePlaceSearchViewModel(
    googlePlaceSearchActivity: AirportGooglePlaceSearchActivity,
    private val favoriteClickListener: FavoriteClickListener
) : BaseActivityViewModel<AirportGooglePlaceSearchActivity?>(), AutoCompleteListener,
    PlaceSelectedListener {
    /**
     * Created in initialize; calling clearSearch before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleAutoCompleteAdapter: GoogleAutoCompleteAdapter
    /**
     * Stays null until the first favorites response arrives; afterwards its non-null value marks
     * later loads as reloads.
     */
    var favoriteLocationsResponse: FavoriteLocationsResponse? = null
    private var recentsListView: RecyclerView? = null
    private var favoritesListView: RecyclerView? = null
    private var placesListView: ListView? = null
    private var googlePlaceSearchParameters: GooglePlaceSearchParameters? = null
    /**
     * Assigned only in the outage callback, just before showErrorDialog reads it.
     */
    private lateinit var queryLimitDialogInfo: DialogInfo
    /**
     * Kept so handleOverQueryLimit can skip a new outage report while this dialog is still
     * showing.
     */
    private var queryLimitAlertDialog: AlertDialog? = null
    val editFieldText: ObservableField<String> = ObservableField()
    val editFieldHint: ObservableField<String> = ObservableField("Search location")
    val isShowSearchList: ObservableField<Boolean> = ObservableField(false)
    val isShowDefaultView: ObservableField<Boolean> = ObservableField(true)
    val isShowNoResultView: ObservableField<Boolean> = ObservableField(false)
    val isMapFragmentDisplayed: ObservableField<Boolean> = ObservableField(false)
    val isShowFavoritesList: ObservableField<Boolean> = ObservableField(false)
    val isShowRecentList: ObservableField<Boolean> = ObservableField(false)
    val isShowMapSelection: ObservableField<Boolean> = ObservableField(true)
    private var favoriteLocations: List<FavoriteLocation>? = null
    /**
     * Set only on the second and later favorites loads, so until a reload happens Gson writes the
     * string "null" into the "favoritePlacesResponse" extra.
     */
    var updatedFavoriteLocationsResponse: FavoriteLocationsResponse? = null
    override fun onAddressSelected(address: String, placeId: String) {
        // With no parameters the run block is skipped and the tap does nothing; otherwise the flag
        // chooses between geocoding by place id and returning a location that carries only the
        // address text.
        googlePlaceSearchParameters?.run {
            if (geoCodingEnabled) {
                geocode(address, placeId)
            } else if (!geoCodingEnabled) {
                onPlaceSelected(
                    GTLocation(
                        null, null, null,
                        null, null, null, null, null, null,
                        null, null, address
                    )
                )
            }
        }
    }

    override fun onAirportAddressSelected(address: String, placeId: String, buildingName: String?) {

    }

    /**
     * Runs GoogleGeoCoder for the place id, stamps the result with the typed address and source
     * "google", then selects it; onException does nothing, so a failed lookup leaves the screen
     * open.
     */
    private fun geocode(address: String, placeId: String) {
        val placeGeocodeAsyncTask = GoogleGeoCoder(placeId, object : GoogleGeoCoderListener {
            override fun onGeoCoded(gtLocation: GTLocation?) {
                gtLocation!!.googleApiAddress = address
                gtLocation.source = "google"
                onPlaceSelected(gtLocation)
            }

            override fun onException() {}
        }, activityReference?.get(), true)
        placeGeocodeAsyncTask.execute()
    }

    /**
     * Runs after every property initializer above it, so the observable fields already exist when
     * the activity is registered.
     */
    init {
        registerWithActivity(googlePlaceSearchActivity)
    }

    /**
     * If the bundle or its key is missing, Gson returns null and the parameters stay null; the
     * later "== false" checks then treat suggestions and favorites as enabled, so both requests
     * still run.
     */
    fun initialize(bundle: Bundle?) {
        //init the favorites list and the recent list
        val gson = Gson()
        googlePlaceSearchParameters = gson.fromJson(
            bundle?.getString("googlePlaceSearchParameters"),
            GooglePlaceSearchParameters::class.java
        )

        //init the search text from google search model
        editFieldHint.set(googlePlaceSearchParameters?.hint)

        // Holds null, not false, when no parameters were decoded.
        isShowMapSelection.set(googlePlaceSearchParameters?.chooseFromMapEnabled)

        //init the autocomplete fields from google model and apply listener to them
        placesListView = getBindingReference()?.placesListView
        // The view model is passed twice, once for each of the two callback roles the adapter
        // takes in its constructor.
        googleAutoCompleteAdapter = GoogleAutoCompleteAdapter(
            this,
            this
        )
        placesListView?.adapter = googleAutoCompleteAdapter

        favoritesListView = getBindingReference()?.favoritesListView
        recentsListView = getBindingReference()?.recentsListView

        setListParams(favoritesListView)

        setListParams(recentsListView)

        // The watcher reports back to this view model, so minimumQueryEntered switches the panels
        // as the user types.
        getBindingReference()?.locationSearchField?.addTextChangedListener(
            MyTextWatcher(
                googleAutoCompleteAdapter,
                this
            )
        )
        // Both requests run independently, and each one fills only its own list when its response
        // arrives.
        getSuggestedLocations()
        getFavoriteLocations()
    }

    /**
     * A new LinearLayoutManager is built per list because a RecyclerView rejects a layout manager
     * that is already attached to another one; auto-measure lets the list size itself to its rows.
     */
    private fun setListParams(listView: RecyclerView?) {
        listView?.isNestedScrollingEnabled = false
        listView?.setHasFixedSize(false)
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            activityReference?.get()
        )
        linearLayoutManager.setAutoMeasureEnabled(true)
        listView?.layoutManager = linearLayoutManager
    }

    private fun getFavoriteLocations() {
        if (googlePlaceSearchParameters?.favoritesEnabled == false) {
            return
        }
        // Hides the favorites list until a response with at least one favorite arrives.
        isShowFavoritesList.set(false)
        RestCallHandler.getFavoriteLocations(
            activityReference?.get(), false, object : CarsCallbackInterfaceImpl() {
                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)
                    // This check has to come before the overwrite below, because it is what tells
                    // a reload apart from the first load.
                    if (favoriteLocationsResponse != null) {
                        updatedFavoriteLocationsResponse = successResponse.pojObject as FavoriteLocationsResponse?
                    }
                    favoriteLocationsResponse = successResponse.pojObject as FavoriteLocationsResponse?

                    favoriteLocationsResponse?.let {
                        // A null or empty favourites list leaves the list hidden and keeps the
                        // previous favoriteLocations value.
                        it.favourites?.let{favlocations->
                            if (favlocations.isNotEmpty()) {
                                favoriteLocations = favlocations
                                updatePlacesList(favlocations, 1)
                            }
                        }
                    }
                }
            }, ClientInfo.getSensorData()
        )
    }


    /**
     * Type 0 fills the recents list and type 1 the favorites list; any other type builds an
     * adapter but attaches it nowhere.
     */
    private fun updatePlacesList(places: List<GTLocation>, type: Int) {
        val suggestedLocationsAdapter = SuggestedLocationsAdapter(
            places, type, favoriteClickListener, this
        )
        when (type) {
            0 -> {
                recentsListView?.adapter = suggestedLocationsAdapter
                isShowRecentList.set(true)
            }
            1 -> {
                // Sorts favorites by ascending sequenceId, so ids 3, 1, 2 display as 1, 2, 3. The
                // cast requires every entry in the list to be a FavoriteLocation.
                suggestedLocationsAdapter.placesList =
                    places.sortedBy { (it as FavoriteLocation).sequenceId }
                favoritesListView?.adapter = suggestedLocationsAdapter
                isShowFavoritesList.set(true)
            }
        }
    }

    /**
     * Asks for suggestions near the parameter coordinates for the trip type; a null or empty
     * recentSearches leaves the recents list hidden.
     */
    private fun getSuggestedLocations() {
        if (googlePlaceSearchParameters?.suggestionsEnabled == false) {
            return
        }

        isShowRecentList.set(false)
        RentalRestCallHandler.getSuggestedLocations(
            googlePlaceSearchParameters?.latitude,
            googlePlaceSearchParameters?.longitude, googlePlaceSearchParameters?.tripType,
            object : CarsCallbackInterfaceImpl() {
                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)
                    val suggestionsResponse = successResponse.pojObject as SuggestedLocationsResponse?
                    if (suggestionsResponse?.recentSearches != null && suggestionsResponse.recentSearches!!.isNotEmpty()) {
                        updatePlacesList(suggestionsResponse.recentSearches!!, 0)
                    }
                }
            }
        )
    }

    fun backClicked() {
        activityReference?.get()?.finish()
    }


    /**
     * These coordinates come straight from the parameters and are null when none were decoded.
     */
    override val latitude: Double?
        get() = googlePlaceSearchParameters?.latitude
    override val longitude: Double?
        get() = googlePlaceSearchParameters?.longitude

    /**
     * Reaching the minimum length hides the default view. Dropping below it restores the default
     * view and hides both result panels, for example after deleting back to a shorter query.
     */
    override fun minimumQueryEntered(entered: Boolean) {
        isShowDefaultView.set(!entered)
        if (!entered) {
            isShowNoResultView.set(false)
            isShowSearchList.set(false)
        }
    }

    /**
     * OK shows the results list; ZERO_RESULTS and every other status except OVER_QUERY_LIMIT show
     * the no-result view. The query-limit case leaves the panel flags as they were.
     */
    override fun onResult(status: GoogleAutocompleteStatus) {
        when (status) {
            GoogleAutocompleteStatus.ZERO_RESULTS -> onResultObtained(false)
            GoogleAutocompleteStatus.OK -> onResultObtained(true)
            GoogleAutocompleteStatus.OVER_QUERY_LIMIT -> handleOverQueryLimit()
            else -> onResultObtained(false)
        }
    }

    /**
     * Reports the outage under the key "PLACES_QUERY_LIMIT"; the response body supplies the dialog
     * text as a DialogInfo.
     */
    private fun handleOverQueryLimit() {
        if (queryLimitAlertDialog != null && queryLimitAlertDialog!!.isShowing) {
            return
        }
        RentalRestCallHandler.reportOutage(
            "PLACES_QUERY_LIMIT",
            object : CarsCallbackInterfaceImpl() {
                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)
                    queryLimitDialogInfo = successResponse.pojObject as DialogInfo
                    showErrorDialog()
                }
            }
        )
    }

    private fun showErrorDialog() {
        // Both buttons are no-ops, so any choice simply closes the dialog.
        val dialog = CabAlertDialog(activityReference?.get(),
            object : CabAlertDialog.OnDialogCallback {
                override fun onPositiveSelected() {
                    //do nothing
                }

                override fun onNegativeSelected() {
                    //do nothing
                }
            }
        )
        queryLimitAlertDialog = dialog.createDialog(queryLimitDialogInfo.title,
            queryLimitDialogInfo.content, queryLimitDialogInfo.primaryActionTitle,
            queryLimitDialogInfo.secondaryActionTitle, true
        )
        queryLimitAlertDialog?.show()
    }

    /**
     * true shows the list and hides the no-result view, false does the reverse, and the default
     * view is hidden in both cases.
     */
    private fun onResultObtained(result: Boolean?) {
        isShowNoResultView.set(result?.not())
        isShowSearchList.set(result)
        isShowDefaultView.set(false)
    }

    /**
     * Passes the same parameters JSON under the same key to the map fragment, which replaces the
     * mapFragment container with a slide animation. The flag is set even when no activity is
     * available.
     */
    fun displayMapView() {
        val mapsLocationSelectFragment: Fragment = MapsLocationSelectFragment()
        val bundle =
            Bundle()
        bundle.putString(
            "googlePlaceSearchParameters",
            Gson().toJson(googlePlaceSearchParameters)
        )
        mapsLocationSelectFragment.arguments = bundle
        val manager = activityReference?.get()?.supportFragmentManager
        val transaction = manager?.beginTransaction()
        transaction?.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        transaction?.replace(R.id.mapFragment, mapsLocationSelectFragment)
        transaction?.commit()
        isMapFragmentDisplayed.set(true)
    }

    fun clearSearch() {
        googleAutoCompleteAdapter.clearSearch()
        editFieldText.set("")
    }

    /**
     * Reuses the launching intent as the result and tags the location with the trip type.
     * placeType is "favorite" only when the runtime object is a FavoriteLocation.
     */
    override fun onPlaceSelected(gtLocation: GTLocation) {
        DebugLog.debugTagged("GTLocation value", Gson().toJson(gtLocation))
        val intent = activityReference?.get()?.getIntent()
        gtLocation.type = googlePlaceSearchParameters?.tripType
        intent?.putExtra("place", Gson().toJson(gtLocation))
        intent?.putExtra(
            "favoritePlacesResponse",
            Gson().toJson(updatedFavoriteLocationsResponse)
        )
        intent?.putExtra(
            "placeType",
            if (gtLocation is FavoriteLocation) "favorite" else "default"
        )
        activityReference?.get()?.setResult(Activity.RESULT_OK, intent)
        activityReference?.get()?.finish()
    }

    /**
     * Appends the favorite to the cached response, if one is loaded, then selects it at once,
     * which closes the screen.
     */
    fun onFavoriteLocationAdded(favoriteLocation: FavoriteLocation) {
        favoriteLocationsResponse?.favourites?.add(favoriteLocation)
        onPlaceSelected(favoriteLocation)
    }

    private fun getBindingReference(): AirportActivitySearchPlaceBinding? {
        return (activityReference?.get() as AirportGooglePlaceSearchActivity).activitySearchPlaceBinding
    }

    /**
     * Opens the add/edit dialog with the action type and location from the event, passing the
     * current favorites list along.
     */
    fun updateTag(favoriteUpdateEvent: FavoriteUpdateEvent) {
        val dialog = AddEditFavoriteDialog()
        dialog.favoriteUpdateActionType = favoriteUpdateEvent.favoriteUpdateActionType
        dialog.favoriteClickListener = favoriteClickListener
        dialog.location = favoriteUpdateEvent.favoriteLocation
        dialog.locationList = favoriteLocations
        dialog.show(activityReference?.get()!!.supportFragmentManager, "")
    }

    /**
     * Only action type 0 opens the add dialog; null and every other value are ignored.
     */
    fun onFavoriteClicked(actionType: Int?, gtLocation: GTLocation?) {
        if (actionType != null) {
            if (actionType == 0) {
                displayFavoriteDialog(gtLocation)
            }
        }
    }

    private fun displayFavoriteDialog(gtLocation: GTLocation?) {
        val dialog = AddEditFavoriteDialog()
        dialog.favoriteUpdateActionType = FavoriteUpdateActionType.ADD
        dialog.favoriteClickListener = favoriteClickListener
        dialog.location = gtLocation
        dialog.locationList = favoriteLocations
        dialog.show(activityReference?.get()!!.supportFragmentManager, "")
    }

    /**
     * Reloading after an edit makes getFavoriteLocations fill updatedFavoriteLocationsResponse,
     * which is then returned with the selected place.
     */
    fun onFavoriteUpdated() {
        getFavoriteLocations()
    }

    /**
     * Debounces autocomplete requests: each qualifying edit cancels the pending search and reposts
     * it 400 ms later. Typing "airp" quickly therefore triggers one filter for "airp", 400 ms
     * after the last key.
     */
    class MyTextWatcher(
        private val googleAutoCompleteAdapter: GoogleAutoCompleteAdapter,
        private val autoCompleteListener: AutoCompleteListener
    ) : TextWatcher {
        /**
         * The no-argument Handler binds to the looper of the thread that builds the watcher.
         */
        private val handler = Handler()
        private val runnable = Runnable {
            googleAutoCompleteAdapter.clearSearch()
            // Reads the adapter's query when the search actually runs, not when it was posted, and
            // lowercases it before filtering.
            googleAutoCompleteAdapter.filter.filter(
                googleAutoCompleteAdapter.query.toString().lowercase()
            )
        }

        override fun beforeTextChanged(
            s: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun afterTextChanged(query: Editable) {
            // The adapter's query is updated on every edit, so the delayed runnable always sees
            // the latest text.
            googleAutoCompleteAdapter.query = query
            if (GoogleAutoCompleteAdapter.isMinimumQueryLength(query)) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 400)
                autoCompleteListener.minimumQueryEntered(true)
            } else {
                // Below the minimum length the results are cleared at once rather than after the
                // delay.
                googleAutoCompleteAdapter.clearSearch()
                autoCompleteListener.minimumQueryEntered(false)
            }
        }
    }
}
