package com.zalritro.base.fragments

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.j256.ormlite.dao.Dao
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.asynctasks.PushNotificationsUnregisterTask
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.database.FlightRecentSearch
import com.zalritro.appcommons.fragments.AppRatingFragment
import com.zalritro.appcommons.fragments.OfferWidgetFragment
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.PushNotificationsCallbackListener
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AsyncTaskCodes
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.base.R
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.wearappcommon.domain.RecentBooking
import app.hotels.timeslot.StayTimeManager
import app.logging.DebugLog

// This excerpt is part 7 of 18 of the HomeFragment class. It covers the home screen's
// view binding, the push notification dialogs, the game zone and tracking helpers.
// Members of the class declared in other parts that this excerpt uses:
//   fun initPushSwitch()
//   fun animateExpandArrow(visibility: Int)
//   fun onDropdownTouch(view: View, event: MotionEvent): Boolean
//   fun onAboutUsClicked(view: View)
//   fun onCautionaryClicked(view: View)
//   fun openInvestorRelationsPage(view: View)
//   fun openInvestorHomePage(view: View)
//   fun updateReferEarnText()
//   fun showHomeSections()
//   fun setupRippleGamingBanner()
//   fun loadPrepareHomeItems()
//   fun setupModuleAdapter()
//   fun setupHomeItems()
//   fun setupWidgetWebView()
//   fun fetchThirdPartyBanner()
//   fun setupLobRecycler(recycler: RecyclerView?)
//   fun startHomeItemActivity(intent: Intent, title: String)
//   fun onModuleClicked(module: YatraModule, position: Int)
//   fun onHomeItemClicked(view: View, homeItemName: String)
//   fun isFeatureEnabled(key: String): Boolean
//   fun isFlagDisabled(key: String): Boolean
//   fun getRemoteTag(key: String): String
class HomeFragment : BaseLoginFragment(), View.OnClickListener, OnFlightLobActive, OnClickMoreText, OnLogout, ModuleAdapter.OnModuleClickListener, LobGridAdapter.LobClickListener, LocationPermissionListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener, OnRecentSearchClickListener, OnRecentHotelClickListner {

    private var recentSearchDao: Dao<FlightRecentSearch, Int>? = null

    private var emptyText: TextView? = null
    private var firstRecyclerView: RecyclerView? = null
    private var secondaryRecyclerView: RecyclerView? = null
    private val recentBookings = ArrayList<RecentBooking>()
    private var allTripsText: TextView? = null
    private var helper: WeatherWidgetFragment? = null
    private var queryCompleteListener: OnQueryCompleteListener? = null
    private var exploreTheWorldBanner: ImageView? = null
    private var aboutUsText: TextView? = null
    private var cautionaryNoticeText: TextView? = null
    private var investorRelationText: TextView? = null
    private var yatraLimitedText: TextView? = null
    private var yatraOnlineIncText: TextView? = null
    private var spaceLayout: RelativeLayout? = null
    private var yatraOnlineLayout: RelativeLayout? = null
    private var yatraOnlineIncLayout: RelativeLayout? = null
    private var exploreTheWorldLayout: LinearLayout? = null
    private var currentFragment: View? = null
    private var loginWidget: View? = null
    private var flightWidget: View? = null
    private var notificationsSwitch: SwitchCompat? = null
    private var isPushChoicePending: Boolean = false
    private var bannerFragment: OfferWidgetFragment? = null
    private var checkLocationPermissionLayout: LinearLayout? = null
    private var isPushCheckedPending: Boolean = false
    private var pushNotificationTask: PushNotificationsUnregisterTask? = null
    private var callbackListener: PushNotificationsCallbackListener? = null
    private var notificationStatusLayout: LinearLayout? = null
    private var scrollView: NestedScrollView? = null
    private var hotelRecycler: RecyclerView? = null
    private var childAges: Array<IntArray>? = null
    private var asyncTask: QueryResultTask? = null
    private var footerView: View? = null
    private var hasUpcomingBooking: Boolean = false
    private var titleText: TextView? = null
    private var referEarnText: TextView? = null
    private var referEarnTitle: TextView? = null
    private var allTripsSecondaryText: TextView? = null
    private var emptyTextSecondary: TextView? = null
    private var modules: MutableList<YatraModule>? = null
    private var investorRelationArrow: ImageView? = null



    /**
     * Views without a tag are ignored. A tag that is not a String throws ClassCastException at the
     * cast.
     */
    inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null) {
                val tag = v.tag
                onHomeItemClicked(v, tag as String)
            }
        }
    }


    /**
     * The choice is stored as false before the switch is unchecked. The unregister request is sent
     * only when the device is online; offline, the stored choice still changes but no request is
     * made.
     */
    private fun onDisableNotificationsConfirmed(dialog: DialogInterface, which: Int) {
        SharedPreferenceUtils.storeUserChoiceForPushNotifications(activity, false)
        isPushChoicePending = true
        isPushCheckedPending = false
        notificationsSwitch!!.isChecked = false
        if (CommonUtils.hasInternetConnection(activity)) {
            pushNotificationTask = PushNotificationsUnregisterTask(
                callbackListener!!,
                AsyncTaskCodes.TASKCODE_TWO.ordinal,
                activity!!
            )
            pushNotificationTask!!.execute()
        }
        dialog.dismiss()
        trackNotificationAction("Notifications", "Notification Disabled ")
    }

    /**
     * initViews assigns the view fields (scrollView, referEarnText, notificationsSwitch and
     * others). A step moved ahead of it sees those fields still null on the first call.
     */
    private fun setupHome() {
        setupModuleAdapter()
        fetchThirdPartyBanner()
        setupHomeItems()
        initViews()
        updateReferEarnText()
        loadPrepareHomeItems()
        setupWidgetWebView()
        setupRippleGamingBanner()
        showHomeSections()
    }

    /**
     * The page opens in WebViewActivity with the url and a fixed title as extras. The second
     * argument is the tracking label.
     */
    private fun openGameZone(url: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "Voyago Game Zone")
        startHomeItemActivity(intent, "Ripple gaming button pressed")
    }

    /**
     * Clears the shared eventParams map first, so no key from an earlier event is sent again. For
     * example, trackHomeItemClick sets only param1, and without its own clear it would carry over
     * param2, param3 and param5 from a notification event.
     */
    private fun trackNotificationAction(action: String, label: String) {
        eventParams.clear()
        eventParams["prodcut_name"] = "Common"
        eventParams["activity_name"] = "HomeActivity"
        eventParams["method_name"] = "notification_action"
        eventParams["param1"] = "App Notification"
        eventParams["param2"] = action
        eventParams["param3"] = label
        // param4 is never set here; the device id goes in param5.
        eventParams["param5"] = CommonUtils.getDeviceId(activity)
        AnalyticsDispatcher.trackEvent(eventParams)
    }

    /**
     * Declining restores the switch and flips both pending flags back. Nothing is stored and no
     * request is sent.
     */
    private fun onDisableNotificationsDeclined(dialog: DialogInterface, which: Int) {
        isPushChoicePending = false
        isPushCheckedPending = true
        notificationsSwitch!!.isChecked = true
        dialog.dismiss()
    }

    /**
     * Requires currentFragment to be set, or the first !! throws. Each `as` cast throws
     * ClassCastException if the id points at another view type. allTripsText, emptyText,
     * allTripsSecondaryText and emptyTextSecondary are not bound here, so the !! uses below need
     * them assigned before this runs.
     */
    private fun initViews() {
        scrollView = currentFragment!!.findViewById(R.id.scrollViewHome)
        aboutUsText = currentFragment!!.findViewById<View>(R.id.tv_about_us) as TextView
        cautionaryNoticeText = currentFragment!!.findViewById<View>(R.id.tv_cautionary_notice) as TextView
        investorRelationText = currentFragment!!.findViewById<View>(R.id.tv_investor_relation) as TextView
        yatraLimitedText = currentFragment!!.findViewById<View>(R.id.tv_yatra_limited) as TextView
        yatraOnlineIncText = currentFragment!!.findViewById<View>(R.id.tv_yatra_online_inc) as TextView
        yatraOnlineLayout = currentFragment!!.findViewById<View>(R.id.rl_yatra_online) as RelativeLayout
        yatraOnlineIncLayout = currentFragment!!.findViewById<View>(R.id.rl_yatra_online_inc) as RelativeLayout
        investorRelationArrow = currentFragment!!.findViewById<View>(R.id.investor_relation_arrow_img) as ImageView
        exploreTheWorldBanner = currentFragment!!.findViewById<View>(R.id.iv_etw_banner) as ImageView
        exploreTheWorldLayout = currentFragment!!.findViewById<View>(R.id.layout_explore_the_world) as LinearLayout
        referEarnText = currentFragment!!.findViewById<View>(R.id.tv_refer_earn_text) as TextView
        referEarnTitle = currentFragment!!.findViewById<View>(R.id.new_refer_and_earn_title) as TextView
        notificationsSwitch = currentFragment!!.findViewById<View>(R.id.sw_notifications) as SwitchCompat
        val manager = childFragmentManager
        investorRelationText?.setOnClickListener { view -> toggleInvestorRelations(view) }
        yatraOnlineLayout?.setOnClickListener { view -> openInvestorRelationsPage(view) }
        yatraOnlineIncLayout?.setOnClickListener { view -> openInvestorHomePage(view) }
        scrollView?.setOnTouchListener { view, event -> onDropdownTouch(view, event) }
        bannerFragment = OfferWidgetFragment.newInstance()
        // A new OfferWidgetFragment is created on every call and goes into the offers container.
        manager.beginTransaction().replace(R.id.fragment_container_offers_widget, bannerFragment!!).commit()
        notificationStatusLayout = currentFragment!!.findViewById<View>(R.id.notification_status) as LinearLayout
        // initPushSwitch runs only when the status row is shown. notificationsSwitch is bound
        // either way, so the dialog handlers can use it with !!.
        if (SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)) {
            notificationStatusLayout!!.visibility = View.GONE
        } else {
            notificationStatusLayout!!.visibility = View.VISIBLE
            initPushSwitch()
        }
        if (isFeatureEnabled("widget_weather_enabled")) {
            helper = WeatherWidgetFragment.newInstance()
            manager.beginTransaction().replace(R.id.fragment_container_weather_widget, helper!!).commit()
        }
        flightWidget = currentFragment!!.findViewById(R.id.flight)
        loginWidget = currentFragment!!.findViewById(R.id.widget_login)
        checkLocationPermissionLayout =
            currentFragment!!.findViewById<View>(R.id.ll_check_location_permission) as LinearLayout
        // When this flag is off, the permission row is hidden. The hint keeps its layout text
        // unless the remote tag is non-empty.
        if (isFlagDisabled("widget_weather_enabled")) {
            checkLocationPermissionLayout!!.visibility = View.GONE
            val weatherHintText = currentFragment!!.findViewById<View>(R.id.txt_hint_enable_weather) as TextView
            val weatherHint = getRemoteTag("weather_location_hint")
            if (weatherHint != "") {
                weatherHintText.text = weatherHint
            }
        }
        currentFragment!!.findViewById<View>(R.id.last_minute_deals_main_layout).setOnClickListener(this)
        val lastMinuteDealSubTitle = currentFragment!!.findViewById<View>(R.id.tv_lmd_subtitle) as TextView
        if (isFlagDisabled("widget_last_min_deals_enabled")) {
            currentFragment!!.findViewById<View>(R.id.widget_last_minute_deals).visibility = View.GONE
        }
        DebugLog.debug("mLastMinuteDealSubTitle is null")
        firstRecyclerView = currentFragment!!.findViewById<View>(R.id.rl_recent_bookings) as RecyclerView
        secondaryRecyclerView =
            currentFragment!!.findViewById<View>(R.id.rl_recent_bookings_secondary) as RecyclerView
        // Bookings go to the primary section when there is an upcoming one, else to the secondary one
        if (recentBookings.size > 0) {
            if (hasUpcomingBooking) {
                allTripsText!!.visibility = View.VISIBLE
                emptyText!!.visibility = View.GONE
                firstRecyclerView!!.visibility = View.VISIBLE
                allTripsSecondaryText!!.visibility = View.GONE
                secondaryRecyclerView!!.visibility = View.GONE
                emptyTextSecondary!!.visibility = View.GONE
            } else {
                allTripsSecondaryText!!.visibility = View.VISIBLE
                secondaryRecyclerView!!.visibility = View.VISIBLE
                emptyTextSecondary!!.visibility = View.VISIBLE
                allTripsText!!.visibility = View.GONE
                emptyText!!.visibility = View.GONE
                firstRecyclerView!!.visibility = View.GONE
            }
        } else {
            allTripsText!!.visibility = View.GONE
            emptyText?.visibility = View.GONE
            firstRecyclerView!!.visibility = View.GONE
            allTripsSecondaryText!!.visibility = View.GONE
            secondaryRecyclerView!!.visibility = View.GONE
            emptyTextSecondary?.visibility = View.GONE
        }
        // Both lists are set up even when the branch above has hidden one of them.
        setupLobRecycler(secondaryRecyclerView)
        setupLobRecycler(firstRecyclerView)
        // Only a non-empty remote value replaces the layout subtitle. The tag is read twice.
        if (!getRemoteTag("widget_last_minute_sub_heading").equals("", ignoreCase = true)) {
            lastMinuteDealSubTitle.text = getRemoteTag("widget_last_minute_sub_heading")
        }
        // The login widget is shown only to the "guest" user while the flag is on. The click
        // listener is attached even when the widget is hidden.
        if (isFlagDisabled("widget_login_enabled")) {
            loginWidget?.visibility = View.GONE
        } else if (SharedPreferenceForLogin.getCurrentUser(activity).userId.equals("guest", ignoreCase = true)) {
            loginWidget?.visibility = View.VISIBLE
        } else {
            loginWidget?.visibility = View.GONE
        }
        loginWidget?.setOnClickListener(this)
        currentFragment!!.findViewById<View>(R.id.widget_invite_and_earn).setOnClickListener(this)
        if (isFlagDisabled("widget_invite_enabled")) {
            currentFragment!!.findViewById<View>(R.id.widget_invite_and_earn).visibility = View.GONE
        }
        // Only the value "0" hides the banner; any other value leaves it as laid out. Ignoring
        // case changes nothing for a digit.
        if (getRemoteTag("widget_explore_the_world_banner").equals("0", ignoreCase = true)) {
            exploreTheWorldLayout!!.visibility = View.GONE
        }
        // This widget and the web check-in one are only ever made visible here. With the feature
        // off they keep their layout visibility.
        if (isFeatureEnabled("widget_pnr_enabled")) {
            currentFragment!!.findViewById<View>(R.id.widget_pnr).visibility = View.VISIBLE
        }
        if (isFeatureEnabled("widget_web_check_in_enabled")) {
            currentFragment!!.findViewById<View>(R.id.widget_web_check_in).visibility = View.VISIBLE
        }
        // The rate-us widget shows only while the stored app rating is 0. Each time it shows, a
        // new AppRatingFragment goes into its container.
        if (isFeatureEnabled("widget_rate_us_enabled") && SharedPreferenceUtils.getAppRating(activity) == 0) {
            currentFragment!!.findViewById<View>(R.id.widget_rate_us).visibility = View.VISIBLE
            manager.beginTransaction()
                .replace(R.id.widget_rate_us_fragment_container, AppRatingFragment.newInstance())
                .commit()
        } else {
            currentFragment!!.findViewById<View>(R.id.widget_rate_us).visibility = View.GONE
        }
        checkLocationPermissionLayout!!.setOnClickListener(this)
        exploreTheWorldBanner!!.setOnClickListener(this)
        aboutUsText!!.setOnClickListener { view -> onAboutUsClicked(view) }
        cautionaryNoticeText!!.setOnClickListener { view -> onCautionaryClicked(view) }
    }

    // Stores the enabled flag and marks the state active only when both values are set
    private fun updateStayTimeState(isEnabled: Boolean, firstValue: Long, secondValue: Long) {
        StayTimeManager.getInstance().setEnabled(isEnabled)
        // For example, isEnabled true with values 5 and 0 leaves the manager enabled but inactive.
        if (isEnabled && firstValue != 0L && secondValue != 0L) {
            StayTimeManager.getInstance().setActive(true)
        } else {
            StayTimeManager.getInstance().setActive(false)
        }
    }

    private fun trackHomeItemClick(itemName: String) {
        eventParams.clear()
        eventParams["prodcut_name"] = "Common"
        eventParams["activity_name"] = "HomeActivity"
        eventParams["method_name"] = "SecondaryItemClick"
        eventParams["param1"] = itemName
        AnalyticsDispatcher.trackEvent(eventParams)
    }

    /**
     * A cancelled dialog gets the same state as a declined one. The dialog is not dismissed here
     * because cancelling already closes it.
     */
    private fun onDisableNotificationsCancelled(dialog: DialogInterface) {
        isPushChoicePending = false
        isPushCheckedPending = true
        notificationsSwitch!!.isChecked = true
    }

    /**
     * Both investor layouts take the one visibility computed from yatraOnlineLayout, so they stay
     * in step. The arrow animation is posted so it runs after the current UI pass, and it is
     * skipped if scrollView is null.
     */
    private fun toggleInvestorRelations(view: View) {
        val visibility = if (yatraOnlineLayout?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        yatraOnlineLayout?.visibility = visibility
        yatraOnlineIncLayout?.visibility = visibility
        scrollView?.post { animateExpandArrow(visibility) }
    }

    companion object {
        /**
         * Companion members are shared by every HomeFragment instance, not held per fragment.
         */
        const val LOB_SPACE_BY_OREO_ENABLED = "lob_space_by_oreo_enabled"

        val secondTag: String = "second_tag"
        val fourthTag: String = "fourth_tag"
        val bannerTag: String = "banner_tag"
        val footerTag: String = "footer_tag"

        var homeItemRecyclerView: RecyclerView? = null
        var bannerPager: ViewPager? = null
        var selectedModule: YatraModule? = null

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
