/*
 * Shows a travel web page for the multi-city flight flow inside a WebView and connects it to the
 * native booking screens. onCreate picks the start URL, builds the toolbar header and keeps the
 * traveller count and class in fields, then calls loadWebPage. loadWebPage sets login cookies,
 * configures the WebView and installs a client that intercepts navigation: some URLs close the
 * activity, tel: links open the dialer, and "flightreview" links become a price request sent to
 * FlightReviewActivity for a result. onActivityResult reloads the page when that screen returns,
 * and the back key and toolbar up icon step back through WebView history before finishing with
 * result code 1234.
 */
package com.zalritro.flights.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.adobe.mobile.Visitor;
import com.airbnb.lottie.LottieAnimationView;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import app.logging.DebugLog;

public class MultiCityWebViewActivity extends BaseDrawerActivity {

    /**
     * Extra key read in onNewIntent; when it is true in a newly delivered intent, the current page
     * is reloaded.
     */
    private static final String SESSION_TIMED_OUT = "SESSION_TIMED_OUT";
    /**
     * Set once in onCreate; loadWebPage uses this field, not its parameter, as the URL the cookies
     * are attached to.
     */
    String currentUrl;
    /**
     * Request code for FlightReviewActivity; onActivityResult ignores results that carry any other
     * code.
     */
    public int activityResultRequestCode = 2;
    private WebView webView;
    private String numberOfTravellers;
    private String travellerClass;
    /**
     * Read from the "pwaFlightFlow" extra, default false; when true, loadWebPage skips its
     * half-second wait and the WebView loads every non-tel URL itself.
     */
    private boolean isPwaFlightFlow;
    private LottieAnimationView dotsAnimationView;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage(String currentUrl) {

        CookieManager cookieManager = CookieManager.getInstance();
        // A null callback means nothing is notified when the removal completes; session cookies
        // are cleared before the new ones below are set.
        cookieManager.removeSessionCookies(null);
        // Builds the ssoToken cookie from the token stored at login, so the web session starts
        // already signed in.
        String cookieString = "ssoToken="
                + SharedPreferenceForLogin.getSSOToken(this)
                + "; Domain=.travelsite.example ; Path=/ ;";
        // Both cookies are set against the start URL, and flush() writes them to persistent
        // storage before the page is requested.
        cookieManager.setCookie(this.currentUrl, cookieString);
        cookieManager.setCookie(this.currentUrl,"mb-webview=true;");
        cookieManager.flush();

        try {
            if(!isPwaFlightFlow){
                Thread.sleep(500);
            }
        } catch (InterruptedException e) {
            DebugLog.error(e.getMessage());
        }

        // JavaScript, DOM storage and script-opened windows are enabled, and wide viewport plus
        // overview mode fit the page to the screen width.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            // On newer platforms this overload handles navigation; after the two closing checks,
            // the base implementation passes the URL string to the String overload below, so the
            // rules there still apply.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String activityUrl = request.getUrl().toString();
                if(activityUrl!=null && activityUrl.contains("https://secure.travelsite.example/pwa/manage-bookings/app/list")){
                    finish();
                }else if(activityUrl!=null && activityUrl.contains("pwa?lob=holiday&page=be&unique=")){
                    finish();
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (CommonUtils.isLogsToBeShown()) {
                    DebugLog.debug("*** Entered Deals shouldOverrideUrlLoading *** with url " + url);
                }

                // A matching URL calls finish() but does not return; control still runs through
                // the connectivity and scheme checks below.
                if (url != null && url.contains("https://secure.travelsite.example/pwa/manage-bookings/app/list")) {
                    finish();
                } else if (url != null && url.contains("pwa?lob=holiday&page=be&unique=")) {
                    finish();
                } else if (url != null && url.contains("https://172.16.6.118/pwa/landonflights")) {
                    finish();
                }else if (url != null && url.contains("https://www.travelsite.example/pwa/landonflights")) {
                    finish();
                }
                // With no connection the activity closes instead of loading the link.
                if (!CommonUtils.hasInternetConnection(MultiCityWebViewActivity.this)) {
                    finish();
                } else {
                    // For tel: links, a device with no phone radio closes the activity; otherwise
                    // the dialer opens with the number filled in and the user still has to place
                    // the call.
                    if (url.startsWith("tel:")) {
                        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                            finish();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                            startActivity(intent);
                        }
                    } else {
                        try {
                            // Returning false here lets the WebView load the URL itself, so in the
                            // PWA flow "flightreview" links are never intercepted.
                            if (MultiCityWebViewActivity.this.isPwaFlightFlow) {
                                return false;
                            }
                            // The match ignores case, so a path containing "FlightReview" also
                            // qualifies; the request is built from the URL, and the header's
                            // traveller count and class ride along as extras.
                            if (url.toLowerCase().contains("flightreview")) {
                                Request request = FlightServiceRequestBuilder.buildFlightPriceRequestFromURL(url, MultiCityWebViewActivity.this);
                                Intent intent = new Intent(MultiCityWebViewActivity.this, FlightReviewActivity.class);
                                intent.putExtra("FLIGHT_REVIEW_REQUEST", request);
                                intent.putExtra("IS_CAME_FROM_ACTIVITY", "MultiCityWebViewActivity");
                                intent.putExtra("URL", url);
                                intent.putExtra("title", "MultiCity");
                                intent.putExtra("number_of_traveler", getNumberOfTravellers());
                                intent.putExtra("class", getTravellerClass());
                                // REORDER_TO_FRONT brings an existing FlightReviewActivity in the
                                // task forward instead of stacking a second one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivityForResult(intent, activityResultRequestCode);
                                return true;
                            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                                return false;
                            } else if (getIntent().getStringExtra("FinishOffer") != null) {
                                throw new NullPointerException();
                            }
                        } catch (Exception e) {
                            // Any exception is only logged, and control falls through to the final
                            // return true, so the WebView does not load that URL.
                            DebugLog.error(e.getMessage());
                        }
                    }
                }
                // True tells the WebView not to load the URL; this covers tel: links, the offline
                // case and other schemes such as intent: or mailto:.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Result code 1234 is set on every finished page, so the caller receives it even
                // when a URL rule later calls finish() directly.
                setResult(1234);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        String url;
        // postApproval URLs get "&src=anApp" appended, which assumes they already carry a query
        // string, e.g. "...?id=5" becomes "...?id=5&src=anApp"; all other URLs go through
        // Visitor.appendToURL instead.
        if (currentUrl.contains("postApproval")) {
            url = currentUrl.concat("&src=anApp");
        } else {
            url = Visitor.appendToURL(currentUrl);
        }

        DebugLog.debug("mWebCheckInURL====" + url);

        webView.loadUrl(url);

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK shows a non-cancelable dialog with the "res_message" extra and reloads once OK
        // is pressed; result code 3 reloads at once; other result codes change nothing.
        if (requestCode == activityResultRequestCode) {
            if (resultCode == RESULT_OK) {
                String message = data.getExtras().getString("res_message");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage(message);
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                webView.reload();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();

            } else if (resultCode == 3) {
                webView.reload();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() so it is already in place when the
        // activity finishes.
        setResult(1234);
        super.onBackPressed();

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_city_activity_web_view, false);

        setNavDrawerMode(-1);

        // A non-empty "deeplinkUrl" extra takes priority over the "url" extra.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("deeplinkUrl"))){
            currentUrl = getIntent().getStringExtra("deeplinkUrl");
        }else {
            currentUrl = getIntent().getStringExtra("url");
        }

        String title = getIntent().getStringExtra("title");
        isPwaFlightFlow = getIntent().getBooleanExtra("pwaFlightFlow", false);
        if (!CommonUtils.isNullOrEmpty(title)) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);

            // The "MultiCity" title uses its own header whose loading dots are hidden after 5
            // seconds; any other non-empty title gets the standard header.
            if (title.equalsIgnoreCase("MultiCity")) {
                getSupportActionBar().setCustomView(R.layout.m_toolbar_custom_header_sub_header_view_multi_city);
                View customNav = getSupportActionBar().getCustomView();
                dotsAnimationView = customNav.findViewById(R.id.dots_animation_view);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        getDotsAnimationView().setVisibility(View.GONE);

                    }
                }, 5000);
                TextView titleTextView = (TextView) customNav.findViewById(R.id.app_header_textview_1);
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);

                // set travellar information in custom header

                if (getIntent().getExtras().containsKey("number_of_traveler")) {
                    // Stored so it can be forwarded to FlightReviewActivity; the header shows it
                    // as, for example, "3 Travellers".
                    numberOfTravellers = getIntent().getStringExtra("number_of_traveler");
                    ((TextView) customNav.findViewById(R.id.num_of_traveller_id)).setText(getIntent().getStringExtra("number_of_traveler") + " Travellers");
                    customNav.findViewById(R.id.seperator1).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) customNav.findViewById(R.id.num_of_traveller_id)).setText("");
                    customNav.findViewById(R.id.seperator1).setVisibility(View.GONE);
                }
                if (getIntent().getExtras().containsKey("class")) {
                    // Stored for the same forwarding; without the extra the field stays null and
                    // the separator is hidden.
                    travellerClass = getIntent().getStringExtra("class");
                    ((TextView) customNav.findViewById(R.id.traveller_class_id)).setText(getIntent().getStringExtra("class"));
                    customNav.findViewById(R.id.seperator2).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) customNav.findViewById(R.id.traveller_class_id)).setText(getIntent().getStringExtra("class"));
                    customNav.findViewById(R.id.seperator2).setVisibility(View.GONE);
                }

            } else {
                getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
                AppCommonUtils.setToolbarHeaderText(this, title);
            }
        } else {
            // With no title the whole action bar is hidden.
            getSupportActionBar().hide();
        }
        FrameLayout frameLayout = findViewById(R.id.frame_layout_id);
        frameLayout.setVisibility(View.GONE);


        webView = findViewById(R.id.webview);

        // Track the push notification click event passed in the intent extras
        if (getIntent() != null){
            // Intent extras are reported as a notification click event.
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(), "notification_event_click");
        }

        // Called after the header is built, so the traveller fields are already set before any
        // link can be intercepted.
        loadWebPage(currentUrl);
    }


    @Override
    protected void onDestroy() {
        // When the remote config tag is "1", the disk cache and history are cleared too; otherwise
        // clearCache(false) clears only the in-memory cache.
        if (FirebaseRemoteConfigSingleton.getTag("multicityWebviewActivity_clearCache_enabled").equalsIgnoreCase("1")) {
            webView.clearCache(true);
            webView.clearHistory();
        } else {
            webView.clearCache(false);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks WebView history; only on the first page does it set 1234 and finish,
        // and true consumes the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView != null && webView.canGoBack()) {
                        // can go back
                        webView.goBack();
                    } else {
                        setResult(1234);
                        finish();
                    }
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isRescheduleFlight = intent.getBooleanExtra(SESSION_TIMED_OUT, false);
            if (isRescheduleFlight) {
                webView.reload();
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming report to AnalyticsDispatcher, and resume sends the intent extras
        // when there are any.
        AnalyticsDispatcher.dispatchActivityDestroyed(MultiCityWebViewActivity.this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (mActionBarToolbar != null) {
            // The up icon is tinted black and given the same back rule as the hardware back key.
            mActionBarToolbar.setNavigationIcon(tintIconToBlack(com.zalritro.appcommons.R.drawable.ic_up));
            mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webView != null && webView.canGoBack()) {
                        // can go back
                        webView.goBack();
                    } else {
                        setResult(1234);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(getIntent().getExtras()!=null) {
            AnalyticsDispatcher.dispatchSaveInstance(getIntent().getExtras(), MultiCityWebViewActivity.this);
        }else{
            AnalyticsDispatcher.dispatchActivityStopped(this);
        }
    }

    private LottieAnimationView getDotsAnimationView() {
        return dotsAnimationView;
    }

    private String getNumberOfTravellers() {
        return numberOfTravellers;
    }

    private String getTravellerClass() {
        return travellerClass;
    }
}
