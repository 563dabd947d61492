package com.zalritro.googleanalytics;

import android.app.Activity;

import com.zalritro.appcommons.utils.CommonSdkConnector;

import java.util.HashMap;

/**
 * The analytics calls of the bus city picker: its screen's lifecycle goes to the analytics
 * dispatcher, its events to the common SDK connector.
 */
public class OmnitureTracker {

    public static void activityStarted(Activity activity) {
        AnalyticsDispatcher.dispatchActivityStarted(activity);
    }

    public static void activityResumed(Activity activity) {
        AnalyticsDispatcher.dispatchActivityResumed(activity);
    }

    public static void activityPaused(Activity activity) {
        AnalyticsDispatcher.dispatchActivityPaused(activity);
    }

    public static void activityStopped(Activity activity) {
        AnalyticsDispatcher.dispatchActivityStopped(activity);
    }

    public static void trackEvent(HashMap<String, Object> event) {
        CommonSdkConnector.trackEvent(event);
    }
}
