/*
 * Drives the app's home screen. onCreateView inflates the layout, binds its views, then calls
 * setupHome and loadHomeData, which fill the following from remote-config flags and service
 * answers: the line-of-business grid and row, the home item cards, the offers, weather and rating
 * child fragments, the banners and the recent-bookings lists. Answers come back through three
 * channels: network calls through onServiceSuccess and onServiceError keyed by RequestCodes, local
 * recent-search queries through onTaskSuccess keyed by AsyncTaskCodes, and login changes through
 * EventBus subscribers registered in onAttach and removed in onDetach. Taps on modules, home items
 * and widgets either start other screens or swap the fragment in R.id.mainframe, and a tapped
 * recent hotel search is turned back into a hotel request by onLocationReceived2. That hotel path
 * reads hotelBookingRequestObject and childAges, which are created in onCreateView, so nothing
 * hotel-related may run before the view exists.
 */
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
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentTransaction
import com.zalritro.appcommons.domains.database.GuestCount
import com.zalritro.base.R
import com.zalritro.base.activity.DealsActivity
import com.zalritro.base.adapter.SpaceItemDecoration
import com.zalritro.base.domains.HomeItem
import com.zalritro.base.notification.NotificationListActivity
import com.zalritro.base.utils.YatraModuleID
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.exploretheworld.activity.EtwHomeActivity
import com.zalritro.googleanalytics.utils.OmniturePOJO
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton
import java.lang.ref.WeakReference
import java.util.Locale
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Point
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.zalritro.appcommons.utils.AppCommonsSharedPreference
import com.zalritro.base.activity.EcashActivity
import com.zalritro.base.adapter.SponsoredImageAdapter
import com.zalritro.base.adapter.TrendingHotelAdapter
import com.zalritro.base.utils.MarginItemDecoration
import com.zalritro.base.utils.UtilsYatraBase
import com.zalritro.login.domains.Hotel
import com.zalritro.login.domains.ThirdPartyBanner
import com.zalritro.login.domains.ThirdPartyBannerResponse
import com.zalritro.wearappcommon.domain.HomeData
import analytics.EtwAnalytics
import android.webkit.WebView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalritro.appcommons.domains.RoomData
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.base.activity.ExternalBrowserActivity
import com.zalritro.base.adapter.BudgetPackageAdapter
import com.zalritro.base.adapter.HomeBannerAdapter
import com.zalritro.base.adapter.ThirdPartyBannerAdapter
import com.zalritro.login.domains.PopularPackagesResponse
import com.zalritro.utilities.utils.AnimationTransitions
import com.zalritro.wearappcommon.domain.Banner
import java.util.ArrayList
import java.util.HashMap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import appconfig.ClientInfo
import com.zalritro.base.recentbooking.activity.RecentBookingsDetailActivity
import com.zalritro.commonnetworking.commons.NetworkUtils
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.flights.utils.RecyclerItemClickListener
import com.zalritro.login.services.LoginService
import com.zalritro.login.utils.LoginServiceRequestBuilder
import org.json.JSONObject
import android.app.AlertDialog
import android.os.Parcelable
import androidx.recyclerview.widget.DefaultItemAnimator
import com.zalritro.appcommons.domains.LocationInfo
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder
import com.zalritro.appcommons.utils.RequestBuilder
import com.zalritro.base.adapter.HomeCardAdapter
import com.zalritro.base.utils.ActivityRequestCodes
import com.zalritro.login.domains.MaskedAndIdObject
import com.zalritro.login.newloginflow.GSMASignupFragment
import com.zalritro.login.utils.LoginUtility
import android.content.DialogInterface
import com.zalritro.appcommons.fragments.AppRatingFragment
import com.zalritro.activities.landingpage.ActivitiesLandingPage
import com.zalritro.base.activity.HolidaysWebviewActivity
import com.zalritro.base.activity.ModulesActivity
import com.zalritro.flights.activity.FlightBookingActivity
import com.zalritro.flights.services.FlightService
import com.zalritro.hotels.fragments.HotelBookingFragment
import com.zalritro.hotels.services.HotelService
import com.zalritro.mini.appcommon.services.YatraService
import com.zalritro.mini.bus.ui.activity.BookBusTicketFragment
import com.zalritro.mini.train.ui.activity.BookTrainTicketActivity2
import com.zalritro.payment.utils.SharedPreferenceForPayment
import com.zalritro.wearappcommon.domain.HomeResponse
import java.util.Calendar
import java.util.Date
import android.graphics.Typeface
import android.location.Address
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils
import java.text.SimpleDateFormat
import android.app.Activity
import com.zalritro.appcommons.utils.AppCommonsConstants
import com.zalritro.base.domains.Banners
import com.zalritro.base.domains.PrepareHomeItems
import com.zalritro.base.domains.ResponseData
import com.zalritro.base.domains.TrendingHotelsModel
import com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity
import com.zalritro.flightstatus.activity.StatusByFlightNoActivity
import com.zalritro.hotels.activity.HotelBookingActivity
import com.zalritro.login.domains.PackageData
import com.zalritro.login.fragments.GsmaLandingSheet
import com.zalritro.mini.appcommon.util.TransitionUtils
import com.zalritro.mini.train.pnr.ui.activity.CheckPNRActivity
import com.zalritro.train.runningstatus.ui.activity.TrainSearchActivity
import org.json.JSONException
import org.greenrobot.eventbus.EventBus
import android.view.ViewGroup
import android.widget.Button
import com.zalritro.base.adapter.PrimeOfferAdapter
import com.zalritro.base.domains.PrimeModel
import com.zalritro.commonnetworking.commons.domains.ResponseContainer
import com.zalritro.utilities.utils.ParentInteractionConstant
import org.greenrobot.eventbus.Subscribe
import app.activity.result.ActivityResult2
import app.activity.result.LoginSuccessEvent
import com.zalritro.appcommons.utils.AppCommonsConstants2
import com.zalritro.commonnetworking.commons.domains.Request
import com.zalritro.hotels.activity.HotelDetailActivity
import com.zalritro.hotels.activity.HotelSearchResultsActivity
import com.zalritro.hotels.utils.HotelServiceRequestBuilder
import com.zalritro.login.domains.HotelDetailResponseContainer
import com.zalritro.login.domains.LoginResponseContainer
import com.zalritro.login.domains.PackageResponseContainer
import com.zalritro.login.domains.RippleGamingResponseContainer
import com.zalritro.login.domains.ThirdPartyBannerResponseContainer
import com.zalritro.login.domains.TrendingHotelResponseContainer
import androidx.lifecycle.lifecycleScope
import com.zalritro.login.domains.Image
import com.zalritro.login.domains.PerNight
import com.zalritro.login.domains.Pricing
import com.zalritro.login.domains.Rate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zalritro.appcommons.domains.database.HotelRecentSelection
import android.widget.AutoCompleteTextView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.TimerTask

/**
 * The fragment is its own listener for module taps, local query results, service answers, location
 * fixes and the offers widget, so most behaviour enters through those overrides rather than
 * through direct calls from the host. The host is cast to HomeActivity,
 * OnRecentSearchClickListener and PushNotificationsCallbackListener in different places, so it has
 * to be all three for those paths to run.
 */
class HomeFragment : BaseLoginFragment(), LocationPermissionListener, View.OnClickListener,
    ModuleAdapter.OnModuleClickListener, OnFlightLobActive, OnClickMoreText, OnLogout,
    LobGridAdapter.LobClickListener, GSMAinterface, ThirdPartyBannerListener, OnQueryCompleteListener,
    OnRecentSearchClickListener, OnRecentHotelClickListner, OfferWidgetFragment.OfferLocationListener {

    /**
     * Read only in onResume, where a true value hides the platinum layout on every resume.
     */
    private var isPushEnabled = false
    /**
     * Holds whether the current user is an SME user. refreshSmeUser stores
     * SharedPreferenceForLogin.isSmeUser here, and setupHomeItems passes the value to
     * buildHomeItems as isSMEUser. That flag decides whether "Forex card" (SME only) or "Dine out
     * Deals" (non-SME only) is offered.
     */
    private var isPushPending = false
    private var offerWidgetFragment: OfferWidgetFragment? = null
    /**
     * The host, cast in onCreateView and cleared in onDetach. Many handlers dereference it with
     * !!, so they may only run between view creation and detach.
     */
    private var homeActivity: HomeActivity? = null
    private var yatraModules: List<YatraModule>? = null
    private var adapter: HomeItemAdapter? = null
    private var rootView: View? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var horizontalLayoutManager: LinearLayoutManager? = null

    /**
     * Set by setRecentBookings when any booking has the status "upcoming". It decides which
     * recent-bookings section initViews and setRecentBookings show, and which loader
     * setProgressVisible toggles.
     */
    private var hasUpcomingBooking = false
    /** handleDeepLink has read the activity's link; kept in the saved state, so a home made again does not act on it again (a link sent to the open home: onNewLink). */
    private var linkHandled = false
    private val flightBookingFragment = FlightBookingFragment()
    /**
     * Assigned in onAttach(Activity) by casting the host. setRecentSearches forwards flight
     * recent-search taps to it, and setupRecentFlights hands it to RecentSearchAdapter. Reading it
     * before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var onRecentFlightClickListner: OnRecentSearchClickListener
    /**
     * Set to this in onAttach, which runs before onCreateView. Every QueryResultTask built here
     * therefore reports to this fragment's onTaskSuccess and onTaskError.
     */
    private var queryCompleteListener: OnQueryCompleteListener? = null
    private var locationUtility: CommonLocationUtility? = null


    /**
     * The latest fix from onLocationReceived. While it is null, banner locations are sent as empty
     * strings and hotel requests are built without a device position.
     */
    private var lastLocation : Location? = null
    private var loginDetails: LoginDetails? = null
    private var searchCity: String? = null
    /**
     * Created in onCreateView as four rows of five ints: row i holds the ages of the children in
     * room i. populateChildAges fills it from roomDetailList, and the hotel requests and
     * recent-search entries read it.
     */
    private var childAges: Array<IntArray>? = null
    private var filteredModules: List<YatraModule>? = null
    private var congratulationText: TextView? = null
    /**
     * Request code for the platinum enrol web view started from onClick. onActivityResult reacts
     * to it only together with result code 1234.
     */
    private val platinumRequestCode = 2698
    private var platinumResponse: PlatinumResponse? = null
    /**
     * Login started before the metro page opens, either from a module tap or from a deep link. On
     * RESULT_OK, onActivityResult opens that page and refreshes the account.
     */
    private val loginRequestCode = 2322
    /**
     * Login required before the ripple gaming banner opens. On RESULT_OK, onActivityResult calls
     * openRippleGaming and refreshes the account.
     */
    private val busRequestCode = 2122
    /**
     * Login from the login widget and from the GSMA continue button. On RESULT_OK,
     * onActivityResult runs onLoginEvent(null) and refreshes the account.
     */
    private val loginRequestCode2 = 2222

    /**
     * Taken from getHelper in initDaos. While hotelRecentDao is null the hotel query runs with a
     * null builder; while recentSearchDao is null the flight query throws inside its own try and
     * is only logged.
     */
    private var recentSearchDao: Dao<FlightRecentSearch, Int>? = null
    private var hotelRecentDao: Dao<HotelRecentSearch, Int>? = null
    private  var asyncTask: QueryResultTask? = null

    // Consolidated List Of Recent Bookings
    private val recentBookings: ArrayList<RecentBooking> = ArrayList()
    private var tripsUpdated = false
    private var primaryProgressBar: ProgressBar? = null
    private var emptyText: TextView? = null
    private var scrollView: NestedScrollView? = null
    private var hotelSearchTask: QueryResultTask? = null
    private var hotelsLoaded = false

    /**
     * Filled by onTaskSuccess (task code eight for flights, seven for hotels), each without
     * duplicates by equals. setRecentSearches shows at most three of each, hotels first.
     */
    private var recentFlightSearches: MutableList<RecentSearchItem> = ArrayList()
    private var recentHotelSearches: MutableList<RecentSearchItem> = ArrayList()
    private var homeLayout: LinearLayout? = null
    private var loggedInFooter: LinearLayout? = null
    private var aboutUsText: TextView? = null
    private var cautionaryNoticeText: TextView? = null
    private var dialogHelper: RecentBookingAdapter? = null
    private var bottomLayout: ConstraintLayout? = null
    private var thirdPartyBannerHeader: View? = null
    /**
     * Limits the GSMA landing sheet to one showing per fragment instance. onResume also sets it
     * for anyone who is not a guest with a first-time message count above zero, so those users
     * never see the sheet.
     */
    private var gsmaDialogShown = false

    /**
     * Never changed here; onDetach compares the stored push choice against it.
     */
    private var isPushInitialized = true
    /**
     * Tells onPushSwitchChanged that the next checked change should enable notifications rather
     * than open the disable dialog. It is set by initPushSwitch when the user has not opted in,
     * and by a confirmed disable.
     */
    private var isPushChoicePending = false
    /**
     * Set when a disable was declined or cancelled. Setting the switch back to checked then takes
     * the enabling branch instead of reopening the dialog.
     */
    private var isPushCheckedPending = false

    /**
     * The request that the hotel path reads and writes. onCreateView points both this field and
     * hotelBookingRequest at one HotelBookingRequestObject, so a change made through either name
     * is seen through the other.
     */
    private lateinit var hotelBookingRequestObject: HotelBookingRequestObject
    private var notificationsSwitch: SwitchCompat? = null
    /**
     * Remote-config key; when its value is "1", onResume never shows the GSMA dialog.
     */
    private val travelAdvisoryKey = "default_travel_advisory_on_home_key"
    /**
     * The weather widget child fragment, created by initViews only when "widget_weather_enabled"
     * is "1". updateLocationInfo(HomeResponse, ...) forwards weather to it and does nothing while
     * it is null.
     */
    private var helper: WeatherWidgetFragment? = null
    private var recentTripAdapter: OfferHeaderAdapter? = null
    private var bannerContainer: FrameLayout? = null
    private var hasLoadedLobs = false

    private var bannerTrackingDuration: Long = 0
    private var pushNotificationTask: PushNotificationsUnregisterTask? = null
    private var isPushDisabled = false
    private var claimCovidButton: ConstraintLayout? = null
    private var flightContainer: RecyclerView? = null
    private var exploreTheWorldLayout: LinearLayout? = null
    private var freightTitle: TextView? = null
    private var bottomLayout2: LinearLayout? = null
    private var bannerUrl: String? = null
    /**
     * Remote-config image URL; an empty value hides the ripple gaming banner.
     */
    private var rippleGamingBannerUrl: String? = null
    private var secondRecyclerView: RecyclerView? = null
    /**
     * Bound in onCreateView. This instance field is separate from the companion's bannerPager of
     * the same name. Unqualified uses inside the class, including those in BannerAutoScrollTask,
     * resolve to this field.
     */
    private var bannerPager: ViewPager? = null
    private var recentSearchRecycler: RecyclerView? = null
    private var detailsText: TextView? = null
    private var lounageText: TextView? = null
    private var visaTitle: TextView? = null
    private var allTripsSecondaryText: TextView? = null
    private var callbackListener: PushNotificationsCallbackListener? = null
    private var hotelProgressBar: ProgressBar? = null
    private var referEarnTitle: TextView? = null
    private var downArrowIcon: ImageView? = null
    private var budgetTitle: TextView? = null
    private var platinumLayout: View? = null
    private var titleText: TextView? = null
    private var giftTitle: TextView? = null
    private var lobsDivider: View? = null
    private var travelAdvisoryButton: ConstraintLayout? = null
    private var webCheckInImage: ImageView? = null
    private var buttonRow: LinearLayout? = null
    private var recentHotelTitle: TextView? = null
    private var lobBusLayout: ConstraintLayout? = null
    private var businessAgentLayout: LinearLayout? = null
    private var checkRefundIcon: ImageView? = null
    private var walletIcon: View? = null
    private var freeLoungeIcon: ImageView? = null
    private var trendingTitle: TextView? = null
    private var cautionaryIcon: ImageView? = null
    /**
     * Created by initListeners and null before that. setupHomeItems hands it to HomeCardAdapter,
     * and showExtraHomeItem sets it on its view.
     */
    private var clickListener: TagClickListener? = null
    private var allTripsLayout: ConstraintLayout? = null

    private var pendingUrl = ""
    private val recentSearchList: MutableList<RecentSearchItem> = ArrayList()
    private var referEarnText: TextView? = null
    private var cabsIcon: ImageView? = null
    private var hotelArrow: ImageView? = null
    private var platinumConfirmationLayout: View? = null
    private var thirdPartyBannerLayout: RelativeLayout? = null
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
    private var webCheckInText: TextView? = null
    private var recentSecondaryLayout: LinearLayout? = null

    /**
     * Badge view
     */
    private var badgeView: View? = null
    private var recentBookingsText: TextView? = null
    private var checkRefundText: TextView? = null
    private var homeAdapter: LobGridAdapter? = null
    private var indicatorLayout: LinearLayout? = null
    private var investorRelationArrow: ImageView? = null
    private var busCardLayout: ConstraintLayout? = null
    /**
     * While true, onDropdownTouch collapses recentSearchLayout on any touch that lands outside it.
     */
    private var isDropdownOpen = false
    private var moreThanTravelRecycler: RecyclerView? = null
    private var recentSearchLayout: ConstraintLayout? = null
    lateinit var buttonImage: ImageView
    /**
     * Obtained lazily by getHelper through OpenHelperManager and released once in onDestroy.
     * Because the helper is cached, one acquisition is matched by one release.
     */
    private var databaseHelper: ORMDatabaseHelper? = null
    private var spaceLayout: RelativeLayout? = null
    private var giftLayout: RelativeLayout? = null
    private var gamingBannerLayout: LinearLayout? = null
    private var primaryRecyclerView: RecyclerView? = null
    private var lobRecycler: RecyclerView? = null
    private var viewAllText: TextView? = null
    private var bannerTitle: TextView? = null
    private var bannersRecyclerView: RecyclerView? = null

    private var bus_divider: View? = null
    private var secondaryRecyclerView: RecyclerView? = null

    /**
     * Badge count text
     */
    private var badgeCountText: TextView? = null

    private var bannerView: View? = null

    /**
     * Home page modules shown in the LOB grid
     */
    private var modules: MutableList<YatraModule>? = null
    private var trendingHotelsLayout: ConstraintLayout? = null
    private var serviceModeRecycler: RecyclerView? = null

    private lateinit var txtHomeItem: TextView
    private var enrollNowLayout: LinearLayout? = null

    /**
     * The offers widget child fragment created by initViews. Locations and filtered offers are
     * pushed into it. onDetach clears it, after which the !! in the login handlers would throw.
     */
    private var bannerFragment: OfferWidgetFragment? = null
    private var gamingBannerImage: ImageView? = null
    private var homeBannerHelper: TravelAdvisoryBottomSheet? = null
    private var queryResultTask: QueryResultTask? = null
    private var noRecentText: TextView? = null
    private var returnUrl :String = ""

    /**
     * setupLobRecycler runs first for the secondary list and then for the primary one, so this
     * field ends up holding the primary list's adapter. notifyAdaptersChanged only checks this
     * field for null and then reaches both adapters through their RecyclerViews.
     */
    private var recentBookingAdapter: RecentBookingAdapter? = null

    private lateinit var hotelBookingRequest: HotelBookingRequestObject

    // Time of the last handled recent-booking click, used to debounce taps
    private var lastClickTime: Long = 0L
	private lateinit var mAdapter: HomeItemAdapter
    private var allTripsText: TextView? = null
    private var exploreTheWorldBanner: ImageView? = null
    private var investorRelationText: TextView? = null
    private var yatraLimitedText: TextView? = null
    private var yatraOnlineIncText: TextView? = null
    private var yatraOnlineLayout: RelativeLayout? = null
    private var yatraOnlineIncLayout: RelativeLayout? = null
    private var currentFragment: View? = null
    private var loginWidget: View? = null
    private var flightWidget: View? = null
    private var notificationStatusLayout: LinearLayout? = null
    private var emptyTextSecondary: TextView? = null

    private var currentText: String = ""
    private val defaultValue: Int = 0

    private val recentSearchArrayList: MutableList<RecentSearchItem> = ArrayList()
    private var recentFlightList : List<RecentSearchItem> = ArrayList()
    private var recentHotelList : List<RecentSearchItem> = ArrayList()
    private var expandSwitch: RelativeLayout? = null

    /**
     * True only when an SSO token is stored and a context is present. The token is read first; any
     * exception while reading it is logged and gives false.
     */
    val isUserLoggedIn: Boolean
        get() {
            try {
                if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(context)) && context != null) {
                    return true
                }
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
            return false
        }

    /**
     * True for any value of the remote tag other than "0", case ignored. When true, international
     * hotel searches are sent with the "PREPAY" tab type.
     */
    val isPrepayPostpayTabShown: Boolean
        get() = !"0".equals(
            FirebaseRemoteConfigSingleton.getTag("is_show_prepay_postpay_tab"),
            ignoreCase = true
        )
    private var hotelContainer: RecyclerView? = null
    private var bannerLayout1: RelativeLayout? = null
    private var trainContainer: RecyclerView? = null

    private var recentSearchListener: OnRecentSearchClickListener? = null
    private var offersRecycler: RecyclerView? = null
    private var recentSearchTitle: TextView? = null
    private var topLobsLayout: LinearLayout? = null
    private var webCheckInIcon: ImageView? = null
    private var emptyView2: TextView? = null
    private var travelAgentButton: ConstraintLayout? = null
    private var claimCovidRefundButton: ConstraintLayout? = null
    private var giftIconView: ImageView? = null
    private var notificationIcon: ImageView? = null
    private var primeLayout: ConstraintLayout? = null
    private var itemsRecyclerView: RecyclerView? = null
    private var userChoiceForPushNotifications: Boolean = false

    private var isPushAllowed = false

    private var queryTask: QueryResultTask? = null

    private val PERMISSION_GPS: Int = 1

    private var pendingPlatinumDetails = false
    /**
     * False until the first fix arrives; only that first fix is pushed to bannerFragment by
     * onLocationReceived.
     */
    private var checkLocation = false
    private var defaultImage: ImageView? = null
    private var rvLob: RecyclerView? = null
    private var bannerPropertyPager: RecyclerView? = null
    private var holidayPropertyPager: RecyclerView? = null
    private var logoImage: ImageView? = null
    private var bottomLayout1: LinearLayout? = null
    private var dividerView: View? = null
    private var eventValueString = ""
    /**
     * Placed into R.id.mainframe by onViewCreated and handed to the host as flightBookingFragment.
     */
    private val flightFragment: FlightBookingFragment = FlightBookingFragment()
    var homeItemImage: ImageView? = null
    /**
     * Mirrors whether the expandable bottomLayout is shown; toggleViewMore flips both together.
     */
    private var hasShownBanners: Boolean = false
    val recentSearchItems: MutableList<RecentSearchItem> = ArrayList()
    private val screenName: String = HomeFragment::class.java.simpleName

    override fun getEmailAutoComplete(): AutoCompleteTextView? = null

    companion object {
        /**
         * Backing field for the companion property recyclerView. It is static, so every
         * HomeFragment instance reads the grid that the most recent setupLobGrid call stored.
         */
        private var sharedRecyclerView: RecyclerView? = null
        private var sharedViewPager: ViewPager? = null
        /**
         * The module last tapped in the grid or the row. onFlightLobActive clears it, and onResume
         * passes it to applyOfferPreferences to pick the lob whose offers are shown.
         */
        var selectedModule: YatraModule? = null

        /**
         * These constants name remote-config flags, and isFeatureEnabled counts a flag as on only
         * when its value is "1". Several constants hold the same key, for example FIRST_TAG and
         * MONUMENTS_FLAG_KEY, or FREIGHT_LOB_FLAG, FREIGHT_LOB_ENABLED and LOB_FREIGHT_ENABLED.
         * Changing one constant's value does not change the others.
         */
        const val metroLobEnabledKey: String = "lob_metro_enabled"
        private const val FIRST_TAG: String = "lob_monuments_enabled"
        private const val ADVENTURES_FLAG_KEY: String = "lob_adventure_enabled"
        private const val CABS_FLAG_KEY: String = "new_lob_cabs_enabled"
        const val GIFT_VOUCHER_LOB_FLAG: String = "lob_gift_voucher_enabled"
        const val VISA_LOB_FLAG: String = "lob_visa_enabled"
        const val FREIGHT_LOB_FLAG: String = "lob_freight_enabled"
        const val LOB_SPACE_BY_OREO_ENABLED: String = "lob_space_by_oreo_enabled"
        private const val FOURTH_TAG: String = "lob_insurance_enabled"
        private const val BANNER_TAG = "BANNER_TAG"
        private const val FOOTER_TAG = "FOOTER_TAG"

        /**
         * No instance member is called recyclerView, so setupLobGrid's unqualified recyclerView
         * goes through this property into the shared static field.
         */
        var recyclerView: RecyclerView?
            get() = sharedRecyclerView
            set(rV) {
                sharedRecyclerView = rV
            }

        /**
         * Reads and writes the companion's bannerPager, not the instance field of the same name
         * that onCreateView fills.
         */
        var viewPager: ViewPager?
            get() = HomeFragment.bannerPager
            set(vP) {
                HomeFragment.bannerPager = vP
            }

        /**
         * Another name for selectedModule; getting or setting it touches the same static value.
         */
        var yatraModule: com.zalritro.base.domains.YatraModule?
            get() = HomeFragment.selectedModule
            set(yM) {
                HomeFragment.selectedModule = yM
            }
        private const val GIFT_VOUCHER_LOB_ENABLED = "lob_gift_voucher_enabled"
        private const val ACTIVITIES_LOB_ENABLED = "lob_activities_enabled"
        private const val TRAINS_LOB_ENABLED = "lob_trains_enabled"
        private const val HOLIDAYS_LOB_ENABLED = "lob_holidays_enabled"
        private const val HOMESTAYS_LOB_ENABLED = "lob_homestays_enabled"
        private const val METRO_LOB_ENABLED = "lob_metro_enabled"
        private const val HOTELS_LOB_ENABLED = "lob_hotels_enabled"
        private const val BUS_LOB_ENABLED = "lob_bus_enabled"
        private const val Cabs_LOB_ENABLED = "lob_cabs_enabled"
        private const val FLIGHT_LOB_ENABLED = "lob_flight_enabled"
        private const val FREIGHT_LOB_ENABLED = "lob_freight_enabled"

        var homeItemRecyclerView: RecyclerView? = null
        var bannerPager: ViewPager? = null

		val MONUMENTS_FLAG_KEY: String = "lob_monuments_enabled"
		val INSURANCE_FLAG_KEY: String = "lob_insurance_enabled"

        val secondTag: String = "second_tag"
        val fourthTag: String = "fourth_tag"
        val bannerTag: String = "banner_tag"
        val footerTag: String = "footer_tag"
        private val TAG = HomeFragment::class.java!!.getSimpleName()

        private var itemRecyclerView: RecyclerView? = null
        const val LOB_FREIGHT_ENABLED = "lob_freight_enabled"
        /**
         * getFirstKey, getSecondKey, getThirdKey and getFourthKey return the monuments,
         * adventures, new-cabs and insurance flag keys, in that order.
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


        /**
         * Like newInstance, returns a fresh fragment with no arguments; all setup happens later in
         * the lifecycle.
         */
        fun createFragment(): HomeFragment {
            return HomeFragment()
        }

        /**
         * Starts EcashActivity with no extras; the tapped view is not used.
         */
        private fun openEcash(fragment: HomeFragment, button: View) {
            val intent = Intent(fragment.requireContext(), EcashActivity::class.java)
            fragment.startActivity(intent)
        }

        /**
         * Opens the prime page with ACTION_VIEW. If that start throws, it retries through a
         * chooser, but only when resolveActivity finds a handler; otherwise nothing opens and the
         * stack trace is printed.
         */
        private fun openPrimeLink(fragment: HomeFragment, button: View) {
            try {
                val validUrl = "https://www.travel-portal.example/prime"
                val url = Intent(Intent.ACTION_VIEW, Uri.parse(validUrl))
                fragment.requireContext().startActivity(url)
            } catch (e: Exception) {
                val url = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travel-portal.example/prime"))
                val intent = Intent.createChooser(url, "Open with")
                if (url.resolveActivity(fragment.requireContext().packageManager) != null) {
                    fragment.requireContext().startActivity(intent)
                }
                e.printStackTrace()
            }
        }

        /**
         * Flips the arrow between 0 and 180 degrees. Any other current angle, such as 90 in the
         * middle of a rotation, is treated as "not 0" and animates to 0.
         */
        private fun toggleViewMore(fragment: HomeFragment, ivDown: View) {
            val rotation = if (fragment.downArrowIcon?.rotation == 0f) 180f else 0f
            val animation = ObjectAnimator.ofFloat(fragment.downArrowIcon, "rotation", rotation)
            animation.duration = 600
            animation.addListener(object : AnimatorListenerAdapter() {
                // The layout toggle runs when the rotation starts, so the 400 ms layout transition
                // and the 600 ms arrow turn play together. Example: with bottomLayout gone, one
                // tap shows it, sets hasShownBanners and changes the content description to "View
                // Less Button".
                override fun onAnimationStart(animator: Animator) {
                    super.onAnimationStart(animator)
                    val transition = AutoTransition()
                    transition.duration = 400
                    TransitionManager.beginDelayedTransition(fragment.homeLayout, transition)
                    if (fragment.bottomLayout?.visibility == View.VISIBLE) {
                        fragment.bottomLayout?.visibility = View.GONE
                        fragment.hasShownBanners = false
                        fragment.downArrowIcon?.contentDescription = "View More Button"
                    } else {
                        fragment.bottomLayout?.visibility = View.VISIBLE
                        fragment.hasShownBanners = true
                        fragment.downArrowIcon?.contentDescription = "View Less Button"

                    }
                }
            })
            animation.start()
        }


        fun newInstance(): HomeFragment = HomeFragment()
    }

    private fun initPushSwitch() {
        val userChoice = SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)
        // The row shows only with notifications off, so its switch is tapped to turn them on: the stored
        // disabled flag (isPushDisabled) is not read here, as it turned that first tap back off.

        if (userChoice) {
            notificationsSwitch!!.isChecked = true
        } else {
            // No stored opt-in. Marking the choice pending makes the user's first tap to "on" take
            // the enabling branch of onPushSwitchChanged rather than the disable dialog.
            isPushChoicePending = true
            notificationsSwitch!!.isChecked = false
        }

        // The listener is attached after isChecked is set, so on the first call that assignment
        // does not reach onPushSwitchChanged.
        notificationsSwitch!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onPushSwitchChanged(
                buttonView,
                isChecked
            )
        }
    }

    /**
     * Three paths. When isPushDisabled is set, it is cleared and the switch is forced off with an
     * unregister. When neither pending flag is set, the change came from turning an enabled switch
     * off, so the confirmation dialog opens. Otherwise notifications are enabled and a new FCM
     * token is registered. Example: the row is shown with no opt-in, the user taps it on, and the
     * third path stores true; a later tap off opens the dialog.
     */
    private fun onPushSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isPushDisabled) {
            isPushDisabled = false
            notificationsSwitch!!.isChecked = false
            SharedPreferenceUtils.storeUserChoiceForPushNotifications(activity, false)

            // The unregister task runs only with a connection; offline, the false choice is stored
            // but nothing is sent.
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
            // The switch is already checked at this point, so this assignment does not fire the
            // listener again; CompoundButton only notifies on a real change.
            notificationsSwitch!!.isChecked = true

            // The token arrives asynchronously; registration happens in onFcmTokenComplete, after
            // this handler has returned.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
                onFcmTokenComplete(
                    task
                )
            }

            trackNotificationAction("Notifications", "Notification Enabled ")
        }
    }

    /**
     * On failure the error is logged and nothing is registered. On success the token, the host's
     * callback listener and task code one are passed to PushNotificationsRegisterUtils; nothing
     * else is called on the new object.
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
     * eventName is not used. The label gets "- Click" appended, so "Notification Enabled " becomes
     * "Notification Enabled - Click", and the map is sent as user properties.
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

        AnalyticsDispatcher.dispatchUserProperties(map as HashMap<String, Any>)
    }

    /**
     * The notice URL comes from remote config; an empty tag falls back to a fixed page. Either way
     * it opens in WebViewActivity titled "Cautionary Notice".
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
     * Entry point for a tapped recent hotel search, after loadRecentHotelSearch has filled
     * hotelBookingRequestObject. Offline, it shows the network error and stops. Otherwise it
     * copies the check-in and check-out times into StayTimeManager and calls
     * updateCurrentLocation(false, null), which ends in onLocationReceived2 building the request
     * without a device location.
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
     * A timestamp of 0 means "no time chosen" and clears the slot; any other value is turned into
     * a slot by StayTimeManager.
     */
    private fun setHotelCheckIn(timestamp: Long) {
        if (timestamp == 0L) {
            StayTimeManager.getInstance().setCheckInSlot(null)
        } else {
            val timeSlot = StayTimeManager.getInstance().createTimeSlot(timestamp)
            StayTimeManager.getInstance().setCheckInSlot(timeSlot)
        }
    }

    private fun setHotelCheckOut(timestamp: Long) {
        if (timestamp == 0L) {
            StayTimeManager.getInstance().setCheckOutSlot(null)
        } else {
            val timeSlot = StayTimeManager.getInstance().createTimeSlot(timestamp)
            StayTimeManager.getInstance().setCheckOutSlot(timeSlot)
        }
    }

    /**
     * Example: status "UpComing", label "AB12" and place "Flight" give the action "Card - Flight -
     * UpComing" and the label "Click - AB12".
     */
    private fun trackRecentTripCard(status: String, source: String, label: String, place: String) {
        val map: MutableMap<String, String?> = HashMap()
        map.clear()
        map["prodcut_name"] = "Common"
        map["activity_name"] = "HomeActivity"
        map["method_name"] = source
        map["eventCategory"] = "Home Page - Recent Trip"
        map["eventAction"] = "Card - $place - $status"
        map["eventLabel"] = "Click - $label"

        AnalyticsDispatcher.dispatchUserProperties(map as HashMap<String, Any>)
    }

    /**
     * Only the three listed statuses are tracked, case ignored; any other status, null or empty
     * sends nothing. setupLobRecycler passes the PNR as the label and the product type as the
     * place.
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
            if (!(event.rawX < left) &&
                !(event.rawX > left + recentSearchLayout!!.width) &&
                !(event.rawY < top) &&
                !(event.rawY > top + recentSearchLayout!!.height)
            ) {
                return false
            }
            val targetRotation = if (downArrowIcon?.rotation == 0f) 180f else 0f
            val animator = ObjectAnimator.ofFloat(downArrowIcon, "rotation", targetRotation)
            animator.duration = 200
            animator.start()
            val transition = AutoTransition()
            transition.duration = 200
            TransitionManager.beginDelayedTransition(homeLayout, transition)
            recentSearchLayout?.visibility = View.GONE
            isDropdownOpen = false
        }
        return false
    }

    /**
     * The label is the product types of the loaded bookings joined with " - ", built by
     * setRecentBookings.
     */
    private fun trackRecentLoaded(label: String) {
        val map: MutableMap<String, Any> = HashMap()
        map.clear()
        map["prodcut_name"] = "Common"
        map["activity_name"] = "HomeActivity"
        map["method_name"] = "recent_booking_load_success"
        map["eventCategory"] = "Home Page - Recent Trip"
        map["eventAction"] = "Loaded - Success"
        map["eventLabel"] = label

        AnalyticsDispatcher.dispatchUserProperties(map as HashMap<String, Any>)
    }

    /**
     * Logs a generic event whose name and single value are both "tp_banner_click_homepage". The
     * tracker and the activity are dereferenced with !!, so this runs only while attached.
     */
    private fun trackThirdPartyBannerClick() {
        val bundle = Bundle()
        bundle.putString("tp_banner_click_homepage", "tp_banner_click_homepage")
        val tracker = AnalyticsTracker.getInstance()!!
        tracker.logGenericEvent(activity!!, "tp_banner_click_homepage", bundle)
    }

    /**
     * Runs on every onResume. The observer is removed from the previous LiveData before the new
     * one is observed, so repeated resumes do not stack observers. The owner is the context cast
     * to LifecycleOwner, so observation follows the host activity's lifecycle, while the view
     * model is scoped to this fragment.
     */
    private fun observeRecordCount() {
        val countData: LiveData<Int> =
            ViewModelProviders.of(this).get(NotificationViewModel::class.java).getUnreadCount()
        val owner = requireContext() as LifecycleOwner
        recordCountData?.removeObserver(recordCountObserver)
        recordCountData = countData
        countData.observe(owner, recordCountObserver)
    }

    /**
     * Kept so the next observeRecordCount call can detach recordCountObserver from it.
     */
    private var recordCountData: LiveData<Int>? = null
    /**
     * A single observer instance, so removeObserver in observeRecordCount matches the one that was
     * added.
     */
    private val recordCountObserver = Observer<Int> { count -> onCartCountChanged(count) }

    /**
     * Shows at most the first three searches; a null or empty list hides bannersRecyclerView
     * instead.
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
     * The argument is the visibility just applied by toggleInvestorRelations. View.VISIBLE is 0,
     * so 0 means the investor links were opened: the arrow turns to 90 degrees and the scroll view
     * jumps to its bottom (130 is View.FOCUS_DOWN). Any other value turns the arrow back to 0.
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
     * The view's tag must be a String, because it is cast and used as the home item name; a null
     * tag is ignored.
     */
    inner class TagClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null) {
                val tag = v.tag as String
                onHomeItemClicked(v, tag)
            }
        }
    }

    /**
     * A null count is ignored. For a live, not-finishing HomeActivity it stores the count on the
     * host, shows the badge with the number when above 0 (3 shows "3") and hides it at 0, then
     * rebuilds the options menu. requireActivity throws if the fragment is detached.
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

    /**
     * Sets the grid adapter, then waits for the first layout to learn the grid's width. The
     * listener removes itself, so the spacing decoration is added once per call. Example: width
     * 1080, one item measuring 200 and 5 modules leave 80 px, so 80/6 = 13 px goes between items.
     * With no modules the whole width is treated as free space.
     */
    private fun setupLobGrid() {
        recyclerView = rootView!!.findViewById<View>(R.id.recycler_view_home_lobs) as RecyclerView
        recyclerView?.adapter = homeAdapter
        recyclerView?.setHasFixedSize(true)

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
                    spaceItemView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            width,
                            View.MeasureSpec.AT_MOST
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // Free space is the width minus one measured item per module; the gaps are
                    // that space divided by the module count plus one, so there is a gap on both
                    // ends.
                    val totalSpaceWidth = width - (spaceItemView.measuredWidth * modules!!.size)
                    if (totalSpaceWidth > 0) {
                        val spaceBetweenViews =
                            totalSpaceWidth / (modules!!.size + 1)
                        if (spaceBetweenViews > 0) {
                            recyclerView?.addItemDecoration(SpaceItemDecoration(spaceBetweenViews))
                        }
                    } else {
                        // When the items do not fit, a second item is given the layout width width
                        // / size and measured again; a decoration is added only if that still
                        // leaves positive space.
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

    /**
     * Every user whose id is not "guest" (case ignored) counts as logged in.
     */
    private fun isLoggedInUser(context: Context): Boolean {
        return !SharedPreferenceForLogin.getCurrentUser(context).userId.equals(
            "guest",
            ignoreCase = true
        )
    }

    @SuppressLint("MissingPermission")
    private fun isConnectedOverMobileData(): Boolean {
        var isMobileData = false
        try {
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

    /**
     * Goes through startHomeItemActivity, so the metro page opening is also tracked as "Metro
     * Button".
     */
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

    /**
     * Passes the fix to EtwHomeActivity as the "currentLon" and "currentLat" extras.
     */
    private fun openEtwHome(currentLon: Double, currentLat: Double) {
        val etwHomeIntent = Intent(
            activity,
            EtwHomeActivity::class.java
        )
        etwHomeIntent.putExtra("currentLon", currentLon)
        etwHomeIntent.putExtra("currentLat", currentLat)
        startActivity(etwHomeIntent)
    }

    /**
     * Clears the check-in slot and its index; resetHotelBooking calls this together with
     * clearSecondarySearchState.
     */
    private fun clearPrimarySearchState() {
        StayTimeManager.getInstance().setCheckInSlot(null)
        StayTimeManager.getInstance().setCheckInIndex(-1)
    }

    /**
     * Builds the secondary home items in the order given by the remote tag, a comma-separated list
     * of item names. An empty tag falls back to five items: Check Your Refund, Web Check-In,
     * Choose your Seat, Choose your Meal and Choose to Cancel. Their priorities 1, 0, 3, 2 and 4
     * then place them in the slots and the grid in setupHomeItems.
     */
    private fun buildHomeItems(isSMEUser: Boolean): MutableList<HomeItem?> {
        val homeItems: MutableList<HomeItem?> = ArrayList()
        var orderOfItems: String = FirebaseRemoteConfigSingleton.getTag("home_sec_item_ranking_with_bus")
        if (orderOfItems.equals("")) {
            orderOfItems =
                "Check Your Refund,Web Check-In,Choose your Seat,Choose your Meal,Choose to Cancel"
        }

        // Only "Monuments," with its trailing comma is removed, so a "Monuments" at the very end
        // of the list stays.
        orderOfItems = orderOfItems.replace("Monuments,", "")

        DebugLog.debug("HomeFragmentisSmeUser: $isSMEUser")

        // Pieces are not trimmed, so a space after a comma becomes part of the name and no named
        // branch below matches it.
        val orderedStr: Array<String> = orderOfItems.split(",".toRegex()).toTypedArray()

        val homeItemTypes: String =
            "Web Check-In,Check PNR Status,Train Running Status,Invite & Earn,Last Minute Hotel Deals,Offers & Discounts,Check Flight Status,Xplore The World,Monuments"

        // The first test is a substring check on homeItemTypes, case-sensitive. Any piece found
        // inside that text is kept, including an empty piece from two commas in a row. The
        // branches below compare whole names with case ignored, and two of them depend on the user
        // type.
        for (item: String in orderedStr) {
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

    /**
     * Sends ACTION_VIEW for the URL, with the URL also in the "url" extra, and tracks the launch
     * with metadata as the click text.
     */
    private fun openUrl(url: String?, metadata: String) {
        val openUrlInBrowser = Intent(Intent.ACTION_VIEW)
        openUrlInBrowser.putExtra("url", url)
        openUrlInBrowser.data = Uri.parse(url)
        startHomeItemActivity(openUrlInBrowser, metadata)
    }

    /**
     * Opens My Bookings through the host when online, otherwise shows the network error. Web
     * Check-In and the meal, seat, cancel and refund items all lead here.
     */
    private fun retryConnection() {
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

    /**
     * Clears the check-out slot and its index, mirroring clearPrimarySearchState.
     */
    private fun clearSecondarySearchState() {
        StayTimeManager.getInstance().setCheckOutSlot(null)
        StayTimeManager.getInstance().setCheckOutIndex(-1)
    }

    private fun openUri(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getLobIcon(lobName: String): Drawable? {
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

    /**
     * Called from the notification icon and, one second after view creation, from onViewCreated
     * unless the launch was a deep link. If filling the shared params map throws, the error is
     * logged and the event, dispatch and screen start still run.
     */
    private fun openNotificationCenter() {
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

    /**
     * The activity starts DealsActivity with request code 10, so the result reaches the activity's
     * onActivityResult, not this fragment's. Nothing happens when the fragment is not added.
     */
    private fun openOffers() {

        if (isAdded && activity != null) {
            val venueIntent: Intent = Intent(requireActivity(), DealsActivity::class.java)
            venueIntent.putExtra("module_name", YatraModuleID.DEALS_MODULE)
            startActivityForResultTracked(venueIntent, "Offers", 10)
        } else {
            DebugLog.debugTagged("HomeFragment", "Fragment not attached to activity")
        }

    }

    /**
     * Uses the activity's fragment manager, not childFragmentManager, to put OffersFragment2 into
     * R.id.frame_offers. commitAllowingStateLoss does not throw after state is saved, but such a
     * commit can be lost on restore.
     */
    private fun showOffersFragment() {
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

    /**
     * The intent is pinned to one browser package. When that package is not installed,
     * startActivity throws ActivityNotFoundException, which nothing here catches. openBusinessPage
     * behaves the same way.
     */
    private fun openTravelAgentsPage(view: View) {
        val url = "https://www.travel-portal.example/travel-agents"
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityIntent.setPackage("com.android.chrome")
        requireContext().startActivity(activityIntent)
    }

    private fun openBusinessPage(view: View) {
        val url = "https://www.travel-portal.example/business"
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityIntent.setPackage("com.android.chrome")
        requireContext().startActivity(activityIntent)
    }

    /**
     * Registers this fragment on OfferWidgetFragment's static listeners, so the last created home
     * receives their callbacks. The host cast to HomeActivity throws for any other host.
     */
    private fun initListeners() {
        OfferWidgetFragment.moreTextListener = this
        OfferWidgetFragment.bannerListener = this
        clickListener = TagClickListener()
        (activity as HomeActivity).logoutListener = this
    }

    private fun showExtraHomeItem(item: HomeItem) {
        val extraItemLayout = rootView!!.findViewById<View>(R.id.layout_home_extra_item) as RelativeLayout
        (extraItemLayout.findViewById<View>(R.id.img_row_home_item) as ImageView).setImageResource(item.resourceId)
        (extraItemLayout.findViewById<View>(R.id.txt_home_item) as TextView).text = item.homeItemName
        if (item.isNewFeature) {
            extraItemLayout.findViewById<View>(R.id.txt_new_label).visibility = View.VISIBLE
        } else {
            extraItemLayout.findViewById<View>(R.id.txt_new_label).visibility = View.GONE
        }
        extraItemLayout.setOnClickListener(clickListener)
        extraItemLayout.tag = item.homeItemName
    }

    /**
     * true shows the image slot: prime members get the prime logo with the logo container hidden,
     * and the first-time prime dialog flag is cleared; others get the default icon with the
     * container shown. false shows the text label instead. txtHomeItem must already be bound.
     */
    private fun updatePrimeLogo(showPrimeLogo:Boolean) {
        if(showPrimeLogo){
            if (AppCommonsSharedPreference.isYatraPrime(requireContext())) {
                SharedPreferenceUtils.setFlagToDisplayPrimeMemberDialogFirstTime(requireContext(), false)
                val primeLogo = ContextCompat.getDrawable(requireContext(),R.drawable.yatra_prime_logo)
                homeItemImage?.setImageDrawable(primeLogo)
                setLogoVisible(false)
            } else {
                val yatraIcon = ContextCompat.getDrawable(requireContext(),R.drawable.ic_home_yatra_icon)
                homeItemImage?.setImageDrawable(yatraIcon)
                setLogoVisible(true)
            }
            homeItemImage?.visibility = View.VISIBLE
            txtHomeItem.visibility = View.GONE
        }else{
            homeItemImage?.visibility = View.GONE
            txtHomeItem.visibility = View.VISIBLE
        }
    }

    /**
     * The parent flag gates the whole row; with it on, each button follows its own flag. Example:
     * parent "1", advisory "1", refund "0" shows the row with only the advisory button.
     */
    private fun updateTravelAdvisoryVisibility() {
        val shouldShowButtons = FirebaseRemoteConfigSingleton.getTag("parent_for_travel_advisory_and_covid_refund")
            .equals("1",true)

        if (shouldShowButtons) {
            buttonRow?.visibility = View.VISIBLE

            val shouldShowAdvisory = FirebaseRemoteConfigSingleton.getTag("travel_advisory_on_home_key")
                .equals("1",true)
            if (shouldShowAdvisory==false) {
                travelAdvisoryButton?.visibility = View.GONE
            }else{
                travelAdvisoryButton?.visibility = View.VISIBLE
            }

            val shouldShowRefund = FirebaseRemoteConfigSingleton.getTag("covid_refund_on_home_key")
                .equals("1",true)
            if (shouldShowRefund==false) {
                claimCovidButton?.visibility = View.GONE
            }else{
                claimCovidButton?.visibility = View.VISIBLE
            }
        } else {
            buttonRow?.visibility = View.GONE
        }
    }

    /**
     * The refund layout is shown only when "covidRefundbtn" is exactly "1", case ignored.
     */
    private fun updateCovidRefundVisibility() {
        val shouldShowCovidFlag = FirebaseRemoteConfigSingleton.getTag("covidRefundbtn")
            .equals("1",true)
        covidRefundLayout?.visibility = if (shouldShowCovidFlag) View.VISIBLE else View.GONE
    }

    /**
     * Banners defined in remote config as JSON (parsed with Gson into HomeData) are passed along
     * with any banners from the service answer, and setupThirdPartyBanners prefers the service
     * ones. onCreateView and a service error call this with null, which leaves only the
     * remote-config banners. Malformed JSON is caught and printed, and nothing changes.
     */
    private fun loadThirdPartyBanners(thirdPartyBannerResponse: ThirdPartyBannerResponse?) {
        try {
            val data = FirebaseRemoteConfigSingleton.getTag("homeScreenThirdPartyBanners")
            val gson = Gson()
            DebugLog.debugTagged("ThirdParty", "firebase GTM")

            if (data.isNotEmpty()) {
                val homeData = gson.fromJson(data, HomeData::class.java)
                val firebaseBanners = homeData.thirdPartyBanners
                var apiBanners: List<ThirdPartyBanner>? = null
                thirdPartyBannerResponse?.getThirdPartyBanners()?.let { apiBanners = it.toList() }

                setupThirdPartyBanners(firebaseBanners, apiBanners)
            }else {
                var apiBanners: List<ThirdPartyBanner>? = null
                thirdPartyBannerResponse?.getThirdPartyBanners()?.let { apiBanners = it.toList() }
                setupThirdPartyBanners(null, apiBanners)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the trending hotels list when one is given. */
    private fun showTrendingHotels(hotels: List<Hotel>?) {
        try {
            val recyclerView = rootView
                ?.findViewById<RecyclerView>(R.id.rvTrendingHotels)
            Log.d("TRENDING_HOTELS", hotels.toString())
            recyclerView?.adapter = hotels?.let { it -> TrendingHotelAdapter(it) }
            recyclerView?.addItemDecoration(MarginItemDecoration())
        } catch (e: Exception) {
            DebugLog.error(e.toString())
        }
    }

    /**
     * Remote HTML text is used when present; otherwise the string resource is rendered as HTML.
     */
    private fun updatePlatinumFreeText() {
        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("platinumfreetext")) && FirebaseRemoteConfigSingleton.getTag("platinumfreetext") != null) {
            emptyText!!.text = Html.fromHtml(FirebaseRemoteConfigSingleton.getTag("platinumfreetext"))
        } else {
            emptyText!!.text = Html.fromHtml(getResources().getString(R.string.get_hundred_percent))
        }
    }

    /**
     * Does nothing without an activity or a response. Otherwise it shows the platinum layout,
     * wires the enrol button and keeps the response for that button. The congratulation string
     * resource is used as a format with one argument: a guest's email, otherwise the first name,
     * then the email, else an empty value.
     */
    private fun showPlatinumDetails(platinumResponse: PlatinumResponse?) {
        if (activity == null) return
        if (platinumResponse != null) {
            platinumLayout!!.visibility = View.VISIBLE
            enrollNowLayout!!.setOnClickListener(this)
            detailsHidden = false
            updatePlatinumFreeText()
            this.platinumResponse = platinumResponse
            var template = resources.getString(R.string.congratulations_text)
            if (SharedPreferenceForLogin.isCurrentUserGuest(activity)) {
                if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getGuestEmail(activity))) {
                    template = String.format(template, SharedPreferenceForLogin.getGuestEmail(activity))
                } else {
                    template = String.format(template, "")
                }
            } else {
                if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getCurrentUser(activity).firstName)) {
                    template = String.format(template, SharedPreferenceForLogin.getCurrentUser(activity).firstName)
                } else if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getCurrentUser(activity).emailId)) {
                    template = String.format(template, SharedPreferenceForLogin.getCurrentUser(activity).emailId)
                } else {
                    template = String.format(template, "")
                }
            }
            congratulationText!!.text=template
            if(activity is HomeActivity) {
                (activity as HomeActivity).trackOmnitureAction(HashMap<String, String>().apply {
                    put("adobe.event.platinum", "1")
                }, "platinum shown")
            }
            detailsHidden = false
        }
    }

    private fun hideHomeSections() {
        serviceModeRecycler?.visibility = View.GONE
        lobsDivider?.visibility = View.GONE
    }

    private fun showHomeSections() {
        serviceModeRecycler?.visibility = View.VISIBLE
        lobsDivider?.visibility = View.VISIBLE
        setupModuleRecycler()
    }

    /**
     * The body text is limited to 60 % of the screen width, for example 648 px on a 1080 px
     * screen. Title and text come from remote config when set, else from resources, and the text
     * is rendered as HTML.
     */
    private fun updateReferEarnText() {
        if (CommonUtils.isNullOrEmpty(FirebaseRemoteConfigSingleton.getTag("refer_earn_title_text"))) {
            referEarnTitle!!.text = requireActivity().resources.getString(R.string.refernearntitle)
        } else {
            referEarnTitle!!.text = FirebaseRemoteConfigSingleton.getTag("refer_earn_title_text")
        }
        val deviceWidth: Int = EtwAnalytics.getScreenDimensions(activity)[0]
        val margins = deviceWidth * 60 / 100
        val layoutParams = LinearLayout.LayoutParams(margins, LinearLayout.LayoutParams.WRAP_CONTENT)
        referEarnText!!.layoutParams = layoutParams
        if (CommonUtils.isNullOrEmpty(FirebaseRemoteConfigSingleton.getTag("refernearntext"))) {
            referEarnText!!.text = UtilsYatraBase.fromHtml(requireActivity().resources.getString(R.string.refernearntext))
        } else {
            referEarnText!!.text = UtilsYatraBase.fromHtml(FirebaseRemoteConfigSingleton.getTag("refernearntext"))
        }
    }

    /**
     * Runs from loadHomeData after initViews has bound checkLocationPermissionLayout; with a known
     * location, the permission prompt is hidden.
     */
    private fun updateWeatherWidget() {
        if (homeActivity == null) return
        if (lastLocation != null) {
            checkLocationPermissionLayout!!.visibility = View.GONE
        } else {
            if (isFlagDisabled(
                    "widget_weather_enabled")) {
                if (checkLocationPermissionLayout!!.visibility == View.GONE) {
                    checkLocationPermissionLayout!!.visibility = View.GONE
                }
            }
        }
    }

    private fun isInfobipGsmaEnabled(): Boolean {
        return !"0".equals(FirebaseRemoteConfigSingleton.getTag("enable_infobip_gsma_feature"), ignoreCase = true)
    }

    /**
     * Measures one item unconstrained and compares it with the screen width. Example: an item 1100
     * px wide on a 1080 px screen gives a horizontal LinearLayoutManager; a 300 px item gives a
     * non-wrapping flexbox row starting at the left.
     */
    private fun setupMoreTravelItemsLayout() {
        val cabsList = LayoutInflater.from(requireContext()).inflate(R.layout.more_than_travel_items, moreThanTravelRecycler, false)
        cabsList.measure(0,0)
        val cabsWidth = cabsList.measuredWidth

        // Screen Width
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x

        // Scroll horizontally when the items are wider than the screen
        moreThanTravelRecycler?.let {
            it.layoutManager = if (cabsWidth >= screenWidth) {
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            } else {
                val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
                flexboxLayoutManager.run {
                    flexWrap = FlexWrap.NOWRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
                flexboxLayoutManager
            }
        }
    }

    /**
     * Puts a fixed image list into recentSearchRecycler. bannersRecyclerView is the same view, so
     * setRecentSearches later replaces this adapter with the recent-search one.
     */
    private fun setupBannerSlider() {
        val imageUrls = listOf(
            "https://picsum.photos/id/237/200/300",
            "https://picsum.photos/id/237/200/300",
            "https://picsum.photos/seed/picsum/200/300"
        )
        recentSearchRecycler?.let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            it.adapter = SponsoredImageAdapter(imageUrls)
        }
    }


    /**
     * Called on logout. It shows the login widget and sends the last fix, or empty strings, to
     * bannerFragment, which must still exist (it is null after onDetach).
     */
    private fun refreshLocationData() {
        loginWidget!!.visibility = View.VISIBLE
        val latitude: String
        val longitude: String
        if (lastLocation != null) {
            latitude = lastLocation!!.latitude.toString()
            longitude = lastLocation!!.longitude.toString()
        } else {
            latitude = ""
            longitude = ""
        }
        bannerFragment!!.setLocation(latitude, longitude)
    }

    /**
     * Offers are filtered only when stored offer JSON exists. The lob comes from the web-view
     * preference; if that is empty, it is the first three letters of the module name lowercased
     * ("Hotels" gives "hot"), or "fli" with no module. A module name shorter than three characters
     * makes substring throw.
     */
    private fun applyOfferPreferences(moduleInfo: YatraModule?) {
        val deviceInfoJson = SharedPreferenceUtils.getOfferPreferences(activity)
        var lobName = SharedPreferenceUtils.getViaWebViewActivityLobType(activity)

        if (deviceInfoJson != "") {
            val deviceInfo = Gson().fromJson<HomeResponse>(deviceInfoJson, HomeResponse::class.java)

            if (lobName.isEmpty()) {
                lobName = moduleInfo?.moduleName
                    ?.substring(0, 3)
                    ?.lowercase(Locale.ROOT)
                    ?: "fli"
            }

            bannerFragment?.showFilteredOffers(deviceInfo, lobName)
        }
    }

    /** A link sent to the open home (HomeActivity.onNewIntent, the activity's intent now the new one): acted on as the first. */
    fun onNewLink() {
        linkHandled = false
        handleDeepLink()
    }

    /**
     * Acts once per arrival: linkHandled is set before the link is read, even when the link
     * matches no case. Links are checked in order: a metro link (guests go to login first, and
     * onActivityResult opens the page), a monuments link (opened as given), then
     * "EXTERNAL_BROWSER_URL" as the exact, case-sensitive type.
     */
    private fun handleDeepLink() {
        if (linkHandled) return
        linkHandled = true
        val url = requireActivity().intent.getStringExtra("url")
        val type = requireActivity().intent.getStringExtra("type")
        if(url!= null && url.contains("bangalore-metro")){
            if (SharedPreferenceForLogin.getCurrentUser(requireContext()).userId.equals("guest",true)) {
                UtilsYatraBase.showLogin(this,loginRequestCode)
            } else {
                val intent = Intent(requireContext(),WebViewActivity::class.java)
                intent.putExtra("url","https://www.travelsite.example/bangalore-metro")
                intent.putExtra("module_name",YatraModuleID.METRO_MODULE)
                startActivity(intent)
            }

        }else if(url != null &&  url.contains("monuments"))
        {
            val intent = Intent(activity, WebViewActivity::class.java)
            trackScreenView("Monuments".lowercase(Locale.ROOT), "", "")
            intent.putExtra("url", url)
            intent.putExtra("module_name", YatraModuleID.MONUMENTS_MODULE)
            startHomeItemActivity(intent, "Monuments Button")

        }else if(url != null && type != null && type.equals("EXTERNAL_BROWSER_URL")){
            val intent = Intent(activity, ExternalBrowserActivity::class.java)
            intent.putExtra("deeplinkUrl", url)
            startActivity(intent)
        }
    }

    /**
     * Only the first inner list of resultList is shown. A tap opens redirectionUrl with the
     * package id appended, so a base ending in "/" and id "42" give ".../42". Null data leaves the
     * list without an adapter.
     */
    private fun setupBudgetPackages(data: PopularPackagesResponse?) {
        val view = rootView?.findViewById<View>(R.id.rv_budget) as RecyclerView
        val adapter = data?.resultList?.get(0)?.let { BudgetPackageAdapter(it, requireContext()) }
        adapter?.setOnPackageClickListener { packageItem ->
            openUri("${data?.redirectionUrl}${packageItem.packageId}")
        }
        view.adapter = adapter
        view.addItemDecoration(MarginItemDecoration())
    }

    /**
     * Opens the page in WebViewActivity titled "Investor Relations"; does nothing without an
     * activity.
     */
    private fun openInvestorRelations(url: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "Investor Relations")
        activity?.startActivity(intent)
    }


    /**
     * Runs on every onStart, so both recent-search queries are reissued each time the fragment
     * starts. If getHelper fails, the DAOs stay null and the flight query fails inside its own
     * try.
     */
    private fun initDaos() {
        try {
            val helper = getHelper()
            recentSearchDao = helper.flightRecentSearchesDao
            hotelRecentDao = helper.hotelRecentSearchDao
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
        loadRecentFlightSearches()
        loadRecentSearches()
    }

    /**
     * The banner is shown only when the remote URL is set, with a default image while it loads.
     * The click is wired either way and handled in onClick, where guests are sent to login first.
     */
    private fun setupRippleGamingBanner() {
        gamingBannerLayout = rootView!!.findViewById<View>(R.id.ll_ripple_gaming_banner) as LinearLayout
        gamingBannerImage = rootView!!.findViewById<View>(R.id.iv_ripple_gaming_banner) as ImageView

        rippleGamingBannerUrl = FirebaseRemoteConfigSingleton.getTag("ripple_gaming_banner_url")
        if (!AppCommonUtils.isNullOrEmpty(rippleGamingBannerUrl)) {
            gamingBannerLayout!!.visibility = View.VISIBLE
            PicassoUtils.newInstance().loadImage(activity, rippleGamingBannerUrl, gamingBannerImage, R.drawable.default_banner)
        } else {
            gamingBannerLayout!!.visibility = View.GONE
        }
        gamingBannerLayout!!.isEnabled = true
        gamingBannerLayout!!.setOnClickListener(this)
    }

    /**
     * Service banners win over remote-config banners; when both are empty the section and its
     * title are hidden. thirdPartyBannerHeader is looked up by the same id as
     * thirdPartyBannerLayout, so the title is found inside that layout. The "view all" text and
     * the arrow are always hidden.
     */
    private fun setupThirdPartyBanners(homeBannerData: List<Banner?>?, thirdPartyBannerData: List<ThirdPartyBanner?>?) {
        thirdPartyBannerLayout?.visible()
        val title = thirdPartyBannerHeader?.findViewById<TextView>(R.id.recentSearchesText)
        val recentSearchesTextViewAll = thirdPartyBannerHeader?.findViewById<TextView>(R.id.viewAll)
        val rightArrow = thirdPartyBannerHeader?.findViewById<View>(R.id.rightArrow)
        title?.text = getString(R.string.exclusive_partners)

        // isAccessibilityHeading exists only from API 28, hence the version check.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            title?.isAccessibilityHeading = true
            title?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        recentSearchesTextViewAll?.visibility = View.GONE
        rightArrow?.visibility = View.GONE

        if (thirdPartyBannerData.isNullOrEmpty()) {
            if (!homeBannerData.isNullOrEmpty()) {
                lobRecycler?.adapter = HomeBannerAdapter(requireContext(), homeBannerData.filterNotNull())
                DebugLog.debugTagged("ThirdParty", "from Firebase")
            } else {
                thirdPartyBannerLayout?.gone()
                title?.gone()
            }
        } else {
            lobRecycler?.adapter = ThirdPartyBannerAdapter(requireContext(), thirdPartyBannerData.filterNotNull())
            DebugLog.debugTagged("ThirdParty", "from Service")
        }
    }

    /**
     * true creates and shows a new advisory bottom sheet tagged "travel_advisory"; false dismisses
     * the current one, allowing state loss, and drops it.
     */
    private fun showTravelAdvisory(show: Boolean) {
        if (show) {
            homeBannerHelper = TravelAdvisoryBottomSheet()
            homeBannerHelper?.show(
                parentFragmentManager,
                "travel_advisory"
            )
        } else {
            homeBannerHelper?.dismissAllowingStateLoss()
            homeBannerHelper = null
        }
    }

    /**
     * Maps a home item name (case ignored) to its icon, new-feature flag and priority. Priority 0
     * goes to the web check-in slot, 1 to the refund slot, and 2 and above to the grid in
     * setupHomeItems. Names that set no priority keep whatever HomeItem starts with, and an
     * unknown name gets only its name.
     */
    private fun buildHomeItem(name: String): HomeItem {
        val item = HomeItem()
        if (name.equals("Web Check-In", ignoreCase = true)) {
            item.resourceId = R.drawable.web_check_in_4
            item.priority = 0
        }
        else if (name.equals("Web Check-In", ignoreCase = true)) {
            item.resourceId = R.drawable.web_check_in_4
            item.priority = 0
        }
        else if (name.equals("Train Running Status", ignoreCase = true)) {
            item.resourceId = R.drawable.nav_drawer_train_status_icon
        }
        else if (name.equals("Invite & Earn", ignoreCase = true)) {
            item.resourceId = R.drawable.nav_drawer_invite_icon
        }
        else if (name.equals("Last Minute Hotel Deals", ignoreCase = true)) {
            item.resourceId = R.drawable.nav_drawer_last_min_icon
        }
        else if (name.equals("Offers & Discounts", ignoreCase = true)) {
            item.resourceId = R.drawable.ic_offers
        }
        else if (name.equals("Check Flight Status", ignoreCase = true)) {
            item.resourceId = R.drawable.ic_flight_status
        }
        else if (name.equals("Xplore The World", ignoreCase = true)) {
            item.resourceId = R.drawable.ic_xplore_icon
        }
        else if(name.equals("Monuments",ignoreCase = true)){
            item.resourceId = R.drawable.ic_monuments
            item.isNewFeature=true
        }

        else if(name.equals("Forex card",ignoreCase = true)){
            item.resourceId = R.drawable.ic_forex_card
        }
        else if (name.equals("Dine out Deals", ignoreCase = true)) {
            item.resourceId = R.drawable.home_icn_deals
        }

        else if (name.equals("Travel Tales", ignoreCase = true)) {
            item.resourceId = R.drawable.ic_videocam
            item.isNewFeature =true
        }
        else if(name.equals("Claim Refund",ignoreCase = true)){
            item.resourceId = R.drawable.ic_claim_refund
            item.isNewFeature=true
        }
        else if(name.equals("Travel now to...",ignoreCase = true)){
            item.resourceId = R.drawable.home_icn_flight
            item.isNewFeature=true
        }
        else if(name.equals("Choose your Meal",ignoreCase = true)){
            item.resourceId = R.drawable.meal_4
            item.isNewFeature=true
            item.priority = 2
        }
        else if(name.equals("Choose your Seat",ignoreCase = true)){
            item.resourceId = R.drawable.seat_4
            item.isNewFeature=true
            item.priority = 3
        }
        else if(name.equals("Choose to Cancel",ignoreCase = true)){
            item.resourceId = R.drawable.cancel_4
            item.isNewFeature=true
            item.priority = 4
        }
        else if(name.equals("Check Your Refund",ignoreCase = true)){
            item.resourceId = R.drawable.refund_4
            item.isNewFeature=true
            item.priority = 1
        }

        item.homeItemName = name
        return item
    }


    /**
     * Headers and descriptions are resolved with getString, so the fragment must be attached. Cab
     * modules get the point-to-point description instead of desc. When modules is null, the module
     * is built and then dropped.
     */
    private fun addModule(
        id: YatraModuleID,
        @StringRes header: Int,
        @StringRes desc: Int,
        @DrawableRes icon: Int,
        enabled: Boolean,
        priority: Int
    ) {
        val module = YatraModule(id, getString(header), getString(desc), icon, enabled, priority)
        if (id == YatraModuleID.CAR_MODULE) {
            module.moduleDesc = getString(R.string.car_desc_p2p)
        }
        modules?.add(module)
    }

    /**
     * Makes roomDetailList exactly roomsCount long. With no stored rooms it starts from one room
     * with one adult and no children. Example: one stored room and roomsCount 3 adds rooms 2 and 3
     * with one adult each; four stored rooms and roomsCount 2 removes the last two.
     */
    private fun updateRoomDetails() {
        val roomCount = hotelBookingRequestObject.roomsCount
        var roomDetails = SharedPreferenceUtils.getRoomDetailsInBookingRequest(activity)
        if (roomDetails == null) {
            roomDetails = ArrayList()
            roomDetails.add(RoomData(1, 1, 0))
        }

        val currentSize = roomDetails.size
        if (currentSize < roomCount) {
            for (i in currentSize + 1 until roomCount + 1) {
                roomDetails.add(RoomData(i, 1, 0))
            }
        } else if (currentSize > roomCount) {
            for (i in currentSize - roomCount downTo 1) {
                roomDetails.removeAt(roomDetails.size - 1)
            }
        }
        hotelBookingRequestObject.roomDetailList = roomDetails
    }


    /**
     * Starts the intent with a clip-reveal transition from the tapped view and tracks the tap as a
     * "HomeWidgetClick".
     */
    private fun startRevealTransition(view: View, intent: Intent, itemName: String) {
        AnimationTransitions.clipToRevealTransitions(activity, view, intent)
        trackOmnitureClick(itemName, "HomeWidgetClick")
    }

    /**
     * The business and travel-agent row is shown only when its flag is "1".
     */
    private fun updateBusinessAgentVisibility() {
        val config = FirebaseRemoteConfigSingleton.getTag("yatra_for_business_and_travel_agent")
        if (config.equals("1", ignoreCase = true)) {
            businessAgentLayout?.visibility = View.VISIBLE
        } else {
            businessAgentLayout?.visibility = View.GONE
        }
    }

    /**
     * Only when "widget_web_view_enabled" is "1": JavaScript stays off, DOM storage is on, the
     * page is fitted to the width, and the URL comes from remote config.
     */
    private fun setupWidgetWebView() {
        val widgetEnabled = isFeatureEnabled("widget_web_view_enabled")
        if (widgetEnabled) {
            val webView = rootView!!.findViewById<View>(R.id.home_web_view) as WebView
            val settings = webView.settings
            settings.let {
                it.defaultTextEncodingName = "utf-8"
                it.javaScriptEnabled = false
                it.loadWithOverviewMode = true
                it.useWideViewPort = true
                it.domStorageEnabled = true
                it.builtInZoomControls = false
                it.javaScriptCanOpenWindowsAutomatically = true
            }
            webView.webViewClient = WidgetWebViewClient(webView)
            webView.loadUrl(getRemoteTag("widget_web_view_url"))
        }
    }

    /**
     * The view is not used. A null intent only tracks the item name, which onHomeItemClicked uses
     * after opening Explore the World itself.
     */
    private fun launchWidgetIntent(view: View?, intent: Intent?, itemName: String) {
        intent?.let {
            activity?.startActivity(it)
        }
        trackHomeItemClick(itemName)
    }

    /**
     * A fresh map on each call; openReferEarn adds the event label before dispatching it.
     */
    private fun buildAnalyticsParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params.clear()
        params["prodcut_name"] = "Common"
        params["method_name"] = "ActivityReferAndEarn"
        params["eventCategory"] = "Home Page"
        params["eventAction"] = "Banner"
        return params
    }

    /**
     * Stores the pay-per-use flag on both StayTimeManager and the request, and clears both times
     * and slots, so a new location starts without old check-in and check-out choices.
     */
    private fun resetHotelBooking(payPerUse: Boolean) {
        StayTimeManager.getInstance().setValidated(payPerUse)
        hotelBookingRequest.isPayPerUse = payPerUse
        hotelBookingRequest.checkInTime = 0L
        hotelBookingRequest.checkOutTime = 0L
        clearPrimarySearchState()
        clearSecondarySearchState()
    }

    private fun startHomeItemActivity(intent: Intent, tag: String) {
        startActivity(intent)
        trackOmnitureClick(tag, "HomeItemClick")
    }

    /**
     * The caller's transaction replaces R.id.mainframe and is committed allowing state loss; the
     * home then scrolls back to the top.
     */
    private fun replaceMainFragment(transaction: FragmentTransaction, fragment: Fragment, tag: String?) {
        transaction.replace(R.id.mainframe, fragment, tag)
        transaction.commitAllowingStateLoss()
        if (scrollView != null) scrollView!!.scrollTo(0, 0)
    }

    /**
     * Wires one recent-bookings list. Taps within 1500 ms of the last handled tap are ignored: two
     * taps one second apart open one screen. Offline taps show the network error.
     */
    private fun setupLobRecycler(recyclerView: RecyclerView?) {
        layoutManager = LinearLayoutManager(context)

        // Recent Booking code
        val recyclerViewRecentTrips = recyclerView!!
        recyclerViewRecentTrips.layoutManager = layoutManager

        recyclerViewRecentTrips.addOnItemTouchListener(RecyclerItemClickListener(activity) { view, position ->
            if (System.currentTimeMillis() - lastClickTime > 1500) {
                lastClickTime = System.currentTimeMillis()

                if (CommonUtils.hasInternetConnection(context)) {
                    var booking: RecentBooking? = null
                    // The position is checked against the shared list, so a tap on a stale
                    // position after the list shrank is dropped.
                    if (recentBookings != null && position >= 0 && recentBookings.size > position) {
                        booking = recentBookings[position]
                    }

                    if (booking != null) {
                        val localcode = booking.localCode
                        if (isLoggedInUser(requireContext())) {
                            // For logged-in users, a booking with localCode 1 or a host mode of 2
                            // triggers a reload of recent bookings with the loader shown instead
                            // of opening details. Guests always go straight to the details screen.
                            if (localcode == 1 || homeActivity!!.getCurrentMode() == 2) {
                                //Fetching Your details animation
                                setProgressVisible(true)
                                homeActivity?.loadRecentBookings()
                                CommonUtils.displayErrorMessage(activity, "Fetching Your Details", false)
                            } else {
                                val status = booking.status
                                val pnr = booking.pnr
                                val productType = booking.productType
                                trackRecentTripClick(status, pnr, productType)

                                val intent = Intent(activity, RecentBookingsDetailActivity::class.java)
                                intent.putExtra("user_selected_booking", booking)

                                val transitionRelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_booking_details)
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
        // The adapter starts with the host activity's mode; the server's answer hands it the new one
        // (notifyAdaptersChanged). homeActivity must already be set.
        recentBookingAdapter!!.setMode(homeActivity!!.getCurrentMode())

        horizontalLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewRecentTrips.layoutManager = horizontalLayoutManager

        // PagerSnapHelper settles one card per fling. A RecyclerView can take only one snap
        // helper, so this method runs once per list.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerViewRecentTrips)

        recyclerViewRecentTrips.adapter = recentBookingAdapter
    }

    /**
     * Adds every known lob from the bundled homeLobs.json with its JSON priority and checks no
     * flags. If the asset is missing or does not parse, the !! throws.
     */
    private fun addLobsFromAsset() {
        val prepareList = readJsonAsset(requireContext(), "homeLobs.json")
            ?.let {
            parsePrepareHomeItems(it)
            }!!

        prepareList.forEach { item ->
        if (item.lobName.isNotEmpty()) {

                when {

                    item.lobName.equals("Flight", true) -> {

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
     * Uses the activity's startActivityForResult, so the result goes to the host rather than to
     * this fragment, and tracks the tag.
     */
    private fun startActivityForResultTracked(intent: Intent, tag: String, requestCode: Int) {
        activity!!.startActivityForResult(intent, requestCode)
        trackHomeItemClick(tag)
    }

    private fun callGsmaDiscovery(mobileNumber: String) {
        LoginService.getGsmaMobileDiscovery(LoginServiceRequestBuilder.buildCallGsmaDiscoveryApi(mobileNumber), RequestCodes.REQUEST_CODES_TEN, activity, this, ClientInfo.getClientId())
    }

    /**
     * Reads the lob list from the "prepareHomeListItems" remote tag, which must hold JSON:
     * JSONObject throws on any other value, and nothing here catches it. When the metro flag is
     * not "1", the bundled asset list is used instead and no per-lob flag is checked. Otherwise
     * each known lob is added only when its own flag is "1", with the priority from the JSON.
     */
    private fun loadPrepareHomeItems() {
        // modules is replaced with a fresh empty list on every call.
        modules = ArrayList()

        val rawJson = FirebaseRemoteConfigSingleton.getTag("prepareHomeListItems")

        // Parse JSON
        val list = parsePrepareHomeItems(JSONObject(rawJson))

        if (!isFeatureEnabled(METRO_LOB_ENABLED)) {
            addLobsFromAsset()
        } else {
            list!!.forEach { item ->
                if (item.lobName.isNotEmpty()) {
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
	 * The dialog ignores touches outside it, but the back key still cancels it, which routes to
	 * onDisableNotificationsCancelled.
	 */
	private fun showDisablePushDialog() {
		val message = resources.getString(R.string.disable_push_notifications_message)
		val positiveButton = resources.getString(R.string.disable_push_notifications_positive_button_text)
		val negativeButton = resources.getString(R.string.disable_push_notifications_negative_button_text)
		val dialog = AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(positiveButton) { dialog1, which -> onDisableNotificationsConfirmed(dialog1, which) }
				.setNegativeButton(negativeButton) { dialog1, which -> onDisableNotificationsDeclined(dialog1, which) }
				.show()
		dialog.setCanceledOnTouchOutside(false)
		dialog.setOnCancelListener { dialog1 -> onDisableNotificationsCancelled(dialog1) }
	}

	/**
	 * Passes the social-login details to GSMASignupFragment as arguments, with "gsma_register_key"
	 * set to true. Instance retention is set after show, so the dialog is kept across
	 * configuration changes.
	 */
	private fun openGsmaSignup(profilePicture: String?, email: String?, firstName: String?,
							   lastName: String?, gender: String?, mobileNumber: String?,
							   isdCode: String?, socialLoginToken: String?, accountList: List<MaskedAndIdObject>?) {
		val arguments = Bundle()
		arguments.putString("profilePicture", profilePicture)
		arguments.putString("email", email)
		arguments.putString("firstName", firstName)
		arguments.putString("lastName", lastName)
		arguments.putString("isdCode", isdCode)
		arguments.putString("mobileNumber", mobileNumber)
		arguments.putString("gender", gender)
		arguments.putString("socialLoginToken", socialLoginToken)
		// accountList must be null or an ArrayList. Any other List type makes this
		// cast throw before the dialog is shown.
		arguments.putParcelableArrayList("account_list_bundle", accountList as ArrayList<out Parcelable?>?)
		arguments.putBoolean("gsma_register_key", true)
		val gsmaSignupFragment = GSMASignupFragment()
		gsmaSignupFragment.arguments = arguments
		gsmaSignupFragment.show(fragmentManager!!, "gsmaSignup")
		gsmaSignupFragment.retainInstance = true
	}

	/**
	 * Only users with an SSO token get a request; others are ignored silently. The answer comes
	 * back to onServiceSuccess under REQUEST_CODES_TWELVE, which opens the game zone.
	 */
	private fun openRippleGaming() {
		trackCtaClick("ripple banner clicked", "banner")
		if (!CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(getActivity()))) {
			if (NetworkUtils.hasInternetConnection(getActivity())) {
				LoginService.getRippleGamingService(UserProfileRequestBuilder.buildUidRequest(SharedPreferenceForLogin.getCurrentUser(getActivity()).userId),
						RequestCodes.REQUEST_CODES_TWELVE, getActivity(), this, ClientInfo.get())
			} else {
				CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.error_message_in_no_internet_connection), false)
			}
		}
	}

	/**
	 * Rebinds flightContainer to the home item list, replacing the view onCreateView bound
	 * earlier. It fills the two fixed slots and the grid from buildHomeItems. Priority 0 fills the
	 * web check-in slot and 1 the refund slot; if two items share a priority, the later one wins.
	 */
	private fun setupHomeItems() {
		rootView?.run {
			flightContainer = findViewById<View>(R.id.recycler_view_home_item) as RecyclerView
			flightContainer?.setHasFixedSize(true)
			flightContainer?.setNestedScrollingEnabled(false)

			var homeItemList = buildHomeItems(isPushPending) as ArrayList<HomeItem>
			homeItemList.forEach {
				when (it.priority) {
					0 -> {
						// boldFirstWord splits the name onto two lines and bolds the second part.
						webCheckInImage?.setImageResource(it.resourceId)
						webCheckInText?.text = boldFirstWord(it.homeItemName)
						webCheckInImage?.contentDescription = it.homeItemName
						webCheckInImage?.setOnClickListener { view ->
							onHomeItemClicked(view, it.homeItemName)
						}
					}
					1 -> {
						checkRefundIcon?.setImageResource(it.resourceId)
						checkRefundIcon?.contentDescription = it.homeItemName
						checkRefundText?.text = boldFirstWord(it.homeItemName)
						checkRefundIcon?.setOnClickListener { view ->
							onHomeItemClicked(view, it.homeItemName)
						}
					}
				}
			}

			// Items with priority 2 and above go to the grid, in the remote order rather than by
			// priority value.
			val gridItemsList = ArrayList<HomeItem>()
			homeItemList.iterator().run {
				while (this.hasNext()) {
					this.next().run {
						if (priority >= 2) gridItemsList.add(this)
					}
				}
			}

			mAdapter = HomeItemAdapter(requireContext(), gridItemsList)
			moreThanTravelRecycler?.adapter = mAdapter

			moreThanTravelRecycler?.addItemDecoration(MarginItemDecoration())

			mAdapter.setListener(object : HomeItemAdapter.OnHomeItemClickListener {
				override fun onItemClick(position: Int, data: HomeItem) {
					view?.run {
						onHomeItemClicked(this, data.homeItemName)
					}

				}
			})

			// The card list gets every item, including those already shown in the two slots.
			if (homeItemList.size > 0) {
				val cardAdapter = HomeCardAdapter(homeItemList, getActivity(), clickListener)
				flightContainer?.itemAnimator = DefaultItemAnimator()
				flightContainer?.adapter = cardAdapter
			}
		}
	}

	private fun loadModules() {
		modules = ArrayList()

        val list = arrayOf(
                "Visa", "Homestays", "Holidays", "Metro", "GiftVoucher", "Freight", "Adventures", "Activities", "Monuments"
		)

		for (temp in list.indices) {
			val mod = list[temp]
			if (mod.isNotEmpty()) {
				if (mod.equals("Flight", ignoreCase = true) && isFeatureEnabled("lob_flight_enabled")) {
                    addModule(YatraModuleID.FLIGHT_MODULE,
                            R.string.flights_header,
                            R.string.flights_desc,
                            R.drawable.home_icn_flight_new,
                            false,
                            1)
                } else if (mod.equals("Hotel", ignoreCase = true) && isFeatureEnabled("lob_hotels_enabled")) {
                    addModule(YatraModuleID.HOTEL_MODULE,
                            R.string.hotels_header,
                            R.string.hotels_desc,
                            R.drawable.ic_hotel_icon_new,
                            false,
                            1)
                } else if (mod.equals("Cabs", ignoreCase = true) && isFeatureEnabled("lob_cabs_enabled")) {
                    addModule(YatraModuleID.CAR_MODULE,
                            R.string.car_header,
                            R.string.car_desc,
                            R.drawable.home_ic_car_new,
                            false,
                            1)
                } else if (mod.equals("Activities", ignoreCase = true) && isFeatureEnabled("lob_activities_enabled")) {
					addModule(YatraModuleID.ACTIVITES_MODULE,
							R.string.activities_header,
							R.string.activities_desc,
							R.drawable.ic_acticity,
							false,
							1)
				} else if (mod.equals("Buses", ignoreCase = true) && isFeatureEnabled("lob_bus_enabled")) {
                    addModule(YatraModuleID.BUS_MODULE,
                            R.string.bus_header,
                            R.string.bus_desc,
                            R.drawable.ic_bus_new,
                            true,
                            1)
                } else if (mod.equals("Trains", ignoreCase = true) && isFeatureEnabled("lob_trains_enabled")) {
                    addModule(YatraModuleID.TRAIN_MODULE,
                            R.string.train_header,
                            R.string.train_desc,
                            R.drawable.ic_train_new,
                            true,
                            1)
                } else if (mod.equals("Holidays", ignoreCase = true) && isFeatureEnabled("lob_holidays_enabled")) {
					addModule(YatraModuleID.HOLIDAYS_MODULE,
							R.string.holidays_header,
							R.string.holidays_desc,
							R.drawable.ic_holiday_gray,
							false,
							1)
				} else if (mod.equals("Monuments", ignoreCase = true) && isFeatureEnabled(MONUMENTS_FLAG_KEY)) {
                    addModule(YatraModuleID.MONUMENTS_MODULE,
                            R.string.monuments_header,
                            R.string.monuments_desc,
                            R.drawable.ic_monuments,
                            false,
                            1)
                } else if (mod.equals("Adventures", ignoreCase = true) && isFeatureEnabled(ADVENTURES_FLAG_KEY)) {
                    addModule(YatraModuleID.ADVENTURES_MODULE,
                            R.string.adventures_desc,
                            R.string.adventures_desc,
                            R.drawable.ic_adventure,
                            true,
                            0)
                } else if (mod.equals("Cabs", ignoreCase = true) && isFeatureEnabled(CABS_FLAG_KEY)) {
                    addModule(YatraModuleID.CAR_MODULE,
                            R.string.car_header,
                            R.string.car_desc,
                            R.drawable.home_ic_carbig,
                            false,
                            0)
                } else if (mod.equals("Insurance", ignoreCase = true) && isFeatureEnabled(INSURANCE_FLAG_KEY)) {
                    addModule(YatraModuleID.INSURANCE_MODULE,
                            R.string.insurance_header,
                            R.string.car_desc,
                            R.drawable.home_ic_insurance,
                            true,
                            0)
                } else if (mod.equals("Homestays", ignoreCase = true) && isFeatureEnabled("lob_homestays_enabled")) {
                    addModule(YatraModuleID.HOME_STAY,
                            R.string.home_stay_header,
                            R.string.home_stay_desc,
                            R.drawable.ic_villas_and_stays,
                            false,
                            0)
                } else if (mod.equals("Metro", ignoreCase = true) && isFeatureEnabled("lob_metro_enabled")) {
                    addModule(YatraModuleID.METRO_MODULE,
                            R.string.metro_header,
                            R.string.metro_desc,
                            R.drawable.home_ic_metro,
                            true,
                            0)
                } else if (mod.equals("GiftVoucher", ignoreCase = true) && isFeatureEnabled("lob_gift_voucher_enabled")) {
					addModule(YatraModuleID.GIFT_VOUCHER,
							R.string.gift_voucher_header,
							R.string.gift_voucher_desc,
							R.drawable.ic_gift_voucher,
							false,
							0)
				} else if (mod.equals("Freight", ignoreCase = true) && isFeatureEnabled("lob_freight_enabled")) {
                    addModule(YatraModuleID.FREIGHT_MODULE,
                            R.string.freight_header,
                            R.string.freight_desc,
                            R.drawable.ic_freight,
                            false,
                            1)
                } else if (mod.equals("Visa", ignoreCase = true) && isFeatureEnabled("lob_visa_enabled")) {
                    addModule(YatraModuleID.VISA_MODULE,
                            R.string.visa_header,
                            R.string.visa_desc,
                            R.drawable.ic_visa_icon,
                            false,
                            0)
                } else if (mod.equals("Space By Oreo", ignoreCase = true) && isFeatureEnabled("lob_space_by_oreo_enabled")) {
					addModule(YatraModuleID.SPACE_BY_OREO_MODULE,
							R.string.space_by_oreo_header,
							R.string.space_by_oreo_desc,
							R.drawable.oreo_icon,
							false,
							0)
				}
			}
		}
	}

	/**
	 * Started with the fragment's startActivityForResult, so a REFER_EARN_RESPONSE_CODE result
	 * reaches this fragment's onActivityResult, which shows the "REFER_FAILURE" message.
	 */
	private fun openReferEarn(v: View, intent: Intent) {
		if (LoginUtility.hasInternetConnection(getActivity())) {
			val analyticsParams = buildAnalyticsParams()
			analyticsParams.put("eventLabel", "Refer & Earn")
			AnalyticsDispatcher.dispatchUserProperties(analyticsParams)
			startActivityForResult(intent, ActivityRequestCodes.REFER_EARN_REQUEST.ordinal)
		} else {
			CommonUtils.displayErrorMessage(activity, requireActivity().resources.getString(R.string.error_message_in_no_internet_connection), false)
		}
	}

	/**
	 * Without a connection no request is sent, and the remote-config banners loaded in
	 * onCreateView stay.
	 */
	private fun fetchThirdPartyBanner() {
		if (NetworkUtils.hasInternetConnection(activity)) {
			val thirdPartyBannerRequest = RequestBuilder.buildThirdPartyBannerRequest()
			DebugLog.debugTagged("ThirdParty", "inside callThirdPartyBannerApi")
			LoginService.getThirdPartyBanner(thirdPartyBannerRequest, RequestCodes.REQUEST_CODES_THIRTEEN, activity, this, ClientInfo.get())
		}
	}

	/**
	 * Copies the recent search's destination into a new LocationInfo. Without a display name it
	 * uses the default city from resources with fixed type, supplier and country values. The new
	 * object replaces the request's locationInfo.
	 */
	private fun applyHotelRecentSearchLocation(hotelRecentSearch: HotelRecentSearch) {
		val locationInfo = LocationInfo()
		if (!CommonUtils.isNullOrEmpty(hotelRecentSearch.destinationDisplayName)) {
			locationInfo.displayName = hotelRecentSearch.destinationDisplayName
			locationInfo.locationCode = hotelRecentSearch.destinationCode
			locationInfo.locationType = hotelRecentSearch.destinationType
          	locationInfo.cityName = hotelRecentSearch.cityCode
			locationInfo.supplierCode = hotelRecentSearch.supplier
			locationInfo.countryCode = hotelRecentSearch.countryCode
			locationInfo.stateCode = hotelRecentSearch.stateCode
			locationInfo.propertyType = hotelRecentSearch.propertyType
		} else {
			locationInfo.displayName = getResources().getString(R.string.hotel_default_location)
			locationInfo.locationCode = getResources().getString(R.string.hotel_default_location_code)
			locationInfo.locationType = "city"
			locationInfo.supplierCode = "TG"
			locationInfo.cityName = "New Delhi"
			locationInfo.countryCode = "IN"
			locationInfo.stateCode = ""
		}
		hotelBookingRequestObject.locationInfo = locationInfo
	}

	/**
	 * Both recent sections are shown only when "recentBookingsViewToggle2" is "1"; both views must
	 * already be bound.
	 */
	private fun updateRecentBookingsVisibility() {
		val allowVisible = FirebaseRemoteConfigSingleton.getTag("recentBookingsViewToggle2").equals("1", ignoreCase = true)
		if (allowVisible) {
			recentSecondaryLayout!!.visibility = View.VISIBLE
			loggedInFooter!!.visibility = View.VISIBLE
		} else {
			recentSecondaryLayout!!.visibility = View.GONE
			loggedInFooter!!.visibility = View.GONE
		}
	}


    /**
     * Stores the opt-out and sets isPushChoicePending, so the next tap to "on" enables without a
     * dialog. The switch is already off from the user's tap, so setting it again fires nothing.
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
     * The order matters. setupHomeItems uses the slot views bound in onCreateView. initViews binds
     * the views updateReferEarnText needs. loadPrepareHomeItems fills modules before
     * setupModuleAdapter and showHomeSections read them.
     */
    private fun setupHome() {
        fetchThirdPartyBanner()
        setupHomeItems()
        initViews()
        updateReferEarnText()
        loadPrepareHomeItems()
        setupModuleAdapter()
        setupWidgetWebView()
        setupRippleGamingBanner()
        showHomeSections()
    }

    /**
     * Opens the gaming page returned by the service in WebViewActivity and tracks the tap.
     */
    private fun openGameZone(url: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "Voyago Game Zone")
        startHomeItemActivity(intent, "Ripple gaming button pressed")
    }

    /**
     * Setting the switch back to checked fires the listener. With isPushCheckedPending set,
     * onPushSwitchChanged takes the enabling branch, storing true again and re-registering the
     * token.
     */
    private fun onDisableNotificationsDeclined(dialog: DialogInterface, which: Int) {
        isPushChoicePending = false
        isPushCheckedPending = true
        notificationsSwitch!!.isChecked = true
        dialog.dismiss()
    }

    /**
     * Binds the footer, investor, refer-and-earn and notification views from currentFragment, adds
     * the offers, weather and rating child fragments, and sets widget visibility from
     * remote-config flags. It reads allTripsText, emptyText, emptyTextSecondary and
     * allTripsSecondaryText with !!, so onCreateView must bind them before setupHome.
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
        yatraOnlineLayout?.setOnClickListener { view -> openInvestorRelations("https://www.travel-portal.example/investor-relations") }
        yatraOnlineIncLayout?.setOnClickListener { view -> openInvestorRelations("https://www.travel-portal.example/investors") }
        // Every touch on the scroll view passes through onDropdownTouch, which never consumes it,
        // so scrolling is unaffected.
        scrollView?.setOnTouchListener { view, event -> onDropdownTouch(view, event) }
        bannerFragment = OfferWidgetFragment.newInstance()
        bannerFragment!!.setOfferListener(this)
        // Child fragments go through childFragmentManager with commit(). That is allowed here
        // because this runs inside onCreateView, before any state is saved.
        manager.beginTransaction().replace(R.id.fragment_container_offers_widget, bannerFragment!!).commit()
        notificationStatusLayout = currentFragment!!.findViewById<View>(R.id.notification_status) as LinearLayout
        // The notification row appears only for users who have not opted in, and only then is the
        // switch wired.
        if (SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)) {
            notificationStatusLayout!!.visibility = View.GONE
        } else {
            notificationStatusLayout!!.visibility = View.VISIBLE
            initPushSwitch()
        }
        // Each widget flag is tested with isFeatureEnabled or isFlagDisabled. A value that is
        // neither "1" nor "0" passes neither test, so for example the weather widget is not added
        // and the permission row is not hidden.
        if (isFeatureEnabled("widget_weather_enabled")) {
            helper = WeatherWidgetFragment.newInstance()
            manager.beginTransaction().replace(R.id.fragment_container_weather_widget, helper!!).commit()
        }
        flightWidget = currentFragment!!.findViewById(R.id.flight)
        loginWidget = currentFragment!!.findViewById(R.id.widget_login)
        checkLocationPermissionLayout =
            currentFragment!!.findViewById<View>(R.id.ll_check_location_permission) as LinearLayout
        // With weather explicitly off, the permission row is hidden, and a non-empty remote hint
        // replaces the hint text.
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
        // Each list gets its own RecentBookingAdapter over the shared recentBookings.
        setupLobRecycler(secondaryRecyclerView)
        setupLobRecycler(firstRecyclerView)
        if (!getRemoteTag("widget_last_minute_sub_heading").equals("", ignoreCase = true)) {
            lastMinuteDealSubTitle.text = getRemoteTag("widget_last_minute_sub_heading")
        }
        // Flag "0" hides the login widget; otherwise guests see it and logged-in users do not.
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
        if (getRemoteTag("widget_explore_the_world_banner").equals("0", ignoreCase = true)) {
            exploreTheWorldLayout!!.visibility = View.GONE
        }
        if (isFeatureEnabled("widget_pnr_enabled")) {
            currentFragment!!.findViewById<View>(R.id.widget_pnr).visibility = View.VISIBLE
        }
        if (isFeatureEnabled("widget_web_check_in_enabled")) {
            currentFragment!!.findViewById<View>(R.id.widget_web_check_in).visibility = View.VISIBLE
        }
        // The rate-us card shows only when its flag is "1" and no rating is stored, that is,
        // getAppRating returns 0.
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
        StayTimeManager.getInstance().setValidated(isEnabled)
        if (isEnabled && firstValue != 0L && secondValue != 0L) {
            StayTimeManager.getInstance().setConfirmed(true)
        } else {
            StayTimeManager.getInstance().setConfirmed(false)
        }
    }

    /**
     * One map reused by trackHomeItemClick: it is cleared before each fill, so the dispatcher gets
     * the same object each time.
     */
    private val eventParams = HashMap<String, Any>()

    /**
     * Sends the item name as "param1" with the method name "SecondaryItemClick".
     */
    private fun trackHomeItemClick(itemName: String) {
        eventParams.clear()
        eventParams["prodcut_name"] = "Common"
        eventParams["activity_name"] = "HomeActivity"
        eventParams["method_name"] = "SecondaryItemClick"
        eventParams["param1"] = itemName
        AnalyticsDispatcher.dispatchUserProperties(eventParams)
    }

    /**
     * Like a declined disable, without a dismiss, since the dialog is already cancelled. The
     * change back to checked re-enables notifications through onPushSwitchChanged.
     */
    private fun onDisableNotificationsCancelled(dialog: DialogInterface) {
        isPushChoicePending = false
        isPushCheckedPending = true
        notificationsSwitch!!.isChecked = true
    }

    /**
     * Shows or hides both investor links together. The arrow animation is posted so it runs after
     * the new visibility has been laid out, and it scrolls to the bottom when the links open.
     */
    private fun toggleInvestorRelations(view: View) {
        val visibility = if (yatraOnlineLayout?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        yatraOnlineLayout?.visibility = visibility
        yatraOnlineIncLayout?.visibility = visibility
        scrollView?.post { animateExpandArrow(visibility) }
    }

    /**
     * Sends a "cta_clicks" event with fixed home screen fields and the user type as both login
     * status and user type; activity!! throws if detached.
     */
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
     * Fills the shared params map. Taps labelled "Flights Button" or "Hotels Button" (case
     * ignored) are filled but not dispatched.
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
     * Sends two events: "screen_view", and "top_menu_navigation" with the same fields plus
     * click_text. Example: lob "trains", a tenant value and "Train Booking Activity" give a screen
     * name of the form "Android|B2C|trains|<tenant>|Train Booking Activity".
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
        
        val menuBundle = Bundle(screenViewBundle)
        menuBundle.putString("click_text", lob)
        AnalyticsTracker.getInstance()!!.logCustomEvent(activity!!, "top_menu_navigation", menuBundle)
    }

    /**
     * Visibility changes only when all four views are bound, and an empty list leaves them as they
     * were. The list is copied into recentBookings either way, and both adapters are notified.
     * Example: statuses "completed" and "UPCOMING" count as upcoming, so the primary list shows
     * and the product types, such as "Flight - Hotel", are tracked.
     */
    fun setRecentBookings(recentBookings: List<RecentBooking>) {
        if (firstRecyclerView != null && secondaryRecyclerView != null && recentBookingsText != null && emptyText != null) {
                // hasUpcomingBooking is cleared, then set again only if this list has an
                // "upcoming" status.
                hasUpcomingBooking = false
                for (i in 0 until recentBookings.size) {

                    if (recentBookings.get(i).status.equals("upcoming", ignoreCase = true)) {
                        hasUpcomingBooking = true
                        break

                    }
                }
            if (recentBookings.size > 0) {
                if (hasUpcomingBooking) {
                    var integrate = ""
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
                    recentBookingsText!!.visibility = View.VISIBLE
                    allTripsText!!.visibility = View.GONE

                    secondaryRecyclerView!!.visibility = View.GONE
                    emptyText!!.visibility = View.GONE
                    allTripsSecondaryText!!.visibility = View.GONE
                } else {
                    firstRecyclerView!!.visibility = View.GONE
                    recentBookingsText!!.visibility = View.GONE
                    allTripsText!!.visibility = View.GONE

                    secondaryRecyclerView!!.visibility = View.VISIBLE
                    emptyText!!.visibility = View.VISIBLE
                    allTripsSecondaryText!!.visibility = View.VISIBLE
                }
            }
        }

        this.recentBookings.clear()
        this.recentBookings.addAll(recentBookings)
        firstRecyclerView?.adapter?.notifyDataSetChanged()
        secondaryRecyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Sends a "Login Success" action with the login type and user type "customer"; any failure is
     * logged.
     */
    fun trackLoginSuccess(logintype: String) {
        try {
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

    /**
     * The list shown is built from the recentHotelSearches and recentFlightSearches fields, not
     * from the parameter. At most three hotels then three flights, so up to six items, go into a
     * new adapter on bannersRecyclerView.
     */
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
        recentSearchArrayList.clear();
        recentHotelList = recentHotelSearches
        recentFlightList = recentFlightSearches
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
        // Flight taps are forwarded to the host's listener; the first lambda leaves the other tap
        // type unhandled.
        val recentSearchAdapter = com.zalritro.base.adapter.RecentSearchAdapter(recentSearchArrayList, { }, { search ->
            Log.d("Flight click",search.getDestinationCityName().toString());
           onRecentFlightClickListner.onRecentSearchClick(search)},this);
        Log.d("recyclerItem",recentSearchArrayList.size.toString())
        bannersRecyclerView?.adapter=recentSearchAdapter
        if (recentSearchArrayList.size>0 ){
            recentSearchLayout?.visibility=View.VISIBLE
        }
        else
        {
            recentSearchLayout?.visibility=View.GONE
        }


    }


    /**
     * Calls updateRoomDetails first so that roomDetailList has roomsCount entries, then copies
     * each room's adults, children and child ages. Example: guest counts [(2,1)] with
     * childAges[0][0] = 7 give room 1 two adults, one child aged 7. guestCountList must not be
     * longer than the room list.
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
                childAgeCountList.clear()
                for (c in 0 until childCount) {
                    childAgeCountList.add(childAges[i][c])
                }
                roomDetails[i].childAgeCountList = childAgeCountList
            }
        }
    }

    /**
     * Logs the trending-hotel answer as "success" or "Failure" under one event name.
     */
    fun trackTrendingHotelStatus(status: String) {

        val trendingHotelistBundle = Bundle()
        trendingHotelistBundle.putString("trending_hotel_api_status", status)
        AnalyticsTracker.getInstance()!!.logHotelEvent(activity!!, "trending_hotel_api_status", trendingHotelistBundle)

    }

    /**
     * Runs on every onResume; home items are rebuilt only when the SME flag has changed since the
     * last run.
     */
    fun refreshSmeUser() {
        val smeUser = SharedPreferenceForLogin.isSmeUser(context)
        if (isPushPending!=smeUser){
            isPushPending=smeUser
            setupHomeItems()
        }
    }

    /**
     * Dispatches a tapped module by id. Flights start FlightBookingActivity and also put a new
     * FlightBookingFragment into mainframe; hotels, trains and buses open as fragments in
     * mainframe; the other lobs start activities or URLs. Branches that use activity!! throw when
     * the host is not HomeActivity. Offer preferences follow the module in every case.
     */
    override fun onModuleClick(yatraModule: YatraModule) {
        Log.d("DOM DOM", "onItemClickYatra: ")
        selectedModule = yatraModule
        if (isAdded) {
            SharedPreferenceForPayment.setPaymentForLobType(requireContext(), "")
        }
        // One transaction from parentFragmentManager; only the branches that call
        // replaceMainFragment commit it.
        val ft = parentFragmentManager.beginTransaction()
        val activity = if (getActivity() is HomeActivity) getActivity() as HomeActivity? else null
        when {
            yatraModule.moduleId == YatraModuleID.FLIGHT_MODULE         -> {
                startActivity(Intent(requireContext(), FlightBookingActivity::class.java))
                val fragment = FlightBookingFragment()
                activity?.flightFragment = fragment
                replaceMainFragment(ft, fragment, "Flights")
                if (flightContainer != null) {
                    flightContainer!!.visibility = View.VISIBLE
                }
                trackScreenView("flights", FlightService.getFlightTenant(activity), "Flight Booking Activity")
                trackHomeItemClick("Flights Button")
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
                trackHomeItemClick("Hotels Button")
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
                trackHomeItemClick("Home Stay Button")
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
                    trackHomeItemClick("Train Button")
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
                trackHomeItemClick("Bus Button")
                activity!!.trackOmnitureLink("home:lob:bus")
                replaceMainFragment(ft, fragment, "Bus")
                if (flightContainer != null) {
                    flightContainer!!.visibility = View.GONE
                }
            }

            // An empty "cabPwaUrl" hands cab booking to the host; a set URL opens through openUrl.
            yatraModule.moduleId == YatraModuleID.CAR_MODULE              -> {
                val url = getRemoteTag("cabPwaUrl")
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

            // Guests go to login with loginRequestCode, and onActivityResult opens the metro page
            // after a successful login.
            yatraModule.moduleId == YatraModuleID.METRO_MODULE            -> {
                trackScreenView("bengaluru metro", "Metro", "Bengaluru Metro")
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
        applyOfferPreferences(yatraModule)
    }

    /**
     * Zeroes all 4×5 cells, then copies each room's child ages into its row. The array holds at
     * most four rooms of five children; a larger count indexes past it and throws.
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
     * Registers this fragment for location updates; fixes arrive in onLocationReceived and a
     * refusal in onPermissionDenied.
     */
    fun fetchCurrentLocation() {
        locationUtility = CommonLocationUtility.getCommonLocationUtility()
        if (locationUtility != null) locationUtility?.setCurrentLocationListener(
            activity,
            this
        )
    }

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
        if (SharedPreferenceForLogin.getCurrentUser(activity).userId.equals("guest", ignoreCase = true)) {
            UtilsYatraBase.showFastLogin(this, loginRequestCode2)
        }
    }

    /**
     * Applies the chosen location to the hotel search request and refreshes the hotel views.
     */
    fun updateLocationInfo(locationInfo: LocationInfo) {
        // The times are cleared before the new location is set, so a location change never keeps
        // an old stay time. The request is then stored in preferences.
        resetHotelBooking(locationInfo.isPayPerUse)
        hotelBookingRequestObject.locationInfo = locationInfo
        HotelSharedPreferenceUtils.storeBookingRequest(hotelBookingRequestObject, context)
    }

    /**
     * Queries up to 15 hotel searches, newest first by SlNo, with a check-in date from today's
     * midnight onward. Results arrive in onTaskSuccess as task code seven. The call from
     * onCreateView runs before onStart has set hotelRecentDao, so it executes with a null builder;
     * the later call from initDaos carries the query.
     */
    fun loadRecentSearches() {
        hotelSearchTask = QueryResultTask(requireContext(), queryCompleteListener, AsyncTaskCodes.TASKCODE_SEVEN.ordinal, false)
        try {
            val builder = if (hotelRecentDao == null) null else hotelRecentDao!!.queryBuilder()
            val lastSearchDate = CommonUtils.getMidNightDateStr(Date(Calendar.getInstance().timeInMillis))
            builder?.limit(15L)?.orderBy("SlNo", false)?.where()?.ge("CheckInDate", lastSearchDate)
            DebugLog.debug("****hotel recent search  " + (builder?.prepareStatementString()))
            if (hotelSearchTask != null) {
                hotelSearchTask!!.execute(builder)
            }
        } catch (e: Exception) {
            DebugLog.infoTagged("HomeFragmentTag", e.message)
        }
    }

    /**
     * Always stores the values, but shows the platinum details only when hidden is true and an
     * activity exists.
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
     * recentBookingAdapter is set, and each adapter must be a RecentBookingAdapter or the cast throws.
     */
    fun notifyAdaptersChanged(position: Int) {
        if (recentBookingAdapter != null) {
            if (firstRecyclerView != null && firstRecyclerView!!.adapter != null) {
                val adapter =
                    firstRecyclerView!!.adapter as RecentBookingAdapter
                adapter.setMode(position)
            }
            if (secondaryRecyclerView != null && secondaryRecyclerView!!.adapter != null) {
                val adapter =
                    secondaryRecyclerView!!.adapter as RecentBookingAdapter
                adapter.setMode(position)
            }
        }
    }

    /**
     * Flag "0" hides the login widget; otherwise guests see it and logged-in users do not. Nothing
     * changes when detached and the flag is not "0".
     */
    fun updateLoginWidgetVisibility() {
        if (isFlagDisabled("widget_login_enabled")) {
            loginWidget!!.visibility = View.GONE
        } else if (activity != null) {
            if (!isLoggedInUser(
                    requireActivity()
                )
            ) {
                loginWidget!!.visibility = View.VISIBLE
            } else {
                loginWidget!!.visibility = View.GONE
            }
        }

    }

    /**
     * Works on a copy of the fix. isGuest is stored as the hotel-tonight flag. When it is true,
     * the fix is reverse-geocoded and the first of locality, sub-locality or sub-admin area
     * becomes a near-me city search with pay-per-use on. A null address does nothing. When false,
     * onLocationReceived2 builds the search from the current request.
     */
    fun updateCurrentLocation(isGuest: Boolean, location: Location?) {
        var location = location

        if (location != null) {
            location = Location(location)
        }
        val locationC = location?.let { Location(it) }
        if (activity != null) {
            HotelSharedPreferenceUtils.setIsHotelToNight(activity, isGuest)
        }
        if (isGuest) {
            val address: Address? = AppCommonUtils.getCurrentAddress(activity, locationC)
            if (address != null) {
                val locationName: String
                locationName = if (address.locality != null) {
                    address.locality
                } else if (address.subLocality != null) {
                    address.subLocality
                } else if (address.subAdminArea != null) {
                    address.subAdminArea
                } else {
                    ""
                }
                val locationInfo = LocationInfo()
                locationInfo.displayName = locationName
                locationInfo.locationCode = locationName
                locationInfo.cityName = locationName
                locationInfo.locationType = "city"
                locationInfo.supplierCode = "TG"
                locationInfo.countryCode = address.countryCode
                locationInfo.stateCode = address.adminArea
                locationInfo.isNearMe = true
                locationInfo.propertyType = null
                locationInfo.isPayPerUse = true
                updateLocationInfo(locationInfo)
            }
        } else {
            onLocationReceived2(locationC)
        }
    }

    /**
     * The other module tap handler. Unlike onModuleClick, it starts ModulesActivity for hotels,
     * homestays, trains and buses, and it also handles SPACE_BY_OREO_MODULE. Branches that use
     * homeActivity!! throw when the host is not HomeActivity.
     */
    override fun onModuleSelected(yatraModule: YatraModule, position: Int) {
        selectedModule = yatraModule
        if(isAdded){
            SharedPreferenceForPayment.setPaymentForLobType(requireContext(), "")
        }
        parentFragmentManager.beginTransaction()
        var homeActivity: HomeActivity? = null

        if (activity is HomeActivity) {
            homeActivity = activity as HomeActivity
        }
        if (yatraModule.moduleId === YatraModuleID.FLIGHT_MODULE) {
            val intent = Intent(requireContext(), FlightBookingActivity::class.java)
            startActivity(intent)
            if (flightContainer != null) {
                flightContainer!!.visibility = View.VISIBLE
            }
            val flightTenant = FlightService.getFlightTenant(homeActivity)
            trackScreenView("flights", flightTenant, "Flight Booking Activity")
            trackHomeItemClick("Flights Button")
            SharedPreferenceForPayment.setPaymentForLobType(requireContext(), "flight")
            if (homeActivity != null) homeActivity.trackOmnitureLink("home:lob:flight")
        } else if (yatraModule.moduleId === YatraModuleID.HOTEL_MODULE) {
            if (flightContainer != null) {
                flightContainer!!.visibility = View.GONE
            }
            val hotelTenant = HotelService.getHotelTenant(homeActivity)
            trackScreenView("hotels", hotelTenant, "Hotel Booking Activity")
            trackHomeItemClick("Hotels Button")
            homeActivity?.trackOmnitureLink("home:lob:hotel")
            val hotel = Intent(requireContext(), ModulesActivity::class.java)
            hotel.putExtra("fragment", "hotel")
            startActivity(hotel)
        } else if (yatraModule.moduleId === YatraModuleID.MONUMENTS_MODULE) {
            val intent = Intent(activity, WebViewActivity::class.java)
            trackScreenView("Monuments".lowercase(Locale.ROOT), "", "")
            intent.putExtra("url", "https://www.travelsite.example/pwa/monuments/srp?src=anApp")
            intent.putExtra("module_name", YatraModuleID.MONUMENTS_MODULE)
            startHomeItemActivity(intent, "Monuments Button")
            homeActivity!!.trackOmnitureLink("home:lob:monument")
        } else if (yatraModule.moduleId === YatraModuleID.HOME_STAY) {
            val hotelTenant = HotelService.getHotelTenant(homeActivity)
            trackScreenView("homestay", hotelTenant, "HomeStays Booking Activity")
            trackHomeItemClick("Home Stay Button")
            homeActivity?.trackOmnitureLink("home:lob:homestay")
            if (flightContainer != null) {
                flightContainer!!.visibility = View.GONE
            }
            val homestay = Intent(requireContext(), ModulesActivity::class.java)
            homestay.putExtra("fragment", "villa")
            startActivity(homestay)
        } else if (yatraModule.moduleId === YatraModuleID.TRAIN_MODULE) {
            val train = Intent(requireContext(), ModulesActivity::class.java)
            train.putExtra("fragment", "train")
            startActivity(train)
            val trainTenant = YatraService.getTrainTenant()
            trackScreenView("trains", trainTenant, "Train Booking Activity")
            trackHomeItemClick("Train Button")
            homeActivity!!.trackOmnitureLink("home:lob:train")
            if (flightContainer != null) {
                flightContainer!!.visibility = View.GONE
            }
        } else if (yatraModule.moduleId === YatraModuleID.HOLIDAYS_MODULE) {
            val intent = Intent(activity, HolidaysWebviewActivity::class.java)
            trackScreenView("miniappcommon_holidays", "", "")
            val holidaysUrl = getRemoteTag("holidays_new_url")
            if ("".equals(
                            holidaysUrl,
                            ignoreCase = true
                    )
            ) intent.putExtra(
                    "url",
                    "https://www.travelsite.example/fresco/mobile-holidays?appview=true"
            ) else {
                intent.putExtra("url", holidaysUrl)
            }
            startHomeItemActivity(intent, "Holidays Button")
            homeActivity!!.trackOmnitureLink("home:lob:holiday")
        } else if (yatraModule.moduleId === YatraModuleID.BUS_MODULE) {
            val bus = Intent(requireContext(), ModulesActivity::class.java)
            bus.putExtra("fragment", "bus")
            startActivity(bus)
            trackScreenView("Bus".lowercase(Locale.ROOT), YatraService.getBusTenant(), "Bus Booking Activity")
            trackHomeItemClick("Bus Button")
            homeActivity!!.trackOmnitureLink("home:lob:bus")
            if (flightContainer != null) {
                flightContainer!!.visibility = View.GONE
            }
        } else if (yatraModule.moduleId === YatraModuleID.CAR_MODULE) {
            val cabUrl = getRemoteTag("cabPwaUrl")
            if (cabUrl == null || cabUrl.length == 0) {
                (activity as HomeActivity).openCabBooking(null)
            } else {
                openUrl(cabUrl, "Cab")
            }

            trackScreenView("Cars".lowercase(Locale.ROOT), "cab", "Car Booking Activity")
        } else if (yatraModule.moduleId === YatraModuleID.ACTIVITES_MODULE) {
            val intent = Intent(activity, ActivitiesLandingPage::class.java)
            trackScreenView("activities", "", "")
            startHomeItemActivity(intent, "Activities Button")
            homeActivity!!.trackOmnitureLink("home:lob:activity")
        } else if (yatraModule.moduleId === YatraModuleID.DEALS_MODULE) {
            val intent = Intent(activity, DealsActivity::class.java)
            trackScreenView("Offers & Discounts".lowercase(Locale.ROOT), "", "")
            intent.putExtra("module_name", YatraModuleID.DEALS_MODULE)
            startHomeItemActivity(intent, "Deals Button")
            homeActivity!!.trackOmnitureLink("home:lob:deals")
        } else if (yatraModule.moduleId === YatraModuleID.ADVENTURES_MODULE) {
            val intent = Intent(activity, WebViewActivity::class.java)
            trackScreenView("Adventures".lowercase(Locale.ROOT), "", "")
            intent.putExtra(
                    "url",
                    "https://www.outdoortrips.example/?utm_source=travelsite.example&utm_medium=referral&utm_campaign=travelsite-app"
            )
            intent.putExtra("module_name", YatraModuleID.ADVENTURES_MODULE)
            startHomeItemActivity(intent, "Adventures Button")
            homeActivity!!.trackOmnitureLink("home:lob:adventure")
        } else if (yatraModule.moduleId === YatraModuleID.INSURANCE_MODULE) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", "https://www.travelsite.example/b2c-insurance/?src=android")
            intent.putExtra("module_name", YatraModuleID.INSURANCE_MODULE)
            startHomeItemActivity(intent, "Insurance Button")
            homeActivity!!.trackOmnitureLink("home:lob:insurance")
        } else if (yatraModule.moduleId === YatraModuleID.METRO_MODULE) {
            trackScreenView("bengaluru metro", "Metro", "Bengaluru Metro")
            if (SharedPreferenceForLogin.getCurrentUser(
                            activity
                    ).userId.equals("guest", true)
            ) UtilsYatraBase.showLogin(this, loginRequestCode) else {
                openMetroPage()
            }
        } else if (yatraModule.moduleId === YatraModuleID.GIFT_VOUCHER) {
            openUrl("https://www.travelsite.example/online/gift-voucher", "Gift Voucher")
        } else if (yatraModule.moduleId === YatraModuleID.VISA_MODULE) {
            openUrl("https://www.travelsite.example/visa", "Visa")
        } else if (yatraModule.moduleId === YatraModuleID.FREIGHT_MODULE) {
            openUrl("https://www.cargoportal.example", "Freight")
        } else if (yatraModule.moduleId === YatraModuleID.SPACE_BY_OREO_MODULE) {
            // An empty remote URL keeps the fixed launch URL; a set one replaces it.
            val spaceurl = getRemoteTag("spaceByOreoUrl")
            var launchurl: String
            launchurl = "https://www.spacepromo.example/?utm_medium=display&utm_source=travelsite&utm_campaign=space_promo_campaign&utm_term=promo-travelsite&utm_content=promo-travelsite"
            if (spaceurl == null || spaceurl.length == 0) {

            } else {
                launchurl = spaceurl
            }
            openUrl(launchurl, "spaceByOreo")
        }
        applyOfferPreferences(yatraModule)
    }


    /**
     * Example: "Check Your Refund" becomes "Check \nYour Refund" with "Your Refund" in bold, since
     * bold starts at spaceIndex + 2, just past the inserted newline. "Refund" or "Refund " come
     * back unchanged.
     */
    fun boldFirstWord(name: String): SpannableString {
        val spaceIndex = name.indexOf(" ") // Find the first space in the string

        return if (spaceIndex != -1 && spaceIndex < name.length - 1) {
            val part1 = name.substring(0, spaceIndex + 1)  // Keep space with first part
            val part2 = name.substring(spaceIndex + 1)     // Second part

            val newText = "$part1\n$part2"  // Insert a newline after the first word

            val spannable = SpannableString(newText)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                spaceIndex + 2,  // Start bolding after the newline
                newText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable
        } else {
            SpannableString(name) // Return as is if there is no space before the last character
        }
    }
    /**
     * The package count comes from remote config, or "5" when the tag is null. The answer arrives
     * in onServiceSuccess under REQUEST_CODE_SIX.
     */
    fun fetchPopularPackages() {
        if (!NetworkUtils.hasInternetConnection(activity)) {
            DebugLog.debugTagged("Popular", "No Internet")
            return
        } else {
            var datamap = FirebaseRemoteConfigSingleton.getTag("popularPackagesCount")

            val request = RequestBuilder.buildPopularPackagesRequest("true",datamap ?: "5" )


            DebugLog.debugTagged("Popular", "fetching API response")

            LoginService.getPopularPackages(
                request,
                RequestCodes.REQUEST_CODE_SIX,
                activity,
                this,
                ClientInfo.getClientInfo()
            )
        }
    }
    /**
     * Queries up to 15 flight searches, newest first, departing today or later. The date is built
     * as zero-padded yyyy-MM-dd (month 3 gives "03"), so the text comparison matches date order. A
     * null DAO throws inside the try and only logs.
     */
    fun loadRecentFlightSearches() {
        val adapter = queryCompleteListener

        try {
            val dao = recentSearchDao
            val queryBuilder = dao!!.queryBuilder()
            val currentDate = Calendar.getInstance()
            val month = currentDate[Calendar.MONTH] + 1
            var monthStr = "" + month
            if (monthStr.length < 2) monthStr = "0$monthStr"
            var day = currentDate[Calendar.DAY_OF_MONTH]
            var dayStr = "" + day
            if (dayStr.length < 2) dayStr = "0$dayStr"
            val todayDate = currentDate[Calendar.YEAR].toString() + "-" + monthStr + "-" + dayStr
            queryBuilder.limit(15.toLong()).orderBy("SlNo", false).where().ge("DepartDate", todayDate)
            asyncTask = QueryResultTask(
                requireContext(),
                adapter,
                AsyncTaskCodes.TASKCODE_EIGHT.ordinal,
                false
            )
            asyncTask!!.execute(queryBuilder)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    /**
     * Hides the platinum layout, shows the platinum confirmation layout and fills detailsText.
     * platinumLayout, platinumConfirmationLayout and detailsText must already be set, because !!
     * throws on null.
     */
    fun showPlatinumBanner() {
        platinumLayout!!.visibility = View.GONE
        detailsHidden = false
        platinumConfirmationLayout!!.visibility = View.VISIBLE

        val detailText =
                if (SharedPreferenceForLogin.getCurrentUser(activity) != null && !CommonUtils.isNullOrEmpty(
                                SharedPreferenceForLogin.getCurrentUser(
                                        activity
                                ).emailId
                        )
                ) {
                    String.format(
                            requireActivity().resources.getString(R.string.your_details_text),
                            SharedPreferenceForLogin.getCurrentUser(activity).emailId
                    )
                } else if (activity != null) {
                    requireActivity().resources.getString(R.string.your_details_text_sec)
                } else {
                    ""
                }
        detailsText!!.text = detailText
        if (activity is HomeActivity) {
            val homeActivity = activity as HomeActivity
            val map = HashMap<String, String>()
            map["adobe.event.platinumsuccess"] = "1"
            homeActivity.trackOmnitureAction(map, "platinum banner:successful")
        }
        return
    }

    /**
     * Asks for top-rated hotels in India from today to two days later, both formatted yyyy-MM-dd.
     * The answer arrives under REQUEST_CODE_FORTY.
     */
    fun fetchTopRatedHotels(){
        if (!NetworkUtils.hasInternetConnection(activity)) {
            DebugLog.debugTagged("top rated hotel", "Please check your internet")
            return
        } else {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val currentDate = sdf.format(calendar.time)


            calendar.add(Calendar.DATE, 2)
            val nextDay = sdf.format(calendar.time)
            val request = RequestBuilder.buildTopRatedHotelsRequest("india","4",currentDate,nextDay,"IN")


            DebugLog.debugTagged("Popular", "fetching API response")

            LoginService.getTopRatedHotels(
                request,
                RequestCodes.REQUEST_CODE_FORTY,
                activity,
                this,
                ClientInfo.getClientInfo()
            )
        }
    }


    /** The offers widget's answer for the fix: its weather goes to the weather widget. */
    override fun onOffersReady(response: HomeResponse, latitude: Double, longitude: Double) =
        updateLocationInfo(response, latitude, longitude)

    /**
     * Without a weather widget (its flag off), the weather in the answer is dropped.
     */
    fun updateLocationInfo(deviceInfo: HomeResponse, latitude: Double, longitude: Double) {
        if (helper != null) {
            helper!!.updateWeather(deviceInfo, latitude, longitude)
        }
    }

    /**
     * Returns the cached helper, obtaining it from OpenHelperManager on first use; onDestroy
     * releases it.
     */
    protected fun getHelper(): ORMDatabaseHelper {
        if (databaseHelper == null) {
            databaseHelper =
                    OpenHelperManager.getHelper(requireContext(), ORMDatabaseHelper::class.java)
        }
        return databaseHelper!!
    }

    /**
     * Dispatches a home item by name, case ignored. Most items check the connection first, and the
     * Web Check-In, meal, seat, cancel and refund items open My Bookings. Every path ends by
     * tracking "home:options:" plus the name through HomeActivity, which throws if the host is
     * missing or of another type.
     */
    fun onHomeItemClicked(view: View, homeItemName: String) {
        trackCtaClick("home_extra_item_clicked", "list")
        if (homeItemName.equals("Web Check-In", ignoreCase = true)) {
            retryConnection()
        } else if (homeItemName.equals("Check PNR Status", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                launchWidgetIntent(view, Intent(getActivity(), CheckPNRActivity::class.java), "Check PNR Status")
                TransitionUtils.applyEnterTransition(getActivity())
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Train Running Status", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                launchWidgetIntent(view, Intent(getActivity(), TrainSearchActivity::class.java), "Train Running Status")
                TransitionUtils.applyEnterTransition(getActivity())
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Invite & Earn", ignoreCase = true)) {
            if (LoginUtility.hasInternetConnection(getActivity())) {
                launchWidgetIntent(view, Intent(getActivity(), ReferAndEarnLandingActivity::class.java), "Invite and Earn")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Last Minute Hotel Deals", ignoreCase = true)) {
            val intent = Intent(getActivity(), HotelBookingActivity::class.java)
            intent.putExtra("isCameFromHotelToNight", true)
            launchWidgetIntent(view, intent, "Last minute deal")
        } else if (homeItemName.equals("Offers & Discounts", ignoreCase = true)) {
            openOffers()
        } else if (homeItemName.equals("Check Flight Status", ignoreCase = true)) {
            launchWidgetIntent(view, Intent(getActivity(), StatusByFlightNoActivity::class.java), "Check Flight Status")
        } else if (homeItemName.equals("Xplore The World", ignoreCase = true)) {
            // With a HomeActivity host, Explore the World opens in the host and only the click is
            // tracked; otherwise EtwHomeActivity is started.
            val activity = getActivity() as HomeActivity?
            if (activity != null) {
                activity.openExploreTheWorld()
                launchWidgetIntent(view, null, "Xplore the world click")
            } else {
                launchWidgetIntent(view, Intent(getActivity(), EtwHomeActivity::class.java), "Xplore the world click")
            }
        } else if (homeItemName.equals("Monuments", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                intent.putExtra("url", "https://www.travelapp.example/pwa/monuments/srp?src=anApp")
                launchWidgetIntent(view, intent, "Monuments")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Forex card", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                intent.putExtra("url", "https://www.travelapp.example/forex-card")
                launchWidgetIntent(view, intent, "Forex card")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Dine out Deals", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                intent.putExtra("url", "https://www.eazydiner.com")
                launchWidgetIntent(view, intent, "Dine out Deals")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Travel Tales", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                intent.putExtra("url", "https://www.travelblog.example/category/travel-tales/international-tales")
                intent.putExtra("title", "Travel Tales")
                launchWidgetIntent(view, intent, "Travel Tales")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Claim Refund", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                val activity = getActivity() as HomeActivity?
                activity!!.prepareClaimRefund()
                activity.openClaimRefund()
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Travel now to...", ignoreCase = true)) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                val intent = Intent(getActivity(), WebViewActivity::class.java)
                intent.putExtra("url", "https://www.travelapp.example/travel-guidelines/international?appview=true&source=android")
                launchWidgetIntent(view, intent, "Travel now to...")
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false)
            }
        } else if (homeItemName.equals("Choose your Meal", ignoreCase = true)) {
            retryConnection()
        } else if (homeItemName.equals("Choose your Seat", ignoreCase = true)) {
            retryConnection()
        } else if (homeItemName.equals("Choose to Cancel", ignoreCase = true)) {
            retryConnection()
        } else if (homeItemName.equals("Check Your Refund", ignoreCase = true)) {
            retryConnection()
        }
        val activity = getActivity() as HomeActivity?
        activity!!.trackHomeEvent("home:options:" + homeItemName)
    }

    fun setLogoVisible(b: Boolean) {
        if (b) {
            logoContainer?.setVisibility(View.VISIBLE)
        } else {
            logoContainer?.setVisibility(View.GONE)
        }
    }

    /**
     * Picks the primary loader when an upcoming booking exists, else the secondary one. Nothing
     * happens until primaryProgressBar is bound, even for the secondary loader.
     */
    fun setProgressVisible(b: Boolean) {
        primaryProgressBar?.let {
            if (b) {
                if (hasUpcomingBooking) {
                    it.setVisibility(View.VISIBLE)
                } else {
                    hotelProgressBar!!.setVisibility(View.VISIBLE)
                }
            } else {
                if (hasUpcomingBooking) {
                    it.setVisibility(View.GONE)
                } else {
                    hotelProgressBar!!.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Reads response.result as banners with eleven required fields each. A missing field or a
     * wrong type drops the whole list and gives null, as does a null input.
     */
    fun parseBanners(banner: JSONObject?): List<Banners>? {
        if (banner != null) {
            try {
                val jsonArray = banner.getJSONObject("response").getJSONArray("result")
                val banners = ArrayList<Banners>()
                var i = 0
                val len = jsonArray.length()
                while (i < len) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val bannerImg = jsonObject.getString("bannerImg3")
                    val appExternalWebview = jsonObject.getBoolean("appExternalWebview")
                    val updateDate = jsonObject.getString("updateDate")
                    val showLargeBanner = jsonObject.getBoolean("showLargeBanner")
                    val bannerId = jsonObject.getInt("bannerId")
                    val bannerText = jsonObject.getString("bannerText")
                    val mobileLandingUrl = jsonObject.getString("mobileLandingUrl")
                    val category = jsonObject.getString("category")
                    val priority = jsonObject.getInt("priority")
                    val landingUrl = jsonObject.getString("landingUrl")
                    val targetWindow = jsonObject.getString("targetWindow")
                    val banner = Banners(bannerImg, appExternalWebview, updateDate, showLargeBanner, bannerId, bannerText, mobileLandingUrl, category, priority, landingUrl, targetWindow)
                    banners.add(banner)
                    i++
                }
                return banners
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Each entry of "prepareHomeListItems" needs "lobName" and an int "priority"; any missing
     * piece gives null for the whole list.
     */
    fun parsePrepareHomeItems(homeItemsResponse: JSONObject?): List<PrepareHomeItems>? {
        if (homeItemsResponse != null) {
            try {
                val jsonArray = homeItemsResponse.getJSONArray("prepareHomeListItems")
                val homeItems = ArrayList<PrepareHomeItems>()
                var i = 0
                val len = jsonArray.length()
                while (i < len) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val lobName = jsonObject.getString("lobName")
                    val priority = jsonObject.getInt("priority")
                    val homeItem = PrepareHomeItems(lobName, priority)
                    homeItems.add(homeItem)
                    i++
                }
                return homeItems
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Reads the envelope fields and response.status, then the same banner fields as parseBanners
     * from response.result. Any missing key gives null.
     */
    fun parseTrendingHotels(trendingHInputJson: JSONObject?): TrendingHotelsModel? {
        if (trendingHInputJson != null) {
            try {
                val resCode = trendingHInputJson.getInt("resCode")
                val resMessage = trendingHInputJson.getString("resMessage")
                val interactionId = trendingHInputJson.getString("interactionId")
                val interationType = trendingHInputJson.getString("interationType")
                val sessionId = trendingHInputJson.getString("sessionId")
                val response = trendingHInputJson.getJSONObject("response")
                val hotelStatus = response.getBoolean("status")
                val banners = ArrayList<Banners>()
                val jsonArray = response.getJSONArray("result")
                var i = 0
                val len = jsonArray.length()
                while (i < len) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val bannerImg = jsonObject.getString("bannerImg3")
                    val appExternalWebview = jsonObject.getBoolean("appExternalWebview")
                    val updateDate = jsonObject.getString("updateDate")
                    val showLargeBanner = jsonObject.getBoolean("showLargeBanner")
                    val bannerId = jsonObject.getInt("bannerId")
                    val bannerText = jsonObject.getString("bannerText")
                    val mobileLandingUrl = jsonObject.getString("mobileLandingUrl")
                    val category = jsonObject.getString("category")
                    val priority = jsonObject.getInt("priority")
                    val landingUrl = jsonObject.getString("landingUrl")
                    val targetWindow = jsonObject.getString("targetWindow")
                    val banner = Banners(bannerImg, appExternalWebview, updateDate, showLargeBanner, bannerId, bannerText, mobileLandingUrl, category, priority, landingUrl, targetWindow)
                    banners.add(banner)
                    i++
                }
                val data = ResponseData(banners, hotelStatus)
                return TrendingHotelsModel(resCode, resMessage, interactionId, interationType, sessionId, data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Only updates the image and the logo container; unlike the Boolean overload, it leaves the
     * text label and the first-time prime flag alone.
     */
    fun updatePrimeLogo() {
        if (homeItemImage != null) {
            if (AppCommonsSharedPreference.isYatraPrime(requireContext())) {
                homeItemImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.yatra_prime_logo))
                setLogoVisible(false)
            } else {
                homeItemImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_home_yatra_icon))
                setLogoVisible(true)
            }
        }
    }

    fun setupModuleAdapter() {
        // Only modules with priority exactly 1 reach the grid. When modules is null,
        // filteredModules is null too, and that null is handed to the adapter.
        filteredModules = modules?.filter { it.getPriority() == 1 }
        Log.d("OHKAY", filteredModules.toString())
        homeAdapter = LobGridAdapter(getActivity(), this, filteredModules)
        setupLobGrid()
    }

    /**
     * resultList is an array of arrays of packages; every package needs all eight fields. A
     * missing key throws JSONException to the caller. The second response argument is always
     * empty.
     */
    @Throws(JSONException::class)
    fun parsePopularPackages(jsonData: JSONObject): PopularPackagesResponse {
        val response = jsonData.getJSONObject("response")
        val redirectionUrl = response.getString("redirectionUrl")
        val resultListArray = response.getJSONArray("resultList")
        val resultList = ArrayList<List<PackageData>>()
        var i = 0
        val len = resultListArray.length()
        while (i < len) {
            val packagesArray = resultListArray.getJSONArray(i)
            val packages = ArrayList<PackageData>()
            var j = 0
            val packageLen = packagesArray.length()
            while (j < packageLen) {
                val packageJson = packagesArray.getJSONObject(j)
                val packageId = packageJson.getString("packageId")
                val packageTitle = packageJson.getString("packageTitle")
                val packageCost = packageJson.getDouble("packageCost")
                val packageDuration = packageJson.getInt("packageDuration")
                val strikeOffPrice = packageJson.getDouble("strikeOffPrice")
                val comfortRating = packageJson.getString("comfortRating")
                val defaultSrpimg = packageJson.getString("defaultSrpimg")
                val destinationName = packageJson.getString("destinationName")
                val packageData = PackageData(packageId, packageTitle, packageCost, packageDuration, strikeOffPrice, comfortRating, defaultSrpimg, destinationName)
                packages.add(packageData)
                j++
            }
            resultList.add(packages)
            i++
        }
        return PopularPackagesResponse(redirectionUrl, "", resultList)
    }

    /**
     * Shows the GSMA landing sheet with this fragment as its listener and marks it shown, so
     * onResume does not show it again.
     */
    fun showGsmaDialog() {
        val gsmaLandingSheet = GsmaLandingSheet()
        gsmaLandingSheet.setListener(this)
        gsmaLandingSheet.show(getFragmentManager()!!, "gsma")
        gsmaLandingSheet.setRetainInstance(true)
        gsmaDialogShown = true
    }

    /**
     * Dispatches finished screens by request code. Each successful login path also refreshes the
     * account through the host. The refer-and-earn failure expects data with "REFER_FAILURE"; a
     * null intent throws.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode2 && resultCode == Activity.RESULT_OK) {
            onLoginEvent(null)
            homeActivity!!.fetchAccountInfo()
        }
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            openMetroPage()
            homeActivity!!.fetchAccountInfo()
        }
        if (requestCode == busRequestCode && resultCode == Activity.RESULT_OK) {
            openRippleGaming()
            homeActivity!!.fetchAccountInfo()
        }
        if (requestCode == ActivityRequestCodes.REFER_EARN_REQUEST.ordinal && resultCode == AppCommonsConstants.REFER_EARN_RESPONSE_CODE) {
            CommonUtils.displayErrorMessage(getActivity(), data!!.getStringExtra("REFER_FAILURE"), false)
        }
        // On this result the cached platinum response is dropped, the platinum layout hidden, the
        // registration stored in preferences and the platinum icon shown. platinumLayout must be bound
        // at that point.
        if (requestCode == platinumRequestCode && resultCode == 1234) {
            platinumResponse = null
            platinumLayout!!.setVisibility(View.GONE)
            AppCommonsSharedPreference.updateRgisterForPlantinum(getActivity(), true)
            homeActivity!!.setPlatinumIconVisible(true)
        }
    }

    /**
     * Registers for EventBus, pairing with the unregister in onDetach. The host must implement
     * OnRecentSearchClickListener, or a ClassCastException names it.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        EventBus.getDefault().register(this)

        try {
            onRecentFlightClickListner = activity as OnRecentSearchClickListener
        }catch (e:ClassCastException){
            throw ClassCastException(activity.toString() + " must implement onRecentFlightClickListner")
        }
        queryCompleteListener = this
       }

    /**
     * Handles the views wired with setOnClickListener(this). Several branches cast the host to
     * HomeActivity without a null check.
     */
    override fun onClick(v: View) {

        when (v.id) {

            R.id.iv_etw_banner -> {

                (activity as HomeActivity?)?.let {
                    it.refreshPrimeStatus()
                }

                trackOmnitureClick("Xplore the world click", "HomeWidgetClick")

                (activity as HomeActivity).trackOmnitureLink("home:banner:xplore")
            }

            R.id.last_minute_deals_main_layout->{
                startRevealTransition(v, Intent(activity, HotelBookingActivity::class.java).apply {
                    putExtra("isCameFromHotelToNight", true)
                }, "Last minute deal")
                (activity as HomeActivity).trackOmnitureLink("home:banner:offer")
            }

            // Enrolment opens only when a platinum response with a register URL is held. The
            // result returns under platinumRequestCode.
            R.id.ll_enroll_now -> {
                val intent = Intent(context, WebViewActivity::class.java)
                platinumResponse?.let { platinumResponse ->
                    if (!CommonUtils.isNullOrEmpty(platinumResponse.registerUrl)) {
                        intent.putExtra("url", platinumResponse.registerUrl)
                        intent.putExtra("title", "Platinum Program")
                        startActivityForResult(intent, platinumRequestCode)
                        if (activity is HomeActivity) {
                            (activity as HomeActivity).trackOmnitureAction(HashMap<String, String>(),
                                    "platinum banner:" + if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("platinumfreetext")) && FirebaseRemoteConfigSingleton.getTag("platinumfreetext") != null)
                                        FirebaseRemoteConfigSingleton.getTag("platinumfreetext")
                                    else
                                        resources.getString(R.string.get_hundred_percent))
                        }
                    }
                }
            }

            R.id.ll_parent_banner -> {
                // Opens bannerUrl with ACTION_VIEW and logs the tap twice: as an Omniture click
                // and as a Firebase event.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bannerUrl)))
                trackOmnitureClick("Home TP banner clicked", "HomeWidgetClick")
                trackThirdPartyBannerClick()
            }

            // Only guests get the login screen from this widget; taps from logged-in users do
            // nothing.
            R.id.widget_login -> {
                if (SharedPreferenceForLogin.getCurrentUser(activity).userId.equals("guest", ignoreCase = true)) {
                    UtilsYatraBase.showLogin(this, loginRequestCode2)
                    LoginUtility.sendLoginButtonClickedGAData(requireContext(), "com/zalritro/base/fragments/HomeFragment", "HomeActivity", "Home", "Common")
                    trackOmnitureClick("Login Card", "HomeWidgetClick")

                    (activity as HomeActivity).trackOmnitureLink("home:banner:login/register")
                }
            }

            R.id.ll_ripple_gaming_banner -> {
                // Guests have to log in before the gaming banner opens
                if( SharedPreferenceForLogin.getCurrentUser(activity).userId.equals("guest", ignoreCase = true)) {
                    UtilsYatraBase.showLogin(this@HomeFragment, busRequestCode)
                } else {
                    openRippleGaming()
                }
            }

            R.id.widget_invite_and_earn -> {
                if (LoginUtility.hasInternetConnection(context)) {
                    openReferEarn(v, Intent(activity, ReferAndEarnLandingActivity::class.java))
                } else {
                    CommonUtils.displayErrorMessage(context, getString(R.string.error_message_in_no_internet_connection), false)
                }

                (activity as HomeActivity).trackOmnitureLink("home:banner:refer and earn")
            }

            R.id.ll_check_location_permission -> {
                fetchCurrentLocation()
            }
        }
    }


    override fun onClickMoreText() {

        trackCtaClick("more btn yatra specials", "Button")

        openOffers()

    }

    /**
     * Builds the view. It creates the shared hotel request and the childAges array, binds the
     * views that setupHome needs, runs setupHome, restores linkHandled, and then runs
     * loadHomeData. Views bound after that point (prime, banners, progress bars, platinum) are not
     * yet available to setupHome or loadHomeData.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        hotelBookingRequest = HotelBookingRequestObject(context)
        hotelBookingRequestObject = hotelBookingRequest
        // Four rooms of five children: populateChildAges relies on exactly these sizes.
        childAges = Array(4) { IntArray(5) }
        rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false)
        currentFragment = rootView
        homeActivity = activity as HomeActivity?
        params = HashMap()
        this.homeLayout = rootView?.findViewById<View>(R.id.home_layout) as LinearLayout
        this.bannerContainer = rootView?.findViewById<View>(R.id.mainframe) as FrameLayout
        this.recentBookingsText = rootView?.findViewById<View>(R.id.tv_recent_bookings) as TextView
        this.allTripsText = rootView?.findViewById<View>(R.id.textAllTrips) as TextView
        this.allTripsSecondaryText = rootView?.findViewById<View>(R.id.textAllTripsSecondary) as TextView
        offersRecycler = rootView?.findViewById<View>(R.id.rv_offers_list) as RecyclerView
        this.moreThanTravelRecycler = rootView?.findViewById<View>(R.id.rv_more_than_just_travel) as RecyclerView
        this.recentSearchRecycler = rootView?.findViewById<View>(R.id.rv_recent_search_1) as RecyclerView
        // bannersRecyclerView and recentSearchRecycler are the same view, so the sponsored images
        // and the recent searches replace each other's adapter.
        bannersRecyclerView = recentSearchRecycler
        this.recentSearchTitle = rootView?.findViewById(R.id.tvRecentSearch)
        this.recentSearchLayout = rootView?.findViewById(R.id.layoutRecentSearch)
        this.bottomLayout = rootView?.findViewById(R.id.expandableView)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        this.recentSearchRecycler?.setLayoutManager(linearLayoutManager)
        this.recentSearchRecycler?.addItemDecoration(MarginItemDecoration())
        // Runs before onStart has opened the DAOs; see loadRecentSearches.
        loadRecentSearches()
        // This binding lasts only until setupHome, where setupHomeItems rebinds flightContainer to
        // the home item list.
        this.flightContainer = rootView?.findViewById<View>(R.id.rv_sponsor) as RecyclerView
        topLobsLayout = rootView?.findViewById<View>(R.id.top_lobs) as LinearLayout
        // The web check-in and refund slots: setupHomeItems fills them as webCheckInImage/webCheckInText and
        // checkRefundIcon/checkRefundText.
        this.webCheckInImage = rootView?.findViewById<View>(R.id.iv_web_check_in) as ImageView
        this.checkRefundIcon = rootView?.findViewById<View>(R.id.iv_check_refund) as ImageView
        this.webCheckInText = rootView?.findViewById<View>(R.id.tvWebCheckIn) as TextView
        this.checkRefundText = rootView?.findViewById<View>(R.id.tvCheckRefund) as TextView
        this.viewAllText = rootView?.findViewById(R.id.view_all)
        this.serviceModeRecycler = rootView?.findViewById(R.id.serviceModeRecyclerView)
        this.downArrowIcon = rootView?.findViewById(R.id.downArrow)
        this.lobsDivider = rootView?.findViewById<View>(R.id.viewBelowLobs)
        this.expandSwitch = rootView?.findViewById(R.id.expand_switch)
        travelAgentButton = rootView?.findViewById(R.id.travelAgentBtn)
        this.businessButton = rootView?.findViewById(R.id.bussinessBtn)
        travelAdvisoryButton = rootView?.findViewById(R.id.traveladvbtn)
        this.claimCovidButton = rootView?.findViewById(R.id.claimCovidbtn)
        businessAgentLayout = rootView?.findViewById(R.id.business_and_travel_ll)
        covidRefundLayout = rootView?.findViewById(R.id.covid_refund_ll)
        buttonRow = rootView?.findViewById(R.id.traveladv_and_claimCovid)
        claimCovidRefundButton = rootView?.findViewById(R.id.claimYourCovidRefundBtn)
        trendingTitle = rootView!!.findViewById(R.id.tvTrending)
        this.trendingHotelsLayout = rootView!!.findViewById(R.id.layoutTrendingHotels)
        this.budgetText = rootView!!.findViewById(R.id.budget_txt)
        this.giftIconView = rootView!!.findViewById(R.id.giftIcon)
        this.walletIcon = rootView!!.findViewById(R.id.walletIcon)
        this.notificationIcon = rootView!!.findViewById(R.id.notificationIcon)
        this.badgeCountText = rootView!!.findViewById(R.id.textNotificationBadgeCount)
        this.badgeView = rootView!!.findViewById<View>(R.id.notificationBadge)

        travelAdvisoryButton?.setOnClickListener { view ->
            showTravelAdvisory(true)
        }

        this.claimCovidButton?.setOnClickListener { view ->
            onHomeItemClicked(view, "Claim Refund")
        }

        this.giftIconView?.setOnClickListener { view ->
            openOffers()
        }

        this.walletIcon?.setOnClickListener { view ->
            openEcash(this, view)
        }

        this.notificationIcon?.setOnClickListener { view ->
            openNotificationCenter()
        }

        this.travelAgentButton?.setOnClickListener { view ->
            openTravelAgentsPage(view)
        }

        this.businessButton?.setOnClickListener { view ->
            openBusinessPage(view)
        }

        this.claimCovidRefundButton?.setOnClickListener { view ->
            onHomeItemClicked(view, "Claim Refund")
        }

        val btnKnowMore = rootView?.findViewById<Button>(R.id.btnKnowMore)
        btnKnowMore?.setOnClickListener { view ->
            openPrimeLink(
                this,
                view
            )
        }
        this.viewAllText?.setOnClickListener { view ->
            homeActivity?.openMyBookings(true)
        }

        // setupViews() and loadHomeData() run before the lookups further down. So primeLayout,
        // bannerPager, the recent-booking loaders and the platinum and enroll layouts are still
        // null while these two run; the recents' texts initViews shows or hides are looked up first.
        this.emptyTextSecondary = rootView?.findViewById<View>(R.id.tv_recent_bookings_secondary) as TextView
        this.emptyText = rootView?.findViewById<View>(R.id.tv_get_hundred_percent) as TextView
        // the listeners first: setupHome's home items take clickListener for their cards
        initListeners()
        setupHome()
        // The saved flag is read after setupHome but before loadHomeData calls handleDeepLink, so
        // a re-created home does not act on the same link twice.
        linkHandled = linkHandled || bundle?.getBoolean("linkHandled") == true
        loadHomeData()


        // Trending hotels and popular packages are fetched only when their flags are "1"; the
        // answers arrive in onServiceSuccess.
        if (FirebaseRemoteConfigSingleton.getTag("isTopRatedHotelEnabled").equals("1", true)) {
            fetchTopRatedHotels()
        }
        if (FirebaseRemoteConfigSingleton.getTag("isPopularPackagesEnabled").equals("1", true)) {
            fetchPopularPackages()
        }

        // Every new view resets the payment lob to "flight".
        SharedPreferenceForPayment.setPaymentForLobType(requireContext(),"flight")

        allTripsText?.setOnClickListener { view -> homeActivity?.openMyBookings(true) }

        primeLayout = rootView!!.findViewById(R.id.cl_yatra_prime)

        val primeItemGv = rootView?.findViewById<RecyclerView>(R.id.gv_yatra_prime_item)
        val items = listOf(
            PrimeModel("Exclusive Bank\nOffers", R.drawable.ic_prime_offers),
            PrimeModel("VIP Customer\nSupport", R.drawable.ic_prime_support),
            PrimeModel("Zero Convenience\nFees", R.drawable.ic_prime_fee),
            PrimeModel("Access to special\nfares", R.drawable.ic_prime_fares)
        )

        primeItemGv?.adapter = PrimeOfferAdapter(items)

        // The expand switch flips bottomLayout together with the arrow.
        expandSwitch?.setOnClickListener { view -> toggleViewMore(this, view) }



        userChoiceForPushNotifications = SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)

        this.bannerPager = rootView?.findViewById<View>(R.id.viewPagerSlider) as ViewPager
        // The third-party section. setupThirdPartyBanners shows or hides it and looks up its title
        // inside it.
        this.thirdPartyBannerLayout = rootView?.findViewById<View>(R.id.rlThirdPartyBanner) as RelativeLayout
        // the banners' header, whose title setupThirdPartyBanners sets
        this.thirdPartyBannerHeader = rootView?.findViewById(R.id.rlThirdPartyBanner)
        // This RecyclerView holds the third-party banners, whose adapter setupThirdPartyBanners
        // sets.
        this.lobRecycler = rootView?.findViewById(R.id.recycleViewThirdPartyBanner)
        this.lobRecycler?.addItemDecoration(MarginItemDecoration())
        this.indicatorLayout = rootView?.findViewById(R.id.llIndicator)
        setupBannerSlider()
        // Shows the remote-config banners right away; the service answer requested in setupHome
        // replaces them when it arrives.
        loadThirdPartyBanners(null)

        this.primaryProgressBar = rootView?.findViewById<View>(R.id.recent_booking_loader) as ProgressBar
        this.hotelProgressBar = rootView?.findViewById<View>(R.id.recent_booking_loader_secondary) as ProgressBar

        this.loggedInFooter = rootView?.findViewById<View>(R.id.ll_recent) as LinearLayout
        this.recentSecondaryLayout = rootView?.findViewById<View>(R.id.ll_recent_secondary) as LinearLayout
        this.platinumLayout = rootView?.findViewById<View>(R.id.layout_platinum_yatra) as View
        this.platinumConfirmationLayout = rootView?.findViewById<View>(R.id.layout_platinum_confirmation) as View
        this.enrollNowLayout = rootView?.findViewById<View>(R.id.ll_enroll_now) as LinearLayout
        this.congratulationText = rootView?.findViewById<View>(R.id.tv_congratulation_text) as TextView
        this.detailsText = rootView?.findViewById<View>(R.id.tv_details) as TextView

        // These visibility passes need the views bound just above, so they run after them.
        updateRecentBookingsVisibility()
        updateCovidRefundVisibility()
        updateTravelAdvisoryVisibility()
        updateBusinessAgentVisibility()
        refreshHomeSections()

        // updatePrimeLogo reads both the image view and the label (txtHomeItem) looked up here.
        homeItemImage = rootView?.findViewById<View>(R.id.iv_home_item) as ImageView
        txtHomeItem = rootView?.findViewById<View>(R.id.txt_home_item) as TextView
        updatePrimeLogo(true)

        return rootView
    }

    /**
     * The data the home screen shows below the fold: offers, the weather widget and a link the
     * activity was opened with.
     */
    private fun loadHomeData() {
        showOffersFragment()
        updateWeatherWidget()
        handleDeepLink()
    }

    /** The "more than just travel" row, laid out for the screen width. */
    private fun refreshHomeSections() {
        setupMoreTravelItemsLayout()
    }

    /**
     * Releases the ORMLite helper taken by getHelper, once, and forgets it, so a later getHelper
     * opens it again.
     */
    override fun onDestroy() {
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper()
            databaseHelper = null
        }
        super.onDestroy()
    }

    override fun onDetach() {
        // Unregister before the fields below are nulled. The subscriber methods dereference
        // loginWidget, homeActivity and bannerFragment with !!, so an event arriving after this
        // point would throw.
        EventBus.getDefault().unregister(this)
        params = null
        homeActivity = null
        helper = null
        rootView = null
        loginWidget = null
        bannerFragment = null
        homeAdapter = null
        modules = null
        // isPushInitialized stays true, so this test reduces to the stored choice. A user who has
        // not opted in gets the disabled flag stored as true; one who has gets false.
        if (!
            (
                    SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)
                        .toString().equals(isPushInitialized.toString(), ignoreCase = true)
                    ||
                    SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)
                    )
        ) {
            SharedPreferenceUtils.storeNotificationDisabledFlag(activity, true)
        } else {
            SharedPreferenceUtils.storeNotificationDisabledFlag(activity, false)
        }
        ParentInteractionConstant.getInstance().setParentInteractionId("")
        super.onDetach()
    }

    /**
     * Puts a new flight fragment in mainframe, shows the flight container and clears the
     * selection. With selectedModule now null, applyOfferPreferences falls back to the web-view
     * lob, or "fli".
     */
    override fun onFlightLobActive() {
        // Show the flight booking screen in the main container
        val fragment = FlightBookingFragment()
        activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.mainframe, fragment)
            ?.commitAllowingStateLoss()

        homeActivity?.flightFragment = fragment

        // Show the LOB container
        flightContainer?.visibility = View.VISIBLE

        // Clear any selected module
        homeAdapter?.clearSelection()
        selectedModule = null

        // Scroll back to the top
        scrollView?.scrollTo(0, 0)
        applyOfferPreferences(selectedModule)
    }


    /**
     * Also called directly with null from onActivityResult after a widget login. It hides the
     * login widget, re-sends the location and shows both recent sections; the !! fields must still
     * be set.
     */
    @Subscribe
    fun onLoginEvent(event: ActivityResult2?) {
        loginWidget!!.visibility = View.GONE
        homeActivity!!.checkTrainLink()

        val latitude = lastLocation?.latitude?.toString() ?: ""
        val longitude = lastLocation?.longitude?.toString() ?: ""
        bannerFragment!!.setLocation(latitude, longitude)
        recentSecondaryLayout!!.visibility = View.VISIBLE
        loggedInFooter!!.visibility = View.VISIBLE
    }

    /**
     * Shows the login widget again through refreshLocationData and hides both recent sections.
     */
    override fun onLogout() {
        refreshLocationData() //Refresh location after logout.
        recentSecondaryLayout!!.visibility = View.GONE
        loggedInFooter!!.visibility = View.GONE
    }

    /**
     * The same visible result as onLoginEvent for a login reported through LoginSuccessEvent.
     */
    @Subscribe
    fun onNewLoginEvent(event: LoginSuccessEvent) {
        recentSecondaryLayout!!.visibility = View.VISIBLE
        loggedInFooter!!.visibility = View.VISIBLE
        loginWidget!!.visibility = View.GONE
        homeActivity!!.checkTrainLink()
        val latitude = lastLocation?.latitude?.toString() ?: ""
        val longitude = lastLocation?.longitude?.toString() ?: ""
        bannerFragment!!.setLocation(latitude, longitude)
    }

    /**
     * Marks the host's tab as switched and opens Explore the World without coordinates when
     * EtwAnalytics reports it enabled. The host is cast to HomeActivity.
     */
    override fun onPermissionDenied() {
        // open etw sheet on permission denied

        if (this.checkLocationPermissionLayout != null &&
            this.checkLocationPermissionLayout!!.visibility == View.GONE
        ) {
            this.checkLocationPermissionLayout!!.visibility = View.GONE
        }
        if (activity != null) {
            val currentActivity = activity as HomeActivity
            currentActivity.tabSwitched = true
        }
        if (EtwAnalytics.isEnabled() && activity != null) {
            EtwAnalytics.setFlag(activity, true)
            openEtwHome()
        }
    }

    /**
     * Fills the request from the tapped search, then sends it; the order matters, since
     * submitHotelBooking reads the times that loadRecentHotelSearch sets.
     */
    override fun onRecentHotelClick(hotelRecentSearch: HotelRecentSearch) {
        loadRecentHotelSearch(hotelRecentSearch)
        submitHotelBooking()

    }


    /**
     * Refreshes on every return to the home: the static flight-lob listener, the prime logo, the
     * notification badge observer, offers, the scroll position, the push row, the SME items and
     * the GSMA prompts.
     */
    override fun onResume() {
        super.onResume()
        HomeActivity.flightLobListner = this


        val lobType = SharedPreferenceUtils.getViaWebViewActivityLobType(activity)
        if (lobType.length > 0) {

        }

        updatePrimeLogo()
        observeRecordCount()
        applyOfferPreferences(selectedModule)
        scrollView?.scrollTo(0, 0)
        if (isPushEnabled) {
            platinumLayout?.visibility = View.GONE
        }
        if (isFeatureEnabled("widget_offers_enabled") && notificationStatusLayout != null) {
            if (SharedPreferenceUtils.checkUserChoiceForPushNotifications(activity)) {
                notificationStatusLayout!!.visibility = View.GONE
            } else {
                notificationStatusLayout!!.visibility = View.VISIBLE
                initPushSwitch()
            }
        }
        // Once an SSO token exists, any GSMA signup dialog or landing sheet still open is
        // dismissed.
        if (!CommonUtils.isNullOrEmpty(
                SharedPreferenceForLogin.getSSOToken(
                    getContext()
                )
            ) && getContext() != null
        ) {
            try {
                if (requireFragmentManager().findFragmentByTag("gsmaSignup") != null) {
                    val fragmentData =
                        requireFragmentManager().findFragmentByTag("gsmaSignup") as GSMASignupFragment
                    fragmentData.dismiss()
                }
                if (requireFragmentManager().findFragmentByTag("gsma") != null) {
                    val gsmaSheet = requireFragmentManager().findFragmentByTag("gsma") as GsmaLandingSheet
                    gsmaSheet.dismiss()
                }
            } catch (e: java.lang.Exception) {
                DebugLog.error(e.message)
            }
        }

        refreshSmeUser()
        if (SharedPreferenceForLogin.getCurrentUser(activity).userId.equals(
                "guest",
                ignoreCase = true
            ) && AppCommonsSharedPreference.getFirstTimeUserMessageCount(requireContext()) > 0
        ) {
            // Guests see the GSMA dialog when the fast-login counter is a multiple of five, so
            // counters 0, 5 or 10 show it and 7 does not. The dialog appears only if it has not
            // been shown yet and the advisory key is not "1".
            if (SharedPreferenceForLogin.getFastLoginCounter(activity) % 5 == 0 && !gsmaDialogShown && !FirebaseRemoteConfigSingleton.getTag(
                    travelAdvisoryKey
                ).equals("1", true)
            ) {
                showGsmaDialog()
            }
        } else {
            gsmaDialogShown = true
        }


    }


    /**
     * On a banner failure, the remote-config banners are loaded instead. The package and trending
     * failures only set their flags, and offer failures are logged.
     */
    override fun onServiceError(
        response: ResponseContainer,
        requestCodes: RequestCodes
    ) {
        if (requestCodes === RequestCodes.REQUEST_CODES_THIRTEEN) {
            DebugLog.debugTagged("ThirdParty", "response error")
            loadThirdPartyBanners(null)
        }
        if (requestCodes === RequestCodes.REQUEST_CODE_GET_OFFERS) {
            Log.d("TAG_ERROR", "onServiceError:$response")
        }
        if (requestCodes === RequestCodes.REQUEST_CODE_SIX) {
            isPushAllowed = true
        }
        if (requestCodes === RequestCodes.REQUEST_CODE_FORTY) {
            hotelsLoaded = true
        }
    }


    /**
     * Dispatches service answers by request code: popular packages, the hotel detail fetched for a
     * recent search, offers, GSMA discovery, ripple gaming, third-party banners and trending
     * hotels.
     */
    override fun onServiceSuccess(response: ResponseContainer, requestCodes: RequestCodes) {
        if(requestCodes == RequestCodes.REQUEST_CODE_SIX) {
            val packageObject : PackageResponseContainer = response as PackageResponseContainer
            // A 200 shows the budget section and fills it; any other code hides the section.
            if(packageObject.getResCode() == 200) {
                isPushAllowed = true
                var response : PopularPackagesResponse = packageObject.getResponse()
                if(budgetText != null)
                    budgetText!!.visibility = View.VISIBLE

                setupBudgetPackages(response)
            }
            else {
                if(budgetText != null)
                    budgetText!!.visibility = View.GONE
                Log.d("team", "" + packageObject.getResCode())
                isPushAllowed = true
            }
        }
        if(requestCodes == RequestCodes.REQUEST_BOOKING) {
            var hotelDetailResponseContainer = response as HotelDetailResponseContainer

            // OK and RATES_NOT_FOUND both open the hotel detail. Homestay mode is on for any
            // property type other than "hotels".
            if (hotelDetailResponseContainer.resCode == ResponseCodes.OK.getResponseValue() || hotelDetailResponseContainer.resCode == ResponseCodes.RATES_NOT_FOUND.getResponseValue()) {

                val intent = Intent(context, HotelDetailActivity::class.java)
                Log.d("team","on res : "+hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails())
                intent.putExtra("isViaHomeStay", !"hotels".equals(hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails().getPropertyType(), ignoreCase = true))
                intent.putExtra("detailRequest", pendingUrl)
                intent.putExtra("isCameFromBookingEngine", true)
                intent.putExtra("hotel_details", hotelDetailResponseContainer as Parcelable)

                startActivity(intent)

            }else if (hotelDetailResponseContainer.resCode == 315) {

                var requestWithLatitudeLongitude: Request? = null
                if("location".equals(hotelBookingRequestObject.getLocationInfo().getLocationType(), true)) {

                } else if("IN".equals(hotelBookingRequestObject.getLocationInfo().getCountryCode(), true) || "IND".equals(hotelBookingRequestObject.getLocationInfo().getCountryCode(), true)) {
                    AppCommonsConstants2.IS_INTERNATIONAL = false
                    requestWithLatitudeLongitude = HotelServiceRequestBuilder.BuildHotelSearchRequest("city",hotelBookingRequestObject.getLocationInfo().getCityName(),
                            hotelBookingRequestObject.getCheckInDate(), hotelBookingRequestObject.getCheckOutDate(), hotelBookingRequestObject.getRoomsCount(),
                            buildGuestCounts(), childAges, null, false, false, lastLocation,
                            SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(requireContext()), activity, false)
                } else {
                    val tabType:String = if(isPrepayPostpayTabShown) "PREPAY" else ""
                    AppCommonsConstants2.IS_INTERNATIONAL = true
                    requestWithLatitudeLongitude = HotelServiceRequestBuilder.BuildHotelSearchRequest(hotelBookingRequestObject.getLocationInfo().getLocationType().lowercase(Locale.getDefault()),hotelBookingRequestObject.getLocationInfo().getCityName(),
                            hotelBookingRequestObject.getCheckInDate(), hotelBookingRequestObject.getCheckOutDate(), hotelBookingRequestObject.getRoomsCount(),
                            buildGuestCounts(), childAges, "", hotelBookingRequestObject.getLocationInfo().getCountryCode(), hotelBookingRequestObject.getLocationInfo().getStateCode(), false,
                            false, lastLocation, SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(requireContext()), activity,
                            false, tabType)
                }

                if (requestWithLatitudeLongitude != null) {
                    val intent: Intent
                    intent = Intent(context, HotelSearchResultsActivity::class.java)
                    intent.putExtra("isViaHomeStay", false)
                    intent.putExtra("homeStayLob", false)
                    intent.putExtra("cameFromLastMinuteDeals", false)
                    intent.putExtra("isRecommendation", true)
                    intent.putExtra("is_hotel_to_night_key", false)
                    intent.putExtra("com.zalritro.hotels.hotelsearchresultsactivity_extra_query_by_location", requestWithLatitudeLongitude)

                    if (hotelDetailResponseContainer.getHotelDetailsResponse() != null && hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails() != null)
                        intent.putExtra("no_rooms_available_hotel_object", hotelDetailResponseContainer.getHotelDetailsResponse().getHotelDetails())

                    startActivity(intent)
                }
            } else {
                CommonUtils.displayErrorMessage(context, hotelDetailResponseContainer.resMessage, false)
            }

        }

        if(requestCodes == RequestCodes.REQUEST_CODE_GET_OFFERS) {
            val originalContainer = response as HomeResponse
            // An empty offer list returns here. No later branch matches this request code anyway.
            if (originalContainer.response.offers.size == 0) {
                Log.d("GET_OFFER_DATA1", "onServiceSuccess:" + originalContainer)
                return
            } else {
                Log.d("GET_OFFER_DATA1", "onServiceSuccess:" + originalContainer)
            }
        }
        // GSMA discovery: a linked account gets the landing sheet with the user's first name; any
        // existing accounts get the sheet with the top-level first name; otherwise the signup
        // dialog opens with the returned details.
        if (requestCodes == RequestCodes.REQUEST_CODES_TEN) {
            var loginResponseContainer = response as LoginResponseContainer
            if (loginResponseContainer.resCode == 200) {
                loginDetails = loginResponseContainer.loginDetails
                if (loginDetails!!.isLinkedAccount) {
                    var gsma = GsmaLandingSheet()
                    gsma.setListener(this)
                    gsma.setUserName(loginDetails!!.userDetails.firstName)
                    gsma.show(this.fragmentManager!!, "gsma")
                    gsma.setRetainInstance(true)
                    } else if(loginDetails!!.accounts != null && loginDetails!!.accounts.size > 0) {
                    var gsma = GsmaLandingSheet()
                    gsma.setListener(this)
                    gsma.setUserName(loginDetails!!.firstName)
                    gsma.show(this.fragmentManager!!, "gsma")
                    gsma.setRetainInstance(true)
                } else {
                        openGsmaSignup(loginDetails!!.profilePicUrl,
                                loginDetails!!.emailId,
                                loginDetails!!.firstName,
                                loginDetails!!.lastName,
                                loginDetails!!.gender,
                                loginDetails!!.mobile.mobileNumber,
                                loginDetails!!.mobile.isdCode,
                                loginDetails!!.socialLoginToken,
                                loginDetails!!.accounts)
                }
            } else {
                loginResponseContainer.resCode
            }
        } else if(requestCodes == RequestCodes.REQUEST_CODES_TWELVE) {
            val rippleGamingResponseContainer : RippleGamingResponseContainer = response as RippleGamingResponseContainer

            if (rippleGamingResponseContainer.resCode == 200) {
                var url = rippleGamingResponseContainer.rippleGamingResponse.redirectURL
                openGameZone(url)
            }
        } else if(requestCodes == RequestCodes.REQUEST_CODES_THIRTEEN)  {
            DebugLog.debugTagged("ThirdParty","response")
            val thirdPartyBanners = response as ThirdPartyBannerResponseContainer
            // A 200 passes the service banners on; any other code falls back to remote config.
            if(thirdPartyBanners.resCode == 200) {
                DebugLog.debugTagged("ThirdParty","success")
                loadThirdPartyBanners(thirdPartyBanners.thirdPartyBannerResponse)
            } else {
                loadThirdPartyBanners(null)
            }
        }
        if(requestCodes == RequestCodes.REQUEST_CODE_FORTY) {
            var trendingHotelResponseContainer = response as TrendingHotelResponseContainer
            // Either way hotelsLoaded is set and the status tracked; only a 200 shows and fills
            // the trending section.
            if(trendingHotelResponseContainer.resCode == 200) {
                hotelsLoaded = true
                showTrendingHotels(trendingHotelResponseContainer.getResponse().data.hotels)
                trendingHotelsLayout?.visibility = View.VISIBLE

                trackTrendingHotelStatus("success")
            }
            else {

                trendingHotelsLayout?.visibility = View.GONE

                Log.d("team", "" + trendingHotelResponseContainer.resCode)

                hotelsLoaded = true
                trackTrendingHotelStatus("Failure")

            }
        }
    }

    /**
     * Opens the DAOs and reruns both recent-search queries on each start.
     */
    override fun onStart() {
        super.onStart()
        initDaos()
    }

    /**
     * Task eight refills recentFlightSearches and shows the recent layout. Task seven refills
     * recentHotelSearches and calls setRecentSearches, which also takes in the flights loaded so
     * far. Any other code hides the layout.
     */
    override fun onTaskSuccess(responsibleList: List<Responsible>?, taskCode: Int) {

        if (taskCode == AsyncTaskCodes.TASKCODE_EIGHT.ordinal) {
            recentFlightSearches.clear()
            if (responsibleList != null) {
                toFlightSearches(responsibleList)
            }

            if (responsibleList != null) {
                for (obj in responsibleList as List<Any>) {
                    if (obj is FlightRecentSearch) {
                        if (!recentFlightSearches.contains(obj)) {
                            recentFlightSearches.add(obj as RecentSearchItem)
                        }
                    }
                }
            }
            if(recentSearchLayout != null)
                recentSearchLayout!!.visibility = (View.VISIBLE)
        } else if (taskCode == AsyncTaskCodes.TASKCODE_SEVEN.ordinal) {
            var recentHotelSearchesList = ArrayList<HotelRecentSearch>()

            recentHotelSearches.clear()

            if (responsibleList != null) {
                for (obj in responsibleList as List<Any>) {
                    if (obj is HotelRecentSearch) {
                        if (!recentHotelSearches.contains(obj)) {
                            recentHotelSearches.add(obj as RecentSearchItem)
                        }
                    }
                }
            }

            if (responsibleList != null) {
                for (obj in responsibleList as List<Any>) {
                    if (obj is HotelRecentSearch) {
                        recentHotelSearchesList.add(obj)
                    }
                }
            }

            setRecentSearches(recentHotelSearchesList)
      }
        else {

            if(recentSearchLayout != null)
                recentSearchLayout!!.visibility = (View.GONE)
        }
    }

    // Forwards clicks on home items whose tag holds the item name
    inner class HomeItemClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.tag != null) {
                onHomeItemClicked(v, v.tag as String)
            }
        }
    }

    /**
     * Puts the fragment-level flight booking fragment into mainframe through the activity's
     * fragment manager, allowing state loss, and gives it to the host.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.mainframe, flightFragment, "Flights")?.commitAllowingStateLoss()
        lifecycleScope.launch(Dispatchers.Main) {
            delay(10L)
            dividerView?.visibility = View.GONE
        }
        if (activity != null) {
            val homeActivity = activity as HomeActivity?
            homeActivity?.flightBookingFragment = flightFragment
            // For launches that are not deep links, the notification centre opens one second after
            // the view is created, on the main dispatcher, tied to this fragment's lifecycle.
            if (!homeActivity!!.isDeepLinkLaunch()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000L)
                    openNotificationCenter()
                }
            }
        }
        if (pendingPlatinumDetails) {
            showPlatinumDetails(platinumResponse)
            pendingPlatinumDetails = false
        }
    }

    override fun onLocationReceived(location: Location?) {
        // No fix (location off): the home stays as it is, as the other listeners ignore a null.
        if (location == null) return
        // Every fix replaces lastLocation. Explore the World is started on every fix while
        // EtwAnalytics.isEtwEnabled holds.
        lastLocation = location
        if (!checkLocation) {
            checkLocation = true
            if (bannerFragment != null) {
                bannerFragment!!.setLocation(location.latitude.toString(), location.longitude.toString())
            }
        }
        if (EtwAnalytics.isEtwEnabled() && activity != null) {
            openEtwHome(location.longitude, location.latitude)
        }
        if (checkLocationPermissionLayout != null) {
            if (checkLocationPermissionLayout!!.visibility == View.VISIBLE) {
                checkLocationPermissionLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * The flexbox row holds priority-0 modules, laid out as a row from the start (0 is
     * FlexDirection.ROW and JustifyContent.FLEX_START). When modules is null, the row gets no
     * adapter.
     */
    fun setupModuleRecycler() {
        val bannerModules = modules?.filter { it.getPriority() == 0 }
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setJustifyContent(0)
        serviceModeRecycler?.layoutManager = flexboxLayoutManager
        val rcvHomeItems = if (!(bannerModules == null)) ModuleAdapter(requireContext(), bannerModules) else null
        rcvHomeItems?.setListener(this)
        serviceModeRecycler?.adapter = rcvHomeItems
    }

    /**
     * Reads data.hotels, each with its id, vendor, nightly prices, images and city and area. Any
     * missing key drops the whole list and gives null.
     */
    fun parseHotels(result: JSONObject?): List<Hotel>? {
        if (result == null) return null
        // Return list of Hotel objects from relevant data derived from result JSON
        return try {
            val jsonArrayHotels = result.getJSONObject("data").getJSONArray("hotels")
            val hotels: MutableList<Hotel> = ArrayList()
            for (i in 0 until jsonArrayHotels.length()) {
                val jsonHotel = jsonArrayHotels.getJSONObject(i)
                val vendorName = jsonHotel.getString("vendorName")
                val id = jsonHotel.getString("id")
                val jsonArrayRates = jsonHotel.getJSONArray("rates")
                val rates: MutableList<Rate> = ArrayList()
                for (j in 0 until jsonArrayRates.length()) {
                    val jsonArrayRate = jsonArrayRates.getJSONObject(j)
                    val price = jsonArrayRate.getJSONObject("pricing").getJSONObject("perNight")
                        .getDouble("price")
                    rates.add(Rate(Pricing(PerNight(price))))
                }
                val jsonArrayImages = jsonHotel.getJSONArray("images")
                val images: MutableList<Image> = ArrayList()
                for (j in 0 until jsonArrayImages.length()) {
                    val jsonObjectImage = jsonArrayImages.getJSONObject(j)
                    images.add(Image(
                        jsonObjectImage.getString("thumburl"),
                        jsonObjectImage.getString("url")
                    ))
                }
                val jsonObjectAddress = jsonHotel.getJSONObject("address")
                val address = com.zalritro.login.domains.Address(
                    jsonObjectAddress.getString("city"),
                    jsonObjectAddress.getString("area")
                )
                hotels.add(Hotel(id, address, images, vendorName, rates))
            }
            hotels
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Turns hotelBookingRequestObject into a request. A destination of type "hotel" fetches that
     * hotel's details, answered under REQUEST_BOOKING. Any other type opens
     * HotelSearchResultsActivity with a search. "location" searches the city by location code; IN
     * or IND are domestic; others are international with "PREPAY" when that tab is shown.
     */
    fun onLocationReceived2(location: Location?) {
        val roomsFromRequest = buildGuestCounts()
        populateChildAges()
        // recent search entry for this search
        if (!CommonUtils.isNullOrEmpty(hotelBookingRequestObject.locationInfo.displayName)) run {
            var propertyType: String? = hotelBookingRequestObject.locationInfo.propertyType
            if (propertyType == null || propertyType == "")
                propertyType = "Hotel"
            val mRecentHotelSearch = HotelRecentSearch(hotelBookingRequestObject.locationInfo.displayName, hotelBookingRequestObject.locationInfo.locationCode,
                    hotelBookingRequestObject.locationInfo.locationType, hotelBookingRequestObject.locationInfo.cityName, hotelBookingRequestObject.locationInfo.supplierCode, hotelBookingRequestObject.locationInfo.stateCode, "",
                    hotelBookingRequestObject.locationInfo.countryCode, "", hotelBookingRequestObject.roomsCount, hotelBookingRequestObject.checkInDate, hotelBookingRequestObject.checkOutDate, roomsFromRequest, childAges, propertyType)
            if (StayTimeManager.getInstance().isValidated()) {
                mRecentHotelSearch.setIsPayPerUse(1)
                if (StayTimeManager.getInstance().isReady()) {
                    mRecentHotelSearch.checkInTime = hotelBookingRequestObject.checkInTime
                    mRecentHotelSearch.checkOutTime = hotelBookingRequestObject.checkOutTime
                } else {
                    mRecentHotelSearch.checkInTime = 0
                    mRecentHotelSearch.checkOutTime = 0
                }
            }
        }
        // The room count is stored as "no_of_rooms" before any request is built.
        SharedPreferenceUtils.storeMiscellaneousData("no_of_rooms", hotelBookingRequestObject.roomsCount, context)
        var request: Request? = null
        val locationInfo: LocationInfo = hotelBookingRequestObject.locationInfo
        val isViaHomeStay = (locationInfo.propertyType != null
                && locationInfo.propertyType.equals("HomeStay", ignoreCase = true))
        if ("hotel".equals(hotelBookingRequestObject.locationInfo.locationType, ignoreCase = true)) {
            if ("IN".equals(hotelBookingRequestObject.locationInfo.countryCode, ignoreCase = true) || "IND".equals(hotelBookingRequestObject.locationInfo.countryCode, ignoreCase = true)) {
                // AppCommonsConstants2.IS_INTERNATIONAL is a shared global set before each build,
                // so later hotel screens read the scope of this search.
                AppCommonsConstants2.IS_INTERNATIONAL = false
                request = HotelServiceRequestBuilder.buildHotelDetailsFromBookingEngine(hotelBookingRequestObject.locationInfo.locationCode, "", hotelBookingRequestObject.checkInDate,
                    hotelBookingRequestObject.checkOutDate, hotelBookingRequestObject.roomsCount, roomsFromRequest, childAges, false, location, SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(context),
                    isViaHomeStay, hotelBookingRequestObject.locationInfo.supplierCode, activity, false, "")
            } else {
                AppCommonsConstants2.IS_INTERNATIONAL = true
                request = HotelServiceRequestBuilder.buildHotelDetailsFromBookingEngine(hotelBookingRequestObject.locationInfo.locationCode, "", hotelBookingRequestObject.checkInDate,
                    hotelBookingRequestObject.checkOutDate, hotelBookingRequestObject.roomsCount, roomsFromRequest, childAges, true, location, SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(context),
                    isViaHomeStay, hotelBookingRequestObject.locationInfo.supplierCode, activity, false, "")
            }
            if (!CommonUtils.isNullOrEmpty(hotelBookingRequestObject.locationInfo.displayName)) {
                val mRecentHotelSelection = HotelRecentSelection(hotelBookingRequestObject.locationInfo.locationCode,
                    hotelBookingRequestObject.locationInfo.displayName, null, hotelBookingRequestObject.checkInDate, hotelBookingRequestObject.checkOutDate, 5.0f, hotelBookingRequestObject.roomsCount, 0.0f, roomsFromRequest, childAges)
            }
            // With no display name, the city (New Delhi if empty) becomes the display name and the
            // type becomes "city".
            if (CommonUtils.isNullOrEmpty(hotelBookingRequestObject.locationInfo.displayName)) {
                if (CommonUtils.isNullOrEmpty(hotelBookingRequestObject.locationInfo.cityName)) hotelBookingRequestObject.locationInfo.cityName = "New Delhi"
                hotelBookingRequestObject.locationInfo.locationType = "city"
                hotelBookingRequestObject.locationInfo.displayName = hotelBookingRequestObject.locationInfo.cityName
                "city".equals(hotelBookingRequestObject.locationInfo.locationType, ignoreCase = true)
                hotelBookingRequestObject.locationInfo.isNearMe
            }
            LoginService.fetchHotelDetails(false, request, RequestCodes.REQUEST_BOOKING, activity, this@HomeFragment, true, ClientInfo.current())
        } else {
            if ("location".equals(hotelBookingRequestObject.locationInfo.locationType, ignoreCase = true)) {
                request = HotelServiceRequestBuilder.BuildHotelSearchRequest("city",
                    hotelBookingRequestObject.locationInfo.cityName, hotelBookingRequestObject.checkInDate, hotelBookingRequestObject.checkOutDate, hotelBookingRequestObject.roomsCount, roomsFromRequest,
                    childAges, hotelBookingRequestObject.locationInfo.locationCode, false, false, location,
                    SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(requireContext()), context, StayTimeManager.getInstance().isReady())
            } else {
                if ("IN".equals(hotelBookingRequestObject.locationInfo.countryCode, ignoreCase = true) || "IND".equals(hotelBookingRequestObject.locationInfo.countryCode, ignoreCase = true)) {
                    AppCommonsConstants2.IS_INTERNATIONAL = false
                    request = HotelServiceRequestBuilder.BuildHotelSearchRequest(hotelBookingRequestObject.locationInfo.locationType!!.lowercase(
                        Locale.getDefault()), hotelBookingRequestObject.locationInfo.cityName, hotelBookingRequestObject.checkInDate,
                        hotelBookingRequestObject.checkOutDate, hotelBookingRequestObject.roomsCount, roomsFromRequest, childAges, null, false, false,
                        location, SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(requireContext()), activity, StayTimeManager.getInstance().isReady())
                } else {
                    var paymentType = ""
                    if (isPrepayPostpayTabShown) {
                        paymentType = "PREPAY"
                    }
                    AppCommonsConstants2.IS_INTERNATIONAL = true
                    request = HotelServiceRequestBuilder.BuildHotelSearchRequest(hotelBookingRequestObject.locationInfo.locationType!!.lowercase(Locale.getDefault()),
                        hotelBookingRequestObject.locationInfo.cityName, hotelBookingRequestObject.checkInDate, hotelBookingRequestObject.checkOutDate, hotelBookingRequestObject.roomsCount,
                        roomsFromRequest, childAges, "", hotelBookingRequestObject.locationInfo.countryCode, hotelBookingRequestObject.locationInfo.stateCode, false, false, location,
                        SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(requireContext()), activity, false, paymentType)
                }

            }
            if (request != null) {
                val hotelIntent = Intent(context, HotelSearchResultsActivity::class.java)
                hotelIntent.putExtra("isViaHomeStay", false)
                hotelIntent.putExtra("homeStayLob", false)
                hotelIntent.putExtra("cameFromLastMinuteDeals", false)
                hotelIntent.putExtra("is_hotel_to_night_key", false)
                hotelIntent.putExtra("com.zalritro.hotels.hotelsearchresultsactivity_extra_query_by_location", request)
                startActivity(hotelIntent)
            }

            // Marks that the device location has been sent in a search call, but only on the
            // search path and only with a location.
            if (location != null) SharedPreferenceUtils.setCurrentLocationSentInFlightAndHotelSearchCall(context)
        }
    }


    /**
     * All flag reads go through here; isFeatureEnabled and isFlagDisabled compare the returned
     * text.
     */
    private fun getRemoteTag(flag: String): String {
        return FirebaseRemoteConfigSingleton.getTag(flag)
    }

    /**
     * Fragment.onAttach(Context) calls the Activity overload when an activity hosts the fragment,
     * so onAttach(Activity) runs inside the super call above. Then the host is kept as the push
     * callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbackListener = activity as PushNotificationsCallbackListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PushNotificationsCallbackListener & AlertDialogDismissListener")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("linkHandled", linkHandled)
    }

    override fun onRecentSearchClick(search: FlightRecentSearch?) {
    }

    override fun onTaskError(message: String?, requestCode: Int) {
        Log.d("recent", message.toString())
    }

    override fun thirdPartyBannerListener(list: List<Banner>?) {
    }

    private fun resetHotelState() {
    }

    fun resetFlightState() {
    }

    /**
     * One GuestCount per room, for the first roomsCount entries of roomDetailList;
     * updateRoomDetails keeps the list at least that long, and a shorter list throws
     * IndexOutOfBoundsException.
     */
    fun buildGuestCounts(): ArrayList<GuestCount> {
        val guestCountList = ArrayList<GuestCount>()
        val roomList = hotelBookingRequestObject.roomDetailList
        for (i in 0 until hotelBookingRequestObject.roomsCount) {
            val room = roomList[i]
            guestCountList.add(GuestCount(room.adtCount, room.chdCount))
        }
        return guestCountList
    }

    /**
     * Copies a recent search into the shared request. roomsCount is set first, because
     * applyRecentHotelSearch resizes the rooms to it. Then the stored location, guests, times and
     * pay-per-use follow. The request is saved to preferences before the child ages are refreshed.
     */
    fun loadRecentHotelSearch(hotelRecentSearch: HotelRecentSearch) {
        val checkInDate = CommonUtils.convertGivenStringFormatToDate(
            "yyyy-MM-dd hh:mm:ss aa",
            hotelRecentSearch.checkinDate
        )
        val checkOutDate = CommonUtils.convertGivenStringFormatToDate(
            "yyyy-MM-dd hh:mm:ss aa",
            hotelRecentSearch.checkoutDate
        )
        hotelBookingRequestObject.roomsCount = hotelRecentSearch.noRooms
        hotelBookingRequestObject.checkInDate = checkInDate
        hotelBookingRequestObject.checkOutDate = checkOutDate
        hotelBookingRequestObject.locationInfo.propertyType = hotelRecentSearch.propertyType
        applyHotelRecentSearchLocation(hotelRecentSearch)
        applyRecentHotelSearch(hotelRecentSearch)
        hotelBookingRequestObject.checkInTime = hotelRecentSearch.checkInTime
        hotelBookingRequestObject.checkOutTime = hotelRecentSearch.checkOutTime
        hotelBookingRequestObject.isPayPerUse = hotelRecentSearch.isPayPerUse
        HotelSharedPreferenceUtils.storeBookingRequest(hotelBookingRequestObject, context)
        resetHotelState()
        resetFlightState()
        applySearchTimings(hotelRecentSearch.isPayPerUse, hotelRecentSearch.checkInTime, hotelRecentSearch.checkOutTime)
        populateChildAges()
    }

    private fun applySearchTimings(isPayPerUse: Boolean, checkInTime: Long, checkOutTime: Long) {
        updateTrackingFlags(isPayPerUse, checkInTime, checkOutTime)
    }

    /**
     * Reads an asset as UTF-8 and parses it as one JSON object; the reader is closed by use. A
     * missing file or bad JSON gives null.
     */
    fun readJsonAsset(context: Context, fileName: String): JSONObject? {
        return try {
            val `is`: InputStream = context.assets.open(fileName)
            val reader = BufferedReader(InputStreamReader(`is`, Charsets.UTF_8))
            val json = reader.use { it.readText() }
            JSONObject(json)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Moves the banner pager one page forward, wrapping back to the first banner.
    inner class BannerAutoScrollTask(private var thirdPartyBanners: List<Banner>) :
        TimerTask() {
        override fun run() {
            activity?.runOnUiThread {
                if (bannerPager!!.currentItem < thirdPartyBanners.size - 1) {
                    bannerPager!!.currentItem = bannerPager!!.currentItem + 1
                } else {
                    bannerPager!!.currentItem = 0
                }
            }
        }
    }

    /**
     * True only for "1", case ignored; isFlagDisabled is true only for "0". A missing or other
     * value makes both false, which is why some widgets are shown unless "0" and others only when
     * "1".
     */
    private fun isFeatureEnabled(flag: String): Boolean {
        return getRemoteTag(flag).equals("1", ignoreCase = true)
    }

    private fun isFlagDisabled(flag: String): Boolean {
        return getRemoteTag(flag).equals("0", ignoreCase = true)
    }

    private fun fetchGsmaIp(context: Context): String {
        return AppCommonsSharedPreference.getGsmaIp(context)
    }
}
