/*
 * Runs a vendor's sign-in page inside a WebView and turns what the page navigates to into an
 * activity result. The authorization status arrives as JSON in the launch extras and is written
 * back to JSON when the activity saves its state, so it survives being recreated. MyWebViewClient
 * checks each URL as a page starts loading. A callback URL sends the redirect to the server
 * through authorizeCode, a denial URL cancels, and a signup URL reports a new user registration.
 * Every way of finishing goes through finishAuthActivityWithResult, which clears the global
 * auth-in-progress flag.
 */
package com.zalritro.cars.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.models.p2p.AuthorizationStatus;
import com.zalritro.cars.task.CabRestCallHandler;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.utils.CabPreference;
import com.zalritro.cars.utils.Globals;
import com.zalritro.retrofitnetworking.errors.RequestError;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import org.json.JSONObject;

public class P2PUserAuthActivity extends BaseActivity {
    /**
     * Supplies the vendor URL, the URL patterns and the vendor id, and later carries the redirect
     * URL to the server call.
     */
    private AuthorizationStatus authorizationStatus;

    private WebView webview;

    @Override
    protected void parseBundleData(Bundle extras) {
        super.parseBundleData(extras);
        authorizationStatus = new Gson().fromJson(extras.getString("authorizationStatus"), AuthorizationStatus.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        addScreenAnalytics("P2P User Auth");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setToolbarTitle("Authentication");
        // On recreation only the status is restored and the page is not reloaded; the vendor page
        // is loaded and the toolbar hidden only on first creation.
        if (savedInstanceState != null) {
            authorizationStatus = new Gson().fromJson(savedInstanceState.getString("authorizationStatus"), AuthorizationStatus.class);
        }else{
            // Relies on webview having been assigned in initializeView and on authorizationStatus
            // having been parsed from the extras.
            initiateLogin();
            hideToolBar();
        }

    }

    @Override
    protected void initializeView() {
        webview = (WebView) findViewById(R.id.webView);
        // Drop the vendor's web session when the stored session no longer matches the current user
        if(!CabPreference.isUberSessionValid(SharedPreferenceUtils.getSSOToken())){
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            webview.clearCache(false);
            CabPreference.saveUberSession(SharedPreferenceUtils.getSSOToken());
        }
    }


    private void initiateLogin() {
        webview.setVisibility(View.VISIBLE);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new MyWebViewClient());
        // Loading this URL starts the flow; every later navigation is seen by
        // MyWebViewClient.onPageStarted.
        webview.loadUrl(authorizationStatus.getVendorAuthUrl());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayout() {
        return R.layout.p2p_activity_user_auth;
    }

    private void notifyNewUserRegistration() {
        CabRestCallHandler.getUserSignedupTask(
                authorizationStatus.getVendorId(), new NewYatraCallbackObject()).execute();
    }

    private void authorizationDenied() {
        // A cancelled result makes finishAuthActivityWithResult skip setResult.
        finishAuthActivityWithResult(Activity.RESULT_CANCELED);
    }

    private boolean isUserRegistrationURL(String url) {
        // A null signup pattern turns registration detection off, and the match is a plain
        // substring test anywhere in the URL.
        return authorizationStatus.getUserSignupPattern() != null && url.contains(authorizationStatus.getUserSignupPattern());
    }

    private boolean isDeniedCallBackURL(String url) {
        // Detects the OAuth 2.0 access_denied error code in a redirect.
        return url.contains("error=access_denied");
    }

    private boolean isAuthorizedCallBackURL(String url) {
        return url.contains(authorizationStatus.getVendorCallbackPattern());
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Query string may carry the authorization code, so it is not logged
            Log.v("vendor_auth_url_started", url.split("\\?")[0]);
            // The order sets priority: a URL that matches both the callback pattern and the denial
            // check is handled as authorized. Hiding the view keeps the callback page from being
            // shown.
            if (isAuthorizedCallBackURL(url)) {
                authorizeCode(url);
                view.setVisibility(View.GONE);

            } else if (isDeniedCallBackURL(url)) {
                authorizationDenied();
                view.setVisibility(View.GONE);
            } else if (isUserRegistrationURL(url)) {
                // The activity stays open here, and the notification is sent again each time a
                // matching URL starts loading.
                notifyNewUserRegistration();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.v("vendor_auth_url_finished", url.split("\\?")[0]);
            // Clears the cache after every page, so vendor pages are not kept between loads.
            view.clearCache(true);
        }

    }

    private void authorizeCode(String url) {
        // The full redirect URL, query included, reaches the server only through
        // authorizationStatus.
        authorizationStatus.setVendorAuthRedirectUrl(url);
        authorizationStatus.clear();

        CabRestCallHandler.getAuthorizeUserTask(this,
                authorizationStatus, new NewYatraCallbackObject() {
                    @Override
                    public void onResponse(Object request, Object rawResponse, JSONObject yatraResponse) {
                        super.onResponse(request, rawResponse, yatraResponse);
                        // The vendor is marked authorized only after the server call succeeds.
                        CabPreference.setUserAuthorizedForVendor(authorizationStatus.getVendorId());
                        finishAuthActivityWithResult(Activity.RESULT_OK);
                    }

                    @Override
                    public void onError(RequestError retrofitError, boolean b) {
                        super.onError(retrofitError, b);
                        showErrorMessage(retrofitError.getMessage());
                        // A failure shows the error and ends cancelled, the same as a denial.
                        finishAuthActivityWithResult();
                    }
                }).execute();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as JSON under the same key that onCreate reads back.
        outState.putString("authorizationStatus", new Gson().toJson(authorizationStatus));
    }

    private void finishAuthActivityWithResult(int result) {
        Globals.getInstance().setVendorAuthInitiated(false);
        // For RESULT_OK the launching intent is returned as the data. For a cancel no result is
        // set, so the caller gets the default RESULT_CANCELED.
        if (result != Activity.RESULT_CANCELED) {
            setResult(result, getIntent());
        }
        finish();
    }

    private void finishAuthActivityWithResult() {
        finishAuthActivityWithResult(Activity.RESULT_CANCELED);
    }

}
