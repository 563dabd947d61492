// Stand-in for Google Pay India's result helper (com.google.android.apps.nbu.paisa.inapp.client.
// api.WalletUtils), which no package registry serves: reads the payment data text from a result.
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.content.Intent;

public final class WalletUtils {

    /** Extra of a result intent that holds the payment data JSON. */
    public static final String EXTRA_PAYMENT_DATA = "paymentData";

    private WalletUtils() {
    }

    public static String getPaymentDataFromIntent(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
    }
}
