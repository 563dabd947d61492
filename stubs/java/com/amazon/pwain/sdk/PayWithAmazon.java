// Stand-in for Amazon Pay (India) SDK's payment entry point (package com.amazon.pwain.sdk), an
// SDK that no package registry serves. Billing is not rebuilt here: a payment always ends, on
// the main thread, with the listener's onRequestError (no secure request, a ProcessException
// "Amazon Pay is not available"), so the order stays unpaid.
package com.amazon.pwain.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.crypto.AuthListener;
import app.crypto.ProcessException;
import app.crypto.SignatureProcessor;

public final class PayWithAmazon {

    private PayWithAmazon() {
    }

    public static void processPayment(final PWAINMerchantBackendRequest request, Activity activity,
                                      final AuthListener listener, SignatureProcessor responseProcessor,
                                      Intent callerIntent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String orderId = request.getParameters().get("sellerOrderId");
                listener.onRequestError(null, new ProcessException("NOT_AVAILABLE",
                        "Amazon Pay is not available; order " + orderId + " was not charged"));
            }
        });
    }
}
