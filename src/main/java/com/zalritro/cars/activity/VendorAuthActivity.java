/*
 * Runs a vendor's web login or signup inside a WebView and ends the activity with a result code
 * for the caller. The pages, the callback and signup URL patterns and the vendor come from a JSON
 * AuthorizationStatus, read from the launch extras or, after recreation, from the saved state.
 * MyWebViewClient inspects each page start. The first URL matching the callback pattern is stored
 * and sent to the backend through P2PRestCallHandler, an access_denied URL ends with code 8, and a
 * signup URL notifies the backend. A backend success ends with code 22, while a profile conflict
 * shows a dialog that can resend the request with conflictResolved true.
 */
package com.zalritro.cars.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.enums.CabProduct;
import com.zalritro.cars.commons.task.RestCallError;
import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.models.DialogInfo;
import com.zalritro.cars.models.p2p.AuthorizationStatus;
import com.zalritro.cars.p2p.task.P2PRestCallHandler;
import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.cars.utils.CabPreference;
import com.zalritro.cars.utils.Globals;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class VendorAuthActivity extends BaseActivity {
    /**
     * This remote-config key holds a pipe-separated list of URL fragments; a finished page that
     * matches one of them hides the progress bar.
     */
    private String TAG_KEY_WEB_LOAD_URL_LIST = "cab_web_load_url_list";
    private AuthorizationStatus authorizationStatus;
    private ProgressBar progressBar;
    /**
     * When set, initiateVendorLogin loads the signup URL instead of the vendor auth URL.
     */
    private boolean isSignup;
    private WebView webview;
    /**
     * The array stays null until remote config supplies a non-empty list. While it is null, any
     * finished page hides the progress bar.
     */
    private String[] urlArray;

    /**
     * clear() runs on authorizationStatus before each request, including the retry from the
     * conflict dialog. conflictResolved is null when the request comes from the WebView callback
     * and true when it comes from the dialog.
     */
    private void authorizeCode(Boolean conflictResolved) {
        authorizationStatus.clear();

        P2PRestCallHandler.Companion.getAuthorizeUserTask(this, conflictResolved, authorizationStatus, new CarsCallbackInterfaceImpl() {
            @Override
            public void onError(@NotNull CabsErrorResponse cabsErrorResponse) throws JSONException, IllegalStateException {
                super.onError(cabsErrorResponse);
                // Non-conflict errors only log analytics. The activity stays open, and the
                // WebView, which was hidden when the callback URL started, stays hidden.
                if (isConflictError(cabsErrorResponse.getRestCallError())) {
                    DialogInfo dialogInfo = new Gson().fromJson(cabsErrorResponse.getRestCallError().getDialogInfoObject().toString(), DialogInfo.class);
                    onAuthConflictDeepLink(dialogInfo);
                }
                addEventAnalytics(R.string.tag_p2p_auth_failure);
            }

            @Override
            public void onResponse(@NotNull CabsSuccessResponse cabsSuccessResponse) throws JSONException, IllegalStateException {
                super.onResponse(cabsSuccessResponse);

                // The vendor is recorded as authorized before the activity finishes with code 22.
                CabPreference.setUserAuthorizedForVendor(authorizationStatus.getVendor().getId());
                finishAuthActivityWithResult(22);
                addEventAnalytics(R.string.tag_p2p_auth_success);
            }
        }, ClientInfo.get());
    }

    private boolean isConflictError(RestCallError restCallError) {
        return restCallError.isProfileConflict();
    }

    /**
     * Result code 1 serves both the back press and a declined conflict dialog.
     */
    private void finishAuthActivityWithResult() {
        finishAuthActivityWithResult(1);
    }

    /**
     * The launching intent is returned as result data with the vendor id, after clearing the
     * global flag that onResume sets.
     */
    private void finishAuthActivityWithResult(int resultCode) {
        Globals.getInstance().setVendorAuthInitiated(false);
        Intent intent = getIntent();
        intent.putExtra("vendorId", authorizationStatus.getVendor().getId());
        setResult(resultCode, intent);
        finish();
    }

    private void authorizationDenied() {
        finishAuthActivityWithResult(8);
    }

    /**
     * This is a plain substring test, so the pattern can match anywhere in the URL, including the
     * query string.
     */
    private boolean isAuthorizedCallBackURL(String url) {
        return url.contains(authorizationStatus.getVendorCallbackPattern());
    }

    private boolean isDeniedCallBackURL(String url) {
        return url.contains("error=access_denied");
    }

    /**
     * With a list present, the bar is hidden only when the finished URL contains one of its
     * entries. For example, entries "x" and "y" hide it for a URL containing "y" and leave it
     * shown for a URL containing neither.
     */
    private void checkForPageFinishURL(String url) {
        if (urlArray == null) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < urlArray.length; i++) {
            if (url.contains(urlArray[i])) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without a signup pattern, no URL counts as a registration page.
     */
    private boolean isUserRegistrationURL(String url) {
        return authorizationStatus.getUserSignupPattern() != null && url.contains(authorizationStatus.getUserSignupPattern());
    }

    /**
     * No callback is passed here, so the WebView flow carries on without waiting for this request.
     */
    private void notifyNewUserRegistration() {
        P2PRestCallHandler.Companion.getUserSignedupTask(this, authorizationStatus.getVendor().getId(), ClientInfo.get());
    }

    /**
     * JavaScript is enabled for the vendor pages. A fresh MyWebViewClient is attached on each
     * call, which starts its authUrl guard at null again.
     */
    private void initiateVendorLogin() {
        webview.setVisibility(View.VISIBLE);
        webview.getSettings().setJavaScriptEnabled(true);

        webview.setWebViewClient(new MyWebViewClient());

        if (isSignup) {
            webview.loadUrl(authorizationStatus.getSignUpUrl());
        } else
            webview.loadUrl(authorizationStatus.getVendorAuthUrl());
    }

    private void onAuthConflictDeepLink(DialogInfo dialogInfo) {
        new CabAlertDialog(this, new CabAlertDialog.OnDialogCallback() {
            @Override
            public void onNegativeSelected() {
                finishAuthActivityWithResult(1);
            }

            @Override
            public void onPositiveSelected() {
                authorizeCode(true);
            }
        }).createDialog(dialogInfo.getTitle(), dialogInfo.getContent(), dialogInfo.getPrimaryActionTitle(), dialogInfo.getSecondaryActionTitle(), false).show();
    }

    @Override
    protected void initializeView() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webview = ((WebView) findViewById(R.id.webView));

        // Cookies and cache are cleared before any page loads, so an earlier login session in the
        // WebView is not picked up.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        webview.clearCache(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Authentication");


        // After recreation authorizationStatus is read back from the saved state and the login
        // page is loaded again.
        if (savedInstanceState != null) {
            authorizationStatus = new Gson().fromJson(savedInstanceState.getString("authorizationStatus"), AuthorizationStatus.class);
            initiateVendorLogin();
            updatePageFinishUrlList();
            hideToolBar();
            return;
        }

        initiateVendorLogin();
        updatePageFinishUrlList();
        hideToolBar();
    }

    /**
     * An empty or missing config value leaves urlArray null and the progress bar untouched. The
     * pipe is escaped because split takes a regex, in which a bare | means alternation; "x|y"
     * becomes ["x","y"]. This runs after loadUrl, but page callbacks arrive later on the main
     * thread, so the list is in place before the first onPageFinished.
     */
    private void updatePageFinishUrlList() {
        String isUrlList = FirebaseRemoteConfigSingleton.getTag(TAG_KEY_WEB_LOAD_URL_LIST);
        if (CabCommonUtils.isNullOrEmpty(isUrlList)) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);

        urlArray = isUrlList.split("\\|");
    }

    /**
     * The layout has to provide the progressBar and webView ids that initializeView looks up.
     */
    @Override
    public int getLayout() {
        return R.layout.p2p_activity_user_auth;
    }

    @Override
    public String getProductCode() {
        return CabProduct.getProductCodeForP2p();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set on every resume and cleared only in finishAuthActivityWithResult.
        Globals.getInstance().setVendorAuthInitiated(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // authorizationStatus is saved, including any redirect URL stored during the flow, so that
        // onCreate can restore it after recreation.
        outState.putString("authorizationStatus", new Gson().toJson(authorizationStatus));
    }

    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);
        // isSignup stays false when the extra is absent.
        isSignup = bundle.getBoolean("isSignup");
        authorizationStatus = new Gson().fromJson(bundle.getString("authorizationStatus"), AuthorizationStatus.class);
    }

    @Override
    public void onBackPressed() {
        // Back finishes with result code 1 instead of taking the default back handling.
        finishAuthActivityWithResult();
    }

    @Override
    public void onClick(View v) {

    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * authUrl guards the callback URL so that the backend request is sent at most once per
         * client, even if later redirects match the pattern again.
         */
        private String authUrl;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            DebugLog.infoTagged("vendor_auth_url_finished", url);
            // The cache, disk files included, is cleared after every finished page.
            view.clearCache(true);
            checkForPageFinishURL(url);
        }

        @Override
        public void onPageStarted(WebView view, String redirectUrl, Bitmap favicon) {
            super.onPageStarted(view, redirectUrl, favicon);
            DebugLog.infoTagged("vendor_auth_url_started", redirectUrl);
            // The checks run in order, and an unhandled callback URL takes precedence over the
            // denied and signup tests. Once authUrl is set, later callback URLs fall through to
            // those tests.
            if (isAuthorizedCallBackURL(redirectUrl) && authUrl == null) {
                authUrl = redirectUrl;

                authorizationStatus.setVendorAuthRedirectUrl(redirectUrl);
                authorizeCode(null);
                view.setVisibility(View.GONE);
            } else if (isDeniedCallBackURL(redirectUrl)) {
                authorizationDenied();
                view.setVisibility(View.GONE);
                addEventAnalytics(R.string.tag_p2p_auth_failure);
            } else if (isUserRegistrationURL(redirectUrl)) {
                notifyNewUserRegistration();
                addEventAnalytics(R.string.tag_p2p_signup);
            }
        }
    }

    /**
     * The event name is prefixed with the user-auth tag string, and the combined String goes to
     * the other addEventAnalytics overload.
     */
    public void addEventAnalytics(int eventStringId) {
        addEventAnalytics(getString(R.string.tag_p2p_user_auth) + getString(eventStringId));
    }
}
