/*
 * Application class that sets up multidex, client info, crash handling and analytics at startup,
 * and gives static access to itself and to a shared background handler. onCreate initializes
 * ClientInfo only when online, then records the instance. It may install itself as the default
 * uncaught-exception handler, chaining to the previous one. It then initializes the AppsFlyer and
 * WebEngage listeners and a GA lifecycle tracker with the shared GA tracker and registers them
 * with their dispatchers. The logging switch is applied last.
 */
package com.zalritro.appcommons.activity;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import appconfig.ClientInfo;
import app.logging.DebugLog;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.googleanalytics.ActivityLifecycleCallbacks;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsLifecycleListener;
import com.zalritro.googleanalytics.AppsFlyerAnalyticsTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.WebEngageEventTracker;
import com.zalritro.googleanalytics.GaTracker;
import com.zalritro.googleanalytics.interfaces.AnalyticsInterface;

import java.util.ArrayList;
import java.util.List;

public class YatraToolkitApplication extends MultiDexApplication implements Thread.UncaughtExceptionHandler, AnalyticsInterface {

    public static boolean debugMode = true;
    /** Whether flight add-ons (meals, baggage, optional add-ons) are offered with a booking. */
    public static boolean addonsEnabled = true;
    static {
        // Runs when the class loads, before any activity, so AppCompat can load vector drawables
        // from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Assigned in onCreate; getInstance returns null before then, and getAppContext needs it set.
     */
    private static YatraToolkitApplication instance;
    private Tracker tracker;
    /**
     * Previous default handler, saved so crashes are passed on to it after being logged here.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    private static Handler backgroundHandler;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     * Creates the tracker from global_tracker once, under this instance's lock, and returns the
     * same tracker afterwards.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);
            tracker = googleAnalytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    /**
     * Returns an empty string until getTracker has created the tracker.
     */
    public synchronized String getClientId() {
        if (tracker != null) {
            return tracker.get("&cid");
        }
        return "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (CommonUtils.hasInternetConnection(this)) {
            // Skipped when there is no connection at startup, so ClientInfo then stays
            // uninitialized for this process.
            ClientInfo.initialize(this,"https://secure.travel.example");
        }
        instance = this;

        // Installs itself only when critical logs are enabled and the current default handler is
        // not an Application, which keeps it from wrapping this or another Application handler.
        if (CommonUtils.isLogsToBeShownCritical() && !(Thread.getDefaultUncaughtExceptionHandler() instanceof Application)) {
            defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        AppsFlyerLib.getInstance().setOneLinkCustomDomain("app.travel.example");


        List<AnalyticsLifecycleListener> listeners = new ArrayList<>();
        AppsFlyerAnalyticsTracker mAppsFlyerAnalyticsTracker = new AppsFlyerAnalyticsTracker();
        listeners.add(mAppsFlyerAnalyticsTracker);
        WebEngageEventTracker mWebEngageEventTracker = new WebEngageEventTracker();
        listeners.add(mWebEngageEventTracker);
        for (int i = 0; i < listeners.size(); i++) {
            // Each listener gets this context, the shared GA tracker and this instance as the
            // AnalyticsInterface before the dispatcher receives the list.
            listeners.get(i).initialize(this, getTracker(), getInstance());
        }
        AnalyticsDispatcher.setListeners(listeners);

        List<com.zalritro.googleanalytics.ActivityLifecycleCallbacks> registerList = new ArrayList<>();
        GaTracker yatraGaTracker = new GaTracker();
        registerList.add(yatraGaTracker);
        for (int i = 0; i < registerList.size(); i++) {
            registerList.get(i).initialize(this, getTracker());
        }
        DebugLog.debug("register is called in YatraToolkitApplication");


        CommonSdkDispatcher.setListeners(registerList);

        DebugLog.setEnabled(CommonUtils.isLogsToBeShown());
    }

    /**
     * Starts the single lazy HandlerThread on first use. HandlerThread.getLooper waits until the
     * started thread has created its looper. The handler is created once and cached. If no looper
     * is returned, a handler bound to the caller's thread replaces the cached one.
     */
    public static Handler getBackgroundHandler() {
        HandlerThread lazyHandlerThread = LazyHandlerThreadHolder.getLazyHandlerThread();
        if (!lazyHandlerThread.isAlive()) {
            lazyHandlerThread.start();
        }
        Looper looper = lazyHandlerThread.getLooper();

        if (null != looper) {
            if (backgroundHandler == null) {
                backgroundHandler = new Handler(looper);
            }
        } else {
            backgroundHandler = new Handler();
        }

        return backgroundHandler;
    }

    @Override
    public void setAppsFlyerMCVID(String mcvid) {
        DebugLog.verboseTagged("The appsflyer mcvid is ", "appsflyer mcvid is " + mcvid);
        AnalyticsDispatcher.dispatchScreenName(mcvid);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        DebugLog.debug("Uncaught exception: " + ex);
        DebugLog.debug("Caused by: " + ex.getCause());
        if ((ex.getClass().equals(OutOfMemoryError.class)) ||
                ((ex.getCause() != null) && ((ex.getCause().getClass().equals(OutOfMemoryError.class))))) {
            DebugLog.debug("OutOfMemoryDumper is ready");

        }
        // Call the original handler
        if (defaultExceptionHandler != null) {
            DebugLog.debug("Invoking the original uncaught exception handler");
            defaultExceptionHandler.uncaughtException(thread, ex);
        }

    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static YatraToolkitApplication getInstance() {
        return instance;
    }

    private boolean isCrashReportingEnabled() {
        return false;
    }

    /**
     * Creates the HandlerThread on the first request only; the synchronized getter makes
     * concurrent callers receive the same thread.
     */
    private static class LazyHandlerThreadHolder {

        private static HandlerThread thread;

        public static synchronized HandlerThread getLazyHandlerThread() {

            if (null == thread) {
                thread = new HandlerThread("LazyHandlerThread");
            }
            return thread;
        }
    }

}
