package com.zalritro.hotels.domains;

/**
 * The hotel payment data kept as JSON in "payment_data_prefs" (HotelSharedPreferenceUtils
 * .getPaymentData). Nothing reads its fields yet.
 */
public class PaymentData {
}
