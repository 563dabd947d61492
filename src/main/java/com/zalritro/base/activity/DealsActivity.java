/*
 * Hosts the offers list screen. onCreate sets the layout to a new OffersFragment under a custom
 * toolbar header, then reports notification-click and app-shortcut analytics from the launching
 * intent. onStart sends an Omniture page event that buildOmniturePojo builds for the "home"
 * listing, and the pause and resume callbacks pass lifecycle events on to AnalyticsDispatcher.
 * onCreate also records startTime and sets DidComeFromOnCreate, so onActivityResume reports the
 * time from create to resume only once per creation.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.fragments.OffersFragment;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.logging.DebugLog;

import java.util.HashMap;

public class DealsActivity extends BaseActivity {

    /**
     * True only when the intent carries the boolean extra whose key is the
     * launched_from_intent_extra_key string resource; it is false when that extra is absent.
     */
    private boolean launchedFromIntent;

    /**
     * Shows a push-message dialog with the intent's title and message extras, but only when the
     * intent has extras and fromNotification is "yes".
     */
    private void showNotificationDialog(Intent intent) {

        if (intent != null && intent.getExtras() != null) {
            String notification = intent.getStringExtra("fromNotification");

            if (notification.equals("yes")) {
                String title = intent.getStringExtra("title");
                String message = intent.getStringExtra("message");
                AppCommonUtils.showPushNotificationsMessageDialogonActivity(this, title, message);

            }

        }
    }

    /**
     * Sends the page-view event for the home listing and adds the intent's appindexUrl extra as
     * context data; any exception is only logged, so a tracking failure does not stop onStart.
     */
    private void sendOmnitureEvent()
    {
        try {
            OmniturePOJO omniturePOJO = buildOmniturePojo("home");
            HashMap<String, String> contextDataMap = new HashMap<>();
            contextDataMap.put("adobe.content.appindexurl", getIntent().getStringExtra("appindexUrl"));
            omniturePOJO.setMap(contextDataMap);
            CommonUtils.trackOmnitureData(omniturePOJO, this);

        } catch (Exception e) {

            DebugLog.error(e.getMessage());

        }
    }

    /**
     * Builds the tracking object for one offer listing. "home" gives the page name
     * yt:offer:listing. Any other name, for example "flights", gives yt:offer:flights:listing and
     * also fills subsection level 1. The login status is "guest" when the stored user id equals
     * "guest" in any letter case, and "logged-in" otherwise. For guests the user id is sent empty.
     */
    public OmniturePOJO buildOmniturePojo(String serviceName)
    {
        OmniturePOJO omniturePOJO = new OmniturePOJO();

        if (serviceName.equals("home"))
            omniturePOJO.setPageName("yt:offer:listing");
        else {
            omniturePOJO.setPageName("yt:offer:" + serviceName + ":listing");
            omniturePOJO.setSiteSubsectionLevel1(serviceName);
        }
        omniturePOJO.setLob(serviceName);
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("offer");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        // The screen-load time and subsection level 3 are sent as a single space, not left unset.
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
        omniturePOJO.setSiteSection("offer listing");
        omniturePOJO.setAddCid(true);
        omniturePOJO.setSiteSubsectionLevel3(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;

    }

    @Override
    protected void onActivityResume() {
        // DidComeFromOnCreate is set only in onCreate and is cleared here, so param1 holds the
        // milliseconds from onCreate and is dispatched once, not on every resume.
        if (DidComeFromOnCreate == true) {
            long finishTime = System.currentTimeMillis();
            long diff = finishTime - startTime;
            DidComeFromOnCreate = false;
            evtActions.clear();
            evtActions.put("prodcut_name", "Offers & Discounts");
            evtActions.put("activity_name", "Deals Base page");
            evtActions.put("method_name", "Deals onResume");
            evtActions.put("param1", diff);
            AnalyticsDispatcher.dispatchFirstMap(evtActions);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        setUpLayout();
        initialiseData();
        if (getIntent() != null) {
            // Every launch reports notification_event_click with whatever extras the intent
            // carries.
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(),"notification_event_click");
        }
        launchedFromIntent = getIntent().getBooleanExtra(getResources().getString(R.string.launched_from_intent_extra_key), false);
        // Counts a "View Offers" shortcut click only when the launch flag read above is true.
        if(launchedFromIntent)
            AppCommonUtils.trackAppShortcutClicked("View Offers");



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initialiseData() {

    }

    public void setUpLayout() {
        // A new OffersFragment instance is created each time onCreate runs.
        setContentView(OffersFragment.newInstance(), false);
        setNavDrawerMode(-1);
        // Custom display is turned on before the header layout is attached, and the title text is
        // written into that header afterwards.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this,"Offers & Discounts");
    }
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the launch intent has extras, the bundle goes to dispatchSaveInstance; when it has
        // none, dispatchActivityStopped is called instead.
        if (getIntent().getExtras() != null) {
            AnalyticsDispatcher.dispatchSaveInstance(getIntent().getExtras(), this);

        } else {
            AnalyticsDispatcher.dispatchActivityStopped(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen from another activity sends the page
        // event again.
        sendOmnitureEvent();
    }



}
