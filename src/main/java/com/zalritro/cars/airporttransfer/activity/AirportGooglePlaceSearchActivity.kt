/*
 * Hosts a place-search screen whose logic lives in AirportGooglePlaceSearchViewModel, while the
 * activity mostly forwards callbacks to it. createView binds the layout, builds the view model,
 * registers it with the activity, initialises it from the intent extras and attaches it to the
 * binding. Favorite clicks, favorite-update events and place selections are all routed to the view
 * model. On back, the updated favorites are serialized into the intent and returned to the caller.
 */
package com.zalritro.cars.airporttransfer.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.airporttransfer.viewmodel.AirportGooglePlaceSearchViewModel
import com.zalritro.cars.commons.adapters.FavoriteClickListener
import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.events.FavoriteUpdateEvent
import com.zalritro.cars.commons.events.FavoriteUpdateStatus
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.databinding.AirportActivitySearchPlaceBinding

class AirportGooglePlaceSearchActivity : BaseActivity(), FavoriteClickListener {

    var activitySearchPlaceBinding: AirportActivitySearchPlaceBinding? = null
    private var googlePlaceSearchViewModel: AirportGooglePlaceSearchViewModel? = null
    override fun getLayout() = R.layout.airport_activity_search_place

    override fun initializeView() {}

    override fun createView() {
        super.createView()
        activitySearchPlaceBinding = DataBindingUtil.setContentView<AirportActivitySearchPlaceBinding>(this, layout)
        googlePlaceSearchViewModel = AirportGooglePlaceSearchViewModel(this, this)
        googlePlaceSearchViewModel?.registerWithActivity(this)
        googlePlaceSearchViewModel?.initialize(intent?.extras)
        // The model is attached only after initialize, so the layout's expressions first evaluate
        // against a model already built from the extras.
        activitySearchPlaceBinding?.airportGooglePlaceSearchViewModel = googlePlaceSearchViewModel
    }


    /**
     * Back always ends with RESULT_OK, even when nothing changed, and sends the favorites as Gson
     * JSON under "favoritePlacesResponse". A null view model serializes to the text "null".
     */
    override fun onBackPressed() {
        intent?.apply {
            val gson = Gson()
            putExtra("favoritePlacesResponse", gson.toJson(googlePlaceSearchViewModel?.updatedFavoriteLocationsResponse))
        }
        // The launching intent is reused as the result, so the caller also gets back every extra
        // it originally sent.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCabEvent(event: CabEvent?) {
        super.onCabEvent(event)
        if (event is FavoriteUpdateEvent) {
            when (event.favoriteUpdateActionType) {
                FavoriteUpdateActionType.ADD -> googlePlaceSearchViewModel?.onFavoriteLocationAdded(event.favoriteLocation)
                // An EDIT event only updates the tag while its status is PENDING. Other statuses
                // and action types are ignored.
                FavoriteUpdateActionType.EDIT -> if (event.status == FavoriteUpdateStatus.PENDING) googlePlaceSearchViewModel?.updateTag(event)
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the soft keyboard open as soon as the screen appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        initializeToolbar()
        hideToolBar()
    }

    override fun onFavoriteClicked(type: Int?, favoriteLocation: GTLocation?) {
        googlePlaceSearchViewModel?.onFavoriteClicked(type, favoriteLocation)
    }

    override fun onFavoriteUpdated() {
        googlePlaceSearchViewModel?.onFavoriteUpdated()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The launch extras are merged into the saved state after the superclass's entries, so any
        // matching keys take the extras' values.
        outState.putAll(intent.extras)

    }

    /**
     * Public entry point that hands a chosen place to the view model's onPlaceSelected.
     */
    fun passParameterToPreviousActivity(place: GTLocation) {
        googlePlaceSearchViewModel?.onPlaceSelected(place)
    }
}
