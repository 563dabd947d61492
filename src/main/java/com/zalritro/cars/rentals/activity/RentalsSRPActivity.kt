/*
 * Shows rental search results as tabbed pages, with a filter panel in a drawer on the end edge.
 * createView gives the search response and the request to RentalSRPViewModel, along with the
 * activity itself. The public updateTabLayout and initiateFilterFragment then build the pager tabs
 * and put the filter fragment in its container. Both search objects are written to the saved-state
 * bundle as Gson JSON and read back in parseBundleData when the activity is recreated.
 */
package com.zalritro.cars.rentals.activity

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.cabs.activity.RentalBaseActivity
import com.zalritro.cars.cabs.fragments.CabFilterFragment
import com.zalritro.cars.cabs.views.CabCategoryTabTitleText
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.commons.helper.AnalyticsHelper
import com.zalritro.cars.databinding.ActivityRentalsSrpBinding
import com.zalritro.cars.interfaces.OnFragmentChangeListener
import com.zalritro.cars.rentals.fragment.RentalSRPFragment
import com.zalritro.cars.rentals.models.RentalTravelType
import com.zalritro.cars.rentals.models.SearchResponse
import com.zalritro.cars.rentals.viewmodels.RentalSRPViewModel
import com.zalritro.cars.utils.gautils.RentalEvents
import com.zalritro.cars.utils.modules.LoginUtils
import com.zalritro.cars.widgets.NonSwipeableViewPager

class RentalsSRPActivity : RentalBaseActivity(), OnFragmentChangeListener {

    private var activityRentalsSrpBinding: ActivityRentalsSrpBinding? = null
    private var navigationDrawer: DrawerLayout? = null
    private var searchResponse: SearchResponse? = null
    private var rentalSearchRequest: RentalSRPSearchRequest? = null
    private val rentalSRPViewModel = RentalSRPViewModel()

    /**
     * Bundle keys under which onSaveInstanceState stores the search response and the request as
     * JSON strings.
     */
    companion object {
        val SEARCH_RESPONSE_KEY: String = "search_response"
        val SEARCH_REQUEST_KEY: String = "search_request"
    }

    /**
     * With no request, both comparisons still give a value: null differs from "hourly", so the
     * non-hourly flag is true, and null does not equal "one_way", so the one-way flag is false.
     */
    private fun sendFilterEvent() {
        RentalEvents.getGAValuesForFilterClick(
            RentalEvents.TripDetails(
                LoginUtils.isUserLoggedIn(),
                rentalSearchRequest?.startLocation?.city,
                rentalSearchRequest?.endLocation?.city,
                rentalSearchRequest?.startTime,
                rentalSearchRequest?.endTime,
                rentalSearchRequest?.travelType != "hourly",
                rentalSearchRequest?.tripType == "one_way"
            )
        ) { category, action, label ->
            sendGAEvents(category, action, label)
        }
    }

    private fun updateDrawerLayout() {
        navigationDrawer = activityRentalsSrpBinding?.filterDrawer
        // Only the close event is passed on, so the view model learns when the filter panel has
        // been dismissed.
        navigationDrawer?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerClosed(drawerView: View) {
                rentalSRPViewModel.onDrawerClosed()
            }

            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        })
    }


    override fun createView() {
        super.createView()
        // The binding must exist first because updateDrawerLayout reads the filter drawer from it.
        activityRentalsSrpBinding = DataBindingUtil.setContentView(this, getLayout())
        // The view model's inputs and activity reference are set before init, so init works on the
        // current search data.
        rentalSRPViewModel.cabSearchResultsResponse = searchResponse
        rentalSRPViewModel.cabOrder = rentalSearchRequest
        rentalSRPViewModel.rentalsSRPActivity = this
        // initiateFilterFragment hands navigationDrawer to the filter fragment, so a call made
        // before this line would pass null.
        updateDrawerLayout()
        rentalSRPViewModel.init()
        activityRentalsSrpBinding?.setRentalSRPViewModel(rentalSRPViewModel)
    }

    fun initiateFilterFragment(filterFragment: CabFilterFragment) {
        // The fragment gets the drawer before it replaces whatever fragment is in the
        // filterFragment container.
        filterFragment.setNavigationDrawer(navigationDrawer)
        supportFragmentManager.beginTransaction().replace(R.id.filterFragment, filterFragment).commit()
    }

    override fun initializeView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request and response are restored only on recreation; on a fresh start this block
        // leaves them untouched.
        if (savedInstanceState != null) {
            parseBundleData(savedInstanceState)
        }
        // A screen analytics event goes out only for hourly or outstation searches; any other or
        // missing travel type sends none.
        when (rentalSearchRequest?.travelType) {
            RentalTravelType.HOURLY -> {
                AnalyticsHelper.addOmnitureScreenEvent(
                    R.string.page_name_hourly_srp,
                    R.string.lob_hourly_cab,
                    R.string.primary_category_hourly_cab_checkout,
                    R.string.sub_category_1_srp
                )
            }
            RentalTravelType.OUTSTATION -> {
                AnalyticsHelper.addOmnitureScreenEvent(
                    R.string.page_name_outstation_srp,
                    R.string.lob_outstation_cab,
                    R.string.primary_category_outstation_cab_checkout,
                    R.string.sub_category_1_srp
                )
            }
            else -> {}
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_rentals_srp
    }

    override fun setCurrentFragment(fragmentBase: BaseFragment?) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_menu, menu)
        rentalSRPViewModel.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_filter) {
            // Filter state is refreshed before the drawer opens from the end edge, and the click
            // is logged afterwards.
            rentalSRPViewModel.notifyFilterChanges()
            navigationDrawer?.openDrawer(Gravity.END)
            sendFilterEvent()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Gson writes a null field as the text null, which fromJson turns back into null, so a
        // missing response or request survives the round trip.
        outState.putString(SEARCH_RESPONSE_KEY, Gson().toJson(searchResponse))
        outState.putString(SEARCH_REQUEST_KEY, Gson().toJson(rentalSearchRequest))
    }

    override fun parseBundleData(bundle: Bundle?) {
        super.parseBundleData(bundle)
        // A missing key gives a null string, for which Gson's fromJson returns null.
        searchResponse =
            Gson().fromJson(
                bundle?.getString(SEARCH_RESPONSE_KEY),
                SearchResponse::class.java
            )
        rentalSearchRequest =
            Gson().fromJson(
                bundle?.getString(SEARCH_REQUEST_KEY),
                RentalSRPSearchRequest::class.java
            )
    }

    fun updateTabLayout(
        fragmentArray: ArrayList<RentalSRPFragment>,
        tabTitle: ArrayList<CabCategoryTabTitleText>?
    ) {
        val tabLayout = activityRentalsSrpBinding?.tabLayout
        if (tabTitle != null) {
            for (cabCategoryTabTitleText in tabTitle) {
                // Adds one tab per title, in list order; a null title list adds no tabs.
                tabLayout?.addTab(tabLayout.newTab().setCustomView(cabCategoryTabTitleText))
            }
        }

        tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE

        val viewPager = findViewById<View>(R.id.pager) as NonSwipeableViewPager
        // Keeps the pages around the current one alive: with three fragments the limit is 2, while
        // with one fragment the limit of 0 is below ViewPager's minimum of 1.
        viewPager.offscreenPageLimit = fragmentArray.size - 1
        viewPager.adapter = TabFragmentAdapter(supportFragmentManager, fragmentArray)
        // Stops the pager from saving and restoring its own state when the activity is recreated.
        viewPager.isSaveEnabled = false
        // Page changes move the tab indicator here, and the tab listener below moves the pager on
        // tab clicks, which keeps the two in step.
        viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                tabLayout
            )
        )
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
