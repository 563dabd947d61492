/*
 * Sets up the process-wide application. onCreate first starts Firebase and the analytics,
 * messaging and session SDKs, then forces several debug flags off, calls the base onCreate, and
 * afterwards loads version info and clears two payment-related preference files. Order matters:
 * Firebase is initialised before any Firebase service is used, and the flags are set before
 * super.onCreate so the base class sees them. Cloudinary is initialised two seconds later on the
 * main thread. Configuration changes clamp the font scale, and the memory callbacks free cached
 * images.
 */
package com.zalritro.base.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import app.logging.DebugLog;

import com.cloudinary.android.MediaManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.FirebasePerformance;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.LogLevel;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.customviews.RemoteImageView;
import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.feedback.utils.HotelFeedbackUtil;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.CrashlyticsHelper;
import com.zalritro.login.utils.LoginConstants;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.payment.utils.PaymentConstants;
import com.zalritro.payment.utils.PaymentRequestObject;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.UniqueSessionIdGenerator;

public class YatraApplication extends YatraToolkitApplication {
    /**
     * Assigned in initFirebase, once the default FirebaseApp exists.
     */
    private FirebaseAppIndex appIndex;

    /**
     * Any system scale above 1 becomes 1.1 and anything else becomes 1.0, so 1.3 gives 1.1 and
     * 0.85 gives 1.0. The current configuration is copied first, so every other setting is kept.
     */
    private void applyFontScale(float currentFontScale) {
        float newFontScale = currentFontScale > 1 ? 1.1f : 1.0f;
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.fontScale = newFontScale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * Needs getCurrentUser to return a user with a non-null id. The check ignores case, so a
     * "Guest" id also keeps name, email and mobile out of Crashlytics.
     */
    private void initCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(this);

        if (!userDetails.getUserId().equalsIgnoreCase("guest")) {
            CrashlyticsHelper.trackUserDetails(userDetails.getFirstName(),
                    userDetails.getLastName(), userDetails.getEmailId(), userDetails.getMobileNo());
        }
    }

    /**
     * Runs first in onCreate because the Performance, Crashlytics and Messaging instances used
     * later depend on the default FirebaseApp.
     */
    private void initFirebase() {
        FirebaseApp.initializeApp(this);
        appIndex = FirebaseAppIndex.getInstance(this);
    }

    /**
     * Continues only when the remote-config tag "clarity_sdk_key" equals "1", ignoring case; any
     * other value returns at once. onCreate calls this before it forces debugMode to false, so the
     * log level follows debugMode as it stands at that moment. Any exception is only logged.
     */
    private void initClarity() {
        try {
            DebugLog.debug("clarity sdk value from gtm :::" + FirebaseRemoteConfigSingleton.getTag("clarity_sdk_key"));
            if (!FirebaseRemoteConfigSingleton.getTag("clarity_sdk_key").equalsIgnoreCase("1")) {
                return;
            }
            ClarityConfig config = new ClarityConfig("YOUR_CLARITY_PROJECT_ID");
            if (CommonUtils3.debugMode) {
                config.setLogLevel(LogLevel.Verbose);

            } else {
                config.setLogLevel(LogLevel.None);
            }
            Clarity.initialize(this, config);
            // The device id becomes Clarity's custom user id, so sessions group by device rather
            // than by login.
            String deviceUniqueId = CommonUtils.getDeviceId(this);
            DebugLog.debug("device id for clarity :::" + deviceUniqueId);
            Clarity.setCustomUserId(deviceUniqueId);

        } catch (Exception e) {
            DebugLog.error(e.toString());
        }
    }

    /**
     * Picks the key from debugMode, which onCreate has not yet reset when this runs. The SDK's own
     * debug mode is always off. The lifecycle callbacks see only activities started after
     * registration, which is why this is done in onCreate.
     */
    private void initWebEngage() {
        String webEngageKey = "";
        if (CommonUtils3.debugMode) {
            webEngageKey = "YOUR_WEBENGAGE_DEBUG_KEY";
        } else {
            webEngageKey = "YOUR_WEBENGAGE_KEY";
        }
        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder()
                .setWebEngageKey(webEngageKey)
                .setDebugMode(false)
                .build();

        registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig));
    }

    /**
     * One id is shared by the three request classes, so every request made in this process carries
     * the same session.
     */
    private void initSessionId() {
        UniqueSessionIdGenerator sessionIdGenerator = new UniqueSessionIdGenerator(getApplicationContext());
        String sessionId = sessionIdGenerator.getSessionId();
        ServiceRequest.setSessionId(sessionId);
        CommonRequestObject.setSessionId(sessionId);
        PaymentRequestObject.setSessionId(sessionId);
    }

    /**
     * Skips the dispatch when there is no stored user or the user has no id.
     */
    private void trackAppsFlyerUser() {
        UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(this);
        if (userDetails != null && userDetails.getUserId() != null) {
            DebugLog.debug("passing user id to appsflyer ::::::::" + userDetails.getUserId());
            AnalyticsDispatcher.dispatchScreenName(userDetails.getUserId());
        }
    }

    /**
     * A stored remind count of 0 disables the reset. For example, with remind 3 and launch 4 the
     * launch count is reset, while with launch 3 it is kept.
     */
    private void resetLaunchCountIfNeeded() {
        int remindMelaterCount = SharedPreferenceUtils.getRemindMeLaterCount(this);
        int launchCount = SharedPreferenceUtils.getAppLaunchCount(this);
        if (remindMelaterCount != 0 && launchCount > remindMelaterCount) {
            SharedPreferenceUtils.resetAppLaunchCount(this);
            SharedPreferenceUtils.resetAppLaunchCount(this);

        }
    }

    /**
     * Writes fixed environment and version strings whatever the build; loadAppVersion reads the
     * real values from the package separately.
     */
    private void storeEnvironmentAndVersion() {
        SharedPreferenceUtils.storeEnvironmentInfo(this, "PROD");
        SharedPreferenceUtils.storeAppVersion(this, String.valueOf(495));
    }

    /**
     * Runs after onCreate has forced NetworkUtils.isDebugBuild to false, so only non-prod builds
     * end with it true.
     */
    private void enableNetworkDebug() {
        if (!CommonUtils.isProdBuild()) {
            NetworkUtils.isDebugBuild = true;
        }
    }

    /**
     * Called from onCreate after super.onCreate, which throws NameNotFoundException if the package
     * lookup fails. Concatenation turns a null versionName into the string "null".
     */
    public static void loadAppVersion() throws PackageManager.NameNotFoundException {
        PackageInfo pInfo = YatraToolkitApplication.getAppContext().getPackageManager().getPackageInfo(YatraToolkitApplication.getAppContext().getPackageName(), 0);
        AppCommonsConstants2.VERSION_CODE = "" + pInfo.versionCode;
        AppCommonsConstants2.VERSION_NAME = "" + pInfo.versionName;
    }

    /**
     * Opens the writable database on a background thread, so any first-time creation or upgrade
     * does not block app start on the main thread.
     */
    public void warmUpDatabase() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OpenHelperManager.getHelper(getApplicationContext(), ORMDatabaseHelper.class).getWritableDatabase();
            }
        }).start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        float currentFontScale = newConfig.fontScale;
        applyFontScale(currentFontScale);
    }

    @Override
    public void onCreate() {
        if (SharedPreferenceUtils.checkFCMUpdateForAdobe(this)) {
            SharedPreferenceUtils.storeFCMStatusForPushNotifications(this, false);
        }

        // Enables vector drawables from resources; any exception here is ignored, and startup goes
        // on.
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        } catch (Exception e) {
        }
        initFirebase();
        initPerformance();
        initCrashlytics();
        warmUpDatabase();
        storeEnvironmentAndVersion();
        initSessionId();
        initWebEngage();
        fetchFcmToken();
        initClarity();
        AppCommonsConstants2.updateBaseURL(this);

        // Set before super.onCreate so the base class sees release settings; enableNetworkDebug
        // can turn the network flag back on afterwards.
        CommonUtils3.debugMode = false;
        LoginConstants.isDebugBuild = false;
        PaymentConstants.isDebugBuild = false;
        NetworkUtils.isDebugBuild = false;
        com.zalritro.googleanalytics.utils.CommonUtils.isDebugBuild = false;
        super.onCreate();
        enableNetworkDebug();
        try {
            loadAppVersion();
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
        }
        resetLaunchCountIfNeeded();
        try {
            // Both preference files are emptied on every process start, so their contents never
            // survive a restart. Any failure is ignored.
            getAppContext().getSharedPreferences("cards_and_ecash_prefs", MODE_PRIVATE).edit().clear().apply();
            getAppContext().getSharedPreferences("payment_request_prefs_file", MODE_PRIVATE).edit().clear().apply();
        } catch (Exception ex) {
        }

        // Lets non-prod builds attach desktop developer tools to this app's WebViews.
        if (!CommonUtils.isProdBuild()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The no-argument Handler binds to the current thread's looper, which in onCreate is the
        // main thread. Cloudinary therefore starts 2000 ms later on the main thread, and failures
        // are logged.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaManager.init(YatraApplication.this, HotelFeedbackUtil.getCloudinaryConfig());
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }
            }
        }, 2000);
        trackAppsFlyerUser();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            DebugLog.debug("Travel App ***LOWMEMORY***: OnLowMemory called");
            RemoteImageView.freeImageMemory();
            System.gc();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        try {
            DebugLog.debug("Travel App ***LOWMEMORY*** : OnTrimMemory called - " + level);
            RemoteImageView.freeImageMemory();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void setAppsFlyerMCVID(String appsflyerMCVID) {
        DebugLog.verboseTagged("The appsflyer mcvid is ", "appsflyer mcvid is " + appsflyerMCVID);
        AnalyticsDispatcher.dispatchScreenName(appsflyerMCVID);
    }

    private void initPerformance() {
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
    }

    /**
     * Runs asynchronously. On failure it logs the exception, and on success it hands the token to
     * WebEngage, which initWebEngage has set up earlier in onCreate.
     */
    private void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            DebugLog.debugTagged("Fetching FCM registration token failed in Application Class", task.getException().toString());
                            return;
                        }
                        String token = task.getResult();
                        DebugLog.debug(":::fcm current token generated in Application class::::" + token);
                        WebEngage.get().setRegistrationID(token);
                    }
                });
    }
}
