/*
 * Hosts the point-to-point booking screen: a map, plus a child slot that holds either the product
 * list or another child screen, with a HomeViewModel doing the booking work. Map readiness, device
 * location fixes and camera moves all feed one path. When the product list is showing, or no child
 * is tracked yet, the camera target is reverse geocoded, tagged as a pickup and handed to the view
 * model. homeCurrentFragment, set through setCurrentFragment, is the shared state that gates this
 * path, the menu visibility events and the poller. The poller is switched on in onStart, on
 * becoming visible and when the list child starts, and switched off on stop or when hidden.
 */
package com.zalritro.cars.p2p.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zalritro.cars.R
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.events.NotifyFragmentCreated
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.commons.helper.AnalyticsHelper
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.utils.GoogleMapUtils
import com.zalritro.cars.databinding.FragmentP2pHomeBinding
import com.zalritro.cars.google.task.GoogleGeoCoderListener
import com.zalritro.cars.google.task.GoogleReverseGeoCoderNew
import com.zalritro.cars.home.activity.MenuItemVisibilityEvent
import com.zalritro.cars.home.fragment.ProductListFragment
import com.zalritro.cars.home.task.response.VehicleClassesResponse
import com.zalritro.cars.home.viewmodels.HomeViewModel
import com.zalritro.cars.interfaces.FragmentStartStopListener
import com.zalritro.cars.interfaces.OnFragmentChangeListener
import com.zalritro.cars.widgets.googlemap.MyMapFragment
import org.greenrobot.eventbus.EventBus

class P2PHomeFragment : BaseFragment(), OnMapReadyCallback, OnFragmentChangeListener {

    /**
     * Holds the inflated layout; its root is cached in rootView and returned from createView.
     */
    private var fragmentCabHomeBinding: FragmentP2pHomeBinding? = null
    private var homeViewModel: HomeViewModel? = null
    private var currentLocation: Location? = null
    var googleMap: GoogleMap? = null
    private var fragmentChangeListener: OnFragmentChangeListener? = null
    private var isCurrentLocationZoomed: Boolean = false
    /**
     * Set to true on a long press of the map and back to false in onMapRelease.
     */
    private var mapHeld: Boolean? = null

    /**
     * Runs the delayed map-centre read in onMapRelease; a no-argument Handler binds to the looper
     * of the thread that builds this fragment.
     */
    private val handler = Handler()

    /**
     * [ProductListFragment] instance
     */
    var productListFragment: ProductListFragment? = null

    /**
     * Holds the current fragment
     */
    var homeCurrentFragment: BaseFragment? = null
    private var rootView: View? = null
    /**
     * Makes onStart post NotifyFragmentCreated only once, until onNewIntent clears the flag.
     */
    private var isFragmentCreationNotified = false


    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (view != null) {
            (rootView?.parent as ViewGroup).removeView(view)
        }
        try {
            // A new HomeViewModel is built on every call, registered with this fragment before
            // initialize runs, and only then bound to the layout.
            fragmentCabHomeBinding = DataBindingUtil.inflate<FragmentP2pHomeBinding>(inflater, getLayout(), container, false)
            homeViewModel = HomeViewModel()
            homeViewModel?.registerFragment(this)
            homeViewModel?.initialize()
            fragmentCabHomeBinding?.setHomeViewModel(homeViewModel)
            rootView = fragmentCabHomeBinding?.root
        } catch (e: InflateException) {
        }
        return rootView!!
    }

    override fun getLayout(): Int {
        return R.layout.fragment_p2p_home
    }

    override fun getProductCode(): String {
        return CabProduct.getProductCodeForP2p()
    }

    override fun getScreenTitle(): String {
        return "Book a Ride"
    }

    override fun initializeView(view: View?) {
        // The map arrives later in onMapReady; the cast throws if R.id.mapView does not hold a
        // MyMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as MyMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // The host activity must implement OnFragmentChangeListener, or this cast throws
            // ClassCastException.
            this.fragmentChangeListener = context as OnFragmentChangeListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this screen with the host as its current fragment, using the listener captured
        // in onAttach.
        fragmentChangeListener?.setCurrentFragment(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        homeViewModel?.onMapReady()
        // Zooms to a fix that arrived before the map did. Example: onLocationObtained runs while
        // googleMap is null, so the location is stored but the flag is not set; here the call
        // repeats with a map, sets isCurrentLocationZoomed, and the resulting camera change
        // triggers a geocode.
        onCurrentLocationObtained(currentLocation, googleMap)
        // After any camera move while the list is showing, zoom gestures are re-enabled, since
        // onDoubleTap turns them off. A move caused by the current-location zoom also clears the
        // flag and geocodes the new camera target once.
        this.googleMap?.setOnCameraChangeListener {
            if (isVehicleListFragment(true)) {
                googleMap?.uiSettings?.setZoomGesturesEnabled(true)
                if (isCurrentLocationZoomed) {
                    isCurrentLocationZoomed = false
                    extractLatLngFromMap()
                }
            }
        }
        googleMap?.setOnMapLongClickListener { onMapHold() }
    }

    /**
     * Marks the map as held when a long click happens
     */
    private fun onMapHold() {
        mapHeld = true
    }

    /**
     * Extracts Latitude and Longitude from the map
     */
    private fun extractLatLngFromMap() {
        // Checked again here because onMapRelease calls this directly after a delay, bypassing the
        // camera listener's gate.
        if (!isVehicleListFragment(true)) {
            return
        }

        if (googleMap == null) {
            return
        }

        val cameraPosition = googleMap?.cameraPosition
        val latLng = cameraPosition?.target
        if (latLng != null) {
            // The "map" source and false flag mark this as a position the user chose by moving the
            // map, not the device fix.
            onCoordinatesObtained(latLng.latitude, latLng.longitude, "map", false)
        }
    }

    /**
     * On getting the coordinates or latitude, longitude this method is called for further call.
     */
    private fun onCoordinatesObtained(latitude: Double, longitude: Double, originDescription: String, isCurrentLatLng: Boolean) {
        // Geocode requests can be started from delayed or asynchronous callbacks after the
        // fragment has been detached; those are dropped.
        if (!isAdded) {
            return
        }

        // Check for valid coordinates
        if (isInvalidLocation(latitude, longitude)) {
            return
        }

        // Every coordinate that passes the checks costs one reverse-geocode task.
        reverseGeoCode(latitude, longitude, originDescription, isCurrentLatLng)
    }

    private fun reverseGeoCode(latitude: Double, longitude: Double, originDescription: String, isCurrentLatLng: Boolean) {
        // The result is tagged PICKUP and routed through onPlaceObtained, which drops it unless
        // the list is showing; a failed lookup leaves the view model untouched.
        val task = GoogleReverseGeoCoderNew(latitude = latitude, longitude = longitude, source = originDescription,
                googleGeoCoderListener = object : GoogleGeoCoderListener {
                    override fun onGeoCoded(gtLocation: GTLocation?) {
                        gtLocation?.type = PickDropType.PICKUP
                        this@P2PHomeFragment.onPlaceObtained(gtLocation)
                    }

                    override fun onException() {
                        //Do nothing
                    }
                })
        // The flag is set on the task before execute starts it.
        task.isCurrentLocation = isCurrentLatLng
        task.execute()
    }

    private fun isInvalidLocation(latitude: Double, longitude: Double): Boolean {
        // Only the exact pair (0, 0) is rejected as "no fix"; for example (0.0, 12.5) passes and
        // is geocoded.
        return latitude == 0.0 && longitude == 0.0
    }

    override fun onLocationObtained(location: Location?) {
        super.onLocationObtained(location)
        // A null fix tells the view model the pickup is missing; a real fix is kept so that
        // onMapReady can reuse it.
        if (location != null) {
            this.currentLocation = location
            onCurrentLocationObtained(location, googleMap)
        } else {
            homeViewModel?.onPickupLocationNull()
        }
    }

    private fun onCurrentLocationObtained(location: Location?, googleMap: GoogleMap?) {
        // The flag is set only when both a fix and a map exist and the list is showing, yet
        // zoomLocation is still called with whatever values are present.
        if (location != null && googleMap != null && isVehicleListFragment(true)) {
            isCurrentLocationZoomed = true
        }
        GoogleMapUtils.zoomLocation(googleMap, location)
    }

    override fun onPlaceObtained(gtLocation: GTLocation?) {
        super.onPlaceObtained(gtLocation)

        // Places arriving while another child screen shows are ignored, so the pickup is not
        // overwritten from behind that screen.
        if (!isVehicleListFragment(true)) {
            return
        }
        homeViewModel?.onPlaceObtained(gtLocation)
    }

    override fun onDropPlaceObtained(gtLocation: GTLocation?) {
        super.onDropPlaceObtained(gtLocation)
        homeViewModel?.onDropPlaceObtained(gtLocation)
    }

    /**
     * The default is used only while no child is tracked; every call in this class passes true.
     */
    fun isVehicleListFragment(default: Boolean): Boolean {
        if (homeCurrentFragment != null) {
            return homeCurrentFragment is ProductListFragment
        }
        return default
    }

    override fun setCurrentFragment(currentFragment: BaseFragment?) {
        homeCurrentFragment = currentFragment
        // The view model hears about the change and reruns its zoom logic before the menu
        // visibility event goes out.
        homeViewModel?.onCurrentFragmentChanged()
        homeViewModel?.handleZoomLogic()

        if (isVehicleListFragment(true)) {
            onVehicleListFragmentAttached()
        } else {
            // Any child other than ProductListFragment counts as the review screen: its data is
            // invalidated and the menu items are hidden.
            onReviewFragmentAttached()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Each time the screen becomes visible it logs an analytics screen event and claims
            // current-fragment status with the host.
            AnalyticsHelper.addOmnitureScreenEvent(R.string.page_name_p2p_book_ride, R.string.lob_cab, R.string.primary_category_cab_book)
            fragmentChangeListener?.setCurrentFragment(this)
            if (isVehicleListFragment(true)) {
                homeViewModel?.updatePollerStatus(true)
            }
        } else if (!isVisibleToUser) {
            homeViewModel?.updatePollerStatus(false)
        }
    }

    override fun onVendorAuthenticated() {
        super.onVendorAuthenticated()
        homeViewModel?.onVendorAuthenticated()
    }

    /**
     * [ProductListFragment] creation if not already created. After creation it refresh Data if required.
     */
    fun createFragmentIfNecessary(vehicleClassesResponse: VehicleClassesResponse?) {
        if (productListFragment == null) {
            productListFragment = ProductListFragment()
        }
        if (!productListFragment!!.isAdded && childFragmentManager.backStackEntryCount == 0) {

            productListFragment?.listener = (object : FragmentStartStopListener {
                override fun onStart() {
                    if (canCreatePoller()) {
                        homeViewModel?.updatePollerStatus(true)
                    }
                }

                override fun onStop(): Unit? {
                    return homeViewModel?.updatePollerStatus(false)
                }
            })

            childFragmentManager.beginTransaction().replace(R.id.vehicleListFragment, productListFragment!!).commit()

        } else {
            productListFragment?.onDataRefreshed(vehicleClassesResponse)
        }
    }

    private fun canCreatePoller(): Boolean {
        // Polling needs both a visible screen and the list as the tracked child.
        return userVisibleHint && isVehicleListFragment(true)
    }

    override fun messageReceived(cabEvent: CabEvent?) {
        super.messageReceived(cabEvent)
        homeViewModel?.onCabEvent(cabEvent)
    }

    private fun onVehicleListFragmentAttached() {
        EventBus.getDefault().post(MenuItemVisibilityEvent(true))
    }

    private fun onReviewFragmentAttached() {
        homeViewModel?.invalidateReviewData()
        EventBus.getDefault().post(MenuItemVisibilityEvent(false))
    }

    override fun onDoubleTap() {
        super.onDoubleTap()
        // Zooms in by two levels with zoom gestures turned off, so a pinch cannot compete with the
        // animation; the camera listener turns them back on.
        googleMap?.uiSettings?.setZoomGesturesEnabled(false)
        googleMap?.animateCamera(CameraUpdateFactory.zoomBy(2F))
    }

    override fun onMapRelease() {
        super.onMapRelease()
        mapHeld = false
        // The centre is read 300 ms after release, and only when the view model accepts the
        // current map location.
        if (homeViewModel != null && homeViewModel!!.isMapLocationValid(googleMap)) {
            handler.postDelayed({
                extractLatLngFromMap()
            }, 300)
        }
    }

    override fun onStart() {
        super.onStart()

        if (!isFragmentCreationNotified) {
            // Posted sticky, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(NotifyFragmentCreated())
            isFragmentCreationNotified = true;
        }

        if (canCreatePoller()) {
            homeViewModel?.updatePollerStatus(true)
        }
        // Runs on every start, whether or not the poller is turned on.
        homeViewModel?.updateOngoingTripsFragment()
    }

    override fun onStop() {
        super.onStop()
        // Turns the poller off unconditionally, matching the starts in onStart, the visibility
        // hint and the list listener.
        homeViewModel?.updatePollerStatus(false)
    }

    fun removeReviewFragment() {
        if (homeCurrentFragment != null && homeCurrentFragment is ReviewBookingFragment) {
            val reviewBookingFragment = homeCurrentFragment

            if (reviewBookingFragment != null) {
                reviewBookingFragment.isBackAllowed()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets the next onStart post NotifyFragmentCreated again.
        isFragmentCreationNotified = false;
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen rechecks for a trip in progress.
        homeViewModel?.checkForOngoingTrip()
    }

    override fun isBackAllowed(): Boolean {
        // With no tracked child, back is allowed. An added child decides for itself, and a child
        // that is not added never blocks back.
        if (homeCurrentFragment == null) {
            return true
        }

        if (homeCurrentFragment!!.isAdded && homeCurrentFragment!!.isBackAllowed()) {
            return true
        } else if (homeCurrentFragment!!.isAdded && !homeCurrentFragment!!.isBackAllowed()) {
            return false
        } else if (homeCurrentFragment!!.isAdded) {
        }
        return true
    }
}
