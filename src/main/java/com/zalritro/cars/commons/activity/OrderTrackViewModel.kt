/*
 * Drives a ride-tracking screen by polling the order's track details and mirroring each response
 * into observable fields and map markers. A Timer ticks every 5000 ms onto a Handler, and each
 * tick makes one request that carries the last updated_at value. Each response refreshes the OTP,
 * driver, vehicle, pickup, drop and ETA views and then checks whether the trip has ended. A
 * separate one-time request fetches track resources, which are used for the share text and for
 * downloading a custom vehicle marker through Picasso. An end-of-trip status cancels the timer and
 * shows one completion dialog.
 */
package com.zalritro.cars.commons.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import appconfig.ClientInfo
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.zalritro.cars.R
import com.zalritro.cars.commons.constants.ManifestConstants
import com.zalritro.cars.commons.models.Eta
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.models.OrderTrackDetails
import com.zalritro.cars.commons.models.OrderTrackDetailsUtils
import com.zalritro.cars.commons.task.CommonsRestCallHandler
import com.zalritro.cars.commons.task.RestCallHandler
import com.zalritro.cars.commons.viewmodels.BaseViewModel
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.OrderStatusHelper
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.handler.MapMarkerNavigationHandler
import com.zalritro.cars.handler.P2POrderTrackHandler
import com.zalritro.cars.p2p.helpers.OrderCancelHelper
import com.zalritro.cars.task.response.TrackDetails
import com.zalritro.cars.utils.AndroidVersionUtils
import com.zalritro.cars.utils.Globals
import com.zalritro.cars.utils.ResourcesUtils
import com.zalritro.cars.utils.gautils.Action
import com.zalritro.cars.utils.gautils.P2PEvents
import org.json.JSONException
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the vehicle-location listener, so each vehicle move is passed to the map handler
 * together with the markers that should stay in view.
 */
class OrderTrackViewModel(private val orderId: String?) : BaseViewModel<OrderTrackingActivity>(),
    P2POrderTrackHandler.VehicleLocationChangeListener {

    var pickupAddress: ObservableField<String>? = ObservableField<String>()
    var dropAddress: ObservableField<String>? = ObservableField<String>("Choose Drop-off Location")
    var dropColor: ObservableField<Int>? = ObservableField<Int>(ResourcesUtils.getColor(R.color.primary))
    var showDropTile: ObservableField<Boolean> = ObservableField<Boolean>(false)
    var showUpdateButton: ObservableField<Boolean> = ObservableField()
    /**
     * A new Timer is created on every restart, and the previous one is cancelled first.
     */
    private var trackTimer: Timer? = null
    private val defaultPollFrequency = 5000L
    /**
     * Null for the first request, false after any response, and true just before the poll that
     * follows a drop-location update; it is passed unchanged to the track request.
     */
    private var showProgressDialog: Boolean? = null
    val otpAvailable: ObservableField<Boolean> = ObservableField()
    private var isTrackDetailsAvailable: ObservableField<Boolean> = ObservableField<Boolean>(false)
    var startOtpText: ObservableField<CharSequence> = ObservableField()
    var endOtpText: ObservableField<CharSequence> = ObservableField()
    private var orderTrackDetails: OrderTrackDetails? = null
    var driverName: ObservableField<String> = ObservableField(orderTrackDetails?.driver?.name)
    var driverRatingText: ObservableField<String> = ObservableField(orderTrackDetails?.driver?.rating)
    var vehicleNumber: ObservableField<String> = ObservableField(orderTrackDetails?.vehicle?.licensePlate)
    var vehicleModel: ObservableField<String> = ObservableField(orderTrackDetails?.vehicle?.model)
    private var dropOffMarker: Marker? = null
    var mapMarkerNavigationHandler: MapMarkerNavigationHandler? = null
    private var pickupMarker: Marker? = null
    private var driverMobileNumber: String? = null
    private var isDropAddressAvailable = false
    /**
     * Holds the updated_at of the latest response and is sent with the next poll; it is null on
     * the first request or after a response with no details.
     */
    private var timeStamp: Long? = null
    var orderDetailsView: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Makes the automatic zoom happen only once, on the first applied response.
     */
    private var isMapZoomedToDefault: Boolean = false
    private var trackDetails: TrackDetails? = null
    /**
     * Polls and a successful cancel both reach checkForStatusChange, so this flag keeps the end
     * dialog from appearing twice.
     */
    private var endDialogShown = false
    /**
     * Once the downloaded image arrives, later polls stop replacing it with the vehicle-type
     * bitmap.
     */
    private var isMarkerImageLoaded = false
    /**
     * Kept in a field because Picasso holds a Target only weakly, and an unreferenced target could
     * be collected before the image loads.
     */
    private var markerTarget: Target? = null


    /**
     * Every message triggers one poll, whatever it contains. The no-argument Handler runs on the
     * looper of the thread that created it, which moves the timer's background ticks onto that
     * thread.
     */
    var orderStatusHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            pollOrderStatus()
        }
    }

    /**
     * Sends one track request. Its response is stored and applied, and its status is then checked.
     * It is called from timer ticks and directly after a drop-location update.
     */
    private fun pollOrderStatus() {

        val CARS_CALLBACK = object : CarsCallbackInterfaceImpl() {
            @Throws(JSONException::class)
            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                // Stored before the details are applied, because updateDropTile, sendGAEvent and
                // zoomLocation read this field rather than the parameter.
                orderTrackDetails = successResponse.pojObject as OrderTrackDetails
                showProgressDialog = false
                onDetailsObtainedObtained(orderTrackDetails)

                checkForStatusChange(orderTrackDetails?.status)
            }
        }

        CommonsRestCallHandler.getOrderTrackDetails(
            activityReference.get(),
            orderId,
            timeStamp,
            showProgressDialog,
            CARS_CALLBACK,
            ClientInfo.getSensorData()
        )
    }

    /**
     * Each block runs only when that section exists, so a response that lacks a section leaves the
     * previously shown values as they were.
     */
    private fun onDetailsObtainedObtained(trackDetails: OrderTrackDetails?) {
        isTrackDetailsAvailable.set(true)

        timeStamp = trackDetails?.updated_at

        trackDetails?.apply {
            // Sets otpAvailable to true when an OTP is present; nothing here resets it to false.
            otp?.apply {
                otpAvailable.set(true)
                // A start value of 1234 becomes "START OTP : <b>1234</b>", and the HTML helper
                // renders it with the code in bold.
                start?.apply { AndroidVersionUtils.parseHtmlText(startOtpText, "START OTP : <b>$start</b>") }
                end?.apply { AndroidVersionUtils.parseHtmlText(endOtpText, "END OTP : <b>$end</b>") }
            }
        }

        trackDetails?.vehicle?.apply {
            vehicleModel.set(this.model)
            vehicleNumber.set(this.licensePlate)
            // This runs on every poll; the bitmap for the vehicle type is set until the downloaded
            // marker image has replaced it.
            if (!isMarkerImageLoaded) mapMarkerNavigationHandler?.setMarkerBitmap(OrderTrackDetailsUtils.getMarkerBitmap(type))
        }

        trackDetails?.driver?.apply {
            driverName.set(name)
            driverRatingText.set(rating)
            // The number is kept only when present, so a later response without one keeps the
            // earlier number for callDriver.
            mobileNumber?.apply {
                driverMobileNumber = this
            }
            activityReference.get()?.updateDriverImage(pictureUrl)

        }

        val vehicleLocation = trackDetails?.vehicleLocation

        trackDetails?.start?.apply {
            pickupMarker?.remove()
            pickupAddress?.set(this.address)
        }

        updateDropLocation(trackDetails?.end)

        trackDetails?.displayStatus?.apply {
            activityReference.get()?.updateToolbarTitle(this)
        }

        trackDetails?.eta?.let {
            onEtaChange(it)
        }

        // After the first response, the camera is left to vehicle-location updates.
        if (isMapZoomedToDefault.not()) {
            zoomLocation()
            isMapZoomedToDefault = true
        }


    }

    /**
     * The drop marker and the drop tile are updated together, both from polls and right after the
     * user picks a new drop location.
     */
    private fun updateDropLocation(location: GTLocation?) {
        updateDropMarker(location)
        updateDropTile(location)
    }

    /**
     * Removes the drop-off marker only when a location was given; the field still points at the
     * removed marker.
     */
    private fun updateDropMarker(location: GTLocation?) {
        location?.apply { dropOffMarker?.remove() }
    }

    private fun updateDropTile(location: GTLocation?) {
        showUpdateButton.set(isUpdateDropLocationSupported(location))

        // Latches on: once the tile is shown it stays shown. The !! depends on the field starting
        // as false.
        if (!showDropTile.get()!!) {
            showDropTile.set(orderTrackDetails?.isUpdateDropLocationSupported == true || location?.address != null)
        }

        // Until an address arrives, this resets the placeholder each time. For example, a first
        // call with a null end shows "Choose Drop-off Location" in the primary colour. A later
        // call with an address shows it in the dark text colour and sets the flag. A following
        // null location then skips both blocks, so the last address stays on screen.
        if (!isDropAddressAvailable) {
            isDropAddressAvailable = location?.address != null
            dropAddress?.set("Choose Drop-off Location")
            dropColor?.set(ResourcesUtils.getColor(R.color.primary))
        }

        location?.apply {
            address?.apply {
                isDropAddressAvailable = true
                dropAddress?.set(this)
                dropColor?.set(ResourcesUtils.getColor(R.color.text_dark))
            }
        }
    }

    /**
     * True only when the server allows changing the drop location and an address is already known.
     */
    private fun isUpdateDropLocationSupported(location: GTLocation?) = orderTrackDetails?.isUpdateDropLocationSupported == true && location?.address != null

    /**
     * Only asks for the call permission; the dialing happens in accessGranted with the stored
     * driver number.
     */
    fun callDriver() {
        sendGAEvent(Action.CALL_DRIVER)
        activityReference.get()?.getUserAccess(ManifestConstants.CALL_PERMISSION_CODE)
    }

    /**
     * Without an orderId, only the analytics event is sent. A successful cancel is routed through
     * checkForStatusChange as a rider-cancelled status.
     */
    fun cancelTrip() {
        sendGAEvent(Action.CANCEL)
        orderId?.apply {
            val orderCancelHelper = OrderCancelHelper(
                activityReference.get(),
                this,
                ::onOrderCancelTaskCompleted,
                ::onOrderCancelRevoked
            )
            orderCancelHelper.isOldStyleCancel = false
            orderCancelHelper.cancelOrder("Do you want to cancel the trip?")
        }
    }

    /**
     * Depends on trackDetails from getTrackingDetails, so nothing is shared until that response
     * has arrived.
     */
    fun shareTrip() {
        sendGAEvent(Action.SHARE)
        trackDetails?.apply {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Track my ride")
            shareIntent.putExtra(Intent.EXTRA_TEXT, trackContent)
            activity?.startActivity(Intent.createChooser(shareIntent, "Share using"))
        }
    }

    private fun sendGAEvent(action: Action) {

        // Missing values fall back to "NA", except the ETA display value, which may be null. The
        // type is always "NA".
        val merchantName = orderTrackDetails?.vendor?.displayName ?: "NA"
        val type = "NA"
        val cabStatus = orderTrackDetails?.displayStatus ?: "NA"
        val displayValue = orderTrackDetails?.eta?.displayValue

        // The event is sent only while the global activity reference is set; otherwise it is
        // dropped silently.
        P2PEvents.getGAValuesForP2PTrackRide(merchantName, type, action, cabStatus, displayValue) { category: String, eventActions: String, label: String?
            ->
            if (Globals.getInstance().activity != null) Globals.getInstance().activity.sendGAEvents(category, eventActions, label)
        }
    }

    /**
     * On success, the chosen place is shown at once, and then an immediate poll with a progress
     * dialog fetches the server's view of the order.
     */
    fun updateLocation(place: GTLocation?) {
        RestCallHandler.updateFavoriteLocation(
            activity,
            orderId,
            place,
            object : CarsCallbackInterfaceImpl() {
                @Throws(JSONException::class)
                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)
                    updateDropLocation(place)
                    showProgressDialog = true
                    pollOrderStatus()
                }
            },
            ClientInfo.getSensorData()
        )

    }

    /**
     * Shows the ETA on the marker the vehicle is heading to and hides the other marker's info
     * window. Any other "to" value leaves both markers unchanged.
     */
    override fun onEtaChange(eta: Eta?) {
        val to = eta?.to
        if (to == "pickup") {
            pickupMarker?.apply { resetEtaOnMarker(eta, this) }
            dropOffMarker?.hideInfoWindow()
        } else if (to == "drop") {
            dropOffMarker?.apply { resetEtaOnMarker(eta, this) }
            pickupMarker?.hideInfoWindow()
        }
    }

    private fun resetEtaOnMarker(eta: Eta?, marker: Marker?) {
        val title = eta?.displayName
        marker?.title = title
        marker?.snippet = eta?.displayValue
        // A map info window is drawn as a static image, so it is hidden and shown again to redraw
        // the new title and snippet.
        marker?.hideInfoWindow()
        marker?.showInfoWindow()
    }

    /**
     * The place search opens only when the server allows changing the drop location; otherwise the
     * tap does nothing.
     */
    fun dropTileClicked() {

        if (orderTrackDetails?.isUpdateDropLocationSupported == true) {
            activity?.searchLocation(
                GooglePlaceSearchParameters(
                    "Choose Dropoff Location", null, null, false, false, false, false, null, false

                )
            )
        }
    }

    /**
     * Starts the poller, whose first tick comes after about 1 ms, and fetches the track resources
     * once.
     */
    fun initialize() {
        startTrackPoller(defaultPollFrequency)
        getTrackingDetails()
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why startTrackPoller always creates a
     * new one.
     */
    fun stopTrackPolling() = trackTimer?.cancel()

    fun startTrackPoller() {
        startTrackPoller(defaultPollFrequency)
    }

    /**
     * Does nothing when orderId is null. Cancelling first keeps two timers from polling in
     * parallel. With the 5000 ms default, polls run at about 0, 5 and 10 seconds, and so on.
     */
    private fun startTrackPoller(interval: Long) {
        if (orderId != null) {
            trackTimer?.cancel()
            trackTimer = Timer()
            trackTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the timer's own thread, so the work is handed to
                    // the Handler instead of polling here.
                    orderStatusHandler.sendMessage(orderStatusHandler.obtainMessage())
                }
            }, 1, interval)
        }
    }

    /**
     * On success, this follows the same end-of-trip path as a server status. On failure, it shows
     * the response text in a dialog whose buttons do nothing.
     */
    private fun onOrderCancelTaskCompleted(success: Boolean, responseText: String?) {
        if (success) {
            checkForStatusChange(OrderStatusHelper.OrderStatus.RIDER_CANCELLED.status)
        } else {
            CabAlertDialog(activityReference.get(), object : CabAlertDialog.OnDialogCallback {
                override fun onNegativeSelected() {
                }

                override fun onPositiveSelected() {
                }
            }).createDialog(null, responseText, "OK", null, false).show()
        }
    }

    /**
     * Fetches the track resources once. The result supplies the share text and the marker image
     * URL.
     */
    private fun getTrackingDetails() {

        val CARS_CALLBACK = object : CarsCallbackInterfaceImpl() {
            @Throws(JSONException::class)
            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                trackDetails = successResponse.pojObject as TrackDetails?
                downloadAnCreateMarker(trackDetails)
            }
        }

        CommonsRestCallHandler.getOrderTrackResources(
            activityReference.get(),
            orderId,
            CARS_CALLBACK,
            ClientInfo.getSensorData()
        )
    }

    /**
     * Polling stops before the dialog appears, so no new status can arrive while it is open.
     * Pressing OK passes 1104 to orderComplete.
     */
    fun checkForStatusChange(currentStatus: String?) {
        if (OrderTrackDetailsUtils.isEndTrip(currentStatus) && endDialogShown.not()) {
            stopTrackPolling()
            endDialogShown = true
            val merchantName = orderTrackDetails?.vendor?.displayName
            val endMessage = OrderTrackDetailsUtils.getDialogMessage(currentStatus, merchantName)
            CabAlertDialog(activityReference.get(), object : CabAlertDialog.OnDialogCallback {
                override fun onPositiveSelected() {
                    activityReference.get()?.orderComplete(1104)
                }

                override fun onNegativeSelected() {
                }
            }).createDialog(null, endMessage, "OK", null, false).show()
        }
    }

    /**
     * If the load fails, or if it throws an IllegalArgumentException that is caught here, the
     * vehicle-type bitmap set during polling stays in place.
     */
    private fun downloadAnCreateMarker(trackDetails: TrackDetails?) {
        try {
            markerTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    isMarkerImageLoaded = true
                    mapMarkerNavigationHandler?.setMarkerBitmap(bitmap)
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

                override fun onPrepareLoad(placeHolderDrawable: Drawable) {
                }
            }
            Picasso.get().load(trackDetails?.makerUrlForDeviceVersion).into(markerTarget!!)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Switches only between expanded and collapsed; a sheet that is dragging, settling or hidden
     * is left alone.
     */
    fun onParentTileClicked() {
        if (orderDetailsView?.state == BottomSheetBehavior.STATE_EXPANDED) {
            orderDetailsView?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (orderDetailsView?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            orderDetailsView?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Reacts only to the call-permission code, and does nothing if no driver number has been
     * received yet.
     */
    fun accessGranted(requestCode: Int) {
        if (requestCode == ManifestConstants.CALL_PERMISSION_CODE) {
            driverMobileNumber?.apply { activityReference.get()?.makePhoneCall(this) }
        }
    }

    /**
     * While the driver is assigned or arriving, this pairs pickup with the vehicle. While the trip
     * is in progress, it pairs drop with the vehicle. For any other status, or when there is no
     * vehicle location, it pairs pickup with drop.
     */
    fun zoomLocation() {

        mapMarkerNavigationHandler?.setAutoFocus(true)

        orderTrackDetails?.vehicleLocation?.let { vehicleLocation ->
            val status = orderTrackDetails?.status

            if (status == OrderStatusHelper.OrderStatus.DRIVER_ARRIVING.status || status == OrderStatusHelper.OrderStatus.DRIVER_ASSIGNED.status) {
                zoomPickupAndDrop(orderTrackDetails?.start, vehicleLocation)
            } else if (status == OrderStatusHelper.OrderStatus.IN_PROGRESS.status) {
                zoomPickupAndDrop(orderTrackDetails?.end, vehicleLocation)
            } else {
                zoomPickupAndDrop(orderTrackDetails?.start, orderTrackDetails?.end)
            }
        } ?: zoomPickupAndDrop(orderTrackDetails?.start, orderTrackDetails?.end)
    }

    // Only re-enables auto focus; the given locations are not added to the list
    private fun zoomPickupAndDrop(
        point1: GTLocation?,
        point2: GTLocation?
    ) {
        val locationList = ArrayList<LatLng>()

        mapMarkerNavigationHandler?.setAutoFocus(true)
        mapMarkerNavigationHandler?.autoFocus(locationList)
    }

    /**
     * Called for each vehicle move; the returned markers tell the map handler which points to keep
     * in view alongside the vehicle.
     */
    override fun onVehicleLocationChange(lat: Double?, lng: Double?) {
        mapMarkerNavigationHandler?.handleLocationChange(lat, lng, getMarkersToZoom())
    }


    /**
     * Passed to OrderCancelHelper as the callback for a revoked cancel; it leaves all state
     * unchanged.
     */
    private fun onOrderCancelRevoked() {

    }

    /**
     * Returns the pickup marker while the driver is assigned or arriving, and the drop-off marker
     * while the trip is in progress. For any other status, or when that marker is null, the list
     * is empty.
     */
    private fun getMarkersToZoom(): List<Marker> {
        var markers = ArrayList<Marker>()
        markers.clear()
        if (OrderStatusHelper.isDriverArriving(orderTrackDetails?.status) || OrderStatusHelper.isDriverAssigned(orderTrackDetails?.status)) {

            pickupMarker?.apply {
                markers.add(this)
            }
        } else if (OrderStatusHelper.isInProgress(orderTrackDetails?.status)) {
            dropOffMarker?.apply {
                markers.add(this)
            }

        }

        return markers
    }
}
