/*
 * Shows the user's favorite locations in a list driven by FavoriteLocationsViewModel. createView
 * binds the layout, creates and registers the view model, then either treats the user as
 * authenticated or starts login. onUserAuthenticated then asks the view model to build its view,
 * or finishes the activity on failure. updateList receives the adapter and attaches it to the
 * bound list. Location search results arrive as JSON extras and are passed to the view model, and
 * pressing back returns the view model's favorites response as JSON.
 */
package com.zalritro.cars.commons.activity

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.adapters.FavoriteLocationsAdapter
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.constants.CabConstants
import com.zalritro.cars.databinding.ActivityFavoriteLocationsBinding
import com.zalritro.cars.utils.modules.LoginUtils

class FavoriteLocationsActivity : BaseActivity() {
    private var favoritesListView: RecyclerView? = null
    var viewModel: FavoriteLocationsViewModel? = null
    var binding: ActivityFavoriteLocationsBinding? = null

    /**
     * Nested scrolling is disabled and the layout manager auto-measures, so the list sizes itself
     * to its content.
     */
    private fun setListParams(listView: RecyclerView?) {
        listView?.setNestedScrollingEnabled(false)
        listView?.setHasFixedSize(false)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.setAutoMeasureEnabled(true)
        listView?.layoutManager = mLayoutManager
    }

    override fun createView() {
        super.createView()
        binding = DataBindingUtil.setContentView<ActivityFavoriteLocationsBinding>(this, layout)
        viewModel = FavoriteLocationsViewModel()
        // Registration happens before the login check, because an immediate onUserAuthenticated
        // call goes straight to the view model's createView.
        viewModel?.registerWithActivity(this)
        binding?.favoriteLocationsViewModel = viewModel

        if (LoginUtils.isUserLoggedIn()) {
            onUserAuthenticated(true)
        } else {
            LoginUtils.login(this)
        }
    }

    override fun initializeView() {
    }

    override fun getLayout(): Int = R.layout.activity_favorite_locations
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CabConstants.LOCATION_SEARCH_CODE && resultCode == RESULT_OK) {
            // Gson returns null for a null string, so a missing extra reaches the view model as a
            // null place or favorite location.
            val place: GTLocation? = Gson().fromJson(
                data?.getExtras()?.getString("place"),
                GTLocation::class.java
            )
            val searchType = data?.getExtras()?.getString("searchType")
            val favoriteLocation = Gson().fromJson(
                data?.getExtras()?.getString("favoriteLocation"),
                FavoriteLocation::class.java
            )
            viewModel?.onPlaceObtained(place, searchType, favoriteLocation)
        }
    }

    override fun onBackPressed() {
        // The launching intent is reused as the result. A null response is serialized by Gson as
        // the text "null".
        val data = intent
        if (data != null) {
            data.putExtra("favoritePlacesResponse", Gson().toJson(viewModel?.favoriteLocationsResponse))
        }
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("Favorite Locations")
    }

    override fun onUserAuthenticated(success: Boolean) {
        super.onUserAuthenticated(success)
        if (success) {
            updateView()
        } else if (!success) {
            finish()
        }
    }

    /**
     * The list settings are reapplied and the adapter is replaced each time this is called.
     */
    fun updateList(favoriteLocationsAdapter: FavoriteLocationsAdapter?) {
        favoritesListView = binding?.favoritesList
        setListParams(favoritesListView)
        favoritesListView?.adapter = favoriteLocationsAdapter
    }

    private fun updateView() {
        viewModel?.createView()
    }
}
