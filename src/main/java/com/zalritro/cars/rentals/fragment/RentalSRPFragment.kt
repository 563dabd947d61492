/*
 * Shows one category's rental search results. getInstance keeps the response, callbacks, filter
 * register and search request as fields on the new instance, and puts only the category (as JSON)
 * and the position into the arguments bundle. createView inflates the data-bound layout, builds a
 * RentalSRPFragmentViewModel from those fields, binds it and registers it with the filter
 * register. createRecyclerView needs the binding that createView sets. onActivityCreated adds a
 * clean-pass view to the layout, and getTripDetails turns the search request into an analytics
 * trip summary.
 */
package com.zalritro.cars.rentals.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.cabs.models.YatraCategory
import com.zalritro.cars.cabs.views.CabsCleanPassSrpView
import com.zalritro.cars.commons.fragments.CabBaseFragmentCommon
import com.zalritro.cars.databinding.FragmentCabSearchResultsBinding
import com.zalritro.cars.rentals.activity.RentalSRPCallbacks
import com.zalritro.cars.rentals.activity.RentalSRPSearchRequest
import com.zalritro.cars.rentals.models.SearchResponse
import com.zalritro.cars.rentals.viewmodels.FilterObserverRegister
import com.zalritro.cars.utils.gautils.RentalEvents
import com.zalritro.cars.utils.modules.LoginUtils

class RentalSRPFragment : CabBaseFragmentCommon() {

    /**
     * These fields are set only by getInstance, not from the arguments bundle; createView passes
     * them to the view model.
     */
    var cabSearchResultsResponse: SearchResponse? = null
    private var filterObserverRegister: FilterObserverRegister? = null

    private var rentalSRPFragmentViewModel: RentalSRPFragmentViewModel? = null
    private var fragmentCabSearchResultsBinding: FragmentCabSearchResultsBinding? = null
    private var category: YatraCategory? = null
    /**
     * Stays 0 when the bundle has no "position" entry.
     */
    private var position: Int = 0

    var rentalSRPCallbacks: RentalSRPCallbacks? = null
    var cabsCleanPassSrpView: CabsCleanPassSrpView? = null
    var rentalSRPSearchRequest: RentalSRPSearchRequest? = null

    override fun initializeView(view: View?) {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_cab_search_results
    }

    override fun parseBundleData(bundle: Bundle) {
        super.parseBundleData(bundle)
        val gson = Gson()
        // If getInstance got a null category, Gson wrote the string "null", and reading it back
        // gives null here.
        category = gson.fromJson(bundle.getString("category"), YatraCategory::class.java)
        // getInt returns 0 for a missing key, and getInstance leaves the key out when position is
        // null.
        position = bundle.getInt("position")

    }

    /**
     * Before createView sets the binding, recyclerView is null, so the safe call leaves the
     * adapter unset.
     */
    fun createRecyclerView(cabListAdapter: CabListAdapter?) {
        val recyclerView = fragmentCabSearchResultsBinding?.cabsList
        initializeRecyclerView(recyclerView)
        recyclerView?.adapter = cabListAdapter
    }

    companion object {
        fun getInstance(category: YatraCategory?, position: Int?, cabSearchResultsResponse: SearchResponse?, rentalSRPCallbacks: RentalSRPCallbacks?, filterObserverRegister: FilterObserverRegister?, rentalSRPSearchRequest: RentalSRPSearchRequest?): RentalSRPFragment {
            val cabSearchResultFragment = RentalSRPFragment()
            cabSearchResultFragment.cabSearchResultsResponse = cabSearchResultsResponse
            cabSearchResultFragment.filterObserverRegister = filterObserverRegister
            cabSearchResultFragment.rentalSRPSearchRequest = rentalSRPSearchRequest
            cabSearchResultFragment.rentalSRPCallbacks = rentalSRPCallbacks
            val bundle = Bundle()
            val gson = Gson()
            bundle.putString("category", gson.toJson(category))
            // With a null position no key is written, so parseBundleData later reads 0.
            position?.let { bundle.putInt("position", it) }
            cabSearchResultFragment.arguments = bundle
            return cabSearchResultFragment
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        fragmentCabSearchResultsBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // category and position come from parseBundleData's fields, so they hold their defaults
        // (null and 0) unless it ran before this.
        rentalSRPFragmentViewModel = RentalSRPFragmentViewModel(this,cabSearchResultsResponse, category, position, rentalSRPCallbacks,rentalSRPSearchRequest)
        fragmentCabSearchResultsBinding?.rentalSRPFragmentViewModel = rentalSRPFragmentViewModel

        // Registration is skipped when no filter register was passed to getInstance.
        rentalSRPFragmentViewModel?.let { filterObserverRegister?.registerObserver(it) }

        return fragmentCabSearchResultsBinding?.getRoot()
    }

    fun getTripDetails(): RentalEvents.TripDetails {
        val isLoggedIn = LoginUtils.isUserLoggedIn()
        val pickupLocationCity = rentalSRPSearchRequest?.startLocation?.city
        val destinationLocationCity = rentalSRPSearchRequest?.endLocation?.city
        val startTime = rentalSRPSearchRequest?.startTime
        val endTime = rentalSRPSearchRequest?.endTime
        // Any travelType other than "hourly" counts as a round trip, including a null request,
        // because null != "hourly" is true.
        val isRoundTrip = rentalSRPSearchRequest?.travelType != "hourly"
        // True only for the exact value "one_way"; a null request gives false.
        val isLongTrip = rentalSRPSearchRequest?.tripType == "one_way"

        return RentalEvents.TripDetails(isLoggedIn, pickupLocationCity, destinationLocationCity, startTime, endTime, isRoundTrip, isLongTrip)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = view
        // The non-null cast requires the fragment's view to exist and to contain
        // cabs_clean_pass_rl.
        val layout = view?.findViewById<RelativeLayout>(R.id.cabs_clean_pass_rl) as RelativeLayout
        cabsCleanPassSrpView = CabsCleanPassSrpView(activity)
        layout.addView(cabsCleanPassSrpView); // adds cabs clean pass view

    }
}
