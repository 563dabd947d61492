// Stand-in for WebEngage's lifecycle hook (com.webengage.sdk.android.
// WebEngageActivityLifeCycleCallbacks), which no package registry serves. Creating it hands the
// config to the WebEngage stand-in; while registered it remembers which activity is in front.
package com.webengage.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class WebEngageActivityLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private volatile String currentActivity;

    public WebEngageActivityLifeCycleCallbacks(Context context, WebEngageConfig config) {
        WebEngage.get().engage(config);
    }

    /** Class name of the activity last resumed, or null once it paused. */
    public String getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.getClass().getName().equals(currentActivity)) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
