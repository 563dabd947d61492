/*
 * Shows a payment page in a WebView after putting the user's SSO token in a cookie, then turns
 * each navigation into a payment outcome. onCreate reads the target and return URLs from the
 * intent and calls loadPage, which sets up cookies, settings, a progress client and the URL
 * classifier. The classifier sorts the return URL, the app-scheme success and error URLs, and
 * anything else into a status. It records that status in PaymentSwiftActivity's static status
 * field and finishes with an intent of extras for the caller. Back steps through page history
 * before closing.
 */
package com.zalritro.payment.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.R;
import com.zalritro.payment.utils.AmazonError;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashMap;

public class AmazonWebViewActivity extends AppCompatActivity {
    String url;
    private String title;
    private String superPnr;
    private WebView webView;
    private ProgressDialog progressDialog;
    private CookieManager cookieManager;
    private CookieSyncManager cookieSyncManager;
    private String cookie;
    private String returnUrl;
    private ProgressBar progressBar;

    /**
     * Static helper that works from any context. The button opens the Play Services listing in the
     * Play Store app, and falls back to the web store page when no activity handles the market
     * scheme.
     */
    public static void showPlayServicesDialog(final Context mContext) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("Play Services not found");
        dialog.setMessage("Please Install Google Play Services");
        dialog.setPositiveButton("Get Play Services", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                try {
                    mContext
                            .startActivity(new Intent("android.intent.action.VIEW", Uri
                                    .parse("market://details?id=com.google.android.gms&hl=en")));
                } catch (ActivityNotFoundException ex) {
                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri
                            .parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));
                }
            }
        });
        dialog.show();

    }

    private void loadPage(String url) {
        // Cookies are prepared before any WebView settings or clients. Existing session cookies
        // are removed so earlier sessions do not carry into this load.
        cookieSyncManager = cookieSyncManager.createInstance(AmazonWebViewActivity.this);
        cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        String ssoToken = SharedPreferenceForLogin.getSSOToken(AmazonWebViewActivity.this);
        // The token cookie is scoped to the portal's parent domain and root path, so pages on any
        // of its subdomains receive it.
        cookie = "ssoToken=" + ssoToken + "; Domain=.travelportal.example ; Path=/ ;";
        cookieManager.setCookie(this.url, cookie);
        cookieSyncManager.sync();
        try {
            // Blocks the calling thread for half a second after the sync and before the page is
            // configured and loaded. An interrupt is only logged, and loading continues.
            Thread.sleep(500);
        } catch (InterruptedException e) {
           app.logging.DebugLog.error(e.getMessage());
        }
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Shows the bar while a load is under 100 and hides it at 100, so it reappears for each
        // new navigation. For example, progress 40 on a hidden bar makes it visible at 40, and
        // progress 100 fills it and then hides it.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // On newer platforms WebView calls this overload. The default implementation forwards
            // to the String overload below, so both paths share the same classification.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {


                return super.shouldOverrideUrlLoading(view, request);


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without a connection finish() is requested, but that only schedules closing. The
                // URL is still classified and a result is set below.
                if(!ValidationUtils.hasInternetConnection(AmazonWebViewActivity.this)){
                    finish();
                }

                app.logging.DebugLog.debug("::::Amazon Web view activity should override url ::::" + url);
                Intent intent = new Intent();
                // The return URL is tested first, and its status is recorded before the query
                // check. With a query, everything after the first '?' becomes the result: the
                // return URL plus '?status=ok&id=5' yields 'status=ok&id=5'.
                if (!TextUtils.isEmpty(returnUrl) && url.startsWith(returnUrl)) {
                    PaymentSwiftActivity.AMAZONWEBVIEW_PAYMENT_STATUS = AmazonError.AMAZON_CODE_FAILURE_WEBVIEW_STATUS_RETURN_URL;
                    if (url.contains("?")) {
                        String queryString = url.substring(url.indexOf("?") + 1);
                        intent.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
                        intent.putExtra("url_string_key", queryString);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        // A bare return URL without a query is left for the WebView to load, and
                        // the activity stays open.
                        return false;
                    }
                } else if (url.startsWith("travelportal://payment_success")) {
                    PaymentSwiftActivity.AMAZONWEBVIEW_PAYMENT_STATUS = AmazonError.AMAZON_CODE_SUCCESS_WEBVIEW_STATUS_SUCCESS;
                    intent.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
                    intent.putExtra("url_string_key", url);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (url.startsWith("travelportal://payment_error")) {
                    PaymentSwiftActivity.AMAZONWEBVIEW_PAYMENT_STATUS = AmazonError.AMAZON_CODE_FAILURE_WEBVIEW_STATUS_FAILURE;
                    HashMap<String, String> responseMap = PaymentUtils.processPaymentErrorURL(url);
                    // Starts from the generic error code. A missing or non-numeric status makes
                    // parseInt throw, the exception is swallowed, and the default stays.
                    int statusCode = ResponseCodes.ERROR.getResponseValue();

                    try {
                        statusCode = Integer.parseInt(responseMap.get("payment_status_key"));
                    } catch (Exception e) {
                    }
                    intent.putExtra("payment_status_key", statusCode);
                    // Both a null message and the literal text 'null' fall back to the app's
                    // generic payment error string.
                    if (responseMap.get("payment_message_key") != null && !"null".equals(responseMap.get("payment_message_key"))) {
                        intent.putExtra("payment_message_key", responseMap.get("payment_message_key"));
                    } else {
                        intent.putExtra("payment_message_key", getString(R.string.payment_error_message));
                    }
                    // Every outcome, errors included, returns RESULT_OK, so the caller must read
                    // the status extra to tell them apart.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // Any other navigation, even an ordinary link inside the page, ends the flow
                    // as an unknown failure with the generic error message.
                    PaymentSwiftActivity.AMAZONWEBVIEW_PAYMENT_STATUS = AmazonError.AMAZON_CODE_FAILURE_WEBVIEW_STATUS_UNKNOWN;
                    intent.putExtra("payment_status_key", ResponseCodes.ERROR.getResponseValue());
                    intent.putExtra("payment_message_key", getString(R.string.payment_error_message));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                // Returning true stops the WebView from loading the URL itself; each branch that
                // reaches here has already set a result and asked to finish.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Load errors only produce a short toast. The page stays open and no result is
                // set.
                Toast.makeText(AmazonWebViewActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }
        });
        app.logging.DebugLog.debug("::::Amazon Web view activity URL::" + url);
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amazon_activity_web_view);
        // A non-empty deeplinkUrl extra takes precedence over the url extra.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("deeplinkUrl"))) {
            url = getIntent().getStringExtra("deeplinkUrl");
        } else {
            url = getIntent().getStringExtra("url");
        }
        title = getIntent().getStringExtra("title");
        superPnr = getIntent().getStringExtra("superpnr");
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(AmazonWebViewActivity.this, R.color.buzz_primary), PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(AmazonWebViewActivity.this, R.color.buzz_primary), PorterDuff.Mode.SRC_IN);
        webView = (WebView) findViewById(R.id.webview);
        returnUrl = getIntent().getStringExtra("rurl");
        app.logging.DebugLog.debug("::::Amazon Web view activity oncreate return url :::" + returnUrl + "::::url:::::" + url);
        // loadPage is called last because it needs webView and progressBar already bound and
        // returnUrl read for its URL checks.
        loadPage(url);

    }


    @Override
    protected void onDestroy() {
        // Remote config decides whether cache and history are wiped completely
        if(FirebaseRemoteConfigSingleton.getTag("amazonwebviewactivity_clearCache_enabled").equalsIgnoreCase("1")) {
            webView.clearCache(true);
            webView.clearHistory();
        }else {
            webView.clearCache(false);
        }
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only key-down events are handled. Back first walks the WebView's history and closes the
        // activity once there is nothing left to go back to, consuming the key either way.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports to analytics on every pause, not only when the activity ends.
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    private String getSuperPnr() {
        return superPnr;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
