package com.zalritro.googleanalytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.Tracker;

import app.logging.DebugLog;

import java.util.HashMap;

/**
 * Sends the app's events to AppsFlyer: TravelAnalyticsTracker turns the raw flight, hotel and bus
 * event maps into named events, and each one is logged with AppsFlyer under its action name with
 * its attributes. The user id the application dispatches becomes AppsFlyer's customer user id.
 * Nothing is sent before initialize has given the tracker its context.
 */
public class AppsFlyerAnalyticsTracker extends TravelAnalyticsTracker {

    @Override
    public void initialize(Context context, Tracker tracker, Application app) {
        this.context = context;
    }

    @Override
    public void sendEvent(HashMap<String, Object> eventParams, String action) throws Exception {
        if (context == null) {
            return;
        }
        // A copy: the base class reuses its map for the next event.
        AppsFlyerLib.getInstance().logEvent(context, action, new HashMap<String, Object>(eventParams));
    }

    @Override
    public void setUserId(String userId) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        DebugLog.debug("appsflyer customer user id :: " + userId);
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
    }

    @Override
    public void handleNotificationEvent(Bundle extras, String eventName) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Bundle outState, Activity activity) {
    }
}
