/*
 * Backs the monthly pass renewal dialog with its title and message text and handles its two
 * buttons; the dialog passes itself in as srp so either button can close it.
 */
package com.zalritro.cars.shuttle

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.zalritro.cars.shuttle.activity.BookingDetailsActivity
import com.zalritro.cars.shuttle.dialogs.SRPRenewalDialog
import com.zalritro.cars.shuttle.models.Booking

class ShuttleSrpRenewalDialogViewModel(
    private var ownerActivity: Activity,
    private val booking: Booking?,
    private val type: String?,
    private var srp: SRPRenewalDialog
) {
    var title: String? = "Renew Your Monthly Pass"
    var message: String? =
        "Dear User, Your monthly pass has either expired or needs to be purchased. Please renew to avoid any inconvinience."


    /**
     * Hands the booking to the details screen as a JSON extra in review mode, starts it for a
     * result with request code 1014, and dismisses the dialog after the launch call.
     */
    fun payNowClicked() {
        val intent = Intent(ownerActivity, BookingDetailsActivity::class.java)
        val gson = Gson()
        val json = gson.toJson(booking)
        intent.putExtra("booking", json)
        intent.putExtra("type", BookingDetailsActivity.BOOKING_REVIEW)
        ownerActivity.startActivityForResult(intent, 1014)
        srp.dismiss()
    }

    fun payLaterClicked() {
        srp.dismiss()
    }
}
