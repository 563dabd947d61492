package com.zalritro.cars.commons.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.adapters.FavoriteClickListener
import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.events.FavoriteUpdateEvent
import com.zalritro.cars.commons.events.FavoriteUpdateStatus
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.viewmodels.GooglePlaceSearchViewModel
import com.zalritro.cars.databinding.ActivitySearchPlaceBinding

/**
 * Place search screen. It also passes favorite updates made here back to the screen that launched
 * it.
 */
class GooglePlaceSearchActivity: BaseActivity(), FavoriteClickListener{

    var activitySearchPlaceBinding: ActivitySearchPlaceBinding? = null

    private var googlePlaceSearchViewModel: GooglePlaceSearchViewModel? = null

    /**
     * Sets the soft input mode so that the keyboard is always visible.
     * Hides the toolbar.
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        initializeToolbar()
        hideToolBar()
    }

    /**
     * Copies the extras of the launching intent into the saved state.
     *
     * @param outState [Bundle] holding the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putAll(getIntent()?.extras)
    }

    /**
     * Returns layout resource. Expected to return activity_search_place.
     *
     * @return int Layout resource to be used.
     */
    override fun getLayout() = R.layout.activity_search_place

    /**
     * Sets UI elements in the layout and initialize with corresponding view model.
     *
     */
    override fun createView(){
        super.createView()
        activitySearchPlaceBinding = DataBindingUtil
                .setContentView(this, layout)
        // This activity is passed both as the host and as the favorite click listener.
        googlePlaceSearchViewModel = GooglePlaceSearchViewModel(this, this)
        googlePlaceSearchViewModel?.registerWithActivity(this)
        // Reads the extras set by the launcher, such as googlePlaceSearchParameters, searchType
        // and favoriteLocation.
        googlePlaceSearchViewModel?.initialize(intent?.extras)
        activitySearchPlaceBinding?.googlePlaceSearchViewModel = googlePlaceSearchViewModel

    }

    /**
     * Overrides handling of back button pressed state on this view. <br></br>
     * It puts the updated favorite locations response into the intent and sets RESULT_OK along with intent
     * so that the process that had launched current activity can pick the updated favorites from this intent.
     */
    override fun onBackPressed() {
        // The launch intent is reused as the result, so its original extras return with the
        // updated favorites. The result is RESULT_OK even when nothing was chosen.
        var intent = getIntent()
        if(intent != null){

            // A null response is written as the JSON string "null".
            intent.putExtra("favoritePlacesResponse", Gson().toJson(googlePlaceSearchViewModel?.updatedFavoriteLocationsResponse))
        }
        setResult(Activity.RESULT_OK, intent)
        finish();
    }

    override fun initializeView() {
        // ignore
    }

    override fun onFavoriteUpdated() {
        googlePlaceSearchViewModel?.onFavoriteUpdated()
    }

    public override fun onCabEvent(event: CabEvent) {
        super.onCabEvent(event)
        if (event is FavoriteUpdateEvent) {
            when(event.favoriteUpdateActionType){
                // EDIT is handled only while PENDING, ADD is handled whatever its status, and
                // every other action type is ignored.
                FavoriteUpdateActionType.EDIT -> if (event.status === FavoriteUpdateStatus.PENDING)
                    googlePlaceSearchViewModel?.updateTag(event)
                FavoriteUpdateActionType.ADD ->
                    googlePlaceSearchViewModel?.onFavoriteLocationAdded(event.favoriteLocation)
                else -> {
                }
            }
            
        }
    }

    override fun onFavoriteClicked(favoriteType: Int?, location: GTLocation?) {
        googlePlaceSearchViewModel?.onFavoriteClicked(favoriteType, location)
    }
}
