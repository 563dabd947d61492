package com.zalritro.base.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.hotels.timeslot.StayTimeManager
import app.logging.DebugLog
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.database.GuestCount
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.base.R
import com.zalritro.base.activity.DealsActivity
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.adapter.SpaceItemDecoration
import com.zalritro.base.domains.HomeItem
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.base.notification.NotificationListActivity
import com.zalritro.base.utils.YatraModuleID
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.exploretheworld.activity.EtwHomeActivity
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.googleanalytics.utils.OmniturePOJO
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import com.zalritro.wearappcommon.domain.RecentBooking
import java.lang.ref.WeakReference
import java.util.Locale

class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener,
    ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText,
    OnLogout, LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener,
    OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {

    companion object {
        const val LOB_SPACE_BY_OREO_ENABLED = "lob_space_by_oreo_enabled"

        private const val FIRST_TAG = "FIRST_TAG"
        private const val FOURTH_TAG = "FOURTH_TAG"
        private const val BANNER_TAG = "BANNER_TAG"
        private const val FOOTER_TAG = "FOOTER_TAG"

        /**
         * These are shared by every HomeFragment instance, and setupLobGrid overwrites
         * recyclerView each time it runs.
         */
        var recyclerView: RecyclerView? = null

        var viewPager: ViewPager? = null

        var yatraModule: YatraModule? = null

        fun createFragment(): HomeFragment {
            return HomeFragment()
        }

        /**
         * The keys map to the tags out of name order: secondKey returns FOURTH_TAG, thirdKey
         * returns BANNER_TAG and fourthKey returns FOOTER_TAG.
         */
        val firstKey: String
            get() = FIRST_TAG

        val secondKey: String
            get() = FOURTH_TAG

        val thirdKey: String
            get() = BANNER_TAG

        val fourthKey: String
            get() = FOOTER_TAG
    }

    private var rootView: View? = null

    private var sectionTitle: TextView? = null

    private val recentBookings = ArrayList<RecentBooking>()

    private var homeAdapter: LobGridAdapter? = null

    private var flightContainer: RecyclerView? = null
    private var secondaryRecyclerView: RecyclerView? = null
    private var bottomLayout2: LinearLayout? = null
    private var pendingUrl: String = ""

    private var subtitleText: TextView? = null

    private var bannerLayout3: RelativeLayout? = null

    /**
     * Badge count text
     */
    private var badgeCountText: TextView? = null

    /**
     * Badge view
     */
    private var badgeView: View? = null

    private var bannerView: View? = null

    /**
     * Home page modules shown in the LOB grid
     */
    private var modules: List<YatraModule>? = null

    private var asyncTask: QueryResultTask? = null

    inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Views with no tag are ignored. A tag that is not a String throws ClassCastException.
            if (v.tag != null) {
                val home: String = v.tag as String
                onHomeItemClicked(v, home)
            }
        }
    }

    /**
     * A null count is ignored. Any count above zero shows the badge, and zero or below hides it.
     * The options menu is then invalidated so the menu picks up the new badge count. This throws
     * if the fragment is detached or the host is not a HomeActivity.
     */
    private fun onCartCountChanged(count: Int?) {
        count?.let {
            val yatraActivity = (requireActivity() as HomeActivity)
            WeakReference(yatraActivity).let { weakReference ->
                if (weakReference.get() != null && !weakReference.get()!!.isFinishing) {
                    weakReference.get()!!.badgeCount = count

                    if (count > 0) {
                        badgeCountText?.visibility = View.VISIBLE
                        badgeView?.visibility = View.VISIBLE
                        badgeCountText?.text = count.toString()
                    } else {
                        badgeView?.visibility = View.GONE
                        badgeCountText?.visibility = View.GONE
                    }

                    weakReference.get()!!.invalidateOptionsMenu()
                }
            }
        }
    }

    /* Returns the first recent booking whose lowercased PNR is a key in pnrMap, or null. */
    private fun findMatchingRecentBooking(pnrMap: Map<String, Boolean>): RecentBooking? {
        for (i in recentBookings.indices) {
            val recentBooking = recentBookings[i]
            // The PNR is lowercased with the default locale, so the map keys must be lowercase to
            // match. When several bookings match, the first in list order wins.
            if (pnrMap.containsKey(recentBooking.pnr.lowercase(Locale.getDefault()))) {
                return recentBooking
            }
        }
        return null
    }

    private fun isLastItemVisible(layoutManager: LinearLayoutManager, recyclerView: RecyclerView): Boolean {
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val adapter = recyclerView.adapter!!

        return (lastVisibleItemPosition >= adapter.itemCount)
    }

    private fun setupLobGrid() {
        recyclerView = rootView!!.findViewById<View>(R.id.recycler_view_home_lobs) as RecyclerView
        recyclerView?.adapter = homeAdapter
        recyclerView?.setHasFixedSize(true)

        // The listener removes itself on its first call, so the spacing decoration is added only
        // once. Without that, every later layout pass would stack another SpaceItemDecoration.
        // This needs modules to be set and non-empty by the first layout: null throws here, and
        // zero modules would divide by zero below.
        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                recyclerView?.width?.let { width ->
                    val spaceItemView = layoutInflater.inflate(
                        R.layout.item_grid_home_lobs,
                        recyclerView,
                        false
                    )
                    // The width is capped at the grid width and the height is left unspecified, so
                    // measuredWidth is the item's natural width.
                    spaceItemView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            width,
                            View.MeasureSpec.AT_MOST
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // The gaps are shared out evenly, with one extra gap at each edge. For
                    // example, width 1080, item 200 and 4 modules leave 1080 - 800 = 280, so each
                    // of the 5 gaps is 280 / 5 = 56.
                    val totalSpaceWidth = width - (spaceItemView.measuredWidth * modules!!.size)
                    if (totalSpaceWidth > 0) {
                        val spaceBetweenViews =
                            totalSpaceWidth / (modules!!.size + 1)
                        if (spaceBetweenViews > 0) {
                            recyclerView?.addItemDecoration(SpaceItemDecoration(spaceBetweenViews))
                        }
                    } else {
                        // This branch runs when the items don't fit at their natural width. Each
                        // item is given an equal share of the width, for example 1080 / 6 = 180,
                        // and spacing is added only if some width is left after measuring.
                        val itemWidth = width / modules!!.size
                        val itemview = layoutInflater.inflate(
                            R.layout.item_grid_home_lobs,
                            recyclerView,
                            false
                        )
                        val layoutParams = itemview.layoutParams
                        layoutParams.width = itemWidth
                        itemview.layoutParams = layoutParams
                        itemview.measure(0, 0)
                        val totalItemWidth =
                            width - (itemview.measuredWidth * modules!!.size)
                        if (totalItemWidth > 0) {
                            val spaceBetweenViews =
                                totalItemWidth / (modules!!.size + 1)
                            recyclerView?.addItemDecoration(SpaceItemDecoration(spaceBetweenViews))
                        }
                    }
                }

            }
        })

    }

    private fun isLoggedInUser(context: Context): Boolean {
        // The "guest" id is matched ignoring case. Any other id counts as logged in.
        return !SharedPreferenceForLogin.getCurrentUser(context).userId.equals(
            "guest",
            ignoreCase = true
        )
    }

    @SuppressLint("MissingPermission")
    private fun isConnectedOverMobileData(): Boolean {
        var isMobileData = false
        try {
            // The network type is checked only when there is no SSO token. Otherwise, or on any
            // exception, the result is false. Only a connected TYPE_MOBILE network counts.
            if (CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(context)) && context != null) {
                val connectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        isMobileData = true
                    }
                }
            }
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
        return isMobileData
    }

    private fun openMetroPage() {
        val metroAppIntent = Intent(
            activity,
            WebViewActivity::class.java
        )
        val metroUrl = "https://www.travel-portal.example/bangalore-metro"
        metroAppIntent.putExtra("url", metroUrl)
        metroAppIntent.putExtra("module_name", YatraModuleID.METRO_MODULE)
        startHomeItemActivity(metroAppIntent, "Metro Button")
    }

    private fun buildGuestCountText(): String? {
        val guestCounts: ArrayList<GuestCount> = buildGuestCounts()
        var adultCount: Int = 0
        var childCount: Int = 0
        for (guestCount in guestCounts) {
            adultCount += guestCount.adultCount
            childCount += guestCount.childCount
        }

        // For example, 2 adults and 1 child give "2 Adults, 1 Child". With no children nothing is
        // appended, and 0 adults reads "0 Adult".
        var guestCountText: String = "$adultCount Adult"
        if (adultCount > 1) {
            guestCountText += "s"
        }

        if (childCount > 1) {
            guestCountText = guestCountText + ", " + childCount + " Children"
        } else if (childCount == 1) {
            guestCountText = guestCountText + ", " + childCount + " Child"
        }

        return guestCountText
    }

    private fun openEtwHome(currentLon: Double, currentLat: Double) {
        val etwHomeIntent = Intent(
            activity,
            EtwHomeActivity::class.java
        )
        etwHomeIntent.putExtra("currentLon", currentLon)
        etwHomeIntent.putExtra("currentLat", currentLat)
        startActivity(etwHomeIntent)
    }

    private fun clearPrimarySearchState() {
        // The check-in slot and its index are reset together, so the null slot and the -1 index
        // stay in step.
        StayTimeManager.getInstance().setCheckInSlot(null)
        StayTimeManager.getInstance().setCheckInIndex(-1)
    }

    private fun buildHomeItems(isSMEUser: Boolean): MutableList<HomeItem?> {
        val homeItems: MutableList<HomeItem?> = ArrayList()
        // An empty remote value falls back to the built-in order.
        var orderOfItems: String = FirebaseRemoteConfigSingleton.getTag("home_sec_item_ranking_with_bus")
        if (orderOfItems.equals("")) {
            orderOfItems =
                "Check Your Refund,Web Check-In,Choose your Seat,Choose your Meal,Choose to Cancel"
        }

        // Only an entry followed by a comma is removed. A final "Monuments" has no trailing comma,
        // so it stays and passes the check below.
        orderOfItems = orderOfItems.replace("Monuments,", "")

        DebugLog.debug("HomeFragmentisSmeUser: $isSMEUser")

        val orderedStr: Array<String> = orderOfItems.split(",".toRegex()).toTypedArray()

        val homeItemTypes: String =
            "Web Check-In,Check PNR Status,Train Running Status,Invite & Earn,Last Minute Hotel Deals,Offers & Discounts,Check Flight Status,Xplore The World,Monuments"

        for (item: String in orderedStr) {
            // This is a case-sensitive substring test on the whole list, and entries are not
            // trimmed. The else branch compares whole names and ignores case. Forex card is shown
            // only to SME users and Dine out Deals only to others. Any other name is dropped.
            if (homeItemTypes.contains(item)) {
                homeItems.add(buildHomeItem(item))
            } else {
                if (item.equals("Forex card", ignoreCase = true) && isSMEUser) {
                    homeItems.add(buildHomeItem(item))
                } else if (item.equals("Dine out Deals", ignoreCase = true) && !isSMEUser) {
                    homeItems.add(buildHomeItem(item))
                } else if (item.equals("Travel Tales", ignoreCase = true)) {
                    homeItems.add(buildHomeItem(item))
                } else if (item.equals("Claim Refund", ignoreCase = true)) {
                    homeItems.add(buildHomeItem(item))
                } else if (item.equals("Travel now to...", ignoreCase = true)) {
                    homeItems.add(buildHomeItem(item))
                } else if (item.equals("Choose your Meal", ignoreCase = true)) {
                    homeItems.add(buildHomeItem(item))
                } else if (item.equals("Choose your Seat", ignoreCase = true)) {
                    homeItems.add(buildHomeItem(item))
                } else if (item.equals("Choose to Cancel", ignoreCase = true)) {
                    homeItems.add(buildHomeItem(item))
                } else if (item.equals("Check Your Refund", ignoreCase = true)) {
                    homeItems.add(buildHomeItem(item))
                }
            }
        }

        return homeItems
    }

    private fun openUrl(url: String?, metadata: String) {
        val openUrlInBrowser = Intent(Intent.ACTION_VIEW)
        openUrlInBrowser.putExtra("url", url)
        // Uri.parse throws on a null url before any activity starts.
        openUrlInBrowser.data = Uri.parse(url)
        startHomeItemActivity(openUrlInBrowser, metadata)
    }

    private fun retryConnection() {
        // My Bookings opens only when there is a connection. Otherwise the no-network error
        // message is shown instead.
        if (CommonUtils.hasInternetConnection(activity)) {
            (activity as HomeActivity).openMyBookings(false)
        } else {
            val errorMessage: String =
                AppCommonUtils.getNetworkErrorMessage(
                    activity,
                    ResponseCodes.NO_NETWORK_CONNECTION.responseValue
                )
            AppCommonUtils.displayErrorMessage(activity, errorMessage, false)
        }
    }

    private fun clearSecondarySearchState() {
        // The check-out slot and its index are reset the same way as the check-in pair.
        StayTimeManager.getInstance().setCheckOutSlot(null)
        StayTimeManager.getInstance().setCheckOutIndex(-1)
    }

    private fun openUri(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getLobIcon(lobName: String): Drawable? {
        // Names are matched exactly and case-sensitively. Any unknown name falls back to the
        // flight icon.
        when (lobName) {
            "Flight" -> return requireActivity().getDrawable(R.drawable.home_lob_flight_selector)
            "Hotel" -> return requireActivity().getDrawable(R.drawable.home_lob_hotel_selector)
            "Trains" -> return requireActivity().getDrawable(R.drawable.home_lob_trains_selector)
            "Buses" -> return requireActivity().getDrawable(R.drawable.home_lob_buses_selector)
            "Adventures" -> return requireActivity().getDrawable(R.drawable.home_lob_adventures_selector)
            "Insurance" -> return requireActivity().getDrawable(R.drawable.home_lob_insurance_selector)
            "Cabs" -> return requireActivity().getDrawable(R.drawable.home_lob_cabs_selector)
            "Metro" -> return requireActivity().getDrawable(R.drawable.home_lob_metro_selector)
            "Monuments" -> return requireActivity().getDrawable(R.drawable.home_lob_monuments_selector)
            "Holidays" -> return requireActivity().getDrawable(R.drawable.home_lob_holidays_selector)
            "Activities" -> return requireActivity().getDrawable(R.drawable.home_lob_activity_selector)
            "Homestays" -> return requireActivity().getDrawable(R.drawable.home_lob_homestays_selector)
            else -> return requireActivity().getDrawable(R.drawable.home_lob_flight_selector)
        }
    }

    private fun openNotificationCenter() {
        // A failure while filling params is only logged, so the analytics event and the navigation
        // below still happen.
        try {
            params?.clear()
            params.put("prodcut_name", "Notification Center")
            params.put("activity_name", "HomeActivity")
            params.put("method_name", "notification_center")
            params.put("param1", "Notification Icon Tapped")
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }

        val bundle = Bundle().apply {
            putString("action", "notification_center")
        }
        AnalyticsTracker.getInstance()!!.logGenericEvent(
            requireContext(),
            "home_screen_notification_icon_clicked",
            bundle
        )

        AnalyticsDispatcher.dispatchUserProperties(params)

        val activityIntent = Intent(requireContext(), NotificationListActivity::class.java)
        startActivity(activityIntent)
        if (activity is HomeActivity) {
            (activity as HomeActivity).trackOmnitureLink("home:notification")
        }
    }

    private fun openOffers() {

        // This checks the attachment first because requireActivity would throw if the fragment is
        // detached. The result comes back under request code 10.
        if (isAdded && activity != null) {
            val venueIntent: Intent = Intent(requireActivity(), DealsActivity::class.java)
            venueIntent.putExtra("module_name", YatraModuleID.DEALS_MODULE)
            startActivityForResultTracked(venueIntent, "Offers", 10)
        } else {
            DebugLog.debugTagged("HomeFragment", "Fragment not attached to activity")
        }

    }

    private fun showOffersFragment() {
        // If the fragment is detached, nothing is shown.
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        val offersFragment : OffersFragment2= OffersFragment2()
        transaction.replace(R.id.frame_offers,offersFragment)
        transaction.commitAllowingStateLoss()
    }

    /*
     * Builds a fresh pojo for a page load call or event call
     */
    private fun buildOmniturePojo(): OmniturePOJO? {
        // Any failure while filling the pojo is logged and null is returned, so callers must
        // handle null. Guests are sent with an empty userId.
        var pojo: OmniturePOJO? = null
        try {
            pojo = OmniturePOJO()
            pojo.lob = "sso"
            pojo.loginStatus = if (SharedPreferenceForLogin.getCurrentUser(context).userId.equals(
                    "guest",
                    ignoreCase = true
                )
            ) "guest" else "logged-in"
            pojo.platform = "app android"
            pojo.pageType = "business"
            pojo.sessionId = ServiceRequest.getSessionId()
            pojo.screenload = "1"
            pojo.screenloadTime = " "
            pojo.userId =
                if (SharedPreferenceForLogin.getCurrentUser(context).userId.equals(
                        "guest",
                        ignoreCase = true
                    )
                ) "" else SharedPreferenceForLogin.getCurrentUser(
                    context
                ).userId
            pojo.siteSection = "sso login"
            pojo.siteSubsectionLevel1 = "b2c"
            pojo.pageName = "yt:common:b2c:login:sign in"
            pojo.siteSubsectionLevel2 = "login"
            pojo.siteSubsectionLevel3 = "gsma"
            pojo.mcvid = OmniturePOJO.getMCVID()
        } catch (e: Exception) {
            DebugLog.error(e.message)
            pojo = null
        }
        return pojo
    }

    private fun openTravelAgentsPage(view: View) {
        val url = "https://www.travel-portal.example/travel-agents"
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The intent is bound to Chrome, so startActivity throws ActivityNotFoundException when
        // Chrome is not installed. NEW_TASK is set because the intent is started from a Context
        // rather than the fragment.
        activityIntent.setPackage("com.android.chrome")
        requireContext().startActivity(activityIntent)
    }

    private fun openBusinessPage(view: View) {
        val url = "https://www.travel-portal.example/business"
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Like the travel agents page, this needs Chrome installed or startActivity throws.
        activityIntent.setPackage("com.android.chrome")
        requireContext().startActivity(activityIntent)
    }
}
