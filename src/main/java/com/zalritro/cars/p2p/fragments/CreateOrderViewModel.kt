/*
 * Drives the order-request screen. Building the view model sends a create-order call at once, and
 * the callback moves the local state to CREATED or FAILED. On success the order response is stored
 * and a status poller starts; its events come back through onCabEvent. Cancellation statuses show
 * a dialog and then remove the fragment, while driver assignment only stops polling. Failures that
 * arrive while the fragment is not started are parked in orderFailureResponse or
 * orderExceptionPending, and checkOrderCreateStatus replays them later. A surge error opens a
 * sheet, and the SurgeAcknowledgedEvent that follows sends the order again with the surge id
 * attached.
 */
package com.zalritro.cars.p2p.fragments

import androidx.databinding.ObservableField

import appconfig.ClientInfo

import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.events.SurgeAcknowledgedEvent
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.commons.models.OrderTrackDetailsUtils
import com.zalritro.cars.commons.task.CabErrorUtil
import com.zalritro.cars.commons.task.RestCallError
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.commontask.CabsErrorResponse
import com.zalritro.cars.commontask.CabsExceptionResponse
import com.zalritro.cars.commontask.CabsExceptionType
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.OrderStatusHelper
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.home.fragment.SurgeViewSheetFragment
import com.zalritro.cars.p2p.helpers.OrderCancelHelper
import com.zalritro.cars.p2p.pollers.OrderStatusChangeEvent
import com.zalritro.cars.p2p.pollers.OrderStatusPoller
import com.zalritro.cars.p2p.request.OrderRequest
import com.zalritro.cars.p2p.task.P2PRestCallHandler
import com.zalritro.cars.task.error.RetrofitErrorHandler
import com.zalritro.cars.task.p2presponse.OrderResponse

import org.json.JSONException
import org.json.JSONObject

class CreateOrderViewModel(internal val orderRequest: OrderRequest) :
    BaseFragmentViewModel<CreateOrderFragment>() {
    val displayText: ObservableField<String> = ObservableField("Searching nearby cabs..")
    val titleText: ObservableField<String> = ObservableField("Requesting")
    val isCancelEnabled: ObservableField<Boolean> = ObservableField(false)

    private var orderStatusPoller: OrderStatusPoller? = null
    private var orderResponse: OrderResponse? = null
    private var orderFailureResponse: JSONObject? = null
    private var orderExceptionPending = false
    /**
     * lateinit, but createOrder in init assigns it before anything can read it, so later reads in
     * checkOrderCreateStatus never hit an uninitialized property.
     */
    private lateinit var orderStatus: OrderStatus

    init {
        orderRequest.vehicleClass?.searchingText?.let { displayText.set(it) }
        orderRequest.vehicleClass?.fulfillmentTitleText?.let { titleText.set(it) }

        // The request starts as soon as the view model is built; each callback checks the fragment
        // state before touching the UI.
        createOrder()
    }

    /**
     * Also called again to retry, after an earned-booking cancellation or a surge acknowledgement.
     * Each call resets the state to CREATING and reuses the same orderRequest, keeping whatever
     * fields those paths changed.
     */
    internal fun createOrder() {
        orderStatus = OrderStatus.CREATING

        P2PRestCallHandler.getCreateOrderTask(fragmentReference?.get()?.activity, orderRequest,
            object : CarsCallbackInterfaceImpl() {
                override fun onError(errorResponse: CabsErrorResponse) {
                    super.onError(errorResponse)
                    orderStatus = OrderStatus.FAILED

                    // Only a started fragment may show dialogs; otherwise the raw error body is
                    // kept for checkOrderCreateStatus to handle when the screen returns.
                    if (fragmentReference?.get()?.fragmentState == BaseFragment.FragmentState.STARTED)
                        handleFailedOrderCreation(errorResponse.responseObject)
                    else
                        orderFailureResponse = errorResponse.responseObject
                }

                override fun onException(exceptionResponse: CabsExceptionResponse) {
                    super.onException(exceptionResponse)
                    orderStatus = OrderStatus.FAILED

                    // Exceptions are not kept for later. If the fragment is not started, only the
                    // failure is noted so checkOrderCreateStatus can close the screen later.
                    if (fragmentReference?.get()?.fragmentState == BaseFragment.FragmentState.STARTED) {
                        when (exceptionResponse.exceptionType) {
                            // Socket and connection time-outs get a slow-network message; every
                            // other exception type gets a generic retry message.
                            CabsExceptionType.SOCKET_TIME_OUT, CabsExceptionType.CONNECTION_TIME_OUT -> BaseActivity.showErrorMessage(
                                fragmentReference?.get()?.activity,
                                "Slow Network. Please try again later"
                            )
                            else -> BaseActivity.showErrorMessage(
                                fragmentReference?.get()?.activity,
                                "Please try again."
                            )
                        }
                        try {
                            // A null response sends handleFailedOrderCreation straight to
                            // onOrderInterrupted, which closes the screen.
                            handleFailedOrderCreation(null)
                        } catch (e: JSONException) {
                        }

                    } else orderExceptionPending = true
                }

                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)

                    orderStatus = OrderStatus.CREATED
                    // Cancelling is enabled only from here, because cancelOrder needs
                    // orderResponse.order.id.
                    isCancelEnabled.set(true)

                    orderResponse = successResponse.pojObject as OrderResponse?
                    if (fragmentReference?.get()?.fragmentState == BaseFragment.FragmentState.STARTED)
                        // If the fragment is not started, polling waits for
                        // checkOrderCreateStatus, which reaches startPolling because the state is
                        // not FAILED.
                        startPolling()
                }
            }, ClientInfo.getSensorData())
    }

    /**
     * Takes one of three paths. A surge error opens the surge sheet and leaves the screen open. An
     * error with dialog info shows that dialog, and the user's choice decides what happens next.
     * Anything else goes to RetrofitErrorHandler, the description is shown if that handler returns
     * false, and the screen closes.
     */
    private fun handleFailedOrderCreation(response: JSONObject?) {
        if (response == null) {
            onOrderInterrupted()
            return
        }

        val error = RestCallError(response)

        if (CabErrorUtil.isSurgeError(error)) {
            handleSurge(error.payload)
            return
        }

        error.dialogInfo?.let {
            CabErrorUtil.showErrorDialog(fragmentReference?.get()?.activity, it, object : CabAlertDialog.OnDialogCallback {
                override fun onPositiveSelected() {
                    // For an earned-booking cancellation, confirming drops the promo booking id
                    // and sends the order again without it; any other confirmation closes the
                    // screen.
                    if(CabErrorUtil.isEarnedBookingCancelled(error)) {
                        orderRequest.promoBookingId = null
                        createOrder()
                    }
                    else onOrderInterrupted()
                }

                override fun onNegativeSelected() {
                    onOrderInterrupted()
                }
            })
        } ?: run {
            try {
                if (!RetrofitErrorHandler(error, true).handleError())
                    BaseActivity.showErrorMessage(fragmentReference?.get()?.activity, error.description)
            } catch (ignored: Exception) {}

            onOrderInterrupted()
        }
    }

    private fun handleOrderStatusChange(status: OrderStatusHelper.OrderStatus) {
        when (status) {
            // Cancellation-like statuses, including no drivers available, end the request with a
            // dialog. Driver assignment or arrival only stops polling, and every other status is
            // ignored.
            OrderStatusHelper.OrderStatus.CANCELLED, OrderStatusHelper.OrderStatus.DRIVER_CANCELLED, OrderStatusHelper.OrderStatus.RIDER_CANCELLED, OrderStatusHelper.OrderStatus.NO_DRIVERS_AVAILABLE -> onOrderCancelled(status)
            OrderStatusHelper.OrderStatus.DRIVER_ASSIGNED, OrderStatusHelper.OrderStatus.DRIVER_ARRIVING -> onDriverAssigned()
            else -> {}
        }
    }

    /**
     * Method helps in capturing details from error payload and opening required sheet
     */
    private fun handleSurge(payload: JSONObject?) {
        // If the payload or its surge_confirmation object is missing, no sheet is shown and the
        // screen stays as it is.
        payload?.let {
            it.optJSONObject("surge_confirmation")?.let { surgeData ->
                surgeData.optString("href")?.let { url ->
                    val sheetFragment = SurgeViewSheetFragment.newInstance(url)
                    // The sheet goes into the fragment's child manager; its acknowledgement comes
                    // back later as a SurgeAcknowledgedEvent in onCabEvent.
                    sheetFragment.show(fragmentReference!!.get()!!.childFragmentManager, "")
                }
            }
        }
    }

    /**
     * Result callback from OrderCancelHelper. A successful cancel closes the screen; a failed one
     * shows the message and resumes polling once OK is pressed.
     */
    internal fun onOrderCancelTaskCompleted(success: Boolean, message: String?) {
        if (success)
            onOrderInterrupted()
        else if (!success) {
            CabAlertDialog(fragmentReference?.get()?.activity, object : CabAlertDialog.OnDialogCallback {
                override fun onNegativeSelected() {}

                override fun onPositiveSelected() {
                    startPolling()
                }
            }).createDialog(null, message, "OK", null, false).show()
        }
    }

    private fun onOrderCancelled(status: OrderStatusHelper.OrderStatus) {
        // Polling stops before the dialog opens, so no further status events arrive while it is
        // showing.
        orderStatusPoller?.stopPolling()

        CabAlertDialog(fragmentReference?.get()?.activity, object : CabAlertDialog.OnDialogCallback {
            override fun onNegativeSelected() {}

            override fun onPositiveSelected() {
                onOrderInterrupted()
            }
        }).createDialog(
            null,
            OrderTrackDetailsUtils.getDialogMessage(status.status, orderRequest.vehicleClass?.displayName),
            "OK",
            null,
            false
        ).show()
    }

    /**
     * Closes the screen by removing this fragment through the activity's fragment manager. Nothing
     * happens if the fragment or activity reference is gone or the activity is finishing.
     */
    internal fun onOrderInterrupted() {
        try {
            fragmentReference?.get()?.activity?.let {
                if (!it.isFinishing)
                    it.supportFragmentManager.beginTransaction()?.remove(fragmentReference?.get()!!)?.commit()
            }
        } catch (e: NullPointerException) {
            // Activity in CreateOrderFragment is nullable.
        }
    }

    /**
     * Polling pauses while the confirmation runs. The helper then reports either a result to
     * onOrderCancelTaskCompleted or a revoke to onOrderCancelRevoked, and every path except a
     * successful cancel restarts polling. Without an order id, nothing is shown and polling stays
     * stopped.
     */
    fun cancelOrder() {
        orderStatusPoller?.stopPolling()

        orderResponse?.order?.id?.let {
            val dialogMessage = "Do you want to stop searching ${orderRequest.vehicleClass?.displayName}?"
            val cancelOrderHelper = OrderCancelHelper(
                fragmentReference?.get()?.activity,
                it,
                { success, message ->
                    onOrderCancelTaskCompleted(success, message)
                },
                {
                    onOrderCancelRevoked()
                })
            cancelOrderHelper.isOldStyleCancel = true

            cancelOrderHelper.cancelOrder(dialogMessage)
        }
    }

    fun checkOrderCreateStatus() {
        // Called when the fragment is shown again. A failure parked while it was not started is
        // replayed once, and both holders are cleared first so it cannot be handled twice. In
        // every other case, including CREATING, polling restarts; that does nothing until an order
        // id exists.
        if (orderStatus == OrderStatus.FAILED && (orderFailureResponse != null || orderExceptionPending)) {
            val response = orderFailureResponse
            orderFailureResponse = null
            orderExceptionPending = false
            handleFailedOrderCreation(response)
        } else startPolling()
    }

    fun onCabEvent(event: CabEvent) {
        when (event) {
            is OrderStatusChangeEvent -> handleOrderStatusChange(event.status)
            is SurgeAcknowledgedEvent -> {
                // The acknowledged surge id is attached to the same request, and the order is sent
                // again.
                orderRequest.surgeConfirmationId = event.surgeId
                createOrder()
            }
        }
    }

    internal fun onOrderCancelRevoked() {
        startPolling()
    }

    fun startPolling() {
        // Stopping first keeps at most one active poller per view model; each call builds a new
        // poller for the current order id.
        stopPolling()

        orderResponse?.order?.id?.let {
            orderStatusPoller = OrderStatusPoller(it, fragmentReference?.get()?.activity)
            orderStatusPoller?.startPolling()
        }
    }

    private fun onDriverAssigned() {
        orderStatusPoller?.stopPolling()
    }

    fun stopPolling() {
        orderStatusPoller?.stopPolling()
    }

    /**
     * Local state of the create call, separate from OrderStatusHelper.OrderStatus, which carries
     * the server status reported by the poller.
     */
    enum class OrderStatus {
        CREATING, CREATED, FAILED, DRIVER_ASSIGNED
    }
}
