/*
 * Runs the cancel-trip flow for one order on behalf of an activity and reports the outcome to an
 * OrderCancelListener. cancelOrder() either shows a yes/no dialog at once or first fetches
 * cancellation reasons. When reasons arrive, it opens CancellationReasonsDialog and hands it this
 * helper so the dialog can call the cancelOrder overload that takes reasons. A successful cancel
 * request reaches the listener through onOrderStatusChanged with the CANCELLED status.
 */
package com.zalritro.cars.commons.helper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import appconfig.ClientInfo
import com.zalritro.cars.R
import com.zalritro.cars.commons.dialogs.CancellationReasonsDialog
import com.zalritro.cars.commons.models.CancellationReasons
import com.zalritro.cars.commons.task.RestCallHandler
import com.zalritro.cars.commontask.CabsErrorResponse
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.OrderStatusHelper
import com.zalritro.cars.dialogs.CabAlertDialog

import org.json.JSONException

class OrderCancelHelper(val orderId: String?, private val myActivity: FragmentActivity, private val orderStatusChangeListener: OrderCancelListener) {
	/**
	 * Text of the yes/no dialog; callers can replace it before they call cancelOrder().
	 */
	var oldStyleDialogMessage: String? = "Do you want to cancel the trip?"
	/**
	 * Chooses the path in cancelOrder(): true opens the yes/no dialog at once, false fetches
	 * reasons first, and null does nothing.
	 */
	var oldStyleCancel: Boolean? = false

	private fun getCancelDetails() = RestCallHandler.getCancellationReasons(myActivity, orderId,
			object : CarsCallbackInterfaceImpl() {
				@Throws(JSONException::class, IllegalStateException::class)
				override fun onResponse(successResponse: CabsSuccessResponse) {
					super.onResponse(successResponse)
					// A success whose pojObject is null shows no dialog and calls no listener
					// method.
					when (successResponse.pojObject) {
						null -> {
						}
						else -> showCancellationReasonsDialog(orderId, successResponse.pojObject as CancellationReasons?)
					}
				}

				@Throws(JSONException::class)
				override fun onError(errorResponse: CabsErrorResponse) {
					super.onError(errorResponse)
					when {
						// If the server reports no cancellation details, the flow falls back to
						// the yes/no dialog. Other errors report onOrderCancelFailure.
						errorResponse.restCallError.isNoCancellationDetailsFound -> oldStyleCancel()
						else -> orderStatusChangeListener.onOrderCancelFailure()
					}
				}
			},
			ClientInfo.getSensorData()
	)

	private fun oldStyleCancel() {
		CabAlertDialog(myActivity, object : CabAlertDialog.OnDialogCallback {
			// Confirming sends the cancel request with no reasons, options or free text; declining
			// is reported as a failure, not as a separate dismissed state.
			override fun onPositiveSelected() = cancelOrder(null, null, null)
			override fun onNegativeSelected() = orderStatusChangeListener.onOrderCancelFailure()
		}).createDialog(null, oldStyleDialogMessage, "Yes", "No", false).show()
	}

	private fun showCancellationReasonsDialog(orderId: String?, cancellationReasons: CancellationReasons?) {
		CancellationReasonsDialog().apply {
			setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
			this.cancellationReasons = cancellationReasons
			// The dialog is given this helper so that its choice can come back through cancelOrder
			// with reasons.
			commonsOrderCancelHelper = this@OrderCancelHelper
		}.show(myActivity.supportFragmentManager, "")
	}

	/**
	 * Any success response counts as a cancellation whatever its body contains, and any error
	 * reports onOrderCancelFailure.
	 */
	fun cancelOrder(cancellationReasons: CancellationReasons?, cancellationUserOptions: ArrayList<CancellationReasons.Option>?, othersReason: String?) {
		RestCallHandler.cancelRideV12(myActivity, orderId, cancellationReasons, cancellationUserOptions, othersReason,
				object : CarsCallbackInterfaceImpl() {
					@Throws(JSONException::class)
					override fun onResponse(successResponse: CabsSuccessResponse) {
						super.onResponse(successResponse)
						onOrderStatusChanged(OrderStatusHelper.OrderStatus.CANCELLED.status)
					}

					@Throws(JSONException::class)
					override fun onError(errorResponse: CabsErrorResponse) {
						super.onError(errorResponse)
						orderStatusChangeListener.onOrderCancelFailure()
					}

				},
				ClientInfo.getSensorData()
		)
	}

	fun cancelOrder() {
		when (oldStyleCancel) {
			true -> oldStyleCancel()
			false -> getCancelDetails()
			null -> {
			}
		}
	}

	/**
	 * Only the CANCELLED status reaches the listener; any other status, including null, is
	 * ignored.
	 */
	fun onOrderStatusChanged(newStatus: String?) {
		when (newStatus) {
			OrderStatusHelper.OrderStatus.CANCELLED.status -> orderStatusChangeListener.onOrderCancelSuccess(OrderStatusHelper.OrderStatus.CANCELLED.status)
			else -> {
			}
		}
	}
}
