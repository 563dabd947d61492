/*
 * Checks a RestCallError for a surge conflict or an earned-booking cancellation by comparing its
 * code with two mutable strings, and shows a CabAlertDialog built from a DialogInfo's title,
 * content and action titles. The checks keep no other state.
 */
package com.zalritro.cars.commons.task

import androidx.fragment.app.FragmentActivity
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.dialogs.CabAlertDialog.OnDialogCallback
import com.zalritro.cars.models.DialogInfo

object CabErrorUtil {

  var SURGE_IN_PLACE = "surge"
  var UBER_PROMO_BOOKING_CANCELLED = "earned_booking_cancelled"

  /**
   * Returns true only when both the code and the status match, so code "surge" with status 500
   * gives false.
   */
  fun isSurgeError(restCallError: RestCallError): Boolean {
    var isSurgeError = false
    if (restCallError.code != null &&
        restCallError.code == SURGE_IN_PLACE &&
        restCallError.status == 409) {
      isSurgeError = true
    }
    return isSurgeError
  }

  fun showErrorDialog(
      activity: FragmentActivity?,
      dialogInfo: DialogInfo,
      onDialogCallback: OnDialogCallback,
  ) {
    val cabAlertDialog = CabAlertDialog(activity, onDialogCallback)
    with(dialogInfo) {
      cabAlertDialog.createDialog(title, content, primaryActionTitle, secondaryActionTitle, false)
          .show()
    }
  }

  /**
   * Unlike isSurgeError, this ignores the status, so any status paired with this code returns
   * true.
   */
  fun isEarnedBookingCancelled(restCallError: RestCallError): Boolean {
    var isEarnedBooking = false
    if (restCallError.code != null && restCallError.code == UBER_PROMO_BOOKING_CANCELLED) {
      isEarnedBooking = true
    }
    return isEarnedBooking
  }
}
