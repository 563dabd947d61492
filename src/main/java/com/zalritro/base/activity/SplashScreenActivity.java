/*
 * Runs the splash screen that decides, at each cold launch, whether the device may enter the app
 * and where it lands. onCreate either starts a Play Integrity token request or, when a check
 * already passed for this version code, posts proceedTask after a short delay. The token goes to
 * the server through YatraService, and the activity's own onResponse, onError and onException
 * callbacks record the verdict in shared preferences. Then proceedTask opens RootErrorActivity, a
 * deep-link handler or HomeActivity. Alongside this, device details trigger a settings sync, the
 * launch count and login analytics are updated, and each resume refreshes remote config and SSL
 * pinning.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.asynctasks.DeviceInfoTask;
import com.zalritro.appcommons.domains.PlayIntegrityResponseContainer;
import com.zalritro.appcommons.domains.SyncPreferenceResponseContainer;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.SynprefCheckRequest;
import com.zalritro.base.R;
import com.zalritro.base.utils.AppIndexUtility;
import com.zalritro.base.utils.DeeplinkUtility;
import com.zalritro.base.utils.RootUtil;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.net.HttpURLConnection;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity implements CallbackObject, DeviceInfoTask.DeviceInfoListener {

    private Uri dataUri = null;

    private ORMDatabaseHelper databaseHelper = null;

    private Intent homeIntent;

    private ImageView logoImage, festivalLogoImage;

    /**
     * Read once in onCreate; when true the integrity check always runs, if the network is up.
     */
    private boolean firstStartUp;

    /**
     * Holds every delayed post of proceedTask so that onBackPressed and onDestroy can cancel it;
     * set to null in onDestroy, and each post checks for null first.
     */
    private Handler delayHandler;

    public static final String SPLASH_SCREEN_ACTIVITY = "splashscreen";
    public static final String APP_INDEXING_ACTION = "appindexing";

    /**
     * Remote-config URL of an optional festival logo; null or empty hides that image.
     */
    private String festivalLogoUrl = null;

    private static final String KEEPALIVE_OMNITURE_KEY = "app_keepalive_omniture";
    private static final String DYNAMIC_LAUNCHER_ICON_KEY = "is_enabled_dynamic_launcher_icon";
    private static final String ENABLED_VALUE = "1";
    private static final String SPLASH_SCREEN_FESTIVAL_LOGO_KEY = "splash_screen_festival_logo";

    /**
     * Final routing step, run on the main thread through delayHandler after the integrity outcome
     * is known or the fast path's 1500 ms wait ends. A failed check only blocks a rooted device. A
     * check that did not fail defers to the stored verdict, so the fast path still blocks a device
     * whose earlier check said no.
     */
    Runnable proceedTask = new Runnable() {
        @Override
        public void run() {
            // integrityFailed means the check could not finish (token or server error), not that
            // it returned a negative verdict; in that case only RootUtil's local root test can
            // block the user.
            if (integrityFailed && RootUtil.isDeviceRooted()) {
                startActivity(new Intent(SplashScreenActivity.this, RootErrorActivity.class));
                finish();
            } else if (!integrityFailed && !AppCommonsSharedPreference.getDeviceIntegrityFromSharedPreference(SplashScreenActivity.this)) {
                startActivity(new Intent(SplashScreenActivity.this, RootErrorActivity.class));
                finish();
            } else {
                // Read from getIntent(), which onNewIntent replaces, so a link delivered while the
                // splash is still showing is the one routed.
                String applicationUrl = SplashScreenActivity.this.getIntent().getDataString();
                    DebugLog.debug("app index url ::::" + applicationUrl);
                    // Campaign parameters are saved for every launch URL, before the routing
                    // branches below and whether or not one of them matches.
                    saveDeeplinkParams(applicationUrl);
                    // The custom-scheme prefix, or the listed web path markers, send the URL to
                    // the app-index flow; URLs that begin with the scheme's "open" host are left
                    // out and go to the home screen instead.
                    if (applicationUrl != null && (applicationUrl.startsWith("yatra://") || applicationUrl.contains("hotel-search") || applicationUrl.contains("pwa/hotels/srp") || applicationUrl.contains("bengaluruMetro") || applicationUrl.contains("zalritro.com")) && !applicationUrl.startsWith("yatra://open")) {
        AppIndexUtility appIndexUtility = new AppIndexUtility(SplashScreenActivity.this.getApplicationContext());
        JSONObject jsonObject = appIndexUtility.processAppIndexUrl(applicationUrl);
        // Once set, the home intent below is skipped; from here DeeplinkUtility owns navigation,
        // and this activity is not finished here.
        deeplinkHandled = true;
        if (jsonObject != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("appindexUrl", applicationUrl);
                        deeplinkUtility = new DeeplinkUtility(SplashScreenActivity.this);
                        deeplinkUtility.startLinkingProcess("APP_INDEX_LINKING", jsonObject, bundle);
                    }
                    trackAppIndexEvent(applicationUrl);
        } else if (applicationUrl != null && applicationUrl.contains("webengage")) {
                    DebugLog.debug("webengage push deeplinking url ::::" + applicationUrl);
                    AppIndexUtility appIndexUtility = new AppIndexUtility(getApplicationContext());
                    JSONObject jsonObject = appIndexUtility.processAppIndexUrl(applicationUrl);
                    deeplinkHandled = true;
                    if (jsonObject != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("appindexUrl", applicationUrl);
                        deeplinkUtility = new DeeplinkUtility(SplashScreenActivity.this);
                        deeplinkUtility.startLinkingProcess("APP_INDEX_LINKING", jsonObject, bundle);
        }
                    trackAppIndexEvent(applicationUrl);
        } else {
            // An ordinary launch clears any stored campaign id, so attribution from an earlier
            // deep link does not carry over to this session.
            SharedPreferenceForAnalytics.storeCampaignId(getApplicationContext(), "");
        }
                // Home is opened with FLAG_ACTIVITY_SINGLE_TOP, and the splash is finished so Back
                // does not return to it.
                if (!deeplinkHandled) {
                    startActivity(homeIntent);
        finish();
            }
        }
        }
    };

    DeeplinkUtility deeplinkUtility;

    private Button retryButton;

    private ConstraintLayout errorDialogLayout;

    private boolean deeplinkHandled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window changes are made before setContentView, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_splash_screen);
        // Offer preferences are reset to empty at each splash start.
        SharedPreferenceUtils.setOfferPreferences(this, "");

        try {
            // A launcher tap that lands on a task that is already running would otherwise stack a
            // second splash; finishing it shows the existing screen. The return skips all later
            // setup, including the integrity check.
            if (!isTaskRoot()
                    && getIntent() != null && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
                DebugLog.debug(" App already started , So Closing this activity to show the existing activity");
                finish();
                return;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        // The stored count rises by one per launch only while it is below 26, so it stops at 26.
        if (SharedPreferenceUtils.getLaunchCount(this) < 26) {
            SharedPreferenceUtils.setLaunchCount(this);
        }

        logoImage = (ImageView) findViewById(R.id.iv_logo);
        festivalLogoImage = (ImageView) findViewById(R.id.iv_festival_logo);
        errorDialogLayout = (ConstraintLayout) findViewById(R.id.network_connection_error_dialog_constraint_layout);
        retryButton = ((Button) findViewById(R.id.network_error_retry_btn));
        // Shown by isNetworkAvailable when the device is offline; a tap hides the dialog and
        // retries the integrity request, which shows the dialog again if the device is still
        // offline.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialogLayout.setVisibility(View.GONE);
                      if (isNetworkAvailable()) {
                    startIntegrityTokenRequest();
                        // The version code is stored when the request starts, not when it passes;
                        // a failed check is retried on the next launch through the exception flag
                        // instead.
                        AppCommonsSharedPreference.storeAppVersionCodeToSharedPref(SplashScreenActivity.this, CommonUtils.getAppVersion());
                    }
                    }
                    });
        loadFestivalLogo();
        firstStartUp = SharedPreferenceUtils.isFirstStartUp(this);

        CommonUtils.isLogFileExistInDevice();

            // The handler and home intent are built before any branch that can post proceedTask,
            // because proceedTask uses both.
            delayHandler = new Handler();
            homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The full check runs on a first start, after a stored failure, or after a version
            // change. Otherwise, e.g. on a second launch of the same build whose last check
            // passed, proceedTask simply runs after 1500 ms. When offline, nothing is posted and
            // the screen waits on the retry button.
            if (firstStartUp) {
            if (isNetworkAvailable()) {
                startIntegrityTokenRequest();
                    AppCommonsSharedPreference.storeAppVersionCodeToSharedPref(this, CommonUtils.getAppVersion());
                }
            } else {
            DebugLog.debugTagged("token integrity", "" + AppCommonsSharedPreference.getAppVersionCodeFromSharedPref(this));
            if (AppCommonsSharedPreference.getExceptionFlagFromSharedPref(this)) {
                if (isNetworkAvailable()) {
                    startIntegrityTokenRequest();
                    AppCommonsSharedPreference.storeAppVersionCodeToSharedPref(this, CommonUtils.getAppVersion());
                }
            } else if (AppCommonsSharedPreference.getAppVersionCodeFromSharedPref(this) != CommonUtils.getAppVersion()) {
                if (isNetworkAvailable()) {
                    startIntegrityTokenRequest();
                    AppCommonsSharedPreference.storeAppVersionCodeToSharedPref(this, CommonUtils.getAppVersion());
                }
            } else {
                if (delayHandler != null) {
                    delayHandler.postDelayed(proceedTask, 1500);
                }
            }
        }

        // Runs in parallel with the integrity flow; its result arrives in onDeviceInfoReady and
        // does not affect routing.
        new DeviceInfoTask(this, this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), getHelper()).execute();
        trackLoggedInUser();
        AppCommonsSharedPreference.updateAppLocaleToDefault(this);
        AppCommonsSharedPreference.clearGtmMessagingSharedPref(this);
    }

    /**
     * Enables SSL pinning; every remote config value, and any failure, turns it on.
     */
    private void enableSslPinning() {
        try {
            if (FirebaseRemoteConfigSingleton.getTag("ssl_pining")
                    .equalsIgnoreCase("0")) {
                ServiceRequest.enableSSLPinning(true);
            } else {
                ServiceRequest.enableSSLPinning(true);
            }
        } catch (Exception e) {
            ServiceRequest.enableSSLPinning(true);
            DebugLog.error(e.toString());
        }
    }

    /**
     * Set to true on any token, server or response failure, and read by proceedTask; it is reset
     * only when the server returns a passing verdict.
     */
    private boolean integrityFailed = false;
    /**
     * Starts at 1 and is compared with 2 in the failure listener, so a failed token request is
     * retried once before integrityFailed is set.
     */
    private int retryCount = 1;
    /**
     * Wait before that retry. It is doubled when the retry fires, so the first retry waits 5000 ms
     * and the value becomes 10000, which only a later retry would use.
     */
    private int splashDelayMillis = 5000; // Initial delay

    @AddTrace(name = "playIntegrityImplementation")
    private void startIntegrityTokenRequest() {
        // The trace is stopped as soon as the listeners are attached, before either Play callback
        // runs.
        Trace myTrace = FirebasePerformance.startTrace("playIntegrityImplementation");
        // The same random nonce goes to Play and to the server as the request identifier, so
        // the server can match the token to this request.
        byte[] nonceBytes = new byte[32];
        new SecureRandom().nextBytes(nonceBytes);
        // 32 random bytes encode to 44 URL-safe characters on one line, the form the Play
        // Integrity API accepts for a nonce.
        final String nonce = Base64.encodeToString(nonceBytes, Base64.URL_SAFE | Base64.NO_WRAP);

        IntegrityManager integrityManager = IntegrityManagerFactory.create(getApplicationContext());
        IntegrityTokenRequest request = IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .build();

        integrityManager.requestIntegrityToken(request)
                .addOnSuccessListener(new OnSuccessListener<IntegrityTokenResponse>() {
                    @Override
                    public void onSuccess(IntegrityTokenResponse response) {
                        String token = response.token();
                        // The token and its nonce go to the server; the verdict comes back to this
                        // activity's onResponse, onError or onException.
                        requestPlayIntegrityCheck(token, nonce);

                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        DebugLog.infoTagged("token integrity", "Integrity token failure");
                        DebugLog.infoTagged("token integrity", e.getMessage());
            // First failure: retryCount goes from 1 to 2 and one delayed retry is scheduled. A
            // second failure sets the stored exception flag, so the next launch checks again, and
            // proceeds after 100 ms, leaving the root test to decide.
            if (retryCount < 2) {
                DebugLog.infoTagged("token integrity", "retry token generation");
                retryCount++;
                retryWithDelay();
            } else {
                integrityFailed = true;
                AppCommonsSharedPreference.storeExceptionFlagToSharedPref(SplashScreenActivity.this, true);
                if (delayHandler != null) {
                    delayHandler.postDelayed(proceedTask, 100);
                }
            }
        }
    });
        myTrace.stop();

    }

    private void retryWithDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The doubling happens when the retry fires, after the delay just waited was
                // already taken from the field.
                splashDelayMillis *= 2; // Increase delay for next retry
                startIntegrityTokenRequest();
            }
        }, splashDelayMillis);
    }


    /**
     * Saves attribution values from the launch URL. The "c" value falls back to "campaign" when
     * empty, and "ci" is stored separately as the affiliate value. A null or empty URL stores
     * nothing and keeps earlier values. Any parse failure stores nulls for all of them.
     */
    private void saveDeeplinkParams(String deeplinkUrl) {
        try {
            if (!CommonUtils.isNullOrEmpty(deeplinkUrl)) {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(deeplinkUrl);
                String deeplinkKey = sanitizer.getValue("media_source");
                String deeplinkValue = sanitizer.getValue("c");
                if (CommonUtils.isNullOrEmpty(deeplinkValue))
                    deeplinkValue = sanitizer.getValue("campaign");

                DebugLog.error("deeplinkvalue:::::::" + deeplinkValue);
                FlightSharedPreferenceUtils.SaveFlightMetaCiKeyAndDeepLinkValue(deeplinkKey, deeplinkValue, SplashScreenActivity.this);

                // Affiliate campaign (ci) value
                String ci = sanitizer.getValue("ci");
                DebugLog.error("new Ci deeplinkvalue:::::::" + ci);
                SharedPreferenceUtils.SaveAffiliatedDeepLinkValue(ci, SplashScreenActivity.this);
            }
        } catch (Exception e) {
            //we are passing null in the preference;
            FlightSharedPreferenceUtils.SaveFlightMetaCiKeyAndDeepLinkValue(null, null, this);
            SharedPreferenceUtils.SaveAffiliatedDeepLinkValue(null, SplashScreenActivity.this);
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Sends one analytics event labelled with the full deep-link URL; it is called from both
     * deep-link branches of proceedTask.
     */
    private void trackAppIndexEvent(String appIndexUrl) {
        HashMap<String, Object> userActionMap = new HashMap<>();
        userActionMap.put("prodcut_name", "Common");
        userActionMap.put("activity_name", SplashScreenActivity.SPLASH_SCREEN_ACTIVITY);
        userActionMap.put("event_category", SplashScreenActivity.SPLASH_SCREEN_ACTIVITY);
        userActionMap.put("event_action", SplashScreenActivity.APP_INDEXING_ACTION);
        userActionMap.put("event_label", appIndexUrl);
        AnalyticsDispatcher.dispatchUserProperties(userActionMap);
    }

    /**
     * Must run after festivalLogoImage is bound in onCreate. A missing remote-config value hides
     * the view, and a present one loads it with default_banner as the fallback image.
     */
    private void loadFestivalLogo() {
        festivalLogoUrl = FirebaseRemoteConfigSingleton.getTag(SPLASH_SCREEN_FESTIVAL_LOGO_KEY);
        if (!AppCommonUtils.isNullOrEmpty(festivalLogoUrl)) {
            festivalLogoImage.setVisibility(View.VISIBLE);
            PicassoUtils.newInstance().loadImage(this, festivalLogoUrl, festivalLogoImage, R.drawable.default_banner);
        } else
            festivalLogoImage.setVisibility(View.GONE);
    }

    /**
     * Passes this activity as the callback, so the server reply for this request code reaches this
     * class's onResponse, onError and onException.
     */
    private void requestPlayIntegrityCheck(String token, String requestIdentifier) {
        DebugLog.debugTagged("token integrity", "integrity token received");
        YatraService.playIntegrityService(RequestBuilder.buildPlayIntegrityRequest(token, requestIdentifier), RequestCodes.REQUEST_CODE_ONE, this, this, ClientInfo.getClientId());
    }

    /**
     * Opened lazily on first use and released in onDestroy; the OpenHelperManager get and release
     * calls must stay paired, one release per helper obtained.
     */
    protected ORMDatabaseHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, ORMDatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * With the device's details in, the app settings (update prompt, eCash rules, ...) are asked for
     * and stored for the screens that read them; a failed call leaves the stored ones.
     */
    @Override
    public void onDeviceInfoReady(String installMode, String appMode, String currentStoreName, String currentAppVersionName,
                                  int currentVersionCode, int storedVersionCode, int callerId, String activeNetworkType,
                                  String networkType, int linkSpeed, String networkOperator, String advertisingId, String
                                  localIpAddress, String macAddress, String phoneType, String roaming, String rooted) {
        SynprefCheckRequest synprefCheckRequest = new SynprefCheckRequest();
        // Called back by DeviceInfoTask; only some of the device values are copied into the
        // request, and the reply uses its own anonymous callback so it never enters the integrity
        // handlers of this class.
        synprefCheckRequest.setDeviceType(CommonUtils.isTablet(this) ? "TABLET" : "MOBILE");
        synprefCheckRequest.setPlatform("ANDROID");
        synprefCheckRequest.setAppVersion(String.valueOf(currentVersionCode));
        synprefCheckRequest.setCurrentMode(appMode);
        synprefCheckRequest.setCurrentPlayStore(currentStoreName);
        synprefCheckRequest.setActiveNetwork(activeNetworkType);
        synprefCheckRequest.setNetworkType(networkType);
        synprefCheckRequest.setSpeed(linkSpeed);
        synprefCheckRequest.setNetwrokCarrierName(networkOperator);
        synprefCheckRequest.setAdid(advertisingId);
        synprefCheckRequest.setIpAddress(localIpAddress);
        synprefCheckRequest.setMacAddress(macAddress);
        synprefCheckRequest.setPhoneType(phoneType);
        synprefCheckRequest.setIsRoaming(roaming);
        synprefCheckRequest.setUserLoggedIn(String.valueOf(CommonUtils.isLoggedIn(this)));
        YatraService.syncPreferenceService(RequestBuilder.buildAppUpdateCheckRequest(synprefCheckRequest), RequestCodes.REQUEST_CODE_TWO, this, new CallbackObject() {
            @Override
            public void onResponse(SuccessResponse successResponse) {
                // The update response is stored only if the payload has the expected type and
                // carries one; otherwise the stored value is left as it was.
                if (successResponse != null && successResponse.getPojObject() instanceof SyncPreferenceResponseContainer
                        && ((SyncPreferenceResponseContainer) successResponse.getPojObject()).getAppUpdateResponse() != null) {
                    SharedPreferenceUtils.storeAppUpdateResponse(SplashScreenActivity.this, ((SyncPreferenceResponseContainer) successResponse.getPojObject()).getAppUpdateResponse());
                }
            }

            @Override
            public void onError(@NonNull TaskResponse taskResponse) {
            }

            @Override
            public void onException(@NonNull ExceptionResponse exceptionResponse) {
            }
        }, ClientInfo.getClientId());
    }

    /**
     * Sends the signed-in user's profile fields and the current time as user properties; any
     * exception while building the map is logged and nothing is sent.
     */
    public void trackLoggedInUser() {
        try {
            if (CommonUtils.isLoggedIn(this)) {
                HashMap<String, Object> userProperties = new HashMap<>();
                UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(this);
                userProperties.put("prodcut_name", "Common");
                userProperties.put("activity_name", "HomeActivity");
                userProperties.put("method_name", "login");
                userProperties.put("param1", "Splash Screen");
                userProperties.put("param2", userDetails.getEmailId());
                userProperties.put("param3", userDetails.getFirstName());
                userProperties.put("param4", userDetails.getLastName());
                userProperties.put("param5", userDetails.getMobileNo());
                Calendar calendar = Calendar.getInstance();
                Date date = calendar.getTime();
                userProperties.put("param6", date);
                userProperties.put("param7", userDetails.getUserId());
                userProperties.put("param8", userDetails.getIsdCode());
                AnalyticsDispatcher.dispatchUserProperties(userProperties);
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() in proceedTask would still return the first launch
        // intent.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delayHandler != null) {
            delayHandler.removeCallbacks(proceedTask);
        }
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        proceedTask = null;
        delayHandler = null;
    }

    @Override
    public void onBackPressed() {
        if (delayHandler != null) {
            delayHandler.removeCallbacks(proceedTask);
        }
        super.onBackPressed();
    }

    /**
     * Has the side effect of showing the offline dialog on failure and hiding it on success, so
     * callers need no separate UI step.
     */
    private boolean isNetworkAvailable() {
        if (NetworkUtils.hasInternetConnection(this)) {
            errorDialogLayout.setVisibility(View.GONE);
            return true;
        } else {
            errorDialogLayout.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    public void onError(@NonNull TaskResponse taskResponse) throws JSONException {
        DebugLog.infoTagged("token integrity", taskResponse.getResponseString());
        integrityFailed = true;
        AppCommonsSharedPreference.storeExceptionFlagToSharedPref(this, true);
        if (delayHandler != null) {
            delayHandler.postDelayed(proceedTask, 100);
        }
    }

    @Override
    public void onException(@NonNull ExceptionResponse mExceptionResponse) {
        DebugLog.infoTagged("token integrity", mExceptionResponse.toString());
        integrityFailed = true;
        AppCommonsSharedPreference.storeExceptionFlagToSharedPref(this, true);
        if (delayHandler != null) {
            delayHandler.postDelayed(proceedTask, 100);
        }
    }

    @Override
    public void onResponse(SuccessResponse successResponse) throws IllegalStateException {
        if (successResponse != null && successResponse.getPojObject() != null) {
            int responseCode = ((ResponseContainer) successResponse.getPojObject()).getResCode();
            PlayIntegrityResponseContainer response = (PlayIntegrityResponseContainer) successResponse.getPojObject();
            // A 200 with a verdict is acted on; any other reply is handled as a failed check.
            if (responseCode == HttpURLConnection.HTTP_OK && response.getIsIntegrityCheckPassed() != null) {
                if (response.getIsIntegrityCheckPassed() != null) {
                    DebugLog.debugTagged("token integrity", response.getIsIntegrityCheckPassed());
                    AppCommonsSharedPreference.storeExceptionFlagToSharedPref(this, false);
                    if (response.getIsIntegrityCheckPassed().equals("true")) {
                        AppCommonsSharedPreference.setDeviceIntegrityToSharedPreference(this, true);
                        integrityFailed = false;
                        if (delayHandler != null) {
                            // A shorter 10 ms wait than the 100 ms failure paths; the stored true
                            // verdict is what lets later fast-path launches through.
                            delayHandler.postDelayed(proceedTask, 10);
                        }
                    } else {
                        AppCommonsSharedPreference.setDeviceIntegrityToSharedPreference(this, false);
                        startActivity(new Intent(this, RootErrorActivity.class));
                        finish();
                    }
                }
            } else {
                // A non-200 code or a missing verdict is handled like a network failure, so a
                // device is not blocked by a server problem unless it is also rooted.
                AppCommonsSharedPreference.storeExceptionFlagToSharedPref(this, true);
                integrityFailed = true;
                if (delayHandler != null) {
                    delayHandler.postDelayed(proceedTask, 100);
                }
            }
        }
        DebugLog.debugTagged("token integrity", "" + CommonUtils.getAppVersion());
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, so the pinning choice follows the remote-config values that are
        // current at that time.
        FirebaseRemoteConfigSingleton.sync(0L, this);
        enableSslPinning();
    }
}
