/*
 * Drives the booking-details screen of a cab order by filling bound fields from the order and
 * handing the fare breakup, vendor logo, payment icon and feedback card to the confirmation
 * fragment. initializeModel fills the fields first and then starts a poller. A Timer fires on its
 * own thread and posts a message to orderStatusHandler, whose handleMessage fetches the order
 * again by id. Each fetched order replaces the order field and resets the reference, status text
 * and status icon. Polling stops once the order reaches a vendor, driver or final status, and
 * driver statuses can also enable tracking. Cancellation policy text is shown on request in a
 * dialog, fetched from a URL when one is set.
 */
package com.zalritro.cars.cabs.viewmodels

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.zalritro.appcommons.nps.view.NetPromoterScoreView
import com.zalritro.cars.R
import com.zalritro.cars.cabs.models.AirportTransferOrder
import com.zalritro.cars.cabs.models.HourlyOrder
import com.zalritro.cars.cabs.models.OutstationOrder
import com.zalritro.cars.commons.activity.OrderTrackingActivity
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.commons.helper.OrderByIdHelper
import com.zalritro.cars.commons.helper.OrderByIdListener
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.constants.OrderStatusHelper.OrderStatus
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.rentals.fragment.RentalBookingConfirmationFragment
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.cars.rentals.models.CancellationPolicy
import com.zalritro.cars.utils.CabApplication
import com.zalritro.cars.utils.CabDateUtils
import com.zalritro.cars.utils.ResourcesUtils
import com.zalritro.commonnetworking.string.StringCallback
import com.zalritro.commonnetworking.string.StringRequestTask
import org.json.JSONObject
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * order, isOrderConfirmation and the fragment may all be null; every fragment call goes through ?.
 * and is skipped when no fragment was passed.
 */
class FragmentBookingDetailsViewModel(var order: CabOrder?, val isOrderConfirmation: Boolean?, private val cabOrderConfirmationFragment: RentalBookingConfirmationFragment?) : BaseFragmentViewModel<RentalBookingConfirmationFragment>(), NetPromoterScoreView.ScoreActionListener {
    /**
     * Assigned in init, so in practice it is never null despite its nullable type.
     */
    var bookingReference: ObservableField<String>? = null
    var statusIcon: ObservableField<Drawable>? = ObservableField()
    var bookingStatus: ObservableField<String>? = ObservableField()
    var vendorIcon = ObservableField<Drawable>()
    var tripType: String? = null
    var tripTypeIcon: Drawable? = null
    var paymentDisclaimer: String? = null
    var paymentInfo: String? = null
    var pickupCity: String? = null
    var pickupAddress: String? = null
    var endPlace: GTLocation? = null
    var pickupLocation: String? = null
    var dropCity: String? = null
    var dropAddress: String? = null
    var pickupTime: String? = null
    var dropTime: String? = null
    var vendorEmail: String? = null
    var vendorPhone: String? = null
    var customerEmail: String? = null
    var customerMobile: String? = null
    var vehicleClass: String? = null
    var vehicleDetails: String? = null
    /**
     * Starts with no value and is only ever set to true, and only when the feedback card is added.
     */
    var isDisplayNpsCard = ObservableField<Boolean>()
    /**
     * Owned here and replaced by initiateOrderStatusPoller after the previous one is cancelled,
     * because a cancelled Timer cannot schedule again.
     */
    private var trackTimer: Timer? = null
    /**
     * Starts with no value and is set to true only by checkIfOrderIsTrackable, on the confirmation
     * screen for a trackable order.
     */
    var isTrackEnabled = ObservableField<Boolean>()
    var refundText: ObservableField<String>? = ObservableField()
    private var refundPolicyDialog: AlertDialog? = null
    private var cancellationPolicy: CancellationPolicy? = null
    /**
     * Starts true; airportTransfer is the only path that sets it false.
     */
    val shouldShowRentalPlanType = ObservableBoolean(true)

    init {
        bookingReference = ObservableField()
    }

    private fun initializeViews() {
        // Prefix plus order id, e.g. id 42 gives the prefix followed by 42; updateDisplayStatus
        // later rebuilds the same string from each polled order.
        bookingReference?.set("Yatra booking ref No. : " + order?.id)
        if (bookingStatus != null) {
            // Only three statuses get text here; any other status clears the text until polling
            // supplies a new one.
            when (OrderStatus.valueFor(order?.status)) {
                OrderStatus.APPROVED -> {
                    bookingStatus?.set("Status : Waiting for Cab provider confirmation")
                }
                OrderStatus.VENDOR_APPROVED -> {
                    // A vendor named X with vendor order id V1 reads "X booking ref. No. V1".
                    bookingStatus?.set(order?.vendor?.displayName + " booking ref. No. " + order?.vendorOrderId)

                }
                OrderStatus.VENDOR_DECLINED -> {
                    bookingStatus?.set("Status : Cab provider has declined your booking, refund initiated (if applicable)")

                }
                else -> {
                    bookingStatus?.set(null)
                }
            }
        }
        // Overwritten below when the order carries a paymentMode, so the payment mode's disclaimer
        // takes precedence.
        paymentDisclaimer = order?.paymentDescription?.displayText

        pickupCity = order?.startPlace?.city
        pickupAddress = order?.startPlace?.address
        pickupTime = order?.startTimeInMillis?.let { CabDateUtils.getDateTimeString(it.toLong()) }
        pickupLocation = order?.startPlace?.address
        vehicleDetails = order?.vehicle?.displayText
        // With make M and model S this gives "M, S"; with no make it is just the model. When there
        // is no vehicle, or the make and model are both null, the order's vehicle class display
        // name is used.
        vehicleClass = order?.vehicle?.let {
            it.make?.let { make ->
                make + ", " + it.model
            }
                    ?: it.model
        }
                ?: order?.vehicleClass?.displayName
        cabOrderConfirmationFragment?.updatePaymentData(order?.fareBreakup)
        cabOrderConfirmationFragment?.downloadImages(order?.vendor?.logoUrl)
        // The payment icon is only downloaded when the payment mode, its inner mode and the image
        // URL are all present.
        order?.paymentMode?.let {
            paymentDisclaimer = it.disclaimer
            paymentInfo = it.info
            it.paymentMode?.let {
                it.imageUrl?.let {
                    cabOrderConfirmationFragment?.downloadPaymentIcon(it)
                }
            }

        }
        endPlace = order?.endPlace
        // These helpers each read from order, so they must run after order is set;
        // updateDataByTripType fills the drop and trip-type fields the layout shows.
        updateUserData()
        updateVendorSupportData()
        updateDataByTripType()
        addNPSLayout()
        updateCancellationPolicyText()
    }

    /**
     * Builds the feedback attributes only from values that are present; keys with null values are
     * left out rather than stored as nulls.
     */
    private fun addNPSLayout() {
        val npsAttributesMap = HashMap<String, String>()
        npsAttributesMap["lob"] = "cars"
        order?.startPlace?.city?.let { npsAttributesMap["pickup_city"] = it }
        order?.startPlace?.address?.let { npsAttributesMap["pickup_address"] = it }
        order?.vehicle?.displayText?.let { npsAttributesMap["vehicle_class"] = it }
        order?.vendor?.displayName?.let { npsAttributesMap["vendor_selected"] = it }
        order?.travelType?.let { npsAttributesMap["travel_type"] = it }
        // The hourly and outstation helpers decide which subclass cast is made; only round trips
        // add drop_city.
        if (OrderValidationHelper.isTravelTypeHourly(order)) {
            npsAttributesMap["rental_package"] = (order as HourlyOrder?)!!.hourlyPackage.displayText
        } else if (OrderValidationHelper.isTravelTypeOutstation(order)) {
            val outstationOrder = order as OutstationOrder?
            npsAttributesMap["trip_type"] = outstationOrder!!.tripType
            if (OrderValidationHelper.isTripTypeRoundTrip(outstationOrder)) {
                order?.endPlace?.city?.let { npsAttributesMap["drop_city"] = it }
            }
        }
        // The attribute map is built on every screen, but the card is attached and shown only on
        // the confirmation screen.
        if (isOrderConfirmation == true) {
            // This view model is passed as the score listener; onActionPerformed ignores the
            // score.
            val score = NetPromoterScoreView(fragmentReference?.get()?.activity, "cabs", this, npsAttributesMap)
            cabOrderConfirmationFragment?.addNPSLayout(score)
            isDisplayNpsCard.set(true)
        }

    }

    override fun onActionPerformed(score: Int) {}

    /**
     * Dispatches on the raw travel type string. An unmatched type or trip type leaves the trip
     * fields as they were and shouldShowRentalPlanType at its current value, true by default.
     */
    private fun updateDataByTripType() {
        when (order?.travelType) {
            "outstation" -> {
                when ((order as OutstationOrder).tripType) {
                    "one_way" -> outstationOneWay()
                    "round_trip" -> {
                        outstationRoundTrip()
                    }
                }
            }
            "hourly" -> {
                hourly()
            }
            "airport_transfer" -> {
                airportTransfer()
            }
        }
    }


    /**
     * One way and round trip differ only in label and icon; both fill drop city, address and end
     * time from the outstation order.
     */
    private fun outstationOneWay() {
        val outstationOrder = order as OutstationOrder?
        tripType = "Outstation - One Way"
        tripTypeIcon = ResourcesUtils.getDrawable(R.drawable.cab_oneway_trip_icon)
        dropCity = outstationOrder!!.endPlace?.city
        dropAddress = order!!.endPlace?.address
        dropTime = outstationOrder.endTimeInMillis?.let { CabDateUtils.getDateTimeString(it.toLong()) }
        shouldShowRentalPlanType.set(true)
    }

    private fun outstationRoundTrip() {
        val outstationOrder = order as OutstationOrder?
        tripType = "Outstation - Round Trip"
        tripTypeIcon = ResourcesUtils.getDrawable(R.drawable.cab_round_trip_icon)
        dropCity = outstationOrder!!.endPlace?.city
        dropAddress = order!!.endPlace?.address
        dropTime = outstationOrder.endTimeInMillis?.let { CabDateUtils.getDateTimeString(it.toLong()) }
        shouldShowRentalPlanType.set(true)
    }

    /**
     * Sets no tripType label and no drop time, and hides the rental plan row.
     */
    private fun airportTransfer() {
        val airportTransferOrder = order as AirportTransferOrder?
        tripTypeIcon = ResourcesUtils.getDrawable(R.drawable.cab_oneway_trip_icon)
        dropCity = airportTransferOrder!!.endPlace?.city
        dropAddress = order!!.endPlace?.address
        shouldShowRentalPlanType.set(false)
    }

    /**
     * Only the label changes; no drop fields are filled for hourly orders.
     */
    private fun hourly() {
        tripType = "Hourly - " + (order as HourlyOrder?)!!.hourlyPackage.displayText
        shouldShowRentalPlanType.set(true)
    }

    private fun updateUserData() {
        val user = order?.customer
        customerEmail = user?.emailId
        customerMobile = user?.mobileNumber

    }

    private fun updateVendorSupportData() {
        val support = order?.vendor?.support
        vendorEmail = support?.emailId
        vendorPhone = support?.mobileNumber

    }

    /**
     * Caches the policy for displayCancellationPolicy and shows only its name in refundText.
     */
    private fun updateCancellationPolicyText() {
        cancellationPolicy = order?.cancellationPolicy
        refundText?.set(cancellationPolicy?.policyName)
    }

    /**
     * Uses the first source available: policy URL, then plain policyText, then policyTextHtml.
     * When none is set, nothing is shown. A null network response shows an empty dialog, and a
     * failed request shows nothing.
     */
    fun displayCancellationPolicy() {
        if (cancellationPolicy?.policyUrl != null) {
            val stringRequestTask = StringRequestTask(cancellationPolicy?.policyUrl!!, object : StringCallback {
                override fun onResponse(result: String?) {
                    showCancellationDialog(result ?: "", cancellationPolicy?.policyName)
                }

                override fun onException() {

                }
            })
            stringRequestTask.execute()
        } else {
            cancellationPolicy?.policyText?.let {
                showCancellationDialog(it, cancellationPolicy?.policyName)
                return
            }
            cancellationPolicy?.policyTextHtml?.let {
                showCancellationDialog(it, cancellationPolicy?.policyName)
                return
            }
        }
    }

    /**
     * Both text forms are parsed as HTML. Returns without showing anything when there is no
     * activity or the inflated layout lacks the refundText view.
     */
    private fun showCancellationDialog(htmlContent: String, title: String?) {
        val builder = cabOrderConfirmationFragment?.activity?.let { AlertDialog.Builder(it) }
        val inflater = cabOrderConfirmationFragment?.activity?.layoutInflater
        val dialogView = inflater?.inflate(R.layout.dialog_refund_policy, null)
        builder?.setView(dialogView)
        builder?.setCancelable(false)
        builder?.setTitle(title)
        val textView = dialogView?.findViewById<TextView>(R.id.refundText) ?: return
        // FROM_HTML_MODE_COMPACT exists from API 24 (N); older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            textView.text = Html.fromHtml(htmlContent)
        }
        // Kept in a field so the Close button can dismiss it and drop the reference.
        refundPolicyDialog = builder?.create()
        refundPolicyDialog?.setButton(DialogInterface.BUTTON_POSITIVE, "Close") { _, _ ->
            refundPolicyDialog?.dismiss()
            refundPolicyDialog = null
        }
        refundPolicyDialog?.show()
    }

    /**
     * Fields are filled before polling starts, so the first poll result overrides the initial
     * status text.
     */
    fun initializeModel() {
        initializeViews()
        initiateOrderStatusPoller()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view model. The
     * Timer thread therefore only posts a message, and pollOrderStatus runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    var orderStatusHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            pollOrderStatus()
        }
    }

    /**
     * Does nothing without an order; calling it again cancels the old timer first, so only one
     * poller runs. A 1 ms delay and 5000 ms period mean the first poll is almost immediate and
     * then repeats every 5 seconds.
     */
    fun initiateOrderStatusPoller() {
        if (order != null) {
            trackTimer?.cancel()
            trackTimer = Timer()
            trackTimer?.schedule(object : TimerTask() {
                override fun run() {
                    val msg = orderStatusHandler?.obtainMessage()
                    if (msg != null) {
                        orderStatusHandler?.sendMessage(msg)
                    }
                }
            }, 1, 5000)
        }
    }

    private fun pollOrderStatus() {
        // Errors are ignored and the timer keeps running, so the next tick simply retries.
        OrderByIdHelper.getOrderById(fragmentReference?.get()?.activity, CabProduct.RENTAL.name, order?.id, false, object : OrderByIdListener {
            override fun onOrderObtained(order: Order?) {

                if (order != null) {
                    val cabOrder = order as CabOrder?
                    this@FragmentBookingDetailsViewModel.order = cabOrder
                    when (order.status) {
                        // Driver activity stops polling, refreshes the display and may enable
                        // tracking.
                        OrderStatus.DRIVER_ASSIGNED.status, OrderStatus.DRIVER_ARRIVING.status, OrderStatus.IN_PROGRESS.status -> {
                            checkIfOrderIsTrackable()
                        }
                        // These statuses stop polling and refresh the display once;
                        // VENDOR_APPROVED is included, so polling ends once the vendor confirms.
                        OrderStatus.CANCELLED.status, OrderStatus.RIDER_CANCELLED.status, OrderStatus.DRIVER_CANCELLED.status, OrderStatus.NO_DRIVERS_AVAILABLE.status, OrderStatus.COMPLETED.status, OrderStatus.VENDOR_APPROVED.status, OrderStatus.VENDOR_DECLINED.status -> {
                            endPollingAndUpdateStatus(cabOrder)
                        }
                        else -> {
                            // Any other status refreshes the display and leaves polling running.
                            updateDisplayStatus(cabOrder)
                        }
                    }
                }
            }

            override fun onError(errorCode: Int?, errorBody: JSONObject?, errorMessage: String?) {}
        })
    }

    private fun checkIfOrderIsTrackable() {
        endPollingAndUpdateStatus(order)
        updateDisplayStatus(order)
        // The status is shown on every screen, but tracking is offered only on the confirmation
        // screen and only when the order reports itself trackable.
        if (isOrderConfirmation != null && isOrderConfirmation) {
            if (order?.isTrackable == true) {
                isTrackEnabled.set(true)
            }
        }
    }

    /**
     * Passes the current order id to the tracking screen, then finishes the current activity, so
     * going back does not return here.
     */
    fun trackClicked() {
        val intent = Intent(fragmentReference?.get()?.activity, OrderTrackingActivity::class.java)
        intent.putExtra("orderId", order?.id)
        fragmentReference?.get()?.activity?.startActivityForResult(intent, 1012)
        fragmentReference?.get()?.activity?.finish()
    }

    private fun endPollingAndUpdateStatus(order: CabOrder?) {
        stopOrderStatusPoller()
        updateDisplayStatus(order)
    }

    /**
     * Public so the fragment can stop polling; initiateOrderStatusPoller can start it again with a
     * fresh Timer.
     */
    fun stopOrderStatusPoller() {
        trackTimer?.cancel()
    }

    /**
     * getReferenceAndStatus always returns an object here, so all three fields are reset on each
     * call, including a null status text.
     */
    private fun updateDisplayStatus(order: CabOrder?) {
        val staticStatus = getReferenceAndStatus(order)
        if (staticStatus != null) {
            bookingReference?.set(staticStatus.reference)
            bookingStatus?.set(staticStatus.status)
            statusIcon?.set(staticStatus.icon)
        }
    }

    /**
     * Text and icon come from separate status groups. COMPLETED gets the vendor reference text and
     * the complete icon. NO_DRIVERS_AVAILABLE and CREATED get no text but still get the failure
     * and partial icons.
     */
    private fun getReferenceAndStatus(order: CabOrder?): OrderStatusDisplayStatus? {
        val status= order?.status
        @Suppress("UnnecessaryVariable")
        var icon: Drawable? = null
        var statusString: String? = null
        val reference = "Yatra booking ref No. : " + order?.id
        // Statuses with a vendor booking show the vendor name and vendor order id.
        if (status == OrderStatus.VENDOR_APPROVED.status || status == OrderStatus.DRIVER_ASSIGNED.status || status == OrderStatus.DRIVER_ARRIVING.status || status == OrderStatus.COMPLETED.status || status == OrderStatus.IN_PROGRESS.status) {
            statusString = order?.vendor?.displayName + " booking ref. No. " + order?.vendorOrderId

        } else if (status == OrderStatus.VENDOR_DECLINED.status || status == OrderStatus.CANCELLED.status || status == OrderStatus.DRIVER_CANCELLED.status || status == OrderStatus.RIDER_CANCELLED.status) {
            statusString = "Status : Cab provider has declined your booking, refund initiated (if applicable)"

        } else if (status == OrderStatus.APPROVED.status) {
            statusString = "Status : Waiting for Cab provider confirmation"

        }

        // Drawables are loaded from the application context, so they do not depend on the fragment
        // still being attached.
        icon = when {
            status == OrderStatus.CREATED.status -> {
                ContextCompat.getDrawable(CabApplication.getAppContext(), R.drawable.booking_success_partial) //partial status

            }
            status == OrderStatus.APPROVED.status -> {
                ContextCompat.getDrawable(CabApplication.getAppContext(), R.drawable.booking_success_partial) //partial status
            }
            status == OrderStatus.CANCELLED.status || status == OrderStatus.RIDER_CANCELLED.status || status == OrderStatus.DRIVER_CANCELLED.status -> {
                ContextCompat.getDrawable(CabApplication.getAppContext(), R.drawable.booking_failure)//cancel/failure status
            }
            status == OrderStatus.NO_DRIVERS_AVAILABLE.status -> {
                ContextCompat.getDrawable(CabApplication.getAppContext(), R.drawable.booking_failure) //cancel/failure status
            }
            status == OrderStatus.VENDOR_DECLINED.status -> {
                ContextCompat.getDrawable(CabApplication.getAppContext(), R.drawable.booking_failure)//cancel/failure status
            }
            status == OrderStatus.VENDOR_APPROVED.status || status == OrderStatus.DRIVER_ASSIGNED.status || status == OrderStatus.DRIVER_ARRIVING.status || status == OrderStatus.IN_PROGRESS.status -> {
                ContextCompat.getDrawable(CabApplication.getAppContext(), R.drawable.booking_success_complete) //success/complete status
            }
            status == OrderStatus.COMPLETED.status -> {
                ContextCompat.getDrawable(CabApplication.getAppContext(), R.drawable.booking_success_complete) //success/complete status
            }
            else -> {
                // Any unlisted or null status falls back to the partial icon.
                ResourcesUtils.getDrawable(R.drawable.booking_success_partial) //partial status
            }
        }

        return OrderStatusDisplayStatus(statusString, reference, icon)
    }


}
