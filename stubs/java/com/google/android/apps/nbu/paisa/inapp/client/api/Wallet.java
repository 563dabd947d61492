// Stand-in for Google Pay India's factory (com.google.android.apps.nbu.paisa.inapp.client.api.
// Wallet), which no package registry serves: it hands out the stand-in PaymentsClient.
package com.google.android.apps.nbu.paisa.inapp.client.api;

public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient() {
        return new PaymentsClient();
    }
}
