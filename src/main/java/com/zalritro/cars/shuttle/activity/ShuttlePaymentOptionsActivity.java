/*
 * Extends the common payment flow so that a successful shuttle payment closes the screen and
 * reports back to the caller.
 */
package com.zalritro.cars.shuttle.activity;

import android.content.Intent;

import com.zalritro.cars.commons.activity.PaymentOptionsActivity;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;

public class ShuttlePaymentOptionsActivity extends PaymentOptionsActivity {

  @Override protected void onPaymentSuccess(BookingPaymentDetails bookingPaymentDetails) {
    super.onPaymentSuccess(bookingPaymentDetails);
    Intent intent = new Intent();
    intent.putExtra("bookingId", bookingPaymentDetails.getBookingId());
    // Result code 1106 carries the paid booking's id back to the caller.
    setResult(1106, intent);
    finish();
  }
}
