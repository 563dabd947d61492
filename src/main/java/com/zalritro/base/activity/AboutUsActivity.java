/*
 * Shows the About screen: legal-document links, a version label and an analytics page-view event.
 * onCreate binds the views first and then applies toolbar setup and click listeners to them, and
 * onStart sends the analytics event each time the screen becomes visible. Document links open
 * WebViewActivity with a url and title extra, and most URLs come from remote config through getUrl
 * with hard-coded fallbacks.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.base.R;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

public class AboutUsActivity extends BaseDrawerActivity {
    /**
     * Remote config keys read by getUrl; each also selects a fallback URL in its switch.
     */
    private static final String TERMS_CONDITION_URL_KEY = "aboutus_termscondition_url";
    private static final String PRIVACY_POLICY_URL_KEY = "aboutus_privacypolicy_url";
    private static final String CAUTIONARY_NOTICE_URL_KEY = "Cautionary_notice_url";
    private TextView termsText, privacyText,appVersionText;
    private TextView userAgreementText;
    private TextView cautionaryText;
    /**
     * Returns the remote config value when it is non-empty, otherwise a fixed default chosen by
     * key. A key not covered by the switch returns the empty or null config value unchanged.
     */
    private static String getUrl(String key) {
        String url = FirebaseRemoteConfigSingleton.getTag(key);
        if (TextUtils.isEmpty(url)) {
            switch (key) {
                case TERMS_CONDITION_URL_KEY:
                    url = "https://www.tripvista.example/online/terms-of-service.html?withoutHeader=true";
                    break;
                case PRIVACY_POLICY_URL_KEY:
                    url = "https://www.tripvista.example/online/privacy-policy.html?withoutHeader=true";
                    break;
                case CAUTIONARY_NOTICE_URL_KEY:
                    url = "https://www.tripvista.example/online/notice-responsiv-web.html?withoutHeader=true";
                    break;
            }
        }
        return url;
    }

    /**
     * Left empty; no code in this class issues a service request.
     */
    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes requestCode) {
    }

    @Override
    public void onServiceError(ResponseContainer container, RequestCodes requestCode) {
    }

    /**
     * Builds and sends the analytics page-view record. Any exception while building or sending,
     * such as a failure reading the current user, is logged and swallowed so it cannot crash
     * onStart.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:about tripvista");
            omniturePOJO.setLob("other");
            // A user id equal to guest, ignoring case, marks the visitor as guest; any other id
            // counts as logged-in.
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")?"guest":"logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            // Guests send an empty user id rather than the literal guest string.
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")?"":SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("about tripvista");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO,this);
        }catch(Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Order matters: setupToolbarAndClicks sets listeners and text on the fields bindViews
        // assigns, so swapping these calls would dereference null views.
        bindViews();
        setupToolbarAndClicks();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen from a document page sends the event
        // again.
        sendOmnitureEvent();
    }

    public void bindViews(){

        termsText = findViewById(R.id.txt_tc);
        privacyText = findViewById(R.id.txt_pp);
        userAgreementText = findViewById(R.id.txt_user_agreement);
        cautionaryText = findViewById(R.id.txt_cautionary_notice);
        cautionaryText.setVisibility(View.GONE);
        appVersionText = findViewById(R.id.txt_app_version);
        appVersionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the version label opens the IP setting pop-up.
                showIPSettingPopUp(AboutUsActivity.this);
            }
        });
}

    public void setupToolbarAndClicks(){


        // The custom header layout is installed before the header text and alignment calls that
        // follow.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, "About Voyago");
        AppCommonUtils.setToolbarHeaderTextAlignment(this);


        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // Resolved at click time, so a remote config value loaded after the screen
                  // opened is used on the next tap.
                  String urlTcs = getUrl(TERMS_CONDITION_URL_KEY);

                Intent webView_activity = new Intent(AboutUsActivity.this,
                        WebViewActivity.class);
                webView_activity.putExtra("url", urlTcs);

                webView_activity.putExtra("title", "Terms and Condition");
                startActivity(webView_activity);
            }
        });

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 String urlPP = getUrl(PRIVACY_POLICY_URL_KEY);

                Intent webView_activity = new Intent(AboutUsActivity.this,
                        WebViewActivity.class);
                webView_activity.putExtra("url", urlPP);
                webView_activity.putExtra("title","Privacy Policy");
                startActivity(webView_activity);
            }
        });

        userAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed URL, not read from remote config, unlike the other document links.
                String urlUA = "https://www.tripvista.example/online/tripvista-user-agreement.html";
                Intent webView_activity = new Intent(AboutUsActivity.this,
                        WebViewActivity.class);
                webView_activity.putExtra("url", urlUA);

                webView_activity.putExtra("title", "User Agreement");
                startActivity(webView_activity);
            }
        });

        cautionaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 String urlCNN = getUrl(CAUTIONARY_NOTICE_URL_KEY);

                Intent webView_activity = new Intent(AboutUsActivity.this,
                        WebViewActivity.class);
                webView_activity.putExtra("url", urlCNN);
                webView_activity.putExtra("title","Cautionary Notice");
                startActivity(webView_activity);
            }
        });

        try {

            // If the cached version name is empty, loadAppVersion is asked to fill it and the
            // field is read again.
            if(AppCommonsConstants2.VERSION_NAME!=null && !TextUtils.isEmpty(AppCommonsConstants2.VERSION_NAME)){
                appVersionText.setText("App Version : "+AppCommonsConstants2.VERSION_NAME);
            }else{
                YatraApplication.loadAppVersion();
                appVersionText.setText("App Version : "+AppCommonsConstants2.VERSION_NAME);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // A missing package record hides the label; any other exception is only logged and
            // leaves the label as it was.
            appVersionText.setVisibility(View.GONE);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }
}
