/*
 * Hosts the cab home screen: a non-swipeable tab pager of booking fragments and the glue that
 * routes events, location fixes and results to whichever fragment is current. A remote-config flag
 * picks the tab set, and the toolbar title/subtitle pairs must be shifted to match it before the
 * first tab's titles are shown. Launch intents are first checked for cross-sell addresses or a
 * favorite-location shortcut, and only if neither is present are they treated as a notification or
 * deep link. Location follows an event chain: a fragment-created event posts FetchLocationEvent,
 * that leads to a permission check, and a granted permission starts a fresh GpsLocationHelper
 * whose fix is stored in currentLocation and Globals. Results from child activities are routed by
 * request and result codes in onActivityResult, and analytics are sent through sendGAEvents.
 */
package com.zalritro.cars.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.helpers.GpsLocationHelper
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.cars.R
import com.zalritro.cars.airporttransfer.fragment.AirtPortTransferFragment
import com.zalritro.cars.commons.activity.CabBaseActivity
import com.zalritro.cars.commons.activity.FavoriteLocationsActivity
import com.zalritro.cars.commons.activity.FavoriteShortcutClickedEvent
import com.zalritro.cars.commons.activity.FavoritesListUpdatedEvent
import com.zalritro.cars.commons.activity.OrderTrackingActivity
import com.zalritro.cars.commons.constants.ManifestConstants
import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.events.FetchLocationEvent
import com.zalritro.cars.commons.events.FetchingCurrentLocationEvent
import com.zalritro.cars.commons.events.NotifyCrossSellAddresses
import com.zalritro.cars.commons.events.NotifyFragmentCreated
import com.zalritro.cars.commons.events.VendorAuthStatus
import com.zalritro.cars.commons.events.VendorAuthStatusEvent
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.commons.helper.AnalyticsHelper
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commons.task.response.FavoriteLocationsResponse
import com.zalritro.cars.constants.CabConstants
import com.zalritro.cars.constants.OrderStatusHelper
import com.zalritro.cars.handler.DevicePackagesHandler
import com.zalritro.cars.handler.NotificationDialogHandler
import com.zalritro.cars.home.interfaces.OrderStatusChangeListener
import com.zalritro.cars.home.viewmodels.RequestRideEvent
import com.zalritro.cars.interfaces.OnFragmentChangeListener
import com.zalritro.cars.location.DeviceSettingsHelper
import com.zalritro.cars.models.NotificationDetails
import com.zalritro.cars.p2p.fragments.CreateOrderFragment
import com.zalritro.cars.p2p.fragments.P2PHomeFragment
import com.zalritro.cars.p2p.helpers.AppShortcutHelper
import com.zalritro.cars.p2p.pollers.OrderStatusChangeEvent
import com.zalritro.cars.p2p.request.OrderRequest
import com.zalritro.cars.rentals.activity.RentalBookingConfirmationActivity
import com.zalritro.cars.rentals.fragment.RentalHomeFragment
import com.zalritro.cars.selfdrive.fragment.SearchSelfDriveFragment
import com.zalritro.cars.shuttle.activity.BookingDetailsActivity
import com.zalritro.cars.shuttle.activity.ShuttleHomeActivity
import com.zalritro.cars.shuttle.activity.TrackShuttleActivity
import com.zalritro.cars.shuttle.models.ShuttleRide
import com.zalritro.cars.utils.CabApplication
import com.zalritro.cars.utils.CabCommonUtils
import com.zalritro.cars.utils.Globals
import com.zalritro.cars.utils.IPSettingsEditor
import com.zalritro.cars.utils.gautils.CommonGAKeys
import com.zalritro.cars.utils.gautils.GACommonObjects
import com.zalritro.cars.utils.gautils.GAEvent
import com.zalritro.cars.utils.gautils.GlobalEvents
import com.zalritro.cars.utils.gautils.HomeToReview
import com.zalritro.cars.utils.gautils.P2PEvents
import com.zalritro.cars.utils.gautils.P2PReviewBookActionEvent
import com.zalritro.cars.utils.gautils.P2PReviewScreenFareActionEvent
import com.zalritro.cars.utils.gautils.P2PTrackScreenActionEvent
import com.zalritro.cars.utils.gautils.ReviewToHome
import com.zalritro.cars.utils.gautils.SDEvents
import com.zalritro.cars.utils.gautils.SelfDriveSearchUIValidationEvent
import com.zalritro.cars.utils.modules.LoginUtils
import com.zalritro.cars.widgets.CarDatePickerActivity
import com.zalritro.cars.widgets.CarDatePickerFragment
import com.zalritro.cars.widgets.NonSwipeableViewPager
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton

import org.greenrobot.eventbus.EventBus

/**
 * Implements the fragment, order-status, GPS-helper and date-picker callbacks, and handles most of
 * them by forwarding to currentFragment, so they do nothing while no fragment has registered.
 */
class CabHomeActivity : CabBaseActivity(), OnFragmentChangeListener, OrderStatusChangeListener,
        GpsLocationHelper.LocationObtainedListener, GpsLocationHelper.SettingsChangeListener,
        CalendarPickerFragment.OnDateSelectedClickListener, CarDatePickerFragment.HolidayClickListener,
        CalendarPickerFragment.OkClickListener {

    /**
     * Set by createP2POrder; handleOrderStatusChange and onBackPressed read it, and
     * handleOrderStatusChange needs it non-null.
     */
    private var createOrderFragment: CreateOrderFragment? = null
    /**
     * The fragment that last called setCurrentFragment; it is the target of every forwarded
     * callback.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * setupViewPager replaces this default list when the P2P flag is "1"; in both tab sets only
     * the first two entries get tabs, and tab positions index this list.
     */
    private var tabFragmentList: List<Fragment> = listOf(RentalHomeFragment(), AirtPortTransferFragment(), SearchSelfDriveFragment())
    /**
     * Used as the "from" tab in tab-click analytics; it starts as the first tab and is updated on
     * each page selection.
     */
    private var previousTab: Fragment? = null
    /**
     * Only one helper is kept; fetchCurrentLocation stops the old one before creating a new one.
     */
    private var locationHelper: GpsLocationHelper? = null
    /**
     * Parsed from the "address_json" extra, and reset on every intent checked for location extras.
     */
    private var crossSellAddresses: CrossSellAddresses? = null
    /**
     * A favorite place from the "favorite_location" extra, always typed as DROPOFF; it is cleared
     * once checkForOneClickBookingFeature has used it.
     */
    private var shortcutFavoriteLocation: FavoriteLocation? = null
    /**
     * Kept from onCreateOptionsMenu so that MenuItemVisibilityEvent can toggle the first item; it
     * stays null until the menu is built.
     */
    private var menu: Menu? = null
    /**
     * The last non-null fix from onLocationObtained, also copied into Globals.
     */
    var currentLocation: Location? = null
    /**
     * Filled by setupViewPager and shared by reference with ViewPagerAdapter, so it must be filled
     * before the adapter is set.
     */
    var tabItemList: ArrayList<TabItem> = ArrayList()

    /**
     * Builds pages and tab titles straight from tabItemList, so the page count is the number of
     * TabItems (two in either tab set), not the size of tabFragmentList.
     */
    class ViewPagerAdapter(supportFragmentManager: FragmentManager, private var tabItemList: ArrayList<TabItem>) :
            FragmentPagerAdapter(supportFragmentManager) {

        override fun getItem(index: Int) = tabItemList[index].fragment

        override fun getCount() = tabItemList.size

        override fun getPageTitle(index: Int) = tabItemList[index].title
    }

    /**
     * Makes sure the cross-sell addresses are posted only once per parsed intent; it is never
     * reset here.
     */
    private var isCrossSellAddressAdded = false

    /**
     * Written as true in every saved state, which makes onCreate restart the activity instead of
     * restoring it.
     */
    private val KEY_FINISH_ACTIVITY = "finish_activity"
    /**
     * The extras key whose value selects the notification handling in
     * handleNotificationAndDeeplink.
     */
    var KEY_NOTIFICATION_TYPE = "notificationType"

    override fun getLayout(): Int {
        return R.layout.activity_cab_home
    }

    private val TAG_KEY_MENU_FAQ_CAB_URL = "menu_faq_cab_url"

    private var toolBarSubtitle: TextView? = null
    private var viewPager: NonSwipeableViewPager? = null
    /**
     * Title/subtitle pairs indexed by page position; setupViewPager may drop the first pair so
     * that index 0 matches the first tab.
     */
    private var pairs: List<Pair<String?, String?>>? = null
    /**
     * Toggled by the HomeToReview and ReviewToHome analytics events; it is reported only when the
     * tab being left is the P2P home tab.
     */
    private var isHome: Boolean = true

    /**
     * Setup order matters: initializeFragments builds pairs and may trim them, and
     * initializeHomeToolbar then reads pairs[0].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because onSaveInstanceState always stores true, any recreation from saved state finishes
        // this instance and relaunches it with the same intent rather than restoring fragments.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_FINISH_ACTIVITY)) {
            finish()
            startActivity(intent)
        } else {
            // The update dialog appears only when isUpdateRequired equals "true" and lobs equals
            // "cab", both ignoring case; "TRUE" with "Cab" qualifies, but a null in either field
            // skips it.
            val appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(this)
            if (appUpdateResponse != null && appUpdateResponse.isUpdateRequired != null &&
                    appUpdateResponse.isUpdateRequired.equals("true", ignoreCase = true)) {
                if (appUpdateResponse.lobs != null && appUpdateResponse.lobs.equals("cab", ignoreCase = true)) {
                    AppCommonUtils.appUpdateDialogLobWise(this@CabHomeActivity, appUpdateResponse, supportFragmentManager)
                }
            }
            initializeFragments()
            initializeHomeToolbar()
            // A cross-sell or shortcut extra takes precedence; notifications and deep links are
            // handled only when neither extra was found.
            if (!checkIfAnyLocationExtrasAvailable(intent)) {
                handleNotificationAndDeeplink(intent)
            }
            DevicePackagesHandler.handle(this)
            handleAnalyticsPart()
        }
    }

    /**
     * Disables every app shortcut when no user is logged in.
     */
    private fun checkForUserAuthentication() {
        if (!LoginUtils.isUserLoggedIn()) {
            AppShortcutHelper.disableAllShortcuts()
        }
    }

    /**
     * A URI containing "yshuttle" goes to the shuttle home screen and ends here; any other URI
     * falls through to the notificationType check on the extras.
     */
    private fun handleNotificationAndDeeplink(intent: Intent) {
        if (intent.data != null) {
            val uri = intent.data
            val authority = uri!!.toString()


            // The whole URI string is matched, not just its authority, despite the variable's
            // name.
            if (isYshuttleNotification(authority)) {
                val intentTrack = Intent(this, ShuttleHomeActivity::class.java)
                intentTrack.putExtra("uri", uri)
                return startActivityForResult(intentTrack, 1014)
            }
        }

        val extras = intent.extras
        if (extras != null) {
            val notificationType = extras.getString(KEY_NOTIFICATION_TYPE)
            if (notificationType != null) {
                val notificationDetails = NotificationDetails(extras)
                // A shuttle notification with a ride id opens ride tracking, using a ShuttleRide
                // JSON that carries only the id; without an id it falls back to the notification
                // dialog like any other type.
                if (isYshuttleNotification(notificationType)) {
                    if (notificationDetails.shuttleRideId != null) {
                        val shuttleRide = ShuttleRide()
                        shuttleRide.id = notificationDetails.shuttleRideId
                        val intentTrack = Intent(this, TrackShuttleActivity::class.java)
                        intentTrack.putExtra("shuttleRide", Gson().toJson(shuttleRide))
                        return startActivityForResult(intentTrack, 1014)
                    }
                    val notificationDialogHandler = NotificationDialogHandler(this)
                    notificationDialogHandler.handle(notificationDetails)
                } else {
                    val notificationDialogHandler = NotificationDialogHandler(this)
                    notificationDialogHandler.handle(notificationDetails)
                }
            }
        }
    }

    /**
     * Case-insensitive substring test: "YShuttle_RIDE" and "ride.yshuttle" both match.
     */
    private fun isYshuttleNotification(notificationType: String) = notificationType.lowercase().contains("yshuttle")

    /**
     * Must run before initializeHomeToolbar, because setupViewPager may shorten pairs and the
     * toolbar reads pairs[0].
     */
    private fun initializeFragments() {
        val sourceBook = resources?.getString(R.string.p2p_title)
        val destinationBook = resources?.getString(R.string.p2p_subtitle)
        val rentalTitle = resources?.getString(R.string.rentals_title)
        val rentalSubTitle = resources?.getString(R.string.rentals_subtitle)
        val airportTitle = resources?.getString(R.string.airport_transfer_title)
        val airportSubTitle = resources?.getString(R.string.airport_transfer_subtitle)
        val selfDriveTitle = resources?.getString(R.string.selfdrive_title)
        val selfDriveSubTitle = resources?.getString(R.string.selfdrive_subtitle)
        // Order matters: pairs are indexed by page position in onPageSelected, with index 0
        // holding the first tab's title pair (P2P, or Rentals once setupViewPager drops P2P's).
        pairs = listOf(Pair(sourceBook, destinationBook), Pair(rentalTitle, rentalSubTitle), Pair(airportTitle, airportSubTitle), Pair(selfDriveTitle, selfDriveSubTitle))
        viewPager = findViewById<NonSwipeableViewPager>(R.id.pager)
        // Two offscreen pages per side keeps both tab fragments alive, so switching tabs does not
        // recreate them.
        viewPager?.offscreenPageLimit = 2
        // The adapter is set inside setupViewPager before setupWithViewPager, so the TabLayout
        // takes its tab titles from tabItemList.
        viewPager?.let { setupViewPager(it) }
        (findViewById<TabLayout>(R.id.tabLayout))!!.setupWithViewPager(viewPager)
    }

    /**
     * Shows the subtitle view and fills it with the first tab's pair, which is P2P when the flag
     * is on and Rentals otherwise.
     */
    private fun initializeHomeToolbar() {
        toolBarSubtitle = findViewById<TextView>(R.id.toolbarSubTitleText)
        toolBarSubtitle?.visibility = View.VISIBLE
        setToolbarDetails(pairs?.get(0))
    }


    /**
     * The first element becomes the toolbar title and the second the subtitle; a null pair passes
     * null to both.
     */
    fun setToolbarDetails(values: Pair<String?, String?>?) {
        setToolbarTitle(values?.first)
        toolBarSubtitle?.text = values?.second
    }

    /**
     * A "finish" extra closes the screen; any other new intent is passed to every tab fragment and
     * then checked for location extras and notifications, just as in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("finish", false)) {
            finish()
        } else {
            updateNewIntentToFragments(intent)
            if (!checkIfAnyLocationExtrasAvailable(intent)) {
                handleNotificationAndDeeplink(intent)
            }
        }
    }


    /**
     * The flag written here is what onCreate checks in order to restart instead of restoring.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_FINISH_ACTIVITY, true)
    }

    /**
     * Runs after the base class has handled the event; event types not listed are ignored here.
     */
    public override fun onCabEvent(event: CabEvent?) {
        super.onCabEvent(event)
        when (event) {
            is RequestRideEvent -> {
                createP2POrder(event.orderRequest)
            }

            is NotifyFragmentCreated -> {
                getCurrentLocationIfNecessary()
                // Removing this sticky instance stops it from being delivered again to later
                // subscribers and from repeating the location logic.
                EventBus.getDefault().removeStickyEvent(event)
            }

            is FetchLocationEvent -> {
                checkCurrentLocationSettings()
            }

            is VendorAuthStatusEvent -> {
                // Clears the sticky status by class before acting, so a later subscriber does not
                // receive a stale authorization result; statuses other than ERROR and AUTHORIZED
                // do nothing.
                EventBus.getDefault().removeStickyEvent(VendorAuthStatusEvent::class.java)
                when (event.vendorAuthStatus) {
                    VendorAuthStatus.ERROR -> {
                        currentFragment?.onVendorAuthenticationFailed()
                    }

                    VendorAuthStatus.AUTHORIZED -> {
                        currentFragment?.onVendorAuthenticated()
                    }

                    else -> {}
                }
            }

            is OrderStatusChangeEvent -> {
                // The event must carry an orderId; the !! throws if it is null.
                handleOrderStatusChange(event.status, event.orderId!!)
            }

            is MenuItemVisibilityEvent -> {
                // Acts on the first item of cab_menu, and does nothing until onCreateOptionsMenu
                // has stored the menu.
                val deleteItem = menu?.getItem(0)
                deleteItem?.isVisible = event.isShowMenuItem
            }
        }
    }


    /**
     * Opens order tracking with the full order as JSON plus its id under request code 1012; the
     * result is handled in onActivityResult.
     */
    private fun onOnDriverAssigned(order: Order) {
        if (currentFragment is P2PHomeFragment) {
            val pfragment:P2PHomeFragment = currentFragment as P2PHomeFragment
            pfragment.isBackAllowed()
        }
        val intent = Intent(this, OrderTrackingActivity::class.java)
        intent.putExtra("order", Gson().toJson(order))
        intent.putExtra("orderId", order.id)
        setResult(1103, intent)
        startActivityForResult(intent, 1012)
    }


    override fun onDateSelect(intent: Intent?, isRange: Boolean) {
        (currentFragment)?.onDateSelect(intent, isRange)
    }

    /**
     * The two navigation events only flip isHome; the others are turned into analytics values and
     * sent through sendGAEvents.
     */
    override fun gaEventTriggered(event: GAEvent?) {
        super.gaEventTriggered(event)
        if (event is HomeToReview) {
            isHome = false
        } else if (event is ReviewToHome) {
            isHome = true
        } else if (event is P2PTrackScreenActionEvent) {
            P2PEvents.getGAValuesForP2PTrackRide(event.supplier, event.productName, event.action, event.tripStatus, null,::sendGAEvents)
        } else if (event is SelfDriveSearchUIValidationEvent) {
            SDEvents.getGAValuesFrHomeScreen(event.isSuccess, SDEvents.TripDetails(LoginUtils.isUserLoggedIn(),event.startCity,event.endCity,event.startTime,event.endTime),::sendGAEvents)
        }else if (event is P2PReviewScreenFareActionEvent) {
            P2PEvents.getGAValuesForP2Preview(event.supplier,event.eCashDisc,event.productName,event.isSurge,event.loginLatGps ,::sendGAEvents)
        }else if (event is P2PReviewBookActionEvent) {
            P2PEvents.getGAValuesForP2PRequestRide(event.supplier,event.eCashDisc,event.productName,event.isSurge,event.loginLatGps ,::sendGAEvents)
        }
    }

    /**
     * Fragments register themselves here; the toolbar title changes only when the fragment
     * provides a screenTitle, and otherwise the old title stays.
     */
    override fun setCurrentFragment(currentFragment: BaseFragment?) {
        this.currentFragment = currentFragment
        if (currentFragment?.screenTitle != null) {
            setToolbarTitle(this.currentFragment?.screenTitle)
        }
    }

    override fun onPlaceObtained(place: GTLocation?) {
        super.onPlaceObtained(place)
        if (currentFragment != null) {
            currentFragment!!.onPlaceObtained(place)
        }
    }

    /**
     * A non-null fix is stored in currentLocation and Globals and passed to DevicePackagesHandler
     * but not to the fragment; only a null result reaches the current fragment.
     */
    override fun onLocationObtained(location: Location?) {
        if (location != null) {
            currentLocation = location
            DevicePackagesHandler.handle(this, currentLocation)
            val globals: Globals = Globals.getInstance()
            globals.currentLocation = currentLocation
        } else if (currentFragment != null) {
            currentFragment!!.onLocationObtained(null)
        }
    }

    override fun onMapRelease() {
        super.onMapRelease()
        currentFragment?.onMapRelease()
    }

    public override fun onDoubleTap() {
        super.onDoubleTap()
        currentFragment?.onDoubleTap()
    }

    override fun openHolidayPlanner() {


    }

    override fun onOkClick() {
    }

    override fun getProductCode(): String? {
        return currentFragment?.productCode
    }

    /**
     * Cross-sell addresses are sent only on the first fragment-created event; later events fall
     * through to a plain location fetch. A drop alone is sent with a location fetch for the pickup.
     */
    private fun getCurrentLocationIfNecessary() {
        // Either address being present counts as a cross-sell: for example, a destination without
        // a source posts NotifyCrossSellAddresses and then FetchLocationEvent for the pickup.
        if (crossSellAddresses?.source != null || crossSellAddresses?.destination != null) {
            if (isCrossSellAddressAdded) {
                EventBus.getDefault().post(FetchLocationEvent())
            } else {
                isCrossSellAddressAdded = true
                EventBus.getDefault().post(NotifyCrossSellAddresses(crossSellAddresses))
                if (crossSellAddresses!!.source == null) {
                    EventBus.getDefault().post(FetchLocationEvent())
                }
            }
        } else if (shortcutFavoriteLocation != null) {
            // The shortcut place is given to the current fragment as the drop, and the location
            // fetch that follows then triggers checkForOneClickBookingFeature.
            currentFragment?.onDropPlaceObtained(shortcutFavoriteLocation)
            EventBus.getDefault().post(FetchLocationEvent())
        } else {
            EventBus.getDefault().post(FetchLocationEvent())
        }
    }

    /**
     * Replaces whatever is in orderCreateFragment with a new CreateOrderFragment; the request must
     * be non-null or the !! throws.
     */
    private fun createP2POrder(orderRequest: OrderRequest?) {
        createOrderFragment = CreateOrderFragment.getInstance(orderRequest!!)
        supportFragmentManager.beginTransaction()
            .replace(R.id.orderCreateFragment, createOrderFragment!!)
            .commit()
    }

    /**
     * Switches the pager to the P2P tab if needed and posts the shortcut, so its fragment receives
     * it.
     */
    private fun checkForOneClickBookingFeature() {
        if (shortcutFavoriteLocation != null) {
            // Without the P2P tab set built in setupViewPager there is no P2PHomeFragment, and the
            // shortcut is skipped.
            val p2PHomeFragment = tabFragmentList.firstOrNull { it is P2PHomeFragment }
            if (p2PHomeFragment != null) {
                val p2pHomeFragmentPosition = tabFragmentList.indexOf(p2PHomeFragment)
                // In the P2P tab set, P2PHomeFragment is at index 0, so the pager moves there
                // unless it is already showing.
                if (viewPager?.currentItem != p2pHomeFragmentPosition) {
                    viewPager?.currentItem = p2pHomeFragmentPosition
                }
                EventBus.getDefault().post(FavoriteShortcutClickedEvent(shortcutFavoriteLocation!!))
            }
        }
        // Cleared whether or not it was used, so a later location fetch does not repeat the
        // shortcut.
        shortcutFavoriteLocation = null
    }


    /**
     * Returns true when the intent carried either location extra, which tells callers to skip
     * notification and deep-link handling.
     */
    private fun checkIfAnyLocationExtrasAvailable(intent: Intent?): Boolean {
        // Both fields are reset first so that values from an earlier intent cannot carry over to
        // this one.
        crossSellAddresses = null
        shortcutFavoriteLocation = null
        // address_json is checked before favorite_location, so when both are present only the
        // cross-sell addresses are used.
        if (intent?.extras != null && intent.extras?.getString("address_json") != null) {
            crossSellAddresses = Gson().fromJson(intent.extras?.getString("address_json"), CrossSellAddresses::class.java)
            // Removing the extra after parsing means the same Intent object is not treated as a
            // cross-sell again, for example when onCreate relaunches with it.
            intent.removeExtra("address_json")
            return true
        } else {
            if (intent?.extras != null && intent.extras?.getString("favorite_location") != null) {
                shortcutFavoriteLocation = Gson().fromJson(intent.extras?.getString("favorite_location"), FavoriteLocation::class.java)
                // Shortcut places are always treated as drop-offs, whatever type the JSON carried.
                shortcutFavoriteLocation?.type = PickDropType.DROPOFF
                intent.removeExtra("favorite_location")
                return true
            }
        }
        return false
    }

    /**
     * Both DRIVER_ASSIGNED and DRIVER_ARRIVING open tracking with only the order id and then
     * remove the create-order fragment, which createP2POrder must have added first.
     */
    private fun handleOrderStatusChange(status: OrderStatusHelper.OrderStatus, orderId: String) {
        when (status) {
            OrderStatusHelper.OrderStatus.DRIVER_ASSIGNED,
            OrderStatusHelper.OrderStatus.DRIVER_ARRIVING -> {
                val intent = Intent(this, OrderTrackingActivity::class.java)
                intent.putExtra("orderId", orderId)
                setResult(1103, intent)
                startActivityForResult(intent, 1012)
                val transaction = supportFragmentManager?.beginTransaction()
                transaction?.remove(createOrderFragment!!)?.commit()

            }
            else -> {}
        }
    }

    /**
     * Asks for fine location permission; onAccessGranted continues the chain when this request
     * code is granted.
     */
    private fun checkCurrentLocationSettings() {
        checkUserPermissionForAccess("android.permission.ACCESS_FINE_LOCATION", ManifestConstants.LOCATION_PERMISSION_CODE)
    }

    /**
     * Only the location permission code starts a fetch; other granted codes stop at the base
     * class.
     */
    override fun onAccessGranted(requestCode: Int) {
        super.onAccessGranted(requestCode)
        if (requestCode == ManifestConstants.LOCATION_PERMISSION_CODE) {
            fetchCurrentLocation()
        }
    }

    override fun onAuthSuccess(source: String?) {
        super.onAuthSuccess(source)
        currentFragment?.onAuthSuccess(source)
    }

    override fun onLocationSettingsChanged(isSettingOn: Boolean) {
        currentFragment?.onLocationSettingsChanged(isSettingOn)
    }

    override fun onUserAuthenticated() {
        super.onUserAuthenticated()
        currentFragment?.onUserAuthenticated()
    }
    /**
     * Each block below tests its own request and result codes; the requestCode 1, drop-search and
     * 1012 branches return early and skip super.onActivityResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CarDatePickerActivity.CALENDER_PICKER_CODE && resultCode == CarDatePickerActivity.DATE_SELECTED_CODE) {
            onDateSelect(data, false)
        }
        if(requestCode == 1013 && resultCode == Activity.RESULT_OK) {
            val gson = Gson()
            val response: String? = data?.extras?.getString("favoritePlacesResponse")
            val favoriteResponse = gson.fromJson(response, FavoriteLocationsResponse::class.java)
            if (favoriteResponse != null) {
                EventBus.getDefault().postSticky(FavoritesListUpdatedEvent(favoriteResponse))
            }
        }
        // Request code 1 is passed to the location helper for its settings result and returns
        // here.
        if(requestCode == 1) {

            locationHelper?.handleActivityResult(resultCode);
            return
        }
        // The same favorites payload as request 1013 is read here and re-posted sticky for the
        // fragments.
        if(requestCode == CabConstants.LOCATION_SEARCH_CODE && resultCode == Activity.RESULT_OK){
            val gson = Gson()
            val jsonResponse: String? = data?.extras?.getString("favoritePlacesResponse")
            val favoritePlacesResponse: FavoriteLocationsResponse? = gson.fromJson(jsonResponse, FavoriteLocationsResponse::class.java)
            if (favoritePlacesResponse != null) {
                EventBus.getDefault().postSticky(FavoritesListUpdatedEvent(favoritePlacesResponse))
            }

        }
        // The chosen place is parsed according to placeType; "favorite" gives a FavoriteLocation,
        // and "default" or any other value gives a plain GTLocation.
        if(requestCode == CabConstants.DROP_LOCATION_SEARCH_CODE && resultCode == Activity.RESULT_OK){
            val placeType = data?.extras?.getString("placeType")
            val gson = Gson()
            val pickupPlaceString: String? = data?.extras?.getString("place")
            var pickupPlace: GTLocation? = null
            when (placeType) {
                "favorite" -> pickupPlace = gson.fromJson(pickupPlaceString, FavoriteLocation::class.java)
                "default" -> pickupPlace = gson.fromJson(pickupPlaceString, GTLocation::class.java)
                else -> pickupPlace = gson.fromJson(pickupPlaceString, GTLocation::class.java)
            }
            val favoritePlacesResponseString = data?.extras?.getString("favoritePlacesResponse")
            val favoritePlacesResponse: FavoriteLocationsResponse? = gson.fromJson(favoritePlacesResponseString, FavoriteLocationsResponse::class.java)
            if (favoritePlacesResponse != null) {
                EventBus.getDefault().postSticky(FavoritesListUpdatedEvent(favoritePlacesResponse))
            }
            // Gson returns null for a missing "place" string, and in that case the fragment is not
            // called.
            pickupPlace?.let { currentFragment?.onDropPlaceObtained(it) }
            return
        }
        // When tracking returns 1104 or 1105 this activity finishes as well; any other result just
        // returns without calling super.
        if (requestCode == 1012) {
            if (resultCode == 1104 || resultCode == 1105) {
                finish()
            }
            return
        }

        // Copies every extra from the result into the booking-details screen, so data and its
        // extras must be non-null here.
        if (requestCode == 1014 && resultCode == 1106) {
            startActivity(Intent(this, BookingDetailsActivity::class.java).apply {
                putExtras(data!!.extras!!)
                putExtra("type", BookingDetailsActivity.BOOKING_CONFIRMATION)
            })
        }

        // For these results only the orderId is passed on, wrapped in an otherwise empty Order.
        if (requestCode == 1013 && (resultCode == 1106||resultCode == 1107)) {
            val order = Order()
            order.id = data?.extras?.getString("orderId")
            val intent = Intent(this, RentalBookingConfirmationActivity::class.java)
            intent.putExtra("order", Gson().toJson(order))
            intent.putExtra("orderId", order.id)
            startActivity(intent)
        }
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1) {
            locationHelper?.handleActivityResult(resultCode)
        }
    }

    /**
     * Sends the intent to every BaseFragment in tabFragmentList, including any entry that has no
     * tab.
     */
    private fun updateNewIntentToFragments(intent: Intent) {
        for (fragment in tabFragmentList) {
            if (fragment is BaseFragment){
                fragment.onNewIntent(intent)
            }
        }
    }

    /**
     * With the remote flag set to "1" the tabs are P2P and Rentals and pairs keep all four
     * entries; otherwise the tabs are Rentals and Airport Transfer and the first pair is dropped.
     */
    private fun setupViewPager(viewPager: NonSwipeableViewPager) {
        if(FirebaseRemoteConfigSingleton.getTag("isEnabledP2PCab") == "1") {
            tabFragmentList = listOf(P2PHomeFragment(), RentalHomeFragment(), SearchSelfDriveFragment())
            previousTab = tabFragmentList[0]
            tabItemList.add(TabItem(tabFragmentList[0], "Point to Point"))
            tabItemList.add(TabItem(tabFragmentList[1], "Rentals"))
        } else {
            previousTab = tabFragmentList[0]
            // this tab set starts at Rentals: its titles start at the rentals pair
            pairs = pairs?.drop(1)
            tabItemList.add(TabItem(tabFragmentList[0], "Rentals"))
            tabItemList.add(TabItem(tabFragmentList[1], "AirPort Transfer"))
        }
        // The adapter is created after both TabItems are added, because it reads the shared list
        // for its count.
        val adapter = ViewPagerAdapter(supportFragmentManager, tabItemList)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Page position indexes pairs directly: without the flag, pairs after the drop are
                // [rentals, airport, selfdrive], so position 1 shows the airport titles.
                setToolbarDetails(pairs?.get(position))
                // Analytics receive the tab being left and the tab being entered, and then
                // previousTab moves forward.
                sendTabClickAnalytics(previousTab,tabFragmentList[position])
                previousTab = tabFragmentList[position]
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Matches on the class name, so only a tab whose class name contains "P2PHomeFragment" reports
     * isHome; every other tab reports true.
     */
    private fun checkForHomeOrReview(it: Class<out Fragment?>): Boolean {

        return if (it.name.contains("P2PHomeFragment")) isHome
        else true
    }

    /**
     * First handles any pending favorite shortcut, then tells listeners that a fetch has started,
     * and then replaces the helper with one built on the application context.
     */
    private fun fetchCurrentLocation() {
        checkForOneClickBookingFeature()
        EventBus.getDefault().post(FetchingCurrentLocationEvent())
        // The previous helper's updates are stopped so that two helpers never report fixes at the
        // same time.
        locationHelper?.stopLocationUpdates()
        locationHelper = GpsLocationHelper(CabApplication.getAppContext(),GpsLocationHelper.intervalMillis,GpsLocationHelper.fastestIntervalMillis,this)
        locationHelper?.setLoading(false)
        locationHelper?.setSettingsChangeListener(this)
        locationHelper?.requestLocation(this,null)
    }
    
    /**
     * Only DRIVER_ASSIGNED, compared as the enum's string form, opens tracking; other status
     * strings are ignored.
     */
    override fun onOrderStatusChange(status: String, order: Order) {
        if(status == OrderStatusHelper.OrderStatus.DRIVER_ASSIGNED.toString()){
            this.onOnDriverAssigned(order)
        }
    }

    /**
     * setOptionalIconsVisible is a restricted MenuBuilder call, so lint is suppressed; it makes
     * the icons show for menu items.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val mInflater = menuInflater
        mInflater.inflate(R.menu.cab_menu, menu)
        this.menu = menu
        // The cast holds only for menu implementations based on MenuBuilder; with any other Menu
        // the icons keep their default visibility.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return true
    }

    //Handles onBack click
    override fun onBackPressed() {

        // While the create-order fragment is added and visible, back presses are swallowed.
        val localCreateOrderFragment = createOrderFragment
        if (localCreateOrderFragment != null && localCreateOrderFragment.isAdded && localCreateOrderFragment.view?.visibility == View.VISIBLE) {
            //do nothing
            return
        }
        // With the P2P flag on, back goes ahead only if the current fragment allows it, and
        // currentFragment must be non-null there or the !! throws.
        if(FirebaseRemoteConfigSingleton.getTag("isEnabledP2PCab") == "1") {
            if(currentFragment?.isBackAllowed()!!){
                super.onBackPressed()
            }
        }
        else{
            super.onBackPressed()
        }
    }

    /**
     * Request code 1013 is the one onActivityResult reads for the favorites update and for the
     * rental confirmation results.
     */
    private fun onFavoriteClicked() {
        startActivityForResult(Intent(this, FavoriteLocationsActivity::class.java), 1013)
    }

    /**
     * The toolbar home arrow is routed through onBackPressed, so it follows the same guards as the
     * hardware back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menu_help) {
            onMenuClicked()
            return true
        }
        if (id == android.R.id.home) {

            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called when Menu Help is clicked: opens the cab FAQ page on production builds,
     * otherwise shows the IP settings popup.
     */
    private fun onMenuClicked() {
        if (CabCommonUtils.isProdBuild()) {
            val webViewIntent = Intent(this, WebViewActivity::class.java)
            // A missing or empty remote value falls back to the built-in FAQ address.
            var urlToLoad = FirebaseRemoteConfigSingleton.getTag(TAG_KEY_MENU_FAQ_CAB_URL)
            if(CabCommonUtils.isNullOrEmpty(urlToLoad)){
                urlToLoad = "https://www.travel-portal.example/support?withoutHeader=true#/path/Cabs/Cabs-General-Enquiry/"
            }
            webViewIntent.putExtra("url", urlToLoad)
            webViewIntent.putExtra("title", "Cabs FAQs")
            startActivity(webViewIntent)
        } else {
            IPSettingsEditor.showIPSettingPopUp(this)
        }
    }

    //handles google analytics part
    private fun handleAnalyticsPart() {
        // Runs from onCreate, so isLocationAvailable reports only a fix that has already been
        // stored by onLocationObtained.
        AnalyticsHelper.addOmnitureScreenEvent(R.string.page_name_p2p_home, R.string.lob_home, R.string.primary_category_home)
        val isLocationOn = DeviceSettingsHelper.isLocationEnabled()
        val isLogin =  LoginUtils.isUserLoggedIn()
        val isLocationAvailable = currentLocation != null
        GlobalEvents.getGAValuesForCabHome(loginLatGps = CommonGAKeys.LoginLatGps(isLogin,isLocationAvailable,isLocationOn)
        , then = ::sendGAEvents)
    }

    /**
     * Sends nothing and yields null when there is no previous tab; setupViewPager sets one before
     * any page can be selected.
     */
    private fun sendTabClickAnalytics(previousTab: Fragment?, currentTab: Fragment) =
        if (previousTab != null){
            GlobalEvents.getGAValuesForTabClick(previousTab.javaClass,currentTab.javaClass,checkForHomeOrReview(previousTab.javaClass),GACommonObjects.loginLatGps,::sendGAEvents)
        } else {
            null
        }
                }
