/*
 * Drives a rental booking details screen. It builds a four-tile header action bar at construction,
 * then waits for updateView to supply the loaded order. Once the order arrives, it shows a
 * confirmation fragment carrying the order as JSON, covers tiles whose actions the status
 * disallows, and pushes titles to the activity. Tile clicks arrive through onTileClicked and route
 * by position to emailing the invoice, calling, tracking or cancelling. The order field is shared
 * state read by every action and derived property, and cancel outcomes return through callbacks
 * that show dialogs and may finish the activity.
 */
package com.zalritro.cars.rentals.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import appconfig.ClientInfo
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.cabs.models.OutstationOrder
import com.zalritro.cars.commons.activity.OrderTrackingActivity
import com.zalritro.cars.commons.constants.ManifestConstants
import com.zalritro.cars.commons.helper.OrderCancelListener
import com.zalritro.cars.commons.models.Order
import com.zalritro.cars.commons.models.OrderTrackDetailsUtils
import com.zalritro.cars.commons.viewmodels.HeaderTileClickListener
import com.zalritro.cars.commons.viewmodels.OrderDetailsHeaderViewModel
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.OrderStatusHelper
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.p2p.helpers.OrderCancelHelper
import com.zalritro.cars.rentals.fragment.RentalBookingConfirmationFragment
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler
import org.json.JSONException

class RentalBookingDetailsViewModel(private val myActivity: RentalBookingDetailsActivity, var order: Order?) : OrderCancelListener, HeaderTileClickListener {

    /**
     * Starts false and becomes true only when updateView receives a non-null order.
     */
    val isOrderDetailsObtained = ObservableField(false)
    var orderDetailsHeaderViewModel: OrderDetailsHeaderViewModel? = null

    /**
     * Runs at construction so the header tiles exist before any order details arrive; status-based
     * covering of tiles happens later in updateActionTiles.
     */
    init {
        updateHeaderView()
    }

    /**
     * Only requests the call permission; the call itself is placed in accessGranted when the
     * activity reports a grant with the same request code.
     */
    private fun callDriver() {
        myActivity.getUserAccess(ManifestConstants.CALL_PERMISSION_CODE)
    }

    /**
     * Uses the same status check that covers tile 4, so a click does nothing unless the status
     * allows cancelling and the order has an id. The helper asks for confirmation and reports back
     * through the two function references.
     */
    private fun cancelTrip() {
        if (isCancelEnabled && null != order && null != order!!.id) {
            val orderCancelHelper = OrderCancelHelper(myActivity, order!!.id!!, ::onOrderCancelTaskCompleted, ::onOrderCancelRevoked)
            orderCancelHelper.cancelOrder("Do you want to cancel the trip?")
        }

    }

    /**
     * On success, passes the rider-cancelled status to the end-trip check, which decides whether a
     * closing dialog appears. On failure, shows the helper's error message in a one-button dialog
     * whose buttons do nothing beyond dismissing.
     */
    private fun onOrderCancelTaskCompleted(orderCancelCompleted: Boolean, errorMessage: String?) {
        if (orderCancelCompleted) {
            checkForStatusChange(OrderStatusHelper.OrderStatus.RIDER_CANCELLED.status)
        } else if (!orderCancelCompleted) {
            CabAlertDialog(myActivity, object : CabAlertDialog.OnDialogCallback {
                override fun onNegativeSelected() {

                }

                override fun onPositiveSelected() {

                }
            })
                    .createDialog(null, errorMessage, "OK", null, false).show()
        }
    }

    private fun onOrderCancelRevoked() {

    }

    /**
     * Request codes other than the call permission code are ignored; the dialled number is fixed
     * rather than taken from the order.
     */
    fun accessGranted(requestCode: Int) {
        if (requestCode == ManifestConstants.CALL_PERMISSION_CODE) {
            myActivity.makePhoneCall("18001110000")
        }
    }

    /**
     * Only statuses the utility treats as trip-ending produce a dialog, and its OK button finishes
     * the activity; any other status does nothing.
     */
    private fun checkForStatusChange(orderStatus: String) {
        if (OrderTrackDetailsUtils.isEndTrip(orderStatus)) {
            val message = OrderTrackDetailsUtils.getDialogMessage(orderStatus, null)
            CabAlertDialog(myActivity, object : CabAlertDialog.OnDialogCallback {
                override fun onPositiveSelected() {
                    myActivity.finish()
                }

                override fun onNegativeSelected() {

                }
            }).createDialog(null, message, "OK", null, false).show()
        }
    }

    /**
     * Asks the server to resend notifications for the current order id, which may be null. The
     * success handler runs the base implementation first, then shows the confirmation text through
     * the activity's error-message display.
     */
    private fun emailInvoice() {
        RentalRestCallHandler.resendNotification(myActivity, order?.id, object : CarsCallbackInterfaceImpl() {

            @Throws(JSONException::class)
            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                myActivity.showErrorMessage("SMS and Email sent to registered mobile and Email id.")
            }
        }, ClientInfo.getSensorData())
    }

    /**
     * For outstation orders the title joins start and end cities, e.g. "Pune - Goa"; every other
     * travel type uses the start city alone. Through string concatenation, a missing city appears
     * as "null" in the joined form.
     */
    private val screenTitle: String?
        get() {

            if (OrderValidationHelper.isTravelTypeOutstation(order)) {
                val outstationOrder = order as OutstationOrder
                return outstationOrder.startPlace?.city + " - " + outstationOrder.endPlace?.city
            } else if (OrderValidationHelper.isTravelTypeHourly(order)) {
                return order?.startPlace?.city
            } else {
                return order?.startPlace?.city
            }
        }

    /**
     * True only for the five listed statuses, from approval through in-progress; any other status,
     * or a null order, gives false.
     */
    private val isCancelEnabled: Boolean
        get() {
            val status = order?.status
            return status == OrderStatusHelper.OrderStatus.APPROVED.status
                    || status == OrderStatusHelper.OrderStatus.VENDOR_APPROVED.status
                    || status == OrderStatusHelper.OrderStatus.DRIVER_ARRIVING.status
                    || status == OrderStatusHelper.OrderStatus.DRIVER_ASSIGNED.status
                    || status == OrderStatusHelper.OrderStatus.IN_PROGRESS.status
        }

    /**
     * Builds dialog text from the message with an empty fallback; OK closes the activity.
     */
    override fun onOrderCancelSuccess(message: String?) {
        val msg = OrderTrackDetailsUtils.getDialogMessage(message, "")
        CabAlertDialog(myActivity, object : CabAlertDialog.OnDialogCallback {
            override fun onNegativeSelected() {

            }

            override fun onPositiveSelected() {
                myActivity.finish()
            }
        }).createDialog(null, msg, "OK", null, false).show()
    }

    /**
     * Hands the whole order to the confirmation fragment as a JSON string under the "cabOrder"
     * key. commitAllowingStateLoss lets the transaction commit even after the activity has saved
     * its state.
     */
    private fun setFragment() {
        val fragment: Fragment = RentalBookingConfirmationFragment()
        val bundle = Bundle()
        bundle.putString("cabOrder", Gson().toJson(order))
        fragment.arguments = bundle
        myActivity.supportFragmentManager.beginTransaction().add(R.id.orderConfirmationFragment, fragment).commitAllowingStateLoss()
    }

    /**
     * Opens tracking only when the status counts as P2P-fulfilled, passing the order as JSON plus
     * its id as a separate extra.
     */
    private fun trackTrip() {
        if (OrderStatusHelper.isP2PFulfilled(order?.status)) {
            val intent = Intent(myActivity, OrderTrackingActivity::class.java)
            intent.putExtra("order", Gson().toJson(order))
            intent.putExtra("orderId", order?.id)
            myActivity.startActivity(intent)
        }
    }

    /**
     * Covers tile 4 when cancelling isn't allowed and tile 3 when tracking isn't; this method only
     * sets covers and never clears them.
     */
    private fun updateActionTiles() {
        if (!isCancelEnabled) {
            orderDetailsHeaderViewModel?.coverLayer4?.set(true)
        }
        if (!OrderStatusHelper.isP2PFulfilled(order?.status)) {
            orderDetailsHeaderViewModel?.coverLayer3?.set(true)
        }
    }

    /**
     * Tile numbers 1 to 4 here match the positions handled in onTileClicked. The track icon is
     * tinted white with SRC_IN, which replaces its colours while keeping its shape.
     */
    private fun updateHeaderView() {
        orderDetailsHeaderViewModel = OrderDetailsHeaderViewModel(this)
        orderDetailsHeaderViewModel?.text1?.set("Email Invoice")
        orderDetailsHeaderViewModel?.text2?.set("Call")
        orderDetailsHeaderViewModel?.text3?.set("Track")
        orderDetailsHeaderViewModel?.text4?.set("Cancel")
        orderDetailsHeaderViewModel?.image1?.set(ContextCompat.getDrawable(myActivity, R.drawable.ic_email_white_24dp))
        orderDetailsHeaderViewModel?.image2?.set(ContextCompat.getDrawable(myActivity, R.drawable.ic_call_white_24dp))
        orderDetailsHeaderViewModel?.image3?.set(ContextCompat.getDrawable(myActivity, R.drawable.location_default))
        orderDetailsHeaderViewModel?.image3?.get()?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        orderDetailsHeaderViewModel?.image4?.set(ContextCompat.getDrawable(myActivity, R.drawable.ic_highlight_off_white_24dp))
    }

    override fun onOrderCancelFailure() {

    }

    /**
     * Positions are 1-based; null or any value outside 1 to 4 is ignored.
     */
    override fun onTileClicked(position: Int?) {
        if (null != position) {
            if (position == 1) {
                emailInvoice()
            } else if (position == 2) {
                callDriver()
            } else if (position == 3) {
                trackTrip()
            } else if (position == 4) {
                cancelTrip()
            }
        }
    }

    /**
     * A null argument leaves the screen unchanged. The order is replaced first so the fragment,
     * the tile covers and the titles all read the new value. The cast requires a CabOrder, and any
     * other Order type throws ClassCastException.
     */
    fun updateView(cabOrder: Order?) {
        if (null != cabOrder) {
            order = cabOrder
            isOrderDetailsObtained.set(true)
            setFragment()
            updateActionTiles()
            myActivity.updateTitles(screenTitle, (cabOrder as CabOrder).getDisplayTravelType(), subTitle)
        }
    }

    /**
     * Built from the current order id, which renders as "null" when there is no order or id.
     */
    private val subTitle: String
        get() = "Tripora Reference No. : ${order?.id}"

}
