package com.zalritro.base.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.j256.ormlite.dao.Dao
import com.zalritro.activities.landingpage.ActivitiesLandingPage
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.domains.LocationInfo
import com.zalritro.appcommons.domains.PlatinumResponse
import com.zalritro.appcommons.domains.database.HotelRecentSearch
import com.zalritro.appcommons.fragments.OfferWidgetFragment
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AsyncTaskCodes
import com.zalritro.appcommons.utils.CommonLocationUtility
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.base.activity.DealsActivity
import com.zalritro.base.activity.HolidaysWebviewActivity
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.activity.ModulesActivity
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.base.utils.UtilsYatraBase
import com.zalritro.base.utils.YatraModuleID
import com.zalritro.exploretheworld.activity.EtwHomeActivity
import com.zalritro.flights.activity.FlightBookingActivity
import com.zalritro.flights.fragments.FlightBookingFragment
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.flights.services.FlightService
import com.zalritro.hotels.fragments.HotelBookingFragment
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.hotels.services.HotelService
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.mini.appcommon.services.YatraService
import com.zalritro.mini.bus.ui.activity.BookBusTicketFragment
import com.zalritro.mini.train.ui.activity.BookTrainTicketActivity2
import com.zalritro.payment.utils.SharedPreferenceForPayment
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.wearappcommon.domain.HomeResponse
import app.logging.DebugLog
import ui.booking.RecentBookingAdapter
import java.util.Calendar
import java.util.Date

class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener,
    ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {

    var detailsHidden = false
    private var bannerFragment: OfferWidgetFragment? = null
    var homeActivity: HomeActivity? = null
    private var footerView: View? = null
    private var bannerLayout: RelativeLayout? = null
    private var hotelSearchTask: QueryResultTask? = null
    private var hotelRecentDao: Dao<HotelRecentSearch, Int>? = null
    var firstRecyclerView: RecyclerView? = null
    private var hotelRecycler: RecyclerView? = null
    private var dialogHelper: RecentBookingAdapter? = null
    var bannersRecyclerView: RecyclerView? = null
    private var flightContainer: RecyclerView? = null
    private var queryCompleteListener: OnQueryCompleteListener? = null
    private lateinit var hotelBookingRequestObject: HotelBookingRequestObject
    private lateinit var childAges: Array<IntArray?>
    private var asyncTask: QueryResultTask? = null
    private var platinumResponse: PlatinumResponse? = null
    private var bannerLayout3: RelativeLayout? = null
    private var subtitleText: TextView? = null
    private var locationUtility: CommonLocationUtility? = null
    private var pendingUrl = ""
    /**
     * Both login request codes are 0, so a login result cannot be told apart from a fast-login
     * result by its request code.
     */
    private val loginRequestCode2 = 0
    private val loginRequestCode = 0

    /**
     * Dispatches on the view's tag. A null tag is ignored, and a tag that is not a String throws
     * on the cast.
     */
    internal inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null) {
                onHomeItemClicked(v, v.tag as String)
            }


        }
    }

    /**
     * Records the tapped module in the shared companion field, then opens that line of business.
     * Every branch is decided by moduleId alone.
     */
    override fun onItemClickYatra(yatraModule: YatraModule) {
        Log.d("DOM DOM", "onItemClickYatra: ")
        selectedModule = yatraModule
        if (isAdded) {
            // The payment line-of-business type is cleared before branching, and only while
            // attached. Only the flight branch sets it again, so every other module leaves it
            // empty.
            SharedPreferenceForPayment.setPaymentForLobType(requireContext(), "")
        }
        val ft = parentFragmentManager.beginTransaction()
        // Null when the host is not a HomeActivity. The branches that call activity!! then throw
        // instead of skipping.
        val activity = if (getActivity() is HomeActivity) getActivity() as HomeActivity? else null
        when {
            yatraModule.moduleId == YatraModuleID.FLIGHT_MODULE         -> {
                startActivity(Intent(requireContext(), FlightBookingActivity::class.java))
                val fragment = FlightBookingFragment()
                activity?.flightFragment = fragment
                replaceMainFragment(ft, fragment, "Flights")
                if (flightContainer != null) {
                    // The flight container is shown only for flights. The hotel, home stay, train
                    // and bus branches hide it again.
                    flightContainer!!.visibility = View.VISIBLE
                }
                trackScreenView("flights", FlightService.getFlightTenant(activity), "Flight Booking Activity")
                trackSecondaryItemClick("Flights Button")
                // Set after the clear at the top, so flights are the only module that leave a
                // payment line-of-business type.
                SharedPreferenceForPayment.setPaymentForLobType(requireContext(), "flight")
                activity?.trackOmnitureLink("home:lob:flight")
            }

            yatraModule.moduleId == YatraModuleID.HOTEL_MODULE            -> {
                val fragment = HotelBookingFragment()
                this.homeActivity?.hotelFragment = fragment
                replaceMainFragment(ft, fragment, "Hotels")
                if (flightContainer != null) {
                    flightContainer!!.visibility = View.GONE
                }
                trackScreenView(
                    "hotels",
                    HotelService.getHotelTenant(activity),
                    "Hotel Booking Activity"
                )
                trackSecondaryItemClick("Hotels Button")
                activity?.trackOmnitureLink("home:lob:hotel")
            }

            yatraModule.moduleId == YatraModuleID.MONUMENTS_MODULE        -> {
                val i = Intent(getActivity(), WebViewActivity::class.java)
                trackScreenView("Monuments".lowercase(), "", "")
                i.putExtra("url", "https://www.travel.example/pwa/monuments/srp?src=anApp")
                i.putExtra("module_name", YatraModuleID.MONUMENTS_MODULE)
                startHomeItemActivity(i, "Monuments Button")
                activity!!.trackOmnitureLink("home:lob:monument")
            }

            yatraModule.moduleId == YatraModuleID.HOME_STAY               -> {
                trackScreenView(
                    "homestay",
                    HotelService.getHotelTenant(activity),
                    "HomeStays Booking Activity"
                )
                trackSecondaryItemClick("Home Stay Button")
                activity?.trackOmnitureLink("home:lob:homestay")
                if (flightContainer != null) {
                    flightContainer!!.visibility = View.GONE
                }
                val i = Intent(requireContext(), ModulesActivity::class.java)
                i.putExtra("fragment", "villa")
                startActivity(i)
            }

            yatraModule.moduleId == YatraModuleID.TRAIN_MODULE            -> {
                run {
                    val fragment: Fragment = BookTrainTicketActivity2()
                    trackScreenView("trains", YatraService.getTrainTenant(), "Train Booking Activity")
                    val bundle = Bundle()
                    bundle.putBoolean("isCameFromBus", false)
                    fragment.setArguments(bundle)
                    trackSecondaryItemClick("Train Button")
                    activity!!.trackOmnitureLink("home:lob:train")
                    replaceMainFragment(ft, fragment, "Train")
                    if (flightContainer != null) {
                        flightContainer!!.visibility = View.GONE
                    }
                }
            }

            yatraModule.moduleId == YatraModuleID.HOLIDAYS_MODULE         -> {
                val i = Intent(getActivity(), HolidaysWebviewActivity::class.java)
                trackScreenView("miniappcommon_holidays", "", "")
                val url = getRemoteTag("holidays_new_url")
                // An empty remote value falls back to the built-in holidays URL.
                if (url.equals("", ignoreCase = true)) {
                    i.putExtra("url", "https://www.travel.example/fresco/mobile-holidays?appview=true")
                } else {
                    i.putExtra("url", url)
                }
                startHomeItemActivity(i, "Holidays Button")
                activity!!.trackOmnitureLink("home:lob:holiday")
            }

            yatraModule.moduleId == YatraModuleID.BUS_MODULE              -> {
                val fragment = BookBusTicketFragment()
                trackScreenView("Bus".lowercase(), YatraService.getBusTenant(), "Bus Booking Activity")
                trackSecondaryItemClick("Bus Button")
                activity!!.trackOmnitureLink("home:lob:bus")
                replaceMainFragment(ft, fragment, "Bus")
                if (flightContainer != null) {
                    flightContainer!!.visibility = View.GONE
                }
            }

            yatraModule.moduleId == YatraModuleID.CAR_MODULE              -> {
                val url = getRemoteTag("cabPwaUrl")
                // With no cab URL configured, the native cab booking in HomeActivity opens instead
                // of a web page.
                if (url == null || url.isEmpty()) {
                    (getActivity() as HomeActivity?)!!.openCabBooking(null)
                } else {
                    openUrl(url, "Cab")
                }
                trackScreenView("Cars".lowercase(), "cab", "Car Booking Activity")
            }

            yatraModule.moduleId == YatraModuleID.ACTIVITES_MODULE        -> {
                val i = Intent(getActivity(), ActivitiesLandingPage::class.java)
                trackScreenView("activities", "", "")
                startHomeItemActivity(i, "Activities Button")
                activity!!.trackOmnitureLink("home:lob:activity")
            }

            yatraModule.moduleId == YatraModuleID.DEALS_MODULE            -> {
                val i = Intent(getActivity(), DealsActivity::class.java)
                trackScreenView("Offers & Discounts".lowercase(), "", "")
                i.putExtra("module_name", YatraModuleID.DEALS_MODULE)
                startHomeItemActivity(i, "Deals Button")
                activity!!.trackOmnitureLink("home:lob:deals")
            }

            yatraModule.moduleId == YatraModuleID.ADVENTURES_MODULE       -> {
                val i = Intent(getActivity(), WebViewActivity::class.java)
                trackScreenView("Adventures".lowercase(), "", "")
                i.putExtra(
                    "url",
                    "https://www.adventurenation.com/?utm_source=travel.example&utm_medium=referral&utm_campaign=travel-app"
                )
                i.putExtra("module_name", YatraModuleID.ADVENTURES_MODULE)
                startHomeItemActivity(i, "Adventures Button")
                activity!!.trackOmnitureLink("home:lob:adventure")
            }

            yatraModule.moduleId == YatraModuleID.INSURANCE_MODULE        -> {
                val i = Intent(getActivity(), WebViewActivity::class.java)
                i.putExtra("url", "https://www.travel.example/b2c-insurance/?src=android")
                i.putExtra("module_name", YatraModuleID.INSURANCE_MODULE)
                startHomeItemActivity(i, "Insurance Button")
                activity!!.trackOmnitureLink("home:lob:insurance")
            }

            yatraModule.moduleId == YatraModuleID.METRO_MODULE            -> {
                trackScreenView("bengaluru metro", "Metro", "Bengaluru Metro")
                // A guest user id means login is required first. Signed-in users go straight to
                // the metro page.
                if (SharedPreferenceForLogin.getCurrentUser(getActivity()).userId.equals("guest", ignoreCase = true)) {
                    UtilsYatraBase.showLogin(this, loginRequestCode)
                } else {
                    openMetroPage()
                }
            }

            yatraModule.moduleId == YatraModuleID.GIFT_VOUCHER            -> {
                openUrl("https://www.travel.example/online/gift-voucher", "Gift Voucher")
            }

            yatraModule.moduleId == YatraModuleID.VISA_MODULE             -> {
                openUrl("https://www.travel.example/visa", "Visa")
            }

            yatraModule.moduleId == YatraModuleID.FREIGHT_MODULE          -> {
                openUrl("https://www.freight.example", "Freight")
            }
        }
        // Runs after every branch, including for a moduleId that no branch matches.
        applyOfferPreferences(yatraModule)
    }

    val isUserLoggedIn: Boolean
        get() {
            try {
                // True only with a non-empty SSO token and an attached context. Any exception is
                // logged and counts as logged out.
                if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(context)) && context != null) {
                    return true
                }
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
            return false
        }

    /**
     * Every slot of the 4x5 grid is zeroed first so ages from an earlier search never survive.
     * Rooms and children are then copied by index, so there can be at most 4 rooms with 5 children
     * each, or the copy throws. For example, rooms [5, 8] and [3] give rows [5,8,0,0,0],
     * [3,0,0,0,0] and two rows of zeros.
     */
    fun populateChildAges() {
        for (i in 0..3) {
            for (j in 0..4) {
                childAges!![i]!![j] = 0
            }
        }
        val roomDetailList = hotelBookingRequestObject.roomDetailList
        run {
            var i = 0
            val s = roomDetailList.size
            while (i < s) {
                val roomChildAgesList = roomDetailList[i].childAgeCountList
                run {
                    var j = 0
                    val s1 = roomChildAgesList.size
                    while (j < s1) {
                        childAges!![i]!![j] = roomChildAgesList[j]
                        j++
                    }
                }
                i++
            }
        }
    }

    /**
     * The listener is registered only when the shared location utility is available.
     */
    fun fetchCurrentLocation() {
        locationUtility = CommonLocationUtility.getCommonLocationUtility()
        if (locationUtility != null) locationUtility?.setCurrentLocationListener(
            activity,
            this
        )
    }

    /**
     * Any remote value other than "0" shows the tab.
     */
    val isPrepayPostpayTabShown: Boolean
        get() = !"0".equals(
            FirebaseRemoteConfigSingleton.getTag("is_show_prepay_postpay_tab"),
            ignoreCase = true
        )

    /**
     * to open etw home
     */
    fun openEtwHome() {
        val intent = Intent(activity, EtwHomeActivity::class.java)
        startActivity(intent)
    }

    /**
     * to GSMAcontinueclick call
     */
    override fun OnGSMAcontinueClick() {
        // Only guests are prompted. For a signed-in user this does nothing.
        if (SharedPreferenceForLogin.getCurrentUser(activity).userId.equals("guest", ignoreCase = true)) {
            UtilsYatraBase.showFastLogin(this, loginRequestCode2)
        }
    }

    /**
     * Applies the chosen location to the hotel search request and refreshes the hotel views.
     */
    fun updateLocationInfo(locationInfo: LocationInfo) {
        // The request is reset with the new location's pay-per-use flag before the location is
        // stored. The UI is then refreshed from the updated request.
        resetHotelBooking(locationInfo.isPayPerUse)
        hotelBookingRequestObject.locationInfo = locationInfo
        updateHotelSearchUi()
    }

    fun loadRecentSearches() {
        // TASKCODE_SEVEN is how the query-complete callback tells this result apart from other
        // queries.
        hotelSearchTask = QueryResultTask(requireContext(), queryCompleteListener, AsyncTaskCodes.TASKCODE_SEVEN.ordinal, false)
        try {
            // Without a DAO the builder stays null, the whole query chain is skipped, and the task
            // still runs with a null builder.
            val builder = if (hotelRecentDao == null) null else hotelRecentDao!!.queryBuilder()
            val lastSearchDate = CommonUtils.getMidNightDateStr(Date(Calendar.getInstance().timeInMillis))
            // Keeps at most 15 searches, newest first by SlNo, whose check-in is on or after the
            // date from getMidNightDateStr, so searches with past check-in dates drop out.
            builder?.limit(15L)?.orderBy("SlNo", false)?.where()?.ge("CheckInDate", lastSearchDate)
            DebugLog.debug("****hotel recent search  " + (builder?.prepareStatementString()))
            if (hotelSearchTask != null) {
                hotelSearchTask!!.execute(builder)
            }
        } catch (e: Exception) {
            // A failed query is only logged, so no results reach the listener.
            DebugLog.infoTagged("HomeFragmentTag", e.message)
        }
    }

    /**
     * The response is stored either way. Details are shown only when hidden is true and the
     * fragment has an activity.
     */
    fun onPlatinumResponse(hidden: Boolean, response: PlatinumResponse?) {
        detailsHidden = hidden
        platinumResponse = response
        if (hidden && activity != null) showPlatinumDetails(response)
    }

    fun showOffers() {
        val offerResponse = SharedPreferenceUtils.getOfferPreferences(
            activity
        )

        // Offers are shown only when the stored JSON parses to a response with at least one offer.
        // bannerFragment must be set by then.
        if (offerResponse != null) {
            val offerJson = offerResponse

            val gson = Gson()
            val homeResponse: HomeResponse? = gson.fromJson(offerJson, HomeResponse::class.java)

            if (homeResponse != null) {
                if (homeResponse.response != null &&
                    homeResponse.response.offers != null &&
                    homeResponse.response.offers.size > 0
                ) {
                    bannerFragment!!.showFilteredOffers(homeResponse, "")
                }
            }
        }
    }

    /**
     * Applies position as the mode of both recent-booking adapters. Nothing changes unless
     * dialogHelper is set, and each adapter must be a RecentBookingAdapter or the cast throws.
     */
    fun notifyAdaptersChanged(position: Int) {
        if (dialogHelper != null) {
            if (firstRecyclerView != null && firstRecyclerView!!.adapter != null) {
                val adapter =
                    firstRecyclerView!!.adapter as RecentBookingAdapter
                adapter.mode = position
            }
            if (hotelRecycler != null && hotelRecycler!!.adapter != null) {
                val adapter =
                    hotelRecycler!!.adapter as RecentBookingAdapter
                adapter.mode = position
            }
        }
    }

    /**
     * A disabled remote flag hides the login widget whatever the login state. Otherwise it shows
     * only to logged-out users, and when detached the visibility is left as it is.
     */
    fun updateLoginWidgetVisibility() {
        if (isFlagDisabled("widget_login_enabled")) {
            footerView!!.visibility = View.GONE
        } else if (activity != null) {
            if (!isLoggedInUser(
                    activity
                )
            ) {
                footerView!!.visibility = View.VISIBLE
            } else {
                footerView!!.visibility = View.GONE
            }
        }

    }

    companion object {

        const val LOB_SPACE_BY_OREO_ENABLED = "lob_space_by_oreo_enabled"
        /**
         * Shared by every HomeFragment instance, so it outlives any single fragment.
         */
        var selectedModule: YatraModule? = null

        fun createFragment(): HomeFragment {
            return HomeFragment()
        }
    }

}
