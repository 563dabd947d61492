/*
 * After the parent's payment-success handling, returns the booking id as orderId with result code
 * 1106 and finishes; a BaseActivity that started it with request 1013 or 1014 relays that result
 * onward.
 */
package com.zalritro.cars.activity;

import android.content.Intent;

import com.zalritro.cars.commons.activity.PaymentOptionsActivity;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;

public class CabPaymentOptionsActivity extends PaymentOptionsActivity {
    @Override
    protected void onPaymentSuccess(BookingPaymentDetails bookingPaymentDetails) {
        super.onPaymentSuccess(bookingPaymentDetails);
        Intent intent = new Intent();
        intent.putExtra("orderId", bookingPaymentDetails.getBookingId());
        setResult(1106,intent);
        finish();
    }
}
