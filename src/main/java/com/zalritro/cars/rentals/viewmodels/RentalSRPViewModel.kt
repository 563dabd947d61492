/*
 * Prepares everything a rental search results screen shows: one results fragment per tab, the tab
 * title views, the toolbar trip summary and the filter drawer fragment, then passes them to the
 * activity. The caller sets cabSearchResultsResponse, cabOrder and rentalsSRPActivity, then calls
 * init, which builds these pieces in a fixed order. Filter callbacks from the filter fragment then
 * come back here to relabel tabs and swap the filter menu icon, so menu must be assigned before
 * any filter is applied or reset.
 */
package com.zalritro.cars.rentals.viewmodels

import android.view.Menu
import com.zalritro.cars.R
import com.zalritro.cars.cabs.filter.FilterObserver
import com.zalritro.cars.cabs.fragments.CabFilterFragment
import com.zalritro.cars.cabs.views.CabCategoryTabTitleText
import com.zalritro.cars.commons.interfaces.FilterActions
import com.zalritro.cars.commons.models.ToolbarTravelDetails
import com.zalritro.cars.rentals.activity.RentalSRPCallbacks
import com.zalritro.cars.rentals.activity.RentalSRPSearchRequest
import com.zalritro.cars.rentals.activity.RentalsSRPActivity
import com.zalritro.cars.rentals.fragment.RentalSRPFragment
import com.zalritro.cars.rentals.models.RentalTravelType
import com.zalritro.cars.rentals.models.SearchResponse
import com.zalritro.cars.rentals.models.TripType
import com.zalritro.cars.utils.CabDateUtils
import java.util.Date

class RentalSRPViewModel: FilterActions, RentalSRPCallbacks, FilterObserverRegister {

    /**
     * Read by init to build the tabs, titles and vendor filter list, so it must be set before init
     * runs.
     */
    var cabSearchResultsResponse: SearchResponse? = null
    var cabOrder: RentalSRPSearchRequest? = null
    var toolbarTravelDetails: ToolbarTravelDetails? = null
    private var filterFragment: CabFilterFragment? = null
    private var titleArray: MutableList<String>? = null
    private val fragmentArray = ArrayList<RentalSRPFragment>()
    /**
     * lateinit, so onFilterApplied and onFiltersReset throw if they run before the activity
     * assigns it.
     */
    lateinit var menu: Menu
    private var tabTitleList: ArrayList<CabCategoryTabTitleText>? = null
    var rentalsSRPActivity: RentalsSRPActivity? = null

    /**
     * endTime is force-unwrapped, so a round trip without an end time throws a
     * NullPointerException here.
     */
    private fun getToolbarRoundTripDate(startTime: Long?, endTime: Long?): String {
        return getToolbarOneWayDate(startTime) + " to " + CabDateUtils.getToolbarDateString(Date(endTime!!))
    }

    /**
     * Index 0 with a null category is the "All" tab, and each category follows at index + 1; two
     * categories give fragments 0, 1 and 2. The list is never cleared, so each call appends to it.
     */
    private fun initializeFragments() {
        val fragment = RentalSRPFragment.getInstance(null, 0, cabSearchResultsResponse, this, this, cabOrder)
        fragmentArray.add(fragment)
        cabSearchResultsResponse?.yatraCategories?.let {
            it.forEachIndexed {index, category ->
                val fragmentCategory = RentalSRPFragment.getInstance(category, index + 1,
                    cabSearchResultsResponse, this,
                    this, cabOrder)
                fragmentArray.add(fragmentCategory)
            }
        }
    }

    /**
     * A new list is built each time, in titleArray order, so a title view's index matches its
     * fragment's index.
     */
    private fun updateTabTitleList() {
        tabTitleList = ArrayList()
        titleArray?.let {
            for (item in it) {
                val titleText = CabCategoryTabTitleText(rentalsSRPActivity, item)
                tabTitleList?.add(titleText)
            }
        }
    }

    private fun updateTitleArray() {
        // With no response or no categories this leaves only "All", matching the single fragment
        // initializeFragments adds.
        titleArray = cabSearchResultsResponse?.yatraCategories?.map { it.displayName }?.toMutableList() ?: mutableListOf<String>()
        titleArray?.add(0, "All")
    }

    private fun updateToolbarData() {
        toolbarTravelDetails = ToolbarTravelDetails()
        when {
            // Both `!!` here throw if cabOrder or its travelType is null, so the toolbar needs a
            // search request before init.
            cabOrder?.travelType?.equals("airport_transfer")!! -> {
                when {
                    cabOrder?.tripType?.equals("drop")!! -> {
                        // Long names are shortened to fit the toolbar
                        if (cabOrder?.startLocation?.city?.length!! > 14) {
                            toolbarTravelDetails?.start = cabOrder?.startLocation?.city?.substring(0, 13) + "..."
                        } else {
                            toolbarTravelDetails?.start = cabOrder?.startLocation?.city
                        }
                    }
                    else -> {
                        if (cabOrder?.startLocation?.address?.length!! > 14) {
                            toolbarTravelDetails?.start = cabOrder?.startLocation?.address?.substring(0, 13) + "..."
                        } else {
                            toolbarTravelDetails?.start = cabOrder?.startLocation?.address
                        }
                    }
                }
            }
            else -> {
                toolbarTravelDetails?.start = cabOrder?.startLocation?.address
            }
        }
        // The start date is the default description; a round trip overwrites it below with a date
        // range.
        cabOrder?.startTime?.let {
            toolbarTravelDetails?.description = getToolbarOneWayDate(it)
        }

        when (cabOrder?.travelType) {
            RentalTravelType.OUTSTATION -> {
                toolbarTravelDetails?.end = cabOrder?.endLocation?.address
                when (cabOrder?.tripType) {
                    TripType.ONE_WAY -> {
                        toolbarTravelDetails?.primaryIcon = R.drawable.cab_oneway_trip_icon
                    }
                    TripType.ROUND_TRIP -> {
                        toolbarTravelDetails?.primaryIcon = R.drawable.cab_round_trip_icon
                        toolbarTravelDetails?.description = getToolbarRoundTripDate(cabOrder?.startTime, cabOrder?.endTime)
                    }
                }
            }
            RentalTravelType.HOURLY -> {
                // Replaces the start set above with the city and the package text in brackets, or
                // the package text alone when there is no city.
                toolbarTravelDetails?.start = if (cabOrder?.startLocation?.city != null) cabOrder?.startLocation?.city + " (" + cabOrder?.hourlyPackage?.displayText+")" else cabOrder?.hourlyPackage?.displayText
            }
            RentalTravelType.AIRPORT_TRANSFER -> {
                when {
                    // Pickups show the end city and other trip types show the end address,
                    // shortened by the same 14-character rule as the start.
                    cabOrder?.tripType?.equals("pickup")!! -> {
                        if (cabOrder?.endLocation?.city?.length!! > 14) {
                            toolbarTravelDetails?.end = cabOrder?.endLocation?.city?.substring(0, 13) + "..."
                        } else {
                            toolbarTravelDetails?.end = cabOrder?.endLocation?.city
                        }
                    }
                    else -> {
                        if (cabOrder?.endLocation?.address?.length!! > 14) {
                            toolbarTravelDetails?.end = cabOrder?.endLocation?.address?.substring(0, 13) + "..."
                        } else {
                            toolbarTravelDetails?.end = cabOrder?.endLocation?.address
                        }
                    }
                }
                toolbarTravelDetails?.primaryIcon = R.drawable.cab_oneway_trip_icon
            }
            else -> {
            }
        }
    }

    fun init() {
        // The filter fragment is made first so registerObserver has a target. updateTitleArray
        // must run before updateTabTitleList, which reads titleArray.
        updateFilterActions()
        initializeFragments()
        updateTitleArray()
        updateTabTitleList()
        updateToolbarData()
        rentalsSRPActivity?.updateTabLayout(fragmentArray, tabTitleList)
    }

    private fun updateFilterActions() {
        // A new filter fragment is created on each call, wired back to this object and given the
        // response's vendors.
        filterFragment = CabFilterFragment()
        filterFragment!!.filterActions = this
        filterFragment!!.vendorsParentList = cabSearchResultsResponse?.vendors
        filterFragment?.let {
            rentalsSRPActivity?.initiateFilterFragment(it)
        }
    }

    fun onDrawerClosed() {
        // Only an attached fragment is reset.
        if (filterFragment != null && filterFragment!!.isAdded) {
            filterFragment!!.resetView()
        }
    }

    override fun onResultsFiltered(status: String?, position: Int?) {
        // position counts the "All" tab as 0, matching fragment indices; a position outside the
        // list changes nothing.
        if (position != null) {
            tabTitleList?.forEach {
                if (tabTitleList?.indexOf(it) == position) {
                    it.updatText(status)
                }
            }
        }
    }

    private fun getToolbarOneWayDate(startTime: Long?): String {
        // A null start time passes a null Date to the formatter.
        return CabDateUtils.getToolbarDateString(startTime?.let { Date(it) })
    }

    fun notifyFilterChanges() {
        if (filterFragment != null && filterFragment != null) {
            filterFragment!!.notifyListView()
        }
    }

    override fun onFilterApplied() {
        menu.findItem(R.id.menu_filter).setIcon(R.drawable.cab_filter_selected)
    }

    override fun onFiltersReset() {
        menu.findItem(R.id.menu_filter).setIcon(R.drawable.cab_filter)
    }

    /**
     * Observers registered before init are dropped, since filterFragment is still null then.
     */
    override fun registerObserver(observer: FilterObserver) {
        filterFragment?.registerObserver(observer)
    }
}
