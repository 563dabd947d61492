package com.zalritro.googleanalytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * One analytics SDK as AnalyticsDispatcher sees it: the application hands each listener the
 * shared GA tracker once (initialize), then the dispatcher fans the app's event maps, screen maps,
 * user ids, notification events and activity lifecycle calls out to every registered listener.
 * Event maps carry the app's routing keys ("prodcut_name", "activity_name", "method_name").
 */
public abstract class AnalyticsLifecycleListener {

    public abstract void initialize(Context context, Tracker tracker, Application app);

    public abstract void syncIdentifiers(HashMap<String, Object> eventParams, String activityName);

    public abstract void handleNotificationEvent(Bundle extras, String eventName);

    public abstract void setUserId(String userId);

    public abstract void trackEvent(HashMap<String, Object> eventParams);

    public abstract void trackScreen(HashMap<String, Object> eventParams);

    public abstract void onActivityCreated(Activity activity);

    public abstract void onActivityStarted(Activity activity);

    public abstract void onActivityResumed(Activity activity);

    public abstract void onActivityPaused(Activity activity);

    public abstract void onActivityStopped(Activity activity);

    public abstract void onActivityDestroyed(Activity activity);

    public abstract void onActivitySaveInstanceState(Bundle outState, Activity activity);

    public abstract void onSaveState(Bundle outState);

    public abstract void onRestoreState(Bundle savedInstanceState);
}
