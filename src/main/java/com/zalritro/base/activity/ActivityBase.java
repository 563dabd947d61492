/*
 * Base for the watch screens. It builds a Wearable-only GoogleApiClient in onCreate, connects it
 * and registers with the default EventBus in onStart, and disconnects and unregisters in onStop.
 * It then calls the subclass hooks onActivityStart and onActivityStop after each of those steps.
 * While registered, it receives the login-state and error events declared in WearListenerService,
 * stores the login state through Utils and passes both on to the abstract callbacks.
 */
package com.zalritro.base.activity;

import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ActivityBase extends WearableActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Public so that subclasses can pass it to WearSync requests; connect() is requested in
     * onStart and disconnect() in onStop.
     */
    public GoogleApiClient mGoogleApiClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(null);

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

    }

    public abstract void onUserLoggedInorOut(boolean isLoggedIn);

    public abstract void onActivityStart();

    public abstract void onActivityStop();

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        // Pairs with the register call in onStart, so the event handlers below only receive events
        // while the activity is started.
        EventBus.getDefault().unregister(this);
        onActivityStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        EventBus.getDefault().register(this);
        onActivityStart();
    }

    public abstract void onError(String error);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IsUserLoggedInOrNot(WearListenerService.IsUserLoggedInOrNot obj) {
        // Only the value LOGGED_IN, compared ignoring case, counts as logged in; any other string
        // is treated as logged out. The state is stored through Utils before the subclass callback
        // runs.
        if (obj.isUserLoggedIn.equalsIgnoreCase("LOGGED_IN")) {
            Utils.storeUserLoggedInOrNot(this, true);
            onUserLoggedInorOut(true);
        } else {
            Utils.storeUserLoggedInOrNot(this, false);
            onUserLoggedInorOut(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendError(WearListenerService.SendError obj) {
        onError(obj.error);
    }
}
