package com.zalritro.base.fragments

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.logging.DebugLog
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.domains.database.HotelRecentSearch
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.RecentSearchItem
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.adapter.RecentSearchAdapter
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.wearappcommon.domain.RecentBooking
import java.util.ArrayList
import java.util.HashMap

/**
 * Receives the click, query and permission callbacks for the home screen: tag clicks, recent
 * bookings, recent searches and analytics.
 */
class HomeFragment : BaseLoginFragment(), View.OnClickListener, ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout, LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner, LocationPermissionListener {

    private var asyncTask: QueryResultTask? = null

    private var flightContainer: RecyclerView? = null
    private var bannersRecyclerView: RecyclerView? = null

    private var recentSearchLayout: ConstraintLayout? = null

    private var queryCompleteListener: OnQueryCompleteListener? = null
    private lateinit var hotelBookingRequestObject: HotelBookingRequestObject

    private var firstRecyclerView: RecyclerView? = null
    private var hotelRecycler: RecyclerView? = null

    private var emptyText: TextView? = null
    private var allTripsText: TextView? = null
    private var allTripsSecondaryText: TextView? = null
    private var metroStatusText: TextView? = null
    private var bannerLayout3: RelativeLayout? = null

    private var currentText: String = ""
    private val defaultValue: Int

    private var hasUpcomingBooking: Boolean = false
    private val recentBookings = ArrayList<RecentBooking>()

    private val recentSearchArrayList: MutableList<RecentSearchItem> = ArrayList()
    private var recentFlightList : List<RecentSearchItem> = ArrayList()
    private var recentHotelList : List<RecentSearchItem> = ArrayList()

    private var isPushPending = false


    /**
     * A view with no tag is ignored. A tag that is not a String throws ClassCastException on the
     * cast.
     */
    inner class TagClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (view.getTag() != null) {
                val homeItemName = view.getTag() as String
                onHomeItemClicked(view, homeItemName)
            }
        }
    }

    private fun trackCtaClick(click_text: String, cta_type: String) {
        val clickCtaBundle = Bundle()
        clickCtaBundle.putString("channel", "B2C")
        clickCtaBundle.putString("screen_name", "Android|B2C|Home|Common|Home Screen")
        clickCtaBundle.putString("previous_screen_name", "HomeActivity")
        clickCtaBundle.putString("screen_type", "Home")
        clickCtaBundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(activity))
        clickCtaBundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(activity))
        clickCtaBundle.putString("market", "NA")
        clickCtaBundle.putString("lob", "home")
        clickCtaBundle.putString("click_text", click_text)
        clickCtaBundle.putString("cta_type", cta_type)
        AnalyticsTracker.getInstance()!!.logCustomEvent(activity!!, "cta_clicks", clickCtaBundle)
    }

    /**
     * The shared params map is cleared first so keys from an earlier dispatch are not sent again.
     * "Flights Button" and "Hotels Button" (in any letter case) fill the map but are never
     * dispatched from here.
     */
    private fun trackOmnitureClick(click_text: String, method_name: String) {
        params.clear()
        params["prodcut_name"] = "Common"
        params["activity_name"] = "HomeActivity"
        params["method_name"] = method_name
        params["param1"] = click_text
        // The flights and hotels buttons are not dispatched from here
        if (!click_text.equals("Flights Button", ignoreCase = true) && !click_text.equals("Hotels Button", ignoreCase = true)) {
            AnalyticsDispatcher.dispatchUserProperties(params)
        }
    }

    /**
     * Throws if the fragment is not attached, because activity is forced non-null. For example,
     * lob "Flights", tenant "B2C" and screenName "Home" give screen_name
     * "Android|B2C|Flights|B2C|Home" and lob "flights".
     */
    fun trackScreenView(lob: String, tenant: String, screenName: String) {
        val screenViewBundle = Bundle()
        screenViewBundle.putString("channel", "B2C")
        screenViewBundle.putString("screen_name", "Android|B2C|$lob|$tenant|$screenName")
        screenViewBundle.putString("previous_screen_name", "HomeActivity")
        screenViewBundle.putString("screen_type", "Home")
        screenViewBundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(activity))
        screenViewBundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(activity))
        screenViewBundle.putString("market", "NA")
        screenViewBundle.putString("lob", lob.lowercase())
        AnalyticsTracker.getInstance()!!.logCustomEvent(activity!!, "screen_view", screenViewBundle)
        
        // Copies every screen_view field and adds only click_text, so both events carry the same
        // context.
        val menuBundle = Bundle(screenViewBundle)
        menuBundle.putString("click_text", lob)
        AnalyticsTracker.getInstance()!!.logCustomEvent(activity!!, "top_menu_navigation", menuBundle)
    }

    /**
     * Views are switched only when all four checked views exist and the list is non-empty. The
     * bookings are copied and the adapters notified in every case, including an empty list.
     */
    fun setRecentBookings(recentBookings: List<RecentBooking>) {
        if (firstRecyclerView != null && hotelRecycler != null && metroStatusText != null && emptyText != null) {
                // hasUpcomingBooking is only ever set to true, never cleared. Once one call sees
                // an "upcoming" status, later calls keep showing the upcoming layout.
                for (i in 0 until recentBookings.size) {

                    if (recentBookings.get(i).status.equals("upcoming", ignoreCase = true)) {
                        hasUpcomingBooking = true
                        break

                    }
                }
            if (recentBookings.size > 0) {
                if (hasUpcomingBooking) {
                    var integrate = ""
                    // Joins the non-empty product types with " - ". For example, flight, null,
                    // hotel gives "flight - hotel".
                    for (recentBooking in recentBookings) {
                        if (recentBooking.getProductType() != null && !TextUtils.isEmpty(recentBooking.getProductType())) {
                            if (TextUtils.isEmpty(integrate)) {
                                integrate += recentBooking.getProductType()
                            } else {
                                integrate += " - " + recentBooking.getProductType()
                            }
                        }
                    }
                    trackRecentLoaded(integrate);
                    firstRecyclerView!!.visibility = View.VISIBLE
                    metroStatusText!!.visibility = View.VISIBLE
                    allTripsText!!.visibility = View.GONE

                    hotelRecycler!!.visibility = View.GONE
                    emptyText!!.visibility = View.GONE
                    allTripsSecondaryText!!.visibility = View.GONE
                } else {
                    firstRecyclerView!!.visibility = View.GONE
                    metroStatusText!!.visibility = View.GONE
                    allTripsText!!.visibility = View.GONE

                    hotelRecycler!!.visibility = View.VISIBLE
                    emptyText!!.visibility = View.VISIBLE
                    allTripsSecondaryText!!.visibility = View.VISIBLE
                }
            }
        }

        this.recentBookings.clear()
        this.recentBookings.addAll(recentBookings)
        firstRecyclerView?.adapter?.notifyDataSetChanged()
        hotelRecycler?.adapter?.notifyDataSetChanged()
    }

    fun trackLoginSuccess(logintype: String) {
        try {
            // Any exception while building or sending is only logged, so a failed login event
            // never reaches the caller. If pojo is null, the map and action name are skipped.
            var pojo = buildOmniturePojo();
            val mapvalues = HashMap<String, String>();
            mapvalues["adobe.event.login"] = "1";
            mapvalues["adobe.user.logintype"] = logintype;
            mapvalues["adobe.user.usertype"] = "customer";
            pojo?.map = mapvalues;
            pojo?.setActionName("Login Success");

            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(pojo, context);
        } catch (e: java.lang.Exception) {
            DebugLog.error(e.message)
        }
    }

    fun setRecentSearches(recentSearches: List<HotelRecentSearch>?) {

            if (recentSearches != null && recentSearches.size > 0) {
                val finalSearches = ArrayList<HotelRecentSearch>()
                val indiaRecentSearches = ArrayList<HotelRecentSearch>()
                for (search in recentSearches) {
                    if ("HomeStay".equals(search.propertyType, ignoreCase = true) && ("IN".equals(search.countryCode, ignoreCase = true)
                            || "Ind".equals(search.countryCode, ignoreCase = true)) && ("location".equals(search.destinationType, ignoreCase = true)
                            || "city".equals(search.destinationType, ignoreCase = true))) {
                        finalSearches.add(search)
                    }
                }
                val tempRecentSearch = ArrayList<HotelRecentSearch?>()
                tempRecentSearch.addAll(recentSearches)
                val recentSearchLayoutManager = LinearLayoutManager(context)
                recentSearchLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

            }
        // The combined list is rebuilt from scratch on each call. Hotels come first, then flights,
        // capped at 3 each, so at most 6 items. For example, 5 hotels and 2 flights give 3 + 2 = 5
        // items.
        recentSearchArrayList.clear();
        if (recentHotelList.size >3)
        {
            recentHotelList= recentHotelList.subList(0,3);
        }

        if (recentFlightList.size>3)
        {
            recentFlightList= recentFlightList.subList(0,3);
        }
        recentSearchArrayList.addAll(recentHotelList);
        recentSearchArrayList.addAll(recentFlightList);
        // A new adapter is attached on every call instead of notifying the old one.
        val recentSearchAdapter = RecentSearchAdapter(recentSearchArrayList, { }, { search ->
            Log.d("Flight click",search.getDestinationCityName().toString());
           onRecentFlightClickListner.onRecentSearchClick(search)},this);
        Log.d("recyclerItem",recentSearchArrayList.size.toString())
        bannersRecyclerView?.adapter=recentSearchAdapter
        // The section is hidden whenever both capped lists are empty.
        if (recentSearchArrayList.size>0 ){
            recentSearchLayout?.visibility=View.VISIBLE
        }
        else
        {
            recentSearchLayout?.visibility=View.GONE
        }


    }





    /**
     * updateRoomDetails runs first so roomDetailList is ready before guest counts are written into
     * it. roomDetailList must have at least one entry per guestCountList entry, and childAges[i]
     * must hold childCount ages. Otherwise indexing throws.
     */
    fun applyRecentHotelSearch(hotelRecentSearch: HotelRecentSearch) {
        updateRoomDetails()
        if (hotelRecentSearch.guestCountList != null && hotelRecentSearch.guestCountList.size != 0) {
            val childAges = hotelRecentSearch.childAges
            val roomDetails = hotelBookingRequestObject.roomDetailList
            for (i in 0 until hotelRecentSearch.guestCountList.size) {
                roomDetails[i].adtCount = hotelRecentSearch.guestCountList[i].adultCount
                val childCount = hotelRecentSearch.guestCountList[i].childCount
                roomDetails[i].chdCount = childCount
                val childAgeCountList = roomDetails[i].childAgeCountList
                // The existing age list is cleared and refilled, so ages from the previous search
                // do not remain.
                childAgeCountList.clear()
                for (c in 0 until childCount) {
                    childAgeCountList.add(childAges[i][c])
                }
                roomDetails[i].childAgeCountList = childAgeCountList
            }
        }
    }

    fun trackTrendingHotelStatus(status: String) {

        val trendingHotelistBundle = Bundle()
        trendingHotelistBundle.putString("trending_hotel_api_status", status)
        AnalyticsTracker.getInstance()!!.logHotelEvent(activity!!, "trending_hotel_api_status", trendingHotelistBundle)

    }

    /**
     * isPushPending holds the last seen SME flag. The home items are rebuilt only when that flag
     * changes.
     */
    fun refreshSmeUser() {
        val smeUser = SharedPreferenceForLogin.isSmeUser(context)
        if (isPushPending!=smeUser){
            isPushPending=smeUser
            setupHomeItems()
        }
    }

    companion object {
        const val LOB_SPACE_BY_OREO_ENABLED = "lob_space_by_oreo_enabled"

        val secondTag: String
            get() = SECOND_TAG

        val fourthTag: String
            get() = FOURTH_TAG

        val bannerTag: String
            get() = BANNER_TAG

        val footerTag: String
            get() = FOOTER_TAG

        /**
         * These companion fields are shared by all HomeFragment instances, not kept per fragment.
         */
        var homeItemRecyclerView: RecyclerView? = null

        var bannerPager: ViewPager? = null

        var selectedModule: YatraModule? = null


        @JvmStatic
        fun createFragment(): HomeFragment {
            return HomeFragment()
        }
    }


}
