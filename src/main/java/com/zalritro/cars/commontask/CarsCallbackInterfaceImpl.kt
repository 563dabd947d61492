/*
 * Default callback handler: success and exception callbacks do nothing, while onError parses the
 * error body into a RestCallError and either announces a vendor authorization failure on the
 * EventBus or shows the error to the user. What is shown depends on the request's flags: whether
 * to show a default message, whether an activity is attached, and whether to use a dialog or a
 * toast. The dialog path can also finish the activity when the request asks for it. Subclasses can
 * override these methods to add behavior.
 */
package com.zalritro.cars.commontask

import androidx.fragment.app.FragmentActivity
import com.zalritro.cars.commons.events.VendorAuthStatus
import com.zalritro.cars.commons.events.VendorAuthStatusEvent
import com.zalritro.cars.commons.task.RestCallError
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.utils.CabCommonUtils
import com.zalritro.cars.utils.CabPreference
import com.zalritro.cars.utils.Globals
import com.zalritro.commonnetworking.commons.RequestObject
import com.zalritro.commonnetworking.commons.enums.ErrorDisplayType
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

open class CarsCallbackInterfaceImpl() : CallbackInterface {
    @Throws(JSONException::class, IllegalStateException::class)
    override fun onResponse(successResponse: CabsSuccessResponse) {

    }

    /**
     * Shows msg in a dialog with an OK button; pressing OK finishes mActivity only when
     * isCloseActivityOnError is true, and the negative callback does nothing.
     */
    private fun showErrorDialog(
        msg: String?,
        mActivity: FragmentActivity?,
        isCloseActivityOnError: Boolean
    ) {
        val cabAlertDialog = CabAlertDialog(mActivity, object : CabAlertDialog.OnDialogCallback {
            override fun onPositiveSelected() {
                if (isCloseActivityOnError) {
                    mActivity!!.finish()
                }
            }

            override fun onNegativeSelected() {}
        }).createDialog(
            null, msg, "OK",
            null, false
        )
        cabAlertDialog.show()
    }

    /**
     * Does nothing when the response has no JSON body, even if responseString is set; it builds
     * its own RestCallError from the body instead of reading errorResponse.restCallError.
     */
    @Throws(JSONException::class, IllegalStateException::class)
    override fun onError(errorResponse: CabsErrorResponse) {
        val requestObject: RequestObject = errorResponse.requestObject
        val responseObject = errorResponse.responseObject
        if (responseObject != null) {
            val restCallError: RestCallError =
                RestCallError(responseObject)
            if (restCallError.isUserAuthError) {
                // Only asserts that the flag is present; nothing else is done for user auth errors here
                requestObject.isShowDefaultErrorMessage!!
            }
            // Vendor auth errors never reach the user-facing display below, even when the user
            // auth check above also matched.
            if (restCallError.isVendorAuthError) {
                // Skipped while a vendor authorization is already in progress, so no reset or
                // FAILED event happens during that flow.
                if (!Globals.getInstance().isVendorAuthInitiated) {
                    val vendorId: String? = restCallError.vendorId
                    // The stored authorization is cleared before FAILED is posted, so subscribers
                    // reading the preference already see it reset.
                    CabPreference.resetUserAuthorizedForVendor(vendorId)
                    EventBus.getDefault()
                        .post(VendorAuthStatusEvent(vendorId, VendorAuthStatus.FAILED))
                }
            } else if (requestObject.isShowDefaultErrorMessage!! && requestObject.activity != null) {
                // DIALOG shows restCallError.description in a dialog and TOAST shows it through
                // CabCommonUtils.displayErrorMessage; any other display type shows nothing.
                when (requestObject.showErrorAs()) {
                    ErrorDisplayType.DIALOG -> showErrorDialog(
                        restCallError.description,
                        requestObject.activity,
                        requestObject.isCloseActivityOnError
                    )

                    ErrorDisplayType.TOAST -> CabCommonUtils.displayErrorMessage(
                        requestObject.activity,
                        restCallError.description,
                        true
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * Default no-op: exceptions are ignored unless a subclass overrides this.
     */
    override fun onException(exceptionResponse: CabsExceptionResponse) {


    }

}
