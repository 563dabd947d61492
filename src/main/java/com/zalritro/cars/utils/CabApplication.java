/*
 * Static shortcuts that give cab code the shared application context and the analytics tracker,
 * both taken from YatraToolkitApplication.
 */
package com.zalritro.cars.utils;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.zalritro.appcommons.activity.YatraToolkitApplication;

public class CabApplication {

    public static Context getAppContext() {
        return YatraToolkitApplication.getAppContext();
    }

    public static Tracker getDefaultTracker() {
        return YatraToolkitApplication.getInstance().getTracker();
    }

}
