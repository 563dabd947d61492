/*
 * Defines the hooks an analytics back end implements: registration, events, user timings, activity
 * lifecycle steps and saved-state callbacks. CommonSdkConnector holds a list of these and forwards
 * its calls to them.
 */
package com.zalritro.appcommons.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

public abstract class BaseConnector {

    public abstract void register(Context context);

    public abstract void trackEvent(HashMap<String, Object> map);

    public abstract void trackActivityStart(Activity mActivity);

    public abstract void trackActivityStop(Activity mActivity);

    public abstract void trackActivityPause(Activity mActivity);

    public abstract void trackActivityResume(Activity mActivity);

    public abstract void trackUserTiming(HashMap<String, Object> map);

    public abstract void trackActivitySavedInstanceState(Bundle outState);

    public abstract void trackActivityonRestoreInstanceState(Bundle savedInstanceState);
}
