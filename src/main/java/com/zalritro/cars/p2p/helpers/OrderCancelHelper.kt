/*
 * Runs the cancellation flow for one order and reports the outcome through the onCompleted and
 * onRevoked callbacks. cancelOrder(message) starts it. If isOldStyleCancel is true, it shows a
 * plain OK/NO confirmation. If it is false, it first fetches cancellation reasons and shows
 * CancellationReasonsDialog, falling back to the confirmation when the server reports no details.
 * Confirming sends the request with no reasons through the three-argument cancelOrder. That method
 * is public, so the reasons dialog, which is handed this helper, can call it as well.
 */
package com.zalritro.cars.p2p.helpers

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.zalritro.cars.R
import com.zalritro.cars.commons.dialogs.CancellationReasonsDialog
import com.zalritro.cars.commons.models.CancellationReasons
import com.zalritro.cars.commons.task.RestCallHandler
import com.zalritro.cars.commontask.CabsErrorResponse
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.dialogs.CabAlertDialog

import appconfig.ClientInfo

/**
 * onCompleted receives (success, error description) once the cancel call finishes. onRevoked runs
 * when the user declines the plain confirmation.
 */
class OrderCancelHelper(
    val activity: FragmentActivity?,
    val orderId: String,
    val onCompleted: (Boolean, String?) -> Unit,
    val onRevoked: () -> Unit
) {

    private lateinit var dialog: AlertDialog
    /**
     * Read by cancelOrder(message). True skips fetching reasons, false fetches them, and null
     * makes that call do nothing.
     */
    var isOldStyleCancel: Boolean? = false


    private fun getCancelDetails(message: String?) {
        RestCallHandler.getCancellationReasons(activity, orderId,
            object : CarsCallbackInterfaceImpl() {
                override fun onError(errorResponse: CabsErrorResponse) {
                    super.onError(errorResponse)
                    // Only the "no cancellation details" error falls back to the plain
                    // confirmation. Any other error is reported through onCompleted.
                    if (errorResponse.restCallError.isNoCancellationDetailsFound) {
                        oldStyleCancel(message)
                    } else {
                        onCompleted(false, errorResponse.restCallError.description)
                    }
                }

                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)
                    // A success with a null payload shows no dialog and fires no callback.
                    successResponse.pojObject?.let { cr ->
                        showCancellationReasonsDialog(cr as CancellationReasons?)
                    }
                }
            }, ClientInfo.getSensorData())
    }

    private fun oldStyleCancel(message: String?) {
        // OK sends the cancel without reasons, and NO fires onRevoked. The lateinit dialog field
        // is assigned here, before show.
        dialog = CabAlertDialog(activity,
            object : CabAlertDialog.OnDialogCallback {
                override fun onPositiveSelected() {
                    cancelOrder()
                }

                override fun onNegativeSelected() {
                    onCancelRevoked()
                }
            }).createDialog(
            null, message, "OK", "NO", false
        )
        dialog.show()
    }

    private fun showCancellationReasonsDialog(cr: CancellationReasons?) {


            val cancelDialog = CancellationReasonsDialog()
            cancelDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
            cancelDialog.cancellationReasons = cr
            // The dialog receives this helper so it can reach cancelOrder and onCancelRevoked.
            // activity must be non-null here because of activity!!.
            cancelDialog.orderCancelHelper = this

            cancelDialog.show(activity!!.supportFragmentManager, "")

    }

    fun cancelOrder(message: String) {
        if (isOldStyleCancel == true) {
            oldStyleCancel(message)
        } else if (isOldStyleCancel == false) {
            getCancelDetails(message)
        }
    }

    /**
     * Called from the confirmation's OK: cancels with no reason, no options and no remarks.
     */
    private fun cancelOrder(){
        cancelOrder(null,null,null)
    }


    fun cancelOrder(cr: CancellationReasons?, crlist: ArrayList<CancellationReasons.Option>?, remarks: String?) {
        // Success reports onCompleted(true, null), and an error reports onCompleted(false,
        // description). Both callbacks call super first.
        RestCallHandler.cancelRideV12(activity, orderId, cr, crlist, remarks,
            object : CarsCallbackInterfaceImpl() {
                override fun onError(errorResponse: CabsErrorResponse) {
                    super.onError(errorResponse)
                    onCompleted(false, errorResponse.restCallError.description)
                }

                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)
                    onCompleted(true, null)
                }
            }, ClientInfo.getSensorData()
        )
    }


    fun onCancelRevoked(){
        onRevoked()
    }


}
