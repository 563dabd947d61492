/*
 * Shows an order being tracked on a map with a details bottom sheet, and leaves state and polling
 * to OrderTrackViewModel. parseBundleData supplies the order id, and createView builds the binding
 * and view model from it. initializeView then loads the map and wires up the sheet, so it needs
 * the binding to exist already. The view model calls back into the public methods here to add
 * markers, set the title, load the driver photo, ask for call permission and finish with a result.
 */
package com.zalritro.cars.commons.activity

import android.Manifest
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.databinding.ActivityOrderTrackingBinding
import com.zalritro.cars.handler.MapEventHandler
import com.zalritro.cars.handler.MapMarkerNavigationHandler
import com.zalritro.cars.utils.CabApplication
import com.zalritro.cars.utils.ImageDownloadUtils
import com.zalritro.cars.widgets.googlemap.MyMapFragment

class OrderTrackingActivity : BaseActivity() , OnMapReadyCallback,
    MapEventHandler.OnMapEventListener {

    private var orderDataBinding: ActivityOrderTrackingBinding? = null
    private var orderTrackViewModel: OrderTrackViewModel? = null
    private var googleMap: GoogleMap? = null
    /**
     * Read from the "orderId" bundle key. It stays null if the bundle or the key is missing, and
     * the view model is then built with null.
     */
    private var orderId: String? = null

    override fun createView() {
        orderDataBinding = DataBindingUtil.setContentView(this, layout)
        orderTrackViewModel = OrderTrackViewModel(orderId)
        orderTrackViewModel!!.registerWithActivity(this)
        orderDataBinding?.orderTrackViewModel = orderTrackViewModel
        orderTrackViewModel?.initialize()
        updateToolbarTitle("On Trip")
    }

    override fun initializeView() {
        val fragmentById =
            supportFragmentManager.findFragmentById(R.id.trackMapView) as MyMapFragment?
        fragmentById!!.getMapAsync(this)
        updateBottoomSheetView()
    }

    private fun updateBottoomSheetView() {
        val bottomSheetBehavior = BottomSheetBehavior.from(
            orderDataBinding?.orderDetailsView!!
        )
        // Peek height follows the laid-out height of the always-visible header
        orderDataBinding?.visiblePeekLayout?.viewTreeObserver?.addOnGlobalLayoutListener {
            if (bottomSheetBehavior != null) {
                // The listener fires on every layout pass, so the peek height is reapplied
                // whenever the header resizes. 150 px is used only if the binding or the header is
                // gone.
                bottomSheetBehavior.setPeekHeight(
                    orderDataBinding?.visiblePeekLayout?.height ?: 150
                )
            }
        }
        // The view model drives the sheet through this behavior, which it only has once
        // initializeView has run.
        orderTrackViewModel?.orderDetailsView = bottomSheetBehavior
    }

    override fun getLayout(): Int {
        return R.layout.activity_order_tracking
    }

    override fun onAccessGranted(accessCode: Int) {
        super.onAccessGranted(accessCode)
        // Forwards the same code, so the view model can tell which of its permission requests was
        // granted.
        orderTrackViewModel?.accessGranted(accessCode)
    }

    fun getUserAccess(accessCode: Int) {
        // Asks for phone-call permission. The grant comes back through onAccessGranted carrying
        // this accessCode.
        checkUserPermissionForAccess(Manifest.permission.CALL_PHONE, accessCode)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Replaces any earlier handler. Until this runs, the view model's handler is null and map
        // touches have no effect.
        orderTrackViewModel?.mapMarkerNavigationHandler = (
            MapMarkerNavigationHandler(
                googleMap,
                CabApplication.getAppContext()
            )
        )
    }

    override fun parseBundleData(bundle: Bundle?) {
        super.parseBundleData(bundle)
        orderId = bundle?.getString("orderId")
    }

    override fun onMapTouchEventCaptured(event: MapEventHandler.MapTouchEvent) {
        // Any touch calls setAutoFocus(false) on the handler. Other event types leave it
        // unchanged.
        if (event == MapEventHandler.MapTouchEvent.TOUCHED) {
            orderTrackViewModel?.mapMarkerNavigationHandler?.setAutoFocus(false)
        }
    }

    fun addMarker(lat: Double, lng: Double, icon: Int?): Marker? {
        // Returns null while the map is not ready. A null icon leaves the marker with the default
        // pin.
        return googleMap?.addMarker(
            MarkerOptions()
                .position(LatLng(lat, lng))
                .icon(icon?.let { BitmapDescriptorFactory.fromResource(it) })
        )
    }

    override fun onPlaceObtained(location: GTLocation) {
        super.onPlaceObtained(location)
        orderTrackViewModel?.updateLocation(location)
    }

    fun updateToolbarTitle(toolbarTitle: String) {
        setToolbarTitle(toolbarTitle)
    }

    override fun onStart() {
        super.onStart()
        // Polling follows visibility: it starts on every onStart and stops in onStop.
        orderTrackViewModel?.startTrackPoller()
    }

    override fun onStop() {
        super.onStop()
        orderTrackViewModel?.stopTrackPolling()
    }

    fun updateDriverImage(driverImage: String?) {
        ImageDownloadUtils.loadImage(this, driverImage, orderDataBinding?.driverImage)
    }

    fun orderComplete(result: Int) {
        // The result code reaches the caller when this activity closes.
        setResult(result)
        finish()
    }
}
