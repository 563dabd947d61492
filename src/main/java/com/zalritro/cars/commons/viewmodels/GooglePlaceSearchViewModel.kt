/*
 * Backs a place-search screen whose layout binds to the observable flags declared here to choose
 * which panel is visible. initialize reads the search parameters as JSON from the launching
 * bundle, wires the search field, result list and the favorite and recent lists, and starts both
 * list requests. The view model is handed to MyTextWatcher as its listener and receives query
 * length, result lists and autocomplete status through the override methods. A picked row comes
 * back through onAddressSelected or onAirportAddressSelected, and both end in onPlaceSelected,
 * which returns the place as JSON to the caller and finishes the activity. initialize must run
 * before any member that reads the parameters, the list views or the adapter.
 */
package com.zalritro.cars.commons.viewmodels

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appconfig.ClientInfo
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.commons.activity.GooglePlaceSearchActivity
import com.zalritro.cars.commons.activity.GooglePlaceSearchParameters
import com.zalritro.cars.commons.activity.MyTextWaterInterFace
import com.zalritro.cars.commons.activity.PlaceSelectedListener
import com.zalritro.cars.commons.adapters.FavoriteClickListener
import com.zalritro.cars.commons.adapters.GoogleAutoCompleteAdap
import com.zalritro.cars.commons.adapters.MyTextWatcher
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
import com.zalritro.cars.databinding.ActivitySearchPlaceBinding
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.google.response.AutoCompleteListener
import com.zalritro.cars.home.fragment.MapsLocationSelectFragment
import com.zalritro.cars.models.DialogInfo
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler

/**
 * One instance is the autocomplete, place-selection and text-watcher listener at once, so every
 * callback for the screen comes back here.
 */
class GooglePlaceSearchViewModel(
    googlePlaceSearchActivity: GooglePlaceSearchActivity,
    private val favoriteClickListener: FavoriteClickListener
) : BaseActivityViewModel<GooglePlaceSearchActivity>(), AutoCompleteListener, PlaceSelectedListener, MyTextWaterInterFace {

    private var placesListView: ListView? = null
    private var editText: EditText? = null
    private var googleAutoCompleteAdapter: GoogleAutoCompleteAdap? = null
    private lateinit var queryLimitDialogInfo: DialogInfo
    private var queryLimitAlertDialog: AlertDialog? = null
    val editFieldText = ObservableField<String>()
    val editFieldHint = ObservableField<String>("Search location")
    /**
     * These three flags work as one state: a result shows either the search list or the no-result
     * view and hides the default view, while a too-short query brings back the default view and
     * hides both.
     */
    val isShowSearchList = ObservableField<Boolean>(false)
    val isShowDefaultView = ObservableField<Boolean>(true)
    val isShowNoResultView = ObservableField<Boolean>(false)
    /**
     * Set true once displayMapView commits the fragment; nothing here sets it back.
     */
    val isMapFragmentDisplayed = ObservableField<Boolean>(false)
    val isShowFavoritesList = ObservableField<Boolean>(false)
    val isShowRecentList = ObservableField<Boolean>(false)
    val isShowMapSelection = ObservableField<Boolean>(true)
    private var favoritesListView: RecyclerView? = null
    private var recentsListView: RecyclerView? = null
    private var googlePlaceSearchParameters: GooglePlaceSearchParameters? = null
    private var favoriteLocations: List<FavoriteLocation>? = null
    /**
     * Null after the first favorites response and filled by every later one, so a non-null value
     * means the list has been fetched again.
     */
    var updatedFavoriteLocationsResponse: FavoriteLocationsResponse? = null
    var favoriteLocationsResponse: FavoriteLocationsResponse? = null

    /**
     * Reads the binding from the registered activity on every access, so it can only be used while
     * that activity is still held.
     */
    private val activityBinding: ActivitySearchPlaceBinding?
        get() {
            val googlePlaceSearchActivity = activityReference?.get() as GooglePlaceSearchActivity
            return googlePlaceSearchActivity.activitySearchPlaceBinding
        }

    /**
     * Runs at construction so the activity is registered before initialize or any callback needs
     * it.
     */
    init {
        registerWithActivity(googlePlaceSearchActivity)
    }

    /**
     * Opens the add-favorite dialog for the tapped place, giving it the current favorites list;
     * the dialog reports back through favoriteClickListener.
     */
    private fun displayFavoriteDialog(location: GTLocation?) {
        val addEditFavoriteDialog = AddEditFavoriteDialog()
        addEditFavoriteDialog.favoriteUpdateActionType = FavoriteUpdateActionType.ADD
        addEditFavoriteDialog.favoriteClickListener = favoriteClickListener
        addEditFavoriteDialog.location = location
        addEditFavoriteDialog.locationList = favoriteLocations
        // The fragment manager is forced non-null, so this needs a live activity.
        addEditFavoriteDialog.show(activityReference?.get()?.supportFragmentManager!!, "")

    }

    /**
     * Skips the request only when parameters exist and disable favorites; with no parameters the
     * fetch still runs.
     */
    private fun getFavoriteLocations() {

        if (googlePlaceSearchParameters != null && googlePlaceSearchParameters!!.favoritesEnabled == false) {
            return
        }

        // Hides the list before the request, so an empty, null or missing response leaves the
        // favorites panel hidden.
        isShowFavoritesList.set(false)

        RestCallHandler.getFavoriteLocations(activityReference?.get(), false, object : CarsCallbackInterfaceImpl() {

            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                // On the first response the cached value is still null, so only later responses
                // fill the updated copy.
                if (favoriteLocationsResponse !== null) {
                    updatedFavoriteLocationsResponse = successResponse.pojObject as FavoriteLocationsResponse?
                }
                favoriteLocationsResponse = successResponse.pojObject as FavoriteLocationsResponse?
                if (favoriteLocationsResponse?.favourites != null) {
                    if (favoriteLocationsResponse?.favourites!!.isNotEmpty()) {
                        // Keeps the same list object as the cached response, so favorites added
                        // later through onFavoriteLocationAdded also reach the dialogs.
                        favoriteLocations = favoriteLocationsResponse?.favourites
                        updatePlacesList(favoriteLocationsResponse?.favourites!!, 1)
                    }
                }

            }
        }, ClientInfo.getSensorData())
    }

    /**
     * Same gating as favorites; with no parameters the position and trip type sent are null.
     */
    private fun getSuggestedLocations() {

        if (googlePlaceSearchParameters != null && googlePlaceSearchParameters?.suggestionsEnabled == false) {
            return
        }

        isShowRecentList.set(false)

        // The position and trip type sent come from the launching parameters.
        RentalRestCallHandler.getSuggestedLocations(googlePlaceSearchParameters?.latitude, googlePlaceSearchParameters?.longitude,
                googlePlaceSearchParameters?.tripType, object : CarsCallbackInterfaceImpl() {

            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                val suggestedLocationsResponse = successResponse.pojObject as SuggestedLocationsResponse?
                if (suggestedLocationsResponse != null) {
                    if (suggestedLocationsResponse?.recentSearches != null) {
                        if (suggestedLocationsResponse?.recentSearches!!.isNotEmpty()) {
                            // Type 0 places the results in the recents list.
                            updatePlacesList(suggestedLocationsResponse?.recentSearches!!, 0)
                        }
                    }
                }
            }
        })
    }


    /**
     * ZERO_RESULTS and every status other than OK and OVER_QUERY_LIMIT show the no-result view;
     * OVER_QUERY_LIMIT only clears the adapter and leaves the visibility flags as they were.
     */
    override fun onResult(status: GoogleAutocompleteStatus) {
        when (status) {
            GoogleAutocompleteStatus.ZERO_RESULTS -> onResultObtained(false)
            GoogleAutocompleteStatus.OVER_QUERY_LIMIT -> handleOverQueryLimit()
            GoogleAutocompleteStatus.OK -> onResultObtained(true)
            else -> onResultObtained(false)
        }
    }

    /**
     * Example: true gives search list shown, no-result hidden, default hidden; false swaps the
     * first two.
     */
    private fun onResultObtained(b: Boolean?) {
        isShowNoResultView.set(b?.not())
        isShowSearchList.set(b)
        isShowDefaultView.set(false)
    }

    /**
     * With nested scrolling off and auto-measure on, each list takes its full content height
     * inside the scrolling parent instead of scrolling by itself.
     */
    private fun setListParams(listView: RecyclerView?) {
        listView?.isNestedScrollingEnabled = false
        listView?.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(activityReference?.get())
        layoutManager.isAutoMeasureEnabled = true
        listView?.layoutManager = layoutManager
    }

    private fun showErrorDialog() {

        var dialog = CabAlertDialog(activityReference?.get(), object : CabAlertDialog.OnDialogCallback {
            override fun onNegativeSelected() {

            }

            override fun onPositiveSelected() {

            }
        })

        queryLimitAlertDialog = dialog.createDialog(queryLimitDialogInfo?.title, queryLimitDialogInfo?.content,
                queryLimitDialogInfo?.primaryActionTitle, queryLimitDialogInfo?.secondaryActionTitle, true)
        queryLimitAlertDialog?.show()

    }

    /**
     * The bundle must carry the parameters JSON under the key that displayMapView also writes.
     */
    fun initialize(bundle: Bundle?) {
        val gson = Gson()
        // Gson returns null for a missing string, and the forced fromAirportEnabled read below
        // then throws, so the parameters and that field are required.
        googlePlaceSearchParameters = gson.fromJson(bundle?.getString("googlePlaceSearchParameters"), GooglePlaceSearchParameters::class.java)
        editFieldHint.set(googlePlaceSearchParameters?.hint)
        // A null chooseFromMapEnabled sets the flag to null.
        isShowMapSelection.set(googlePlaceSearchParameters?.chooseFromMapEnabled)
        placesListView = activityBinding?.placesListView
        placesListView?.isNestedScrollingEnabled = true
        favoritesListView = activityBinding?.favoritesListView
        recentsListView = activityBinding?.recentsListView
        editText = activityBinding?.locationSearchField
        setListParams(favoritesListView)
        setListParams(recentsListView)
        val textWatcher = MyTextWatcher(editText!!, this, this,
                googlePlaceSearchParameters?.fromAirportEnabled!!).apply {
            // In airport mode an airport call with an empty query is made at once, before the user
            // types.
            if (googlePlaceSearchParameters?.fromAirportEnabled!!) {
                callAirportApi("")
            }
        }
        // The listener is attached after the immediate airport call, so that call is not triggered
        // by a text change.
        editText?.addTextChangedListener(textWatcher)

        // Both requests are asynchronous, and each list appears only when its own response
        // arrives.
        getSuggestedLocations()
        getFavoriteLocations()
    }

    /**
     * Null until initialize has parsed the parameters.
     */
    override val latitude: Double?
        get() {
            if (googlePlaceSearchParameters != null) {
                return googlePlaceSearchParameters!!.latitude
            }
            return null
        }

    override val longitude: Double?
        get() {
            if (googlePlaceSearchParameters != null) {
                return googlePlaceSearchParameters!!.longitude
            }
            return null
        }

    /**
     * Dropping below the minimum query also clears the current adapter, so old results do not show
     * again when typing resumes.
     */
    override fun minimumQueryEntered(entered: Boolean) {
        isShowDefaultView.set(!entered)
        if (!entered) {
            isShowNoResultView.set(false)
            isShowSearchList.set(false)
            clearSearch()
        }
    }

    /**
     * A new adapter is built for every list, so the newResults lookup in the selection callbacks
     * always searches the latest results.
     */
    override fun sendList(suggestionsList: ArrayList<*>?) {
        googleAutoCompleteAdapter = GoogleAutoCompleteAdap(suggestionsList, this,
                googlePlaceSearchParameters?.fromAirportEnabled)
        placesListView?.adapter = googleAutoCompleteAdapter
    }

    /**
     * Does nothing before the first list has arrived.
     */
    fun clearSearch() {
        googleAutoCompleteAdapter?.clearSearch()
    }

    /**
     * Gives the map fragment the same parameters JSON under the same key, so it works from the
     * screen's configuration.
     */
    fun displayMapView(){

        val mapFragment = MapsLocationSelectFragment()
        val bundle = Bundle()
        bundle.putString("googlePlaceSearchParameters", Gson().toJson(googlePlaceSearchParameters))
        mapFragment.arguments = bundle
        // Replaces whatever is in the map container, with the given slide animations; each call
        // adds a new fragment.
        val transaction = activityReference?.get()?.supportFragmentManager?.beginTransaction()
        transaction?.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        transaction?.replace(R.id.mapFragment, mapFragment)
        transaction?.commit()
        // Set right after commit; the transaction itself runs later.
        isMapFragmentDisplayed.set(true)
    }

    override fun onAddressSelected(address: String, placeId: String) {
        if (googlePlaceSearchParameters != null) {
            if (googlePlaceSearchParameters!!.geoCodingEnabled) {

            }
            // placeId must be numeric; anything else makes toInt() throw NumberFormatException.
            // With no parameters the selection is dropped silently. The listed places are cities
            // (the cities call): the name is the city, which the same-city check reads. The listed
            // city keeps its position, which the P2P products call sends.
            val listed = googleAutoCompleteAdapter?.newResults?.firstOrNull { (it as GTLocation).id.toString() == placeId } as GTLocation?
            onPlaceSelected(GTLocation(address, placeId.toInt(), listed?.latitude, listed?.longitude, city = address))
        }
    }

    /**
     * Tags the place with the trip type and returns it in the activity's own launching intent
     * under "place" as JSON.
     */
    override fun onPlaceSelected(gtLocation: GTLocation) {
        val intent = activityReference?.get()?.intent
        gtLocation.type = googlePlaceSearchParameters?.tripType
        intent?.putExtra("place", Gson().toJson(gtLocation))
        // Result is set before finish so the caller receives RESULT_OK with the place.
        activityReference?.get()?.setResult(Activity.RESULT_OK, intent)
        activityReference?.get()?.finish()
    }

    /**
     * An airport pick sends the airport code as googleApiAddress rather than filling city.
     */
    override fun onAirportAddressSelected(address: String, placeId: String, airportCode: String?) {
        if (googlePlaceSearchParameters != null) {
            if (googlePlaceSearchParameters!!.geoCodingEnabled) {

            }
            // Same numeric placeId rule as onAddressSelected; airportCode may be null. The listed
            // place keeps its position, which the shuttle's route search sends.
            val listed = googleAutoCompleteAdapter?.newResults?.firstOrNull { (it as GTLocation).id.toString() == placeId } as GTLocation?
            onPlaceSelected(GTLocation(address, placeId.toInt(), listed?.latitude, listed?.longitude, googleApiAddress = airportCode))
        }
    }

    /**
     * Like displayFavoriteDialog, but the action type and the location come from the event instead
     * of being fixed to ADD.
     */
    fun updateTag(event: FavoriteUpdateEvent) {
        val addEditFavoriteDialog = AddEditFavoriteDialog()
        addEditFavoriteDialog.favoriteUpdateActionType = event.favoriteUpdateActionType
        addEditFavoriteDialog.favoriteClickListener = favoriteClickListener
        addEditFavoriteDialog.location = event.favoriteLocation
        addEditFavoriteDialog.locationList = favoriteLocations
        addEditFavoriteDialog.show(activityReference?.get()?.supportFragmentManager!!, "")
    }

    /**
     * Only clears the adapter; no dialog is shown and the visibility flags stay as they were.
     */
    private fun handleOverQueryLimit() {
        clearSearch()
    }

    /**
     * Finishes without setting a result, so unless one was set earlier the caller gets
     * RESULT_CANCELED.
     */
    fun backClicked() {
        activityReference?.get()?.finish()
    }

    // placesListType: 0 = recent searches, 1 = favorite locations
    private fun updatePlacesList(places: List<GTLocation>, placesListType: Int) {

        // The adapter starts with the unsorted list; only the favorites branch swaps in a sorted
        // copy.
        var adapter = SuggestedLocationsAdapter(places, placesListType, favoriteClickListener, this)
        when (placesListType) {
            0 -> {
                recentsListView?.adapter = adapter
                isShowRecentList.set(true)
            }
            1 -> {
                // Every item must be a FavoriteLocation; sorted by ascending sequenceId, so ids 3,
                // 1, 2 show as 1, 2, 3.
                adapter.placesList = places.sortedBy { (it as FavoriteLocation).sequenceId }
                favoritesListView?.adapter = adapter
                isShowFavoritesList.set(true)
            }
        }
    }


    fun onFavoriteClicked(position: Int?, item: GTLocation?) {
        // only mode 0 opens the add-favorite dialog
        when (position) {
            0 -> {
                displayFavoriteDialog(item)
            }
        }
    }

    /**
     * Adds to the cached response list only; the list on screen is not rebuilt, and nothing
     * happens when no response has arrived yet.
     */
    fun onFavoriteLocationAdded(favoriteLocation: FavoriteLocation) {
        favoriteLocationsResponse?.favourites?.add(favoriteLocation)
    }

    /**
     * Fetches again, which also fills updatedFavoriteLocationsResponse and rebuilds the favorites
     * list.
     */
    fun onFavoriteUpdated() {
        getFavoriteLocations()
    }
}
