package com.zalritro.base.fragments

import android.animation.ObjectAnimator
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.j256.ormlite.dao.Dao
import app.logging.DebugLog
import app.hotels.timeslot.StayTimeManager
import ui.booking.RecentBookingAdapter
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.asynctasks.PushNotificationsUnregisterTask
import com.zalritro.appcommons.asynctasks.QueryResultTask
import com.zalritro.appcommons.domains.HotelBookingRequestObject
import com.zalritro.appcommons.domains.PlatinumResponse
import com.zalritro.appcommons.domains.database.FlightRecentSearch
import com.zalritro.appcommons.domains.database.HotelRecentSearch
import com.zalritro.appcommons.fragments.OfferWidgetFragment
import com.zalritro.appcommons.interfaces.OnClickMoreText
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener
import com.zalritro.appcommons.interfaces.PushNotificationsCallbackListener
import com.zalritro.appcommons.interfaces.RecentSearchItem
import com.zalritro.appcommons.interfaces.ThirdPartyBannerListener
import com.zalritro.appcommons.listeners.LocationPermissionListener
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.AsyncTaskCodes
import com.zalritro.appcommons.utils.CommonLocationUtility
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.ORMDatabaseHelper
import com.zalritro.appcommons.utils.PushNotificationsRegisterUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.base.activity.AboutUsActivity
import com.zalritro.base.activity.HomeActivity
import com.zalritro.base.adapter.HomeItemAdapter
import com.zalritro.base.adapter.LobGridAdapter
import com.zalritro.base.adapter.ModuleAdapter
import com.zalritro.base.adapter.OfferHeaderAdapter
import com.zalritro.base.db.NotificationViewModel
import com.zalritro.base.domains.YatraModule
import com.zalritro.base.interfaces.OnFlightLobActive
import com.zalritro.base.interfaces.OnLogout
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.commonnetworking.interfaces.Responsible
import com.zalritro.flights.adapters.RecentSearchAdapter
import com.zalritro.flights.fragments.FlightBookingFragment
import com.zalritro.flights.interfaces.OnRecentSearchClickListener
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner
import com.zalritro.login.domains.LoginDetails
import com.zalritro.login.fragments.BaseLoginFragment
import com.zalritro.login.utils.GSMAinterface
import com.zalritro.wearappcommon.domain.RecentBooking

/**
 * Home screen fragment. It implements the adapter and widget listener interfaces so that clicks
 * from the module grid, recent searches, banners and login flow are all handled here.
 */
class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener,
    ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout,
    LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener,
    OnRecentSearchClickListener, OnRecentHotelClickListner {

    private var isPushEnabled = false
    private var isPushPending = false
    private var offerWidgetFragment: OfferWidgetFragment? = null
    private var homeActivity: HomeActivity? = null
    private var yatraModules: List<YatraModule>? = null
    private var adapter: HomeItemAdapter? = null
    private var rootView: View? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var horizontalLayoutManager: LinearLayoutManager? = null
    private var hasUpcomingBooking = true
    private val flightBookingFragment = FlightBookingFragment()
    private lateinit var onRecentFlightClickListner: OnRecentSearchClickListener
    private var queryCompleteListener: OnQueryCompleteListener? = null
    private var locationUtility: CommonLocationUtility? = null
    private var lastLocation: Location? = null
    private var loginDetails: LoginDetails? = null
    private var searchCity: String? = null
    private var childAges: Array<IntArray>? = null
    private var filteredModules: List<YatraModule>? = null
    private var congratulationText: TextView? = null
    private val platinumRequestCode = 12321
    private var platinumResponse: PlatinumResponse? = null
    private val loginRequestCode = 1111
    private val busRequestCode = 321
    private val loginRequestCode2 = 1001

    private var recentSearchDao: Dao<FlightRecentSearch, Int>? = null
    private var hotelRecentDao: Dao<HotelRecentSearch, Int>? = null
    private var asyncTask: QueryResultTask? = null
    private var footerView: View? = null

    private val recentBookings = ArrayList<RecentBooking>()
    private var tripsUpdated = false
    private var primaryProgressBar: ProgressBar? = null
    private var emptyText: TextView? = null
    private var scrollView: NestedScrollView? = null
    private var hotelSearchTask: QueryResultTask? = null
    private var hotelsLoaded = false
    private var recentFlightSearches: List<RecentSearchItem> = ArrayList()
    private var recentHotelSearches: List<RecentSearchItem> = ArrayList()
    private var homeLayout: LinearLayout? = null
    private var loggedInFooter: LinearLayout? = null
    private var aboutUsText: TextView? = null
    private var cautionaryNoticeText: TextView? = null
    private var dialogHelper: RecentBookingAdapter? = null
    private var bottomLayout: ConstraintLayout? = null
    private var emptyView: View? = null
    private var gsmaDialogShown = false

    private var isPushInitialized = true
    /**
     * While either of these pending flags is set, the next switch toggle is treated as turning
     * push on rather than opening the disable dialog.
     */
    private var isPushChoicePending = false
    private var isPushCheckedPending = false
    private lateinit var hotelBookingRequestObject: HotelBookingRequestObject
    private var notificationsSwitch: SwitchCompat? = null
    private val travelAdvisoryKey = "default_travel_advisory_on_home_key"
    private var helper: WeatherWidgetFragment? = null
    private var homeHelper: HomeHelper? = null
    private var recentTripAdapter: OfferHeaderAdapter? = null
    private var bannerContainer: FrameLayout? = null
    private var hasLoadedLobs = false

    private var bannerTrackingDuration: Long = 0
    private var pushNotificationTask: PushNotificationsUnregisterTask? = null
    private var isPushDisabled = false
    private var claimCovidButton: ConstraintLayout? = null
    private var freightContainer: LinearLayout? = null
    private var busTitle: TextView? = null
    private var flightContainer: RecyclerView? = null
    private var exploreTheWorldLayout: LinearLayout? = null
    private var freightTitle: TextView? = null
    private var bottomLayout2: LinearLayout? = null
    private var bannerUrl: String? = null
    private var rippleGamingBannerUrl: String? = null
    private var secondRecyclerView: RecyclerView? = null
    private var bannerPager: ViewPager? = null
    private var recentHotelRecycler: RecyclerView? = null
    private var detailsText: TextView? = null
    private var lounageText: TextView? = null
    private var visaTitle: TextView? = null
    private var allTripsSecondaryText: TextView? = null
    private var callbackListener: PushNotificationsCallbackListener? = null
    private var hotelProgressBar: ProgressBar? = null
    private var referEarnTitle: TextView? = null
    private var downArrowIcon: ImageView? = null
    private var budgetTitle: TextView? = null
    private var busDivider: View? = null
    private var titleText: TextView? = null
    private var giftTitle: TextView? = null
    private var bannerDivider: View? = null
    private var hotelCardLayout: ConstraintLayout? = null
    private var bannerImage: ImageView? = null
    private var buttonRow: LinearLayout? = null
    private var recentHotelTitle: TextView? = null
    private var lobBusLayout: ConstraintLayout? = null
    private var businessAgentLayout: LinearLayout? = null
    private var checkRefundIcon: ImageView? = null
    private var offerBadge: ImageView? = null
    private var freeLoungeIcon: ImageView? = null
    private var sectionTitle: TextView? = null
    private var cautionaryIcon: ImageView? = null
    private var clickListener: TagClickListener? = null
    private var allTripsLayout: ConstraintLayout? = null
    private var pendingUrl: String = ""
    private val recentSearchList: MutableList<RecentSearchItem> = ArrayList()
    private var referEarnText: TextView? = null
    private var cabsIcon: ImageView? = null
    private var hotelArrow: ImageView? = null
    private var hotelRecycler: RecyclerView? = null
    private var cabsDivider: View? = null
    private var bannerLayout3: RelativeLayout? = null
    private var covidRefundLayout: LinearLayout? = null
    private var headerLayout: RelativeLayout? = null

    private var freightImage: ImageView? = null

    private var bottomLayout3: LinearLayout? = null
    private var checkLocationPermissionLayout: LinearLayout? = null
    private var detailsHidden = false
    private var budgetText: TextView? = null
    private var businessButton: ConstraintLayout? = null
    private var logoContainer: ConstraintLayout? = null
    private var firstRecyclerView: RecyclerView? = null
    private var exploreTheWorldTitle: TextView? = null
    private var firstItemLabel: TextView? = null
    private var bannerLayout2: LinearLayout? = null
    private var badgeView: View? = null
    private var metroStatusText: TextView? = null
    private var subtitleText: TextView? = null
    private var homeAdapter: LobGridAdapter? = null
    private var indicatorLayout: LinearLayout? = null
    private var investorRelationArrow: ImageView? = null
    private var busCardLayout: ConstraintLayout? = null
    private var isDropdownOpen = false
    private var cabsRecycler: RecyclerView? = null
    private var recentSearchLayout: ConstraintLayout? = null
    lateinit var buttonImage: ImageView
    private var databaseHelper: ORMDatabaseHelper? = null
    private var spaceLayout: RelativeLayout? = null
    private var giftLayout: RelativeLayout? = null
    private var recentFlightsContainer: LinearLayout? = null
    private var primaryRecyclerView: RecyclerView? = null
    private var lobRecycler: RecyclerView? = null
    private var trainRecentLabel: TextView? = null
    private var bannerTitle: TextView? = null
    private var bannersRecyclerView: RecyclerView? = null

    private var bus_divider: View? = null

    /**
     * These values live in the companion object, so every HomeFragment instance shares them, and
     * they remain set after any single fragment's view is gone.
     */
    companion object {
        private var sharedRecyclerView: RecyclerView? = null
        private var sharedViewPager: ViewPager? = null
        private var selectedModule: YatraModule? = null

        const val metroLobEnabledKey: String = "lob_metro_enabled"
        private const val FIRST_TAG: String = "lob_monuments_enabled"
        private const val ADVENTURES_FLAG_KEY: String = "lob_adventure_enabled"
        private const val CABS_FLAG_KEY: String = "new_lob_cabs_enabled"
        const val GIFT_VOUCHER_LOB_FLAG: String = "lob_gift_voucher_enabled"
        const val VISA_LOB_FLAG: String = "lob_visa_enabled"
        const val FREIGHT_LOB_FLAG: String = "lob_freight_enabled"
        const val LOB_SPACE_BY_OREO_ENABLED: String = "lob_space_by_oreo_enabled"
        private const val FOURTH_TAG: String = "lob_insurance_enabled"
        /**
         * These accessors expose the private remote flag keys so code outside this class can read
         * the same flags.
         */
        fun getFirstKey(): String {
            return FIRST_TAG
        }

        fun getSecondKey(): String {
            return ADVENTURES_FLAG_KEY
        }

        fun getThirdKey(): String {
            return CABS_FLAG_KEY
        }

        fun getFourthKey(): String {
            return FOURTH_TAG
        }

        fun getRecyclerView(): RecyclerView? {
            return sharedRecyclerView
        }

        fun getViewPager(): ViewPager? {
            return sharedViewPager
        }

        fun getYatraModule(): YatraModule? {
            return selectedModule
        }

        fun setRecyclerView(recyclerView: RecyclerView?) {
            sharedRecyclerView = recyclerView
        }

        fun setViewPager(viewPager: ViewPager?) {
            sharedViewPager = viewPager
        }

        fun setYatraModule(module: YatraModule?) {
            selectedModule = module
        }


        fun createFragment(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * The initial checked state is set before the listener is attached, so restoring the saved
     * choice does not run onPushSwitchChanged. notificationsSwitch must already be bound when this
     * is called.
     */
    private fun initPushSwitch() {
        val userChoice = SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)
        isPushDisabled = SharedPreferenceUtils.getNotificationDisabledFlag(activity)

        if (userChoice) {
            notificationsSwitch!!.isChecked = true
        } else {
            // With no stored choice, the pending flag makes the first toggle turn push on instead
            // of opening the disable dialog.
            isPushChoicePending = true
            notificationsSwitch!!.isChecked = false
        }

        notificationsSwitch!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onPushSwitchChanged(
                buttonView,
                isChecked
            )
        }
    }

    /**
     * Changing isChecked from inside this listener calls it again whenever the value actually
     * changes. Each branch therefore clears its own flags before touching the switch, so a nested
     * call cannot re-enter the same branch.
     */
    private fun onPushSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isPushDisabled) {
            isPushDisabled = false
            notificationsSwitch!!.isChecked = false
            SharedPreferenceUtils.storeUserChoiceForPushNotifications(activity, false)

            // Unregistering is only attempted when online. Offline, the stored choice still
            // becomes false, but no request is sent. callbackListener and activity must be
            // non-null here.
            if (CommonUtils.hasInternetConnection(activity)) {
                pushNotificationTask =
                    PushNotificationsUnregisterTask(
                        callbackListener!!,
                        AsyncTaskCodes.TASKCODE_TWO.ordinal,
                        activity!!
                    )
                pushNotificationTask!!.execute()
            }

            trackNotificationAction("Notifications", "Notification Disabled ")
        } else if (!isPushChoicePending && !isPushCheckedPending) {
            showDisablePushDialog()
        } else {
            isPushChoicePending = false
            isPushCheckedPending = false
            SharedPreferenceUtils.storeUserChoiceForPushNotifications(activity, true)
            notificationsSwitch!!.isChecked = true

            // The token arrives asynchronously. The switch and the stored choice already read as
            // enabled before registration runs in onFcmTokenComplete.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
                onFcmTokenComplete(
                    task
                )
            }

            trackNotificationAction("Notifications", "Notification Enabled ")
        }
    }

    /**
     * A failed token fetch is only logged. The stored choice stays enabled and nothing is
     * registered.
     */
    private fun onFcmTokenComplete(task: Task<String?>) {
        if (!task.isSuccessful) {
            DebugLog.debugTagged("Fetching FCM registration token failed", task.exception.toString())
            return
        }
        val deviceToken = task.result
        DebugLog.debug("FCM current token generated")
        val projectNumber = "YOUR_FCM_SENDER_ID"

        PushNotificationsRegisterUtils(
            deviceToken, callbackListener,
            AsyncTaskCodes.TASKCODE_ONE.ordinal,
            projectNumber, activity
        )
    }

    /**
     * The label gets "- Click" appended. For example, "Notification Disabled " becomes
     * "Notification Disabled - Click".
     */
    private fun trackNotificationAction(eventName: String, label: String) {
        val map: MutableMap<String?, String?> = HashMap()
        map.clear()
        map["prodcut_name"] = "Common"
        map["activity_name"] = "HomeActivity"
        map["method_name"] = "push_notification_click"
        map["eventCategory"] = "Home Page"
        map["eventAction"] = "Push Notification"
        map["eventLabel"] = label + "- Click"

        AnalyticsDispatcher.dispatchUserProperties(map)
    }

    private fun showDisablePushDialog() {
    }

    /**
     * Falls back to the fixed notice page whenever the remote value is null or empty.
     */
    private fun onCautionaryClicked(view: View) {
        trackCtaClick("Cautionary Notice", "Button")
        var url = getRemoteTag("Cautionary_notice_url")

        if (CommonUtils.isNullOrEmpty(url)) {
            url = "https://www.travel-portal.example/online/notice-responsiv-web.html?withoutHeader=true"
        }

        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "Cautionary Notice")
        startActivity(intent)
    }

    private fun onAboutUsClicked(view: View) {
        trackCtaClick("About Tripora", "Button")
        val intent = Intent(activity, AboutUsActivity::class.java)
        startActivity(intent)
    }

    /**
     * For example, cta "Cautionary Notice" with buttonType "Button" sends action "Cautionary
     * Notice" and label "Click - Button". A null cta is stored as a null action.
     */
    private fun trackCtaClick(cta: String?, buttonType: String) {
        val map: MutableMap<String?, String?> = HashMap()
        map.clear()
        map["prodcut_name"] = "account"
        map["activity_name"] = "HomeActivity"
        map["method_name"] = "account_cta_click"
        map["eventCategory"] = "Home Page"
        map["eventAction"] = cta
        map["eventLabel"] = "Click - " + buttonType

        AnalyticsDispatcher.dispatchUserProperties(map)
    }

    /**
     * When offline, this shows the network error and returns before reading
     * hotelBookingRequestObject or touching the stay slots. Otherwise hotelBookingRequestObject
     * must already be assigned, or reading it throws UninitializedPropertyAccessException.
     */
    private fun submitHotelBooking() {
        if (!CommonUtils.hasInternetConnection(activity)) {
            CommonUtils.displayErrorMessage(
                activity,
                AppCommonUtils.getNetworkErrorMessage(
                    context,
                    ResponseCodes.NO_NETWORK_CONNECTION.responseValue
                ),
                false
            )
            return
        }

        val isPayAtHotel = hotelBookingRequestObject.isPayPerUse
        val checkInMillis = hotelBookingRequestObject.checkInTime
        val checkOutMillis = hotelBookingRequestObject.checkOutTime

        updateTrackingFlags(isPayAtHotel, checkInMillis, checkOutMillis)
        setHotelCheckIn(hotelBookingRequestObject.checkInTime)
        setHotelCheckOut(hotelBookingRequestObject.checkOutTime)

        updateCurrentLocation(false, null)
    }

    private fun updateTrackingFlags(isPayAtHotel: Boolean, checkInMillis: Long, checkOutMillis: Long) {

    }

    /**
     * A timestamp of 0 clears the check-in slot rather than building one from epoch 0.
     */
    private fun setHotelCheckIn(timestamp: Long) {
        if (timestamp == 0L) {
            StayTimeManager.getInstance().setCheckInSlot(null)
        } else {
            val timeSlot = StayTimeManager.getInstance().createTimeSlot(timestamp)
            StayTimeManager.getInstance().setCheckInSlot(timeSlot)
        }
    }

    /**
     * A timestamp of 0 clears the check-out slot in the same way as check-in.
     */
    private fun setHotelCheckOut(timestamp: Long) {
        if (timestamp == 0L) {
            StayTimeManager.getInstance().setCheckOutSlot(null)
        } else {
            val timeSlot = StayTimeManager.getInstance().createTimeSlot(timestamp)
            StayTimeManager.getInstance().setCheckOutSlot(timeSlot)
        }
    }

    fun updateCurrentLocation(isLocationEnabled: Boolean, location: Location?) {
    }

    private fun trackRecentTripCard(status: String, source: String, label: String, place: String) {
        val map: MutableMap<String, String?> = HashMap()
        map.clear()
        map["prodcut_name"] = "Common"
        map["activity_name"] = "HomeActivity"
        map["method_name"] = source
        map["eventCategory"] = "Home Page - Recent Trip"
        map["eventAction"] = "Card - $place - $status"
        map["eventLabel"] = "Click - $label"

        AnalyticsDispatcher.dispatchUserProperties(map)
    }

    /**
     * Status is matched ignoring case. A null, empty or unrecognised status sends no event.
     * Example: status "upcoming", label "View", place "Goa" sends method "recent_upcoming_click",
     * action "Card - Goa - upcoming" and label "Click - View". The caller's casing is kept.
     */
    private fun trackRecentTripClick(status: String?, label: String, place: String) {
        if (status != null && !TextUtils.isEmpty(status)) {
            if (status.equals("UpComing", ignoreCase = true)) {
                trackRecentTripCard(status, "recent_upcoming_click", label, place)
            } else if (status.equals("Completed", ignoreCase = true)) {
                trackRecentTripCard(status, "recent_completed_click", label, place)
            } else if (status.equals("Cancelled", ignoreCase = true)) {
                trackRecentTripCard(status, "recent_cancelled_clicked", label, place)
            }
        }
    }

    /**
     * Every item must be a FlightRecentSearch; any other Responsible throws ClassCastException at
     * the cast.
     */
    private fun toFlightSearches(items: List<Responsible>) {
        val flightSearches = ArrayList<FlightRecentSearch>()
        for (item in items) {
            flightSearches.add(item as FlightRecentSearch)
        }
    }

    // Collapses the open dropdown when a touch lands outside of it; never consumes the event.
    private fun onDropdownTouch(view: View, event: MotionEvent): Boolean {
        if (isDropdownOpen) {
            val location = IntArray(2)
            recentSearchLayout?.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            // Bounds from getLocationOnScreen are compared with rawX and rawY, so both sides use
            // screen coordinates, and the edges count as inside. Example: a layout at top 400 and
            // 600 px tall keeps a touch at rawY 1000 but closes on 1001.
            if (!(event.rawX < left) &&
                !(event.rawX > left + recentSearchLayout!!.width) &&
                !(event.rawY < top) &&
                !(event.rawY > top + recentSearchLayout!!.height)
            ) {
                return false
            }
            // This flips the arrow between 0 and 180 degrees from its current rotation.
            val targetRotation = if (downArrowIcon?.rotation == 0f) 180f else 0f
            val animator = ObjectAnimator.ofFloat(downArrowIcon, "rotation", targetRotation)
            animator.duration = 200
            animator.start()
            val transition = AutoTransition()
            transition.duration = 200
            // The transition has to begin before the visibility change so that hiding the layout
            // animates over 200 ms, matching the arrow.
            TransitionManager.beginDelayedTransition(homeLayout, transition)
            recentSearchLayout?.visibility = View.GONE
            isDropdownOpen = false
        }
        return false
    }

    private fun trackRecentLoaded(label: String) {
        val map: MutableMap<String, Any> = HashMap()
        map.clear()
        map["prodcut_name"] = "Common"
        map["activity_name"] = "HomeActivity"
        map["method_name"] = "recent_booking_load_success"
        map["eventCategory"] = "Home Page - Recent Trip"
        map["eventAction"] = "Loaded - Success"
        map["eventLabel"] = label

        AnalyticsDispatcher.dispatchUserProperties(map)
    }

    /**
     * Requires an attached activity and an AnalyticsTracker instance; if either is null, the !!
     * throws NullPointerException.
     */
    private fun trackThirdPartyBannerClick() {
        val bundle = Bundle()
        bundle.putString("tp_banner_click_homepage", "tp_banner_click_homepage")
        val tracker = AnalyticsTracker.getInstance()!!
        tracker.trackEvent(activity!!, "tp_banner_click_homepage", bundle)
    }

    /**
     * The ViewModel is scoped to this fragment, but the observer's lifecycle comes from the
     * hosting context. That context must be a LifecycleOwner, otherwise the cast throws
     * ClassCastException.
     */
    private fun observeRecordCount() {
        val countData: LiveData<Int> =
            ViewModelProviders.of(this).get(NotificationViewModel::class.java).getRecordCount()
        val owner = requireContext() as LifecycleOwner
        countData.observe(owner, Observer { count -> onCartCountChanged(count) })
    }

    private fun onCartCountChanged(count: Int?) {
    }

    override fun onModuleSelected(module: YatraModule, index: Int) {

    }

    fun onHomeItemClicked(view: View, homeItemName: String) {
    }

    /**
     * A null list is treated as empty, which hides the list. At most the first three searches are
     * shown, so five searches display items 0 to 2. subList returns a view backed by the given
     * list, not a copy. onRecentFlightClickListner must be initialised before this runs.
     */
    private fun setupRecentFlights(items: List<FlightRecentSearch>?) {
        val list = items ?: emptyList()
        if (list.isNotEmpty()) {
            val limit = if (list.size > 3) list.subList(0, 3) else list
            bannersRecyclerView?.adapter =
                RecentSearchAdapter(requireContext(), limit, onRecentFlightClickListner)
        } else {
            bannersRecyclerView?.visibility = View.GONE
        }
    }


    /**
     * Passing 0 rotates the arrow to 90 degrees; any other value rotates it back to 0.
     */
    private fun animateExpandArrow(expanded: Int) {
        if (expanded == 0) {
            investorRelationArrow?.animate()?.rotation(90f)?.setDuration(200)
                ?.start()


            scrollView?.fullScroll(130)

        } else {
            investorRelationArrow?.animate()?.rotation(0f)?.setDuration(200)
                ?.start()
        }
    }

    /**
     * Views with no tag are ignored. A tag that is not a String throws ClassCastException.
     */
    inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null) {
                val tag = v.tag as String
                onHomeItemClicked(v, tag)
            }
        }
    }

    private fun getRemoteTag(key: String): String {
        return ""
    }

}
