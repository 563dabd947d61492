/*
 * Shows a web page inside a WebView and signs the user into it through cookies before loading.
 * When the activity is created, the fragment sets up the WebView, reads the stored SSO token and
 * builds a display name, then starts CookieSetupTask. That task clears the old ssoToken and
 * userName cookies, waits one second off the main thread, writes fresh ones for https targets and
 * only then loads the url given to setUrl. EcashWebViewClient shows a progress dialog for each
 * page and passes each finished URL to AvailEcashActivity, while EcashChromeClient opens windows
 * requested by page script as a popup WebView that the next navigation removes.
 */
package com.zalritro.payment.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.AvailEcashActivity;
import com.zalritro.utilities.utils.ValidationUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.logging.DebugLog;

/**
 * setUrl must be called before onActivityCreated runs, because both the cookie writes and the
 * final load use url.
 */
public class AvailEcashFragment extends Fragment {

    /**
     * Built in onActivityCreated and sent as the userName cookie; it stays empty for the guest
     * user.
     */
    public String userFullName;
    /**
     * At most one dialog is held: onPageStarted dismisses the previous one before creating a new
     * one, and onPageFinished dismisses it and clears the field.
     */
    private ProgressDialog progressDialog;
    private String ssoToken;
    private WebView webView;
    private String url;
    private CookieManager cookieManager;
    private CookieSyncManager cookieSyncManager;
    private FrameLayout webViewContainer;
    /**
     * Window opened by page script through onCreateWindow; it is non-null only until the next URL
     * navigation handled by EcashWebViewClient removes it.
     */
    private WebView popupWebView;

    public Dialog getProgressDialog() {
        return progressDialog;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.avail_ecash_layout, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {

            // JavaScript and automatic window opening are enabled so that page popups reach
            // EcashChromeClient.onCreateWindow.
            webView = (WebView) getView().findViewById(R.id.ecash_webview);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebViewClient(new EcashWebViewClient());
            webView.setWebChromeClient(new EcashChromeClient());


            if (url == null) {
                getActivity().finish();
            }

            UserDetails currentUserDetails = SharedPreferenceForLogin.getCurrentUser(getActivity());


            ssoToken = SharedPreferenceForLogin.getSSOToken(getActivity());
            // Name parts are joined with a space before the last name, so first "A" and last "B"
            // give "A B", only last "B" gives " B", and a user whose id is "guest" gets an empty
            // string.
            userFullName ="";
            if(!currentUserDetails.getUserId().equals("guest")){
                if(!ValidationUtils.isNullOrEmpty(currentUserDetails.getFirstName())){
                    userFullName+=currentUserDetails.getFirstName();
                }
                if(!ValidationUtils.isNullOrEmpty(currentUserDetails.getLastName())){
                    userFullName+=" "+currentUserDetails.getLastName();
                }
            }

            // The page is not loaded here; it is loaded only when this task reaches onPostExecute.
            new CookieSetupTask("").execute();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Runs in three steps: onPreExecute clears cookies on the main thread, doInBackground pauses
     * one second on a worker thread, and onPostExecute sets the login cookies and loads the page
     * back on the main thread. The boolean result is always false and is not read.
     */
    private class CookieSetupTask extends AsyncTask<Void, Void, Boolean> {

        String initialValue;

        public CookieSetupTask(String initialValue) {
            this.initialValue = initialValue;
        }

        protected Boolean doInBackground(Void... nothing) {
            SystemClock.sleep(1000);
            return false;
        }

        protected void onPreExecute() {
            // Each cookie is cleared by writing it with an empty value on the shared domain;
            // session cookies are then removed and everything is synced, so the old login is gone
            // before the page loads.
            cookieSyncManager = CookieSyncManager.createInstance(getActivity());
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, "ssoToken=; Domain=.booking.example ; Path=/ ;" + getCookieExpiry());
            cookieManager.setCookie(url, "userName=; Domain=.booking.example ; Path=/ ;" + getCookieExpiry());

            try {
                cookieManager.removeSessionCookie();

            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            cookieSyncManager.sync();
            super.onPreExecute();
        }

        protected void onPostExecute(Boolean hasLoggedIn) {

            // Login cookies are written only for https URLs with a non-empty token; in every other
            // case the page still loads, but with the cleared cookies.
            if (url.startsWith("https:")) {
                if (!ValidationUtils.isNullOrEmpty(ssoToken)) {
                    cookieManager.setCookie(url, "ssoToken=" + ssoToken + "; Domain=.booking.example ; Path=/ ;" + getCookieExpiry());
                    cookieManager.setCookie(url, "userName="+userFullName+"; Domain=.booking.example ; Path=/ ;" + getCookieExpiry());
                    cookieSyncManager.sync();
                }
            }


            webView.loadUrl(url);
        }

    }

    /**
     * Builds the Expires attribute for one hour ahead: 1000 * 60 * 60 = 3,600,000 ms is added to
     * the current time. The result is formatted in GMT with US month names, as day, short month,
     * year and 24-hour time.
     */
    private static String getCookieExpiry() {
        Date date = new Date();
        final long i = 1000 * 60 * 60;
        date.setTime(date.getTime() + i);
        final String dateFormat = "dd MMM yyyy HH:mm:ss z";
        final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        final String expiry = "Expires=" + sdf.format(date);
        return expiry;
    }

    private class EcashWebViewClient extends WebViewClient {

        /**
         * Every navigation first tears down an open popup. Returning true for schemes other than
         * http and https stops the WebView from loading them, and returning false lets it load web
         * URLs itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (popupWebView != null) {
                popupWebView.setVisibility(View.GONE);
                webViewContainer.removeView(popupWebView);
                popupWebView = null;
            }

            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // When the host activity is gone or finishing, only the old dialog is dismissed,
                // because a new dialog needs a live activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    return;
                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Loading");
                // The back key can close the dialog, but a touch outside it cannot.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // The dialog is dismissed before the activity check, so a finishing activity still
                // loses it.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                DebugLog.debug("*** Entered ECash onPageFinished *** with url " + url);
                // Each finished URL, including every step of a redirect chain, is passed to
                // AvailEcashActivity through its static setter.
                AvailEcashActivity.setEcashUrl(url);
                DebugLog.debug("AllCookies in ECash of page finish = " + cookieManager.getCookie(".booking.example"));
                ValidationUtils.getCookie(cookieManager, ".booking.example", "ssoToken");

            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // do nothing to avoid handling received Ssl certificate.
        }

    }

    class EcashChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            // The new WebView uses EcashWebViewClient, so its own navigations also remove it. It
            // becomes the new window only after it is placed in the WebViewTransport carried by
            // resultMsg and that message is sent. Returning true tells WebView that a window was
            // created.
            popupWebView = new WebView(getActivity());
            popupWebView.setVerticalScrollBarEnabled(false);
            popupWebView.setHorizontalScrollBarEnabled(false);
            popupWebView.setWebViewClient(new EcashWebViewClient());
            popupWebView.getSettings().setJavaScriptEnabled(true);
            popupWebView.getSettings().setSavePassword(false);
            popupWebView.setLayoutParams(
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            webViewContainer.addView(popupWebView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(popupWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {

            // Only logs the call; the popup is removed by shouldOverrideUrlLoading, not here.
            DebugLog.debug("onCloseWindow called");
        }

    }
}
