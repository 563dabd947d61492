// Stand-in for Paytm's transaction manager (com.paytm.pgsdk.TransactionManager), which no
// package registry serves. Billing is not rebuilt here: starting a transaction reports, on the
// main thread, that Paytm is not available (onError), so the order stays unpaid. Only a test's
// own call to setTestResponse makes it deliver a response bundle (onExtras) instead.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.tracking.TrackingListener;

public class TransactionManager {

    /** Error code reported when no Paytm payment can be made on this device. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static Bundle testResponse;

    private final PaytmOrder order;
    private final TrackingListener listener;
    private String showPaymentUrl;

    public TransactionManager(PaytmOrder order, TrackingListener listener) {
        this.order = order;
        this.listener = listener;
    }

    /** For tests only: the response the next transactions deliver; null restores "not available". */
    public static synchronized void setTestResponse(Bundle response) {
        testResponse = response == null ? null : new Bundle(response);
    }

    private static synchronized Bundle takeTestResponse() {
        return testResponse == null ? null : new Bundle(testResponse);
    }

    public void setShowPaymentUrl(String url) {
        this.showPaymentUrl = url;
    }

    public String getShowPaymentUrl() {
        return showPaymentUrl;
    }

    public PaytmOrder getOrder() {
        return order;
    }

    public void startTransaction(Activity activity, int requestCode) {
        final Bundle response = takeTestResponse();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    listener.onExtras(response);
                } else {
                    listener.onError(ERROR_NOT_AVAILABLE, "Paytm is not available",
                            "order " + order.getOrderId() + " was not paid");
                }
            }
        });
    }
}
