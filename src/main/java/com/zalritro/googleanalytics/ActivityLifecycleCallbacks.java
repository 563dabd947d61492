package com.zalritro.googleanalytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * One SDK as CommonSdkDispatcher sees it: initialized once with the application's GA tracker,
 * then given the app's delayed event maps ("prodcut_name"/"activity_name"/"method_name"), timing
 * maps and the activity start/stop calls the dispatcher forwards.
 */
public abstract class ActivityLifecycleCallbacks {

    public abstract void initialize(Context context, Tracker tracker);

    public abstract void onFirstActivityCreated(Activity activity);

    public abstract void onFirstActivityStarted(Activity activity);

    public abstract void onLastActivityStopped(Activity activity);

    public abstract void onActivityPausedForDelay(Activity activity);

    public abstract void onBundleSaved(Bundle bundle);

    public abstract void onBundleRestored(Bundle bundle);

    public abstract void trackDelayedEvent(HashMap<String, Object> params);

    public abstract void trackDelayedScreen(HashMap<String, Object> params);
}
