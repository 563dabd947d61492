// Stand-in for Google Pay India's in-app client (com.google.android.apps.nbu.paisa.inapp.client.
// api.PaymentsClient), which no package registry serves. Billing is not rebuilt here: the device
// is never ready to pay, and a payment sheet asked for anyway does not open (the request is kept
// for inspection and no result comes back).
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PaymentsClient {

    private final List<String> paymentRequests = new ArrayList<>();

    PaymentsClient() {
    }

    /**
     * Completes with false: Google Pay is not available here. Declares the SDK's checked
     * NoSuchAlgorithmException (the SDK hashes the request), which callers catch.
     */
    public Task<Boolean> isReadyToPay(Activity activity, String isReadyToPayRequestJson) throws NoSuchAlgorithmException {
        return Tasks.forResult(false);
    }

    public synchronized void loadPaymentData(Activity activity, String paymentDataRequestJson, int requestCode)
            throws NoSuchAlgorithmException {
        paymentRequests.add(paymentDataRequestJson);
    }

    public synchronized List<String> getPaymentRequests() {
        return new ArrayList<>(paymentRequests);
    }
}
