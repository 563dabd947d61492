/*
 * Reports a completed payment back to the caller by returning result code 1106 with the
 * "bookingId" extra after the base handling, then finishing.
 */
package com.zalritro.cars.selfdrive.activity

import android.content.Intent
import com.zalritro.cars.commons.activity.PaymentOptionsActivity
import com.zalritro.cars.shuttle.models.BookingPaymentDetails

class SelfdrivePaymentOptionsActivity: PaymentOptionsActivity() {
    override fun onPaymentSuccess(bookingPaymentDetails: BookingPaymentDetails) {
        super.onPaymentSuccess(bookingPaymentDetails)
        val intent = Intent()
        intent.putExtra("bookingId",bookingPaymentDetails.bookingId)
        setResult(1106,intent)
        finish()
    }
}
