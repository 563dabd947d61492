package com.zalritro.googleanalytics;

import android.app.Activity;

/** Reports a screen coming to the front or leaving it to the analytics dispatcher. */
public class AppLifecycleTracker {

    public static void onActivityResumed(Activity activity) {
        AnalyticsDispatcher.dispatchActivityResumed(activity);
    }

    public static void onActivityPaused(Activity activity) {
        AnalyticsDispatcher.dispatchActivityPaused(activity);
    }
}
