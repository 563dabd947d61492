/*
 * Runs a booking cancellation inside a WebView. onCreate shows a progress dialog and then builds
 * the cancel page URL from the intent's product, booking reference and company extras. It picks a
 * production or test host, plants an ssoToken cookie from the stored auth key, and loads the page.
 * The WebViewClient re-sends the cookie on each page start and finishes the activity when
 * navigation reaches a details page or the m.voyagio.example host. A user index URL instead
 * finishes with RESULT_OK and an "isLogout" extra set to "true". The progress dialog is shared
 * through one field that show and dismiss guard.
 */
package com.zalritro.mybookings.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.mybookings.R;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.utils.CommonUtils;

public class MBCancelTktWebviewActivity extends BaseBookingActivity {

    private ProgressDialog progressDialog = null;
    private WebView webView;
    private String url;
    private CookieSyncManager cookieSyncManager;
    private String cookieHeader;
    private CookieManager cookieManager;
    private String savedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog opened here stays up until the first onPageFinished dismisses it.
        showProgressDialog("Getting Your Booking Details");
        setActionBarLayout(R.layout.actionbar_slider_layout);
        setupSlidingMenu(com.slidingmenu.lib.MenuSide.LEFT, savedInstanceState);
        setActionBarTitle("Cancel Booking");
        webView = new WebView(this);
        setContentView(webView);

        // initUrlAndCookies must run first, because configureWebView loads the url field it sets.
        initUrlAndCookies();
        configureWebView();

        getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button).setVisibility(View.GONE);
        getSupportActionBar().getCustomView().findViewById(R.id.sync_right_menu_button).setVisibility(View.GONE);

    }

    @Override
    protected void onRightMenuButtonClicked() {

    }

    @Override
    protected void onSyncButtonClicked() {

    }

    /**
     * The product extra is matched without regard to case. For example, product "Bus" with yrefNo
     * "ABC" gives the bus cancel URL ending in "?yrefno=ABC&companyId=YT". Flight puts bookingType
     * in the path and adds tripType, while Hotel uses the parameter names bookingRef and
     * companyCode. Any other product leaves url null.
     */
    private void initUrlAndCookies() {
        String yrefNo = getIntent().getStringExtra("yrefNo");
        String companyId = getIntent().getStringExtra("companyId");
        String tripType = getIntent().getStringExtra("tripType");
        String product = getIntent().getStringExtra("product");
        String bookingType = getIntent().getStringExtra("bookingType");
        if ("Flight".equalsIgnoreCase(product)) {
            // isProdBuild selects the production host. Otherwise the rfs test host is used.
            if(CommonUtils.isProdBuild())
                url = "https://secure.voyagio.example/myaccount/mobile/aapp/user/flight/" + bookingType + "/cancel?";
            else
                url = "https://secure.rfs.voyagio.example/myaccount/mobile/aapp/user/flight/" + bookingType + "/cancel?";
            url += "yrefno=" + yrefNo;
            url += "&companyId=" + companyId;
            url += "&tripType=" + tripType;
        } else if ("Hotel".equalsIgnoreCase(product)) {
            if(CommonUtils.isProdBuild())
                url = "https://secure.voyagio.example/myaccount/mobile/aapp/user/hotel/" + bookingType + "/details/cancel?";
            else
                url = "https://secure.rfs.voyagio.example/myaccount/mobile/aapp/user/hotel/" + bookingType + "/details/cancel?";

            url += "bookingRef=" + yrefNo;
            url += "&companyCode=" + companyId;
        } else if ("Bus".equalsIgnoreCase(product)) {
            if(CommonUtils.isProdBuild())
                url = "https://secure.voyagio.example/myaccount/mobile/aapp/user/bus/dom/cancel?";
            else
                url = "https://secure.rfs.voyagio.example/myaccount/mobile/aapp/user/bus/dom/cancel?";

            url += "yrefno=" + yrefNo;
            url += "&companyId=YT";
        } else if ("Train".equalsIgnoreCase(product)) {
            if(CommonUtils.isProdBuild())
                url = "https://secure.voyagio.example/myaccount/mobile/aapp/user/train/dom/cancel?";
            else
                url = "https://secure.rfs.voyagio.example/myaccount/mobile/aapp/user/train/dom/cancel?";

            url += "yrefno=" + yrefNo;
            url += "&companyId=YT";
        }
        
        cookieSyncManager = CookieSyncManager.createInstance(MBCancelTktWebviewActivity.this);
        cookieManager = CookieManager.getInstance();
        // Session cookies are removed before the new ssoToken cookie is set for the chosen URL.
        cookieManager.removeSessionCookie();
        // The cookie header is kept in a field so onPageStarted can set it again for every URL the
        // page visits.
        cookieHeader = "ssoToken=" + SharedPreferenceForPayment.getAuthCredentials(this,"authKey") + "; Domain=.voyagio.example ; Path=/ ;";
        cookieManager.setCookie(url, cookieHeader);
        cookieSyncManager.sync();
        try {
            // Pauses the calling thread for one second, so the page load in configureWebView
            // starts after that delay.
            Thread.sleep(1000);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            JavaUtilityLogger.log("MyBookingCancelTicketWebview onPageStarted with url: " + url);
            if (url != null) {
                // Because showProgressDialog returns early when a dialog already exists, "Loading"
                // appears only if no dialog is open.
                if (url.contains("view_article_content?")) {
                    showProgressDialog("Loading");
                }
            }

            if (url != null) {
                if (url.contains("/details?") || url.contains("m.voyagio.example")) {
                    finish();
                }
            }

            if (url != null) {
                // The index page ends the flow with RESULT_OK and an "isLogout" extra of "true"
                // for the caller.
                if (url.contains("https://secure.voyagio.example/myaccount/mobile/aapp/user/index")) {
                    Intent intent = new Intent();
                    intent.putExtra("isLogout", "true");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            cookieManager.setCookie(url, cookieHeader);
            cookieSyncManager.sync();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            JavaUtilityLogger.log("SSLError" + handler.toString());
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            JavaUtilityLogger.log("MyBookingCancelTicketWebview  shouldOverrideUrlLoading with url: " + url);
            if(url != null){
                if(url.contains("/details?") || url.contains("m.voyagio.example")){
                    finish();
                }
            }

            if(url != null){
                if(url.contains("https://secure.voyagio.example/myaccount/mobile/aapp/user/index")){
                    Intent intent = new Intent();
                    intent.putExtra("isLogout","true");
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            // Returning true stops the WebView from loading non-http(s) links, while http and
            // https links return false and load normally.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            JavaUtilityLogger.log("MyBookingCancelTicketWebview  onPageFinished with url: " + url);
            // Clears the cache, including disk files, after every finished page.
            view.clearCache(true);
            dismissProgressDialog();
        }
    };

    /**
     * Does nothing while a dialog field is set, so a second call keeps the first message.
     */
    private void showProgressDialog(String message) {
        if (progressDialog != null) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        AppCommonUtils.colorProgressBarInProgressDialog(this,progressDialog,R.color.app_widget_accent);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        progressDialog.show();

    }

    /**
     * The finally block always clears the field, so a later show can create a new dialog even if
     * dismiss threw.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            progressDialog = null;
        }
    }

    /**
     * The details and m.voyagio.example test here checks the starting url field, not the page that
     * is currently shown. After that, Back moves through WebView history when possible and
     * otherwise falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (url != null) {
                if (url.contains("/details?") || url.contains("m.voyagio.example")) {
                    finish();
                }
            }

            if (null != webView && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onServiceSuccess(ResponseContainer response) {

    }

    @Override
    protected void onServiceError(ResponseContainer response, RequestCodes requestCode) {

    }

    /**
     * Reached only when the WebView has no history to go back to, and it closes the activity
     * directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
