/*
 * Opens the web page for cancelling one booking in a WebView built in code. onCreate shows a
 * progress dialog; buildBookingUrl then picks a cancellation address from the product extra and
 * the build type, appends the booking identifiers, and stores the user's SSO token as a cookie for
 * the site's domain. Only after that does configureWebView load the page. The WebViewClient
 * reapplies the cookie on each page of the site, hides the dialog when pages finish, closes the
 * activity on booking-details or mobile-site addresses, and returns an isLogout result when the
 * account page is reached.
 */
package com.zalritro.base.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import app.logging.DebugLog;

import java.util.Locale;

public class MBCancelTktWebviewActivity extends BaseDrawerActivity {

    /**
     * Null whenever no dialog is active; showProgressDialog refuses to create a second dialog
     * while this is set, so it must be reset after every dismissal.
     */
    private ProgressDialog progressDialog = null;
    private WebView webView;
    private String bookingUrl;
    /**
     * Both this and ssoCookie are set in buildBookingUrl and reused by onPageStarted, so
     * buildBookingUrl must run before any page loads.
     */
    private CookieManager cookieManager;
    private String ssoCookie;

    // to dismiss and release the old progress dialog
    private void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            // Clearing in finally resets the field even when the dialog was not showing or dismiss
            // threw, so the next showProgressDialog can create a fresh dialog.
            progressDialog = null;
        }
    }

    private static boolean isYatraHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        // Accepts only the bare domain and its subdomains: a "secure." subdomain passes, a host
        // that merely ends in the same letters without the dot fails, and an address with no host
        // returns false.
        return host.equals("zalritro.com") || host.endsWith(".zalritro.com");
    }

    private void buildBookingUrl() {

        String yrefNo = getIntent().getStringExtra("yrefNo");
        String companyId = getIntent().getStringExtra("companyId");
        String tripType = getIntent().getStringExtra("tripType");
        String product = getIntent().getStringExtra("product");
        getIntent().getStringExtra("bookingType");
        String scope = getIntent().getStringExtra("scope");

        // Product matching ignores case, and homestay bookings share the hotel cancellation page;
        // each product has separate production and test hosts, chosen by isProdBuild.
        if ("Flight".equalsIgnoreCase(product)) {
            if (CommonUtils.isProdBuild()) {
                bookingUrl = "https://secure.zalritro.com/manage-bookings/mobile/aapp/allbookings#/cancelFlight?";
            } else {
                bookingUrl = "https://securerfs.zalritro.com/manage-bookings/mobile/aapp/allbookings#/cancelFlight?";
            }
        } else if ("Hotel".equalsIgnoreCase(product) || "homestay".equalsIgnoreCase(product)) {
            if (CommonUtils.isProdBuild()) {
                bookingUrl = "https://secure.zalritro.com/manage-bookings/mobile/aapp/allbookings#/cancelHotel?";
            } else {
                bookingUrl = "https://securerfs.zalritro.com/manage-bookings/mobile/aapp/allbookings#/cancelHotel?";
            }
        } else if ("Bus".equalsIgnoreCase(product)) {
            if (CommonUtils.isProdBuild()) {
                bookingUrl = "https://secure.zalritro.com/manage-bookings/mobile/iapp/allbookings#/cancelBus?";
            } else {
                bookingUrl = "https://securerfs.zalritro.com/manage-bookings/mobile/iapp/allbookings#/cancelBus?";
            }
        } else if ("Train".equalsIgnoreCase(product)) {
            if (CommonUtils.isProdBuild()) {
                bookingUrl = "https://secure.zalritro.com/manage-bookings/mobile/aapp/allbookings#/cancelTrain?";
            } else {
                bookingUrl = "https://securerfs.zalritro.com/manage-bookings/mobile/aapp/allbookings#/cancelTrain?";
            }
        } else if ("Activity".equalsIgnoreCase(product)) {
            if (CommonUtils.isProdBuild()) {
                bookingUrl = "https://secure.zalritro.com/manage-bookings/allbookings#/cancelActivities?";
            } else {
                bookingUrl = "https://securerfs.zalritro.com/manage-bookings/allbookings#/cancelActivities?";
            }
        }

        // Every address above ends in "?" after a "#", so the parameters fall in the URL fragment
        // and reach the page's script rather than the server. For example, yrefNo Y1 and companyId
        // C2 give "...cancelFlight?yrefno=Y1&companyId=C2&tripType=...&scope=...".
        bookingUrl += "yrefno=" + yrefNo;
        bookingUrl += "&companyId=" + companyId;
        bookingUrl += "&tripType=" + tripType;
        bookingUrl += "&scope=" + scope;

        cookieManager = CookieManager.getInstance();
        // Session cookies are cleared before the SSO cookie is set, so no earlier session cookie
        // is sent with the first request.
        cookieManager.removeSessionCookies(null);
        // The leading dot in the Domain attribute makes the cookie apply to every subdomain, so
        // both the test and production hosts receive it.
        ssoCookie = "ssoToken=" + SharedPreferenceForLogin.getSSOToken(this) + "; Domain=.zalritro.com ; Path=/ ;";
        if (bookingUrl != null) {

            cookieManager.setCookie(bookingUrl, ssoCookie);
        }
        cookieManager.flush();

        try {
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer,
                               RequestCodes requestCodes) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer,
                                 RequestCodes requestCodes) {

    }

    private void configureWebView() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The client is attached before loadUrl, so callbacks for the very first page already
        // reach it.
        webView.setWebViewClient(webViewClient);

        webView.loadUrl(bookingUrl);

    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            DebugLog.debug("MyBookingCancelTicketWebview  onPageFinished with url: " + url);
            // Clears the web cache after every finished page, so later loads fetch fresh content.
            view.clearCache(true);
            hideProgressDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            DebugLog.debug("MyBookingCancelTicketWebview onPageStarted with url: " + url);
            // Article pages get a "Loading" dialog, which is skipped if another dialog is still
            // active.
            if (url != null && url.contains("view_article_content?")) {
                showProgressDialog("Loading");
            }
            // Booking-details or mobile-site addresses close this screen; shouldOverrideUrlLoading
            // repeats the same checks for the navigations it receives.
            if (url != null && (url.contains("/details?") || url.contains("m.zalritro.com"))) {
                finish();
            }
            // Reaching the account index page reports isLogout "true" with RESULT_OK to the caller
            // before closing.
            if (url != null && url.contains("https://secure.zalritro.com/myaccount/mobile/aapp/user/index")) {
                Intent intent = new Intent();
                intent.putExtra("isLogout", "true");
                setResult(RESULT_OK, intent);
                finish();
            }
            // Reapplies the SSO cookie for every page on the site's hosts, so redirects and new
            // pages there still carry it.
            if (isYatraHost(url)) {
                cookieManager.setCookie(url, ssoCookie);
                cookieManager.flush();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            DebugLog.debug("SSLError" + handler.toString());
            if (CommonUtils.isProdBuild()) {
                super.onReceivedSslError(view, handler, error);
            } else {
                handler.proceed();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            DebugLog.debug("MyBookingCancelTicketWebview  shouldOverrideUrlLoading with url: " + url);
            if (url != null && (url.contains("/details?") || url.contains("m.zalritro.com"))) {
                finish();
            }
            if (url != null && url.contains("https://secure.zalritro.com/myaccount/mobile/aapp/user/index")) {
                Intent intent = new Intent();
                intent.putExtra("isLogout", "true");
                setResult(RESULT_OK, intent);
                finish();
            }

            // Returning true stops the WebView from loading the address itself, which happens for
            // every scheme other than http or https; those two load inside the WebView.
            return !url.startsWith("http:")
                    && !url.startsWith("https:") ? true : false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown before the web view exists; the dialog stays up until the first onPageFinished
        // hides it.
        showProgressDialog("Getting Your Booking Details");
        webView = new WebView(this);
        setContentView(webView);

        // Must run before configureWebView, which loads bookingUrl and depends on the cookie and
        // cookieManager prepared here.
        buildBookingUrl();
        configureWebView();
    }

    @Override
    public void onBackPressed() {
        // Plain back closes the screen without walking the web history.
        finish();
    }

    private void showProgressDialog(String message) {
        if (progressDialog != null) {
            // don't show any other dialog over a progress dialog
            return;
        }

        progressDialog = new ProgressDialog(this);
        AppCommonUtils.colorProgressBarInProgressDialog(this, progressDialog, R.color.app_widget_accent);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, this first finishes when bookingUrl is itself a details or mobile-site
        // address, then steps back through web history if it can; otherwise default handling runs
        // and ends in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bookingUrl != null
                    && (bookingUrl.contains("/details?") || bookingUrl
                    .contains("m.zalritro.com"))) {
                finish();
            }

            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
