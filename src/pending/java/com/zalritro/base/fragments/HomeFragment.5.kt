package com.zalritro.base.fragments

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import appconfig.ClientInfo
import app.hotels.timeslot.StayTimeManager
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.base.R
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.base.recentbooking.activity.RecentBookingsDetailActivity
import com.zalritro.base.utils.YatraModuleID
import com.zalritro.commonnetworking.commons.NetworkUtils
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.flights.utils.RecyclerItemClickListener
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.services.LoginService
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.LoginServiceRequestBuilder
import com.zalritro.utilities.utils.AnimationTransitions
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.wearappcommon.domain.RecentBooking
import org.json.JSONObject
import ui.booking.RecentBookingAdapter

class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener, ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {
    private var homeActivity: HomeActivity? = null

    private var lobs: List<YatraModule>? = null
    private var hasLoadedLobs = false

    private var layoutManager: RecyclerView.LayoutManager? = null
    private var horizontalLayoutManager: LinearLayoutManager? = null
    /**
     * The adapter is built in setupLobRecycler and shares its positions with recentBookings.
     */
    private var recentBookingAdapter: RecentBookingAdapter? = null

    private var scrollView: NestedScrollView? = null
    private var titleText: TextView? = null
    private var subtitleText: TextView? = null

    private var flightContainer: RecyclerView? = null

    private lateinit var hotelBookingRequest: HotelBookingRequestObject
    private var asyncTask: QueryResultTask? = null
    private var bannerLayout3: RelativeLayout? = null

    // Time of the last handled recent-booking click, used to debounce taps
    private var lastClickTime: Long = 0L

    /**
     * Views without a tag are ignored. A tag must be a String, or the cast throws
     * ClassCastException.
     */
    inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null) {
                val item = v.tag as String
                onHomeItemClicked(v, item)
            }
        }
    }

    /**
     * The validated flag on StayTimeManager and payPerUse on the request are set from the same
     * value, so the two stay in step. hotelBookingRequest is lateinit, so calling this before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    private fun resetHotelBooking(payPerUse: Boolean) {
        StayTimeManager.getInstance().setValidated(payPerUse)
        hotelBookingRequest.payPerUse = payPerUse
        // Check-in and check-out are reset to 0 together with both search states, so no times
        // carry over from the previous search.
        hotelBookingRequest.checkInTime = 0L
        hotelBookingRequest.checkOutTime = 0L
        clearPrimarySearchState()
        clearSecondarySearchState()
    }

    private val loginRequestCode2: Int

    private val platinumRequestCode: Int

    /**
     * Tracking runs after startActivity returns, so an exception from the launch skips the
     * tracking call.
     */
    private fun startHomeItemActivity(intent: Intent, tag: String) {
        startActivity(intent)
        trackOmnitureClick(tag, "HomeItemClick")
    }

    /**
     * The transaction always targets R.id.mainframe.
     */
    private fun replaceMainFragment(transaction: FragmentTransaction, fragment: Fragment, tag: String?) {
        transaction.replace(R.id.mainframe, fragment, tag)
        transaction.commitAllowingStateLoss()
        // The scroll position is reset to the top after the swap, so the new fragment is not shown
        // part-way down the page.
        if (scrollView != null) scrollView!!.scrollTo(0, 0)
    }

    private fun setupLobRecycler(recyclerView: RecyclerView?) {
        layoutManager = LinearLayoutManager(context)

        // Recent Booking code
        val recyclerViewRecentTrips = recyclerView!!
        recyclerViewRecentTrips.layoutManager = layoutManager

        // Taps within 1500 ms of the last handled tap are dropped. For example, a tap at 1000 ms
        // followed by one at 2200 ms is ignored (1200 is not over 1500), but one at 2600 ms is
        // handled. lastClickTime starts at 0, so the first tap always passes. The window restarts
        // before the connectivity check, so an offline tap also blocks the next 1.5 s.
        recyclerViewRecentTrips.addOnItemTouchListener(RecyclerItemClickListener(activity) { view, position ->
            if (System.currentTimeMillis() - lastClickTime > 1500) {
                lastClickTime = System.currentTimeMillis()

                // Connectivity is checked on every accepted tap. When offline, only the network
                // error message is shown.
                if (CommonUtils.hasInternetConnection(context)) {
                    var booking: RecentBooking? = null
                    // Positions are read from recentBookings, so the adapter must show items in
                    // the same order as this list. A null booking makes the tap do nothing.
                    if (recentBookings != null && position >= 0 && recentBookings.size >= position) {
                        booking = recentBookings[position]
                    }

                    if (booking != null) {
                        val localcode = booking.localCode
                        if (isUserLoggedIn()) {
                            // For localCode 1 or mode 2 the tap does not open the detail screen.
                            // It shows progress and asks the host activity to reload recent
                            // bookings. homeActivity must be set here, or the !! throws.
                            if (localcode == 1 || homeActivity!!.getCurrentMode() == 2) {
                                //Fetching Your details animation
                                setProgressVisible(true)
                                homeActivity?.loadRecentBookings()
                                CommonUtils.displayErrorMessage(activity, "Fetching Your Details", false)
                            } else {
                                val status = booking.status
                                val pnr = booking.pnr
                                val productType = booking.productType
                                // Status, PNR and product type are tracked only for logged-in
                                // users opening a booking.
                                trackRecentTripStatus(status, pnr, productType)

                                val intent = Intent(activity, RecentBookingsDetailActivity::class.java)
                                intent.putExtra("user_selected_booking", booking)

                                val transitionRelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_booking_details)
                                // The "bookingdetails" name must match the transition name on the
                                // shared view in RecentBookingsDetailActivity, or the
                                // shared-element animation will not link the two views.
                                AnimationTransitions.makeSceneTransitions(activity, transitionRelativeLayout, intent, "bookingdetails")
                            }
                        } else {
                            val intent = Intent(activity, RecentBookingsDetailActivity::class.java)
                            intent.putExtra("user_selected_booking", booking)

                            val transitionRelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_booking_details)
                            AnimationTransitions.makeSceneTransitions(activity, transitionRelativeLayout, intent, "bookingdetails")
                        }
                    }
                } else {
                    CommonUtils.displayErrorMessage(activity,
                            NetworkUtils.getNetworkErrorMessage(activity, ResponseCodes.NO_NETWORK_CONNECTION.responseValue), false)
                }
            }
        })

        recentBookingAdapter = RecentBookingAdapter(recentBookings, activity)
        // The adapter takes its mode from the host activity once, at setup, so later mode changes
        // are not seen here. homeActivity must already be set.
        recentBookingAdapter!!.setMode(homeActivity!!.getCurrentMode())

        horizontalLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // This replaces the vertical manager assigned above, so the recent-trips list ends up
        // horizontal. PagerSnapHelper then settles one card at a time after a fling.
        recyclerViewRecentTrips.layoutManager = horizontalLayoutManager

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerViewRecentTrips)

        recyclerViewRecentTrips.adapter = recentBookingAdapter
    }

    private var hasUpcomingBooking = false

    // Consolidated List Of Recent Bookings
    private val recentBookings: ArrayList<RecentBooking> = ArrayList()

    /**
     * Adds every recognised LOB from the bundled homeLobs.json with no feature-flag checks. The
     * asset must exist and parse, or the !! throws.
     */
    private fun addLobsFromAsset() {
        val prepareList = readJsonAsset(requireContext(), "homeLobs.json")
            ?.let {
            parsePrepareHomeItems(it)
            }!!

        // Same matching rules as the remote path: case-insensitive, first match wins, empty or
        // unknown names are skipped. Priority comes from the asset entry.
        prepareList.forEach { item ->
        if (item.lobName.isNotEmpty()) {

                when {

                    item.lobName.equals("Flight", true) -> {

                    // In the asset path the enabled argument is fixed per LOB: true for Buses,
                    // Trains, Adventures, Insurance and Metro, false for the rest.
                    addModule(
                            id = YatraModuleID.FLIGHT_MODULE,
                            header = R.string.flights_header,
                            desc = R.string.flights_desc,
                            icon = R.drawable.icn_home_flight,
                                enabled = false,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Hotel", true) -> {

                    addModule(
                            id = YatraModuleID.HOTEL_MODULE,
                            header = R.string.hotels_header,
                            desc = R.string.hotels_desc,
                            icon = R.drawable.icn_home_hotels,
                                enabled = false,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Cabs", true) -> {

                        addModule(
                            id = YatraModuleID.CAR_MODULE,
                            header = R.string.car_header,
                            desc = R.string.car_desc,
                            icon = R.drawable.icn_home_cabs,
                            enabled = false,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Activities", true) -> {

                        addModule(
                            id = YatraModuleID.ACTIVITES_MODULE,
                            header = R.string.activities_header,
                            desc = R.string.activities_desc,
                            icon = R.drawable.icon_activities,
                            enabled = false,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Buses", true) -> {

                    addModule(
                            id = YatraModuleID.BUS_MODULE,
                            header = R.string.bus_header,
                            desc = R.string.bus_desc,
                            icon = R.drawable.icn_home_bus,
                                enabled = true,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Trains", true) -> {

                    addModule(
                            id = YatraModuleID.TRAIN_MODULE,
                            header = R.string.train_header,
                            desc = R.string.train_desc,
                            icon = R.drawable.icon_home_train,
                                enabled = true,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Holidays", true) -> {

                    addModule(
                            id = YatraModuleID.HOLIDAYS_MODULE,
                            header = R.string.holidays_header,
                            desc = R.string.holidays_desc,
                            icon = R.drawable.icon_holidays,
                                enabled = false,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Monuments", true) -> {

                    addModule(
                            id = YatraModuleID.MONUMENTS_MODULE,
                            header = R.string.monuments_header,
                            desc = R.string.monuments_desc,
                            icon = R.drawable.icon_monuments,
                                enabled = false,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Adventures", true) -> {

                    addModule(
                            id = YatraModuleID.ADVENTURES_MODULE,
                            header = R.string.adventures_desc,
                            desc = R.string.adventures_desc,
                            icon = R.drawable.icon_adventures,
                                enabled = true,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Cabs", true) -> {

                        addModule(
                            id = YatraModuleID.CAR_MODULE,
                            header = R.string.car_header,
                            desc = R.string.car_desc,
                            icon = R.drawable.icn_home_cabs,
                            enabled = false,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Insurance", true) -> {

                    addModule(
                            id = YatraModuleID.INSURANCE_MODULE,
                            header = R.string.insurance_header,
                            desc = R.string.car_desc,
                            icon = R.drawable.home_ic_insurance,
                            enabled = true,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Homestays", true) -> {

                    addModule(
                            id = YatraModuleID.HOME_STAY,
                            header = R.string.home_stay_header,
                            desc = R.string.home_stay_desc,
                            icon = R.drawable.icon_villas,
                                enabled = false,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Metro", true) -> {

                    addModule(
                            id = YatraModuleID.METRO_MODULE,
                            header = R.string.metro_header,
                            desc = R.string.metro_desc,
                            icon = R.drawable.home_ic_metro,
                            enabled = true,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("GiftVoucher", true) -> {

                    addModule(
                            id = YatraModuleID.GIFT_VOUCHER,
                            header = R.string.gift_voucher_header,
                            desc = R.string.gift_voucher_desc,
                            icon = R.drawable.ic_gift_voucher,
                            enabled = false,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Freight", true) -> {

                        addModule(
                            id = YatraModuleID.FREIGHT_MODULE,
                            header = R.string.freight_header,
                            desc = R.string.freight_desc,
                            icon = R.drawable.ic_freight,
                            enabled = false,
                            priority = item.priority
                        )
                    }

                    item.lobName.equals("Visa", true) -> {
                        addModule(
                            id = YatraModuleID.VISA_MODULE,
                            header = R.string.visa_header,
                            desc = R.string.visa_desc,
                            icon = R.drawable.icon_visa,
                            enabled = false,
                            priority = item.priority
                        )
                    }
                }
            }
        }
    }

    /**
     * Launched through the host activity, so the result arrives in the activity's
     * onActivityResult, not this fragment's. The fragment must be attached, or the !! throws.
     */
    private fun startActivityForResultTracked(intent: Intent, tag: String, requestCode: Int) {
        activity!!.startActivityForResult(intent, requestCode)
        trackSecondaryItemClick(tag)
    }

    /**
     * The discovery request is tagged with REQUEST_CODES_TEN and passes this fragment as the
     * callback, so any handling of its response must match on that code.
     */
    private fun callGsmaDiscovery(mobileNumber: String) {
        LoginService.getGsmaMobileDiscovery(LoginServiceRequestBuilder.buildCallGsmaDiscoveryApi(mobileNumber), RequestCodes.REQUEST_CODES_TEN, activity, this, ClientInfo.getClientId())
    }

    private fun loadPrepareHomeItems() {
        // lobs is replaced with a fresh empty list on every call.
        lobs = ArrayList()

        val rawJson = FirebaseRemoteConfigSingleton.getTag("prepareHomeListItems")

        // Parse JSON
        val list = parsePrepareHomeItems(JSONObject(rawJson))

        // With METRO_LOB_ENABLED off, the remote list and all per-LOB flags are ignored, and the
        // home items come from the bundled asset instead. The remote JSON is still parsed first,
        // so malformed remote config throws even on the asset path.
        if (!isFeatureEnabled(METRO_LOB_ENABLED)) {
            addLobsFromAsset()
        } else {
            // The list must be non-null, or the !! throws. Only names present in the remote list
            // can ever appear, even when their flag is on. Each module keeps the priority given in
            // that list.
            list!!.forEach { item ->
                if (item.lobName.isNotEmpty()) {
                    // Names are matched case-insensitively, and the first matching branch wins.
                    // Empty names and names with no branch are skipped.
                    when {
                        item.lobName.equals("Flight", true) -> {
                            if (isFeatureEnabled(FLIGHT_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.FLIGHT_MODULE,
                                        header = R.string.flights_header,
                                        desc = R.string.flights_desc,
                                        icon = R.drawable.icn_home_flight,
                                        enabled = false,
                                        priority = item.priority,
                                )
                            }
                        }

                        item.lobName.equals("Hotel", true) -> {
                            if (isFeatureEnabled(HOTELS_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.HOTEL_MODULE,
                                        header = R.string.hotels_header,
                                        desc = R.string.hotels_desc,
                                        icon = R.drawable.icn_home_hotels,
                                        enabled = false,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Cabs", true) -> {
                            if (isFeatureEnabled(Cabs_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.CAR_MODULE,
                                        header = R.string.car_header,
                                        desc = R.string.car_desc,
                                        icon = R.drawable.icn_home_cabs,
                                        enabled = false,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Activities", true) -> {
                            if (isFeatureEnabled(ACTIVITIES_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.ACTIVITES_MODULE,
                                        header = R.string.activities_header,
                                        desc = R.string.activities_desc,
                                        icon = R.drawable.icon_activities,
                                        enabled = false,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Buses", true) -> {
                            if (isFeatureEnabled(BUS_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.BUS_MODULE,
                                        header = R.string.bus_header,
                                        desc = R.string.bus_desc,
                                        icon = R.drawable.icn_home_bus,
                                        enabled = true,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Trains", true) -> {
                            if (isFeatureEnabled(TRAINS_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.TRAIN_MODULE,
                                        header = R.string.train_header,
                                        desc = R.string.train_desc,
                                        icon = R.drawable.icon_home_train,
                                        enabled = true,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Holidays", true) -> {
                            if (isFeatureEnabled(HOLIDAYS_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.HOLIDAYS_MODULE,
                                        header = R.string.holidays_header,
                                        desc = R.string.holidays_desc,
                                        icon = R.drawable.icon_holidays,
                                        enabled = false,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Monuments", true) -> {
                            // FIRST_TAG is the flag key for Monuments.
                            if (isFeatureEnabled(FIRST_TAG)) {
                                addModule(
                                        id = YatraModuleID.MONUMENTS_MODULE,
                                        header = R.string.monuments_header,
                                        desc = R.string.monuments_desc,
                                        icon = R.drawable.icon_monuments,
                                        enabled = false,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Adventures", true) -> {
                            // ADVENTURES_FLAG_KEY gates Adventures. Unlike the private const keys,
                            // it is a non-const val.
                            if (isFeatureEnabled(ADVENTURES_FLAG_KEY)) {
                                addModule(
                                        id = YatraModuleID.ADVENTURES_MODULE,
                                        header = R.string.adventures_desc,
                                        desc = R.string.adventures_desc,
                                        icon = R.drawable.icon_adventures,
                                        enabled = true,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Cabs", true) -> {
                            if (isFeatureEnabled(CABS_FLAG_KEY)) {
                                addModule(
                                        id = YatraModuleID.CAR_MODULE,
                                        header = R.string.car_header,
                                        desc = R.string.car_desc,
                                        icon = R.drawable.icn_home_cabs,
                                        enabled = false,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Insurance", true) -> {
                            // FOURTH_TAG is the flag key for Insurance.
                            if (isFeatureEnabled(FOURTH_TAG)) {
                                addModule(
                                        id = YatraModuleID.INSURANCE_MODULE,
                                        header = R.string.insurance_header,
                                        desc = R.string.car_desc,
                                        icon = R.drawable.home_ic_insurance,
                                        enabled = true,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Homestays", true) -> {
                            if (isFeatureEnabled(HOMESTAYS_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.HOME_STAY,
                                        header = R.string.home_stay_header,
                                        desc = R.string.home_stay_desc,
                                        icon = R.drawable.icon_villas,
                                        enabled = false,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Metro", true) -> {
                            if (isFeatureEnabled(METRO_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.METRO_MODULE,
                                        header = R.string.metro_header,
                                        desc = R.string.metro_desc,
                                        icon = R.drawable.home_ic_metro,
                                        enabled = true,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("GiftVoucher", true) -> {
                            if (isFeatureEnabled(GIFT_VOUCHER_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.GIFT_VOUCHER,
                                        header = R.string.gift_voucher_header,
                                        desc = R.string.gift_voucher_desc,
                                        icon = R.drawable.ic_gift_voucher,
                                        enabled = false,
                                        priority = item.priority
                                )
                            }
                        }

                        item.lobName.equals("Freight", true) -> {
                            if (isFeatureEnabled(FREIGHT_LOB_ENABLED)) {
                                addModule(
                                        id = YatraModuleID.FREIGHT_MODULE,
                                        header = R.string.freight_header,
                                        desc = R.string.freight_desc,
                                        icon = R.drawable.ic_freight,
                                        enabled = false,
                                        priority = item.priority,
                                )
                            }
                        }

                        item.lobName.equals("Visa", true) -> {
                            if (isFeatureEnabled(VISA_LOB_FLAG)) {
                                addModule(
                                    id = YatraModuleID.VISA_MODULE,
                                    header = R.string.visa_header,
                                    desc = R.string.visa_desc,
                                    icon = R.drawable.icon_visa,
                                    enabled = false,
                                    priority = item.priority
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Members here are shared by every HomeFragment instance and live as long as the class is
     * loaded, not as long as a single fragment.
     */
    companion object {

        val FIRST_TAG: String
        const val LOB_SPACE_BY_OREO_ENABLED = "lob_space_by_oreo_enabled"
        private const val VISA_LOB_FLAG = "lob_visa_enabled"
        private const val GIFT_VOUCHER_LOB_ENABLED = "lob_gift_voucher_enabled"
        private const val ACTIVITIES_LOB_ENABLED = "lob_activities_enabled"
        private const val TRAINS_LOB_ENABLED = "lob_trains_enabled"
        private const val HOLIDAYS_LOB_ENABLED = "lob_holidays_enabled"
        private const val HOMESTAYS_LOB_ENABLED = "lob_homestays_enabled"
        /**
         * This key both gates the Metro item and chooses between the remote list and the bundled
         * asset in loadPrepareHomeItems.
         */
        private const val METRO_LOB_ENABLED = "lob_metro_enabled"
        val ADVENTURES_FLAG_KEY: String
        private const val HOTELS_LOB_ENABLED = "lob_hotels_enabled"
        private const val BUS_LOB_ENABLED = "lob_bus_enabled"
        /**
         * Cabs_LOB_ENABLED and CABS_FLAG_KEY are separate keys, and the remote path consults only
         * Cabs_LOB_ENABLED for the first "Cabs" match.
         */
        private const val Cabs_LOB_ENABLED = "lob_cabs_enabled"
        private const val FLIGHT_LOB_ENABLED = "lob_flight_enabled"
        private const val FREIGHT_LOB_ENABLED = "lob_freight_enabled"
        val CABS_FLAG_KEY: String
        val FOURTH_TAG: String

        /**
         * A view held here stays referenced after its fragment's view is destroyed, until it is
         * reassigned or cleared.
         */
        var homeItemRecyclerView: RecyclerView? = null
        var bannerPager: ViewPager? = null
        /**
         * The selected module is shared across instances, so a new fragment sees the last
         * selection made by any earlier one.
         */
        var selectedModule: YatraModule? = null

        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): HomeFragment = HomeFragment()
    }
}
