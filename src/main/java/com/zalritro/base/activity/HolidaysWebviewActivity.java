/*
 * Hosts the holidays home page in a web fragment whose address comes from the launching intent's
 * "url" extra, with Adobe visitor identifiers added. onCreate builds the fragment in
 * initialiseData, installs it in initialiseViews with the toolbar hidden, and then hands the
 * fragment a progress dialog to use while it loads. Back navigation walks the web history first
 * and closes the activity only when no history is left. Each onStart sends an Omniture page view,
 * and the first resume after onCreate reports how long the screen took to appear.
 */
package com.zalritro.base.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.adobe.mobile.Visitor;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.fragments.HolidaysWebviewFragment;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import app.logging.DebugLog;

import java.util.HashMap;

public class HolidaysWebviewActivity extends HolidaysBaseActivity {
    /**
     * Created in initialiseData; initialiseViews, onCreate and both back handlers dereference it,
     * so initialiseData must run before any of them.
     */
    HolidaysWebviewFragment webFragment;
    private ProgressDialog progressDialog;
    private static String launchUrl;

    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omnitureObject = new OmniturePOJO();

            omnitureObject.setPageName("yt:holiday:home");
            omnitureObject.setLob("holiday");

            // A null current user or user id throws here; the catch below logs the message and no
            // event is sent.
            boolean isGuest = SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest");

            String loginStatus = isGuest ? "guest" : "logged-in";
            omnitureObject.setLoginStatus(loginStatus);
            omnitureObject.setPlatform("app android");
            omnitureObject.setPageType("business");
            omnitureObject.setSessionId(ServiceRequest.getSessionId());
            omnitureObject.setScreenload("1");
            omnitureObject.setScreenloadTime(" ");
            // Guests are sent with an empty user id, while logged-in users send their real id.
            String userId = SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")
                    ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId();
            omnitureObject.setUserId(userId);
            omnitureObject.setSiteSection("holiday home");
            omnitureObject.setAddCid(true);
            omnitureObject.setSiteSubsectionLevel1(" ");
            omnitureObject.setSiteSubsectionLevel2(" ");
            omnitureObject.setSiteSubsectionLevel3(" ");
            omnitureObject.setMcvid(OmniturePOJO.getMCVID());
            HashMap<String, String> contextDataMap = new HashMap<>();
            // If the intent carries no extras this throws, and the catch drops the whole event.
            String appindexUrl = getIntent().getExtras().getString("appindexUrl");
            contextDataMap.put("adobe.content.appindexurl", appindexUrl);


            omnitureObject.setMap(contextDataMap);
            CommonUtils.trackOmnitureData(omnitureObject, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void initialiseData() {
        String url = getIntent().getStringExtra("url");
        // Visitor.appendToURL from the Adobe Mobile SDK adds the visitor identifiers to the
        // address as query parameters.
        url = Visitor.appendToURL(url);

        webFragment = new HolidaysWebviewFragment();
        webFragment.setUrl(url);
    }

    public void initialiseViews(Bundle savedInstanceState) {
        // webFragment must already exist here, which is why onCreate calls initialiseData before
        // this method.
        setContentView(webFragment, true);
        setNavDrawerMode(-1);
        toggleToolbar("true");
    }

    /**
     * Only the string "true", in any letter case, hides the toolbar; any other value, including
     * null, shows it and sets the "Holidays" title when a support action bar exists.
     */
    public void toggleToolbar(String hideToolBar) {
        if ("true".equalsIgnoreCase(hideToolBar)) {
            findViewById(R.id.toolbar_actionbar).setVisibility(View.GONE);
        } else {
            findViewById(R.id.toolbar_actionbar).setVisibility(View.VISIBLE);
            if (getSupportActionBar() != null) {
                AppCommonUtils.setToolbarHeaderText(this, "Holidays");
            }
        }
    }

    private String getConfigTag(String tagName) {
        return FirebaseRemoteConfigSingleton.getTag(tagName);
    }

    @Override
    protected void onActivityResume() {
        // The flag is set in onCreate and cleared here, so the timing event is sent once per
        // creation and not on later resumes.
        if (DidComeFromOnCreate) {
            long endTime = System.currentTimeMillis();
            // Milliseconds from onCreate to this resume; for example, a start at 1000 and a resume
            // at 1450 give 450 in param1.
            long diffTIme = endTime - activityStartTime;
            DidComeFromOnCreate = false;
            // Cleared first so that keys left over from an earlier dispatch are not sent with this
            // one.
            evtActions.clear();
            evtActions.put("prodcut_name", "miniappcommon_holidays");
            evtActions.put("activity_name", "Holidays page");
            evtActions.put("method_name", "Holidays page");
            evtActions.put("param1", diffTIme);
            AnalyticsDispatcher.dispatchFirstMap(evtActions);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through web history first and hides the toolbar again after each step; only
        // when no history is left does back close the activity.
        if (webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
            toggleToolbar("true");
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStartTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        initialiseData();
        initialiseViews(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        AppCommonUtils.colorProgressBarInProgressDialog(HolidaysWebviewActivity.this, progressDialog,R.color.app_widget_accent);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        webFragment.setProgressDialog(progressDialog);

        if (getIntent() != null)
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(), "notification_event_click");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so this branch, not the default key handling,
        // chooses between going back in web history and finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webFragment.getWebView().canGoBack()) {
                webFragment.getWebView().goBack();
                toggleToolbar("true");
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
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
        if (getIntent().getExtras() != null)
            AnalyticsDispatcher.dispatchSaveInstance(getIntent().getExtras(), this);
        else
            AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen from another one sends the page view
        // again.
        sendOmnitureEvent();
    }

    public static void setLaunchUrl(String launchUrl) {
        HolidaysWebviewActivity.launchUrl = launchUrl;
    }
}
