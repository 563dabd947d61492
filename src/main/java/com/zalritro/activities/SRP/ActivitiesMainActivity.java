/*
 * Hosts ActivitiesMainFragment as the screen's content and forwards both back presses and filter
 * submissions to it. onCreate registers a local broadcast receiver that finishes the screen when a
 * city is selected or a booking succeeds; onDestroy resets stored filter preferences and
 * unregisters that receiver. Each onStart sends an OmniturePOJO page record built from login
 * state, session id and an optional "cityName" intent extra, and onPause and onResume notify
 * AnalyticsDispatcher.
 */
package com.zalritro.activities.SRP;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalritro.activities.SRP.filter.FilterFragment;
import com.zalritro.activities.SRP.filter.FilterPrefStorage;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import app.logging.DebugLog;

public class ActivitiesMainActivity extends BaseDrawerActivity implements FilterFragment.OnFilterSubmitListener {
    /**
     * the classname
     */
    private static final String TAG = ActivitiesMainActivity.class.getSimpleName();

    /**
     * Created at field initialisation, so content setup, back handling and filter submission all
     * act on this one instance.
     */
    ActivitiesMainFragment activitiesMainFragment = new ActivitiesMainFragment();

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

        // A successful service response clears any shown error by calling dismissError with null;
        // onServiceError does nothing.
        dismissError(null);
    }
    /**
     * The whole build sits in a try block, so any exception while reading user, session or intent
     * data is logged and the screen carries on without sending the record.
     */
    private void sendOmnitureEvent() {

        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:activity:generic:srp");
            omniturePOJO.setLob("activity");
            String loginStatus = "guest";
            // A user id equal to "guest" ignoring case reports status "guest" with an empty user
            // id; any other id reports "logged-in" with that id.
            if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest"))
                loginStatus = "guest";
            else
                loginStatus = "logged-in";
            omniturePOJO.setLoginStatus(loginStatus);

            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            String session_id = ServiceRequest.getSessionId();
            omniturePOJO.setSessionId(session_id);
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest"))
                loginStatus = "";
            else
                loginStatus = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
            omniturePOJO.setUserId(loginStatus);
            omniturePOJO.setSiteSection("activity srp");
            omniturePOJO.setSiteSubsectionLevel1("generic activity");
            // Level 2 is set only when the extra exists, e.g. cityName "Pune" gives "activities in
            // Pune".
            if (getIntent() != null && getIntent().getStringExtra("cityName") != null)
                omniturePOJO.setSiteSubsectionLevel2("activities in " + getIntent().getStringExtra("cityName"));
            omniturePOJO.setSiteSubsectionLevel3(" ");
            String mCvid = OmniturePOJO.getMCVID();
            omniturePOJO.setMcvid(mCvid);
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void initialiseViews(Bundle savedInstanceState) {
        setContentView(activitiesMainFragment);
        setNavDrawerMode(-1);
    }

    @Override
    public void onBackPressed() {
        // The fragment handles the back press before the default handling runs.
        activitiesMainFragment.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialiseViews(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Activity_search_city_selected");
        intentFilter.addAction("Activity_booking_successful");
        // Close this screen once a city is selected or a booking succeeds
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Filter preferences are reset on every destroy, including when the receiver calls finish.
        new FilterPrefStorage(this).resetFilterPreferences();
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendOmnitureEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The action is matched ignoring case, and finish is posted through runOnUiThread
            // before the screen closes.
            if (intent.getAction().equalsIgnoreCase("Activity_search_city_selected") || intent.getAction().equalsIgnoreCase("Activity_booking_successful")) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            finish();
                        }
                    });
                }
            }
    };


    @Override
    public void onFilterSubmit() {
        // Called by FilterFragment through OnFilterSubmitListener; the fragment applies the
        // submitted filters.
        activitiesMainFragment.ApplyFilters();
    }
}
