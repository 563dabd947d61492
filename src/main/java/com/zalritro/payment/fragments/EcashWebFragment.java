/*
 * Hosts a WebView that loads a URL given through setUrl, and closes the host activity whenever
 * loading cannot continue. onActivityCreated sets up the WebView with UTF-8 text, JavaScript and
 * script-opened windows, attaches the shared webViewClient and loads the URL. The client routes
 * navigation: http and https pages load in place, tel links go to the dialer, and a lost
 * connection, a device without a phone radio, an SSL error or a load error each finish the
 * activity. A loading dialog passed in through setLoadingDialog is dismissed once a page finishes.
 */
package com.zalritro.payment.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.zalritro.payment.R;
import com.zalritro.utilities.utils.ValidationUtils;

import app.logging.DebugLog;

public class EcashWebFragment extends Fragment {

    private WebView webView;
    private String url;
    private Dialog loadingDialog;

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The WebView comes from getView(), so onCreateView must already have inflated
            // avail_ecash_layout.
            webView = (WebView) getView().findViewById(R.id.ecash_webview);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebViewClient(webViewClient);
            // setUrl must be called before this point; with no URL the host activity is asked to
            // finish.
            if (url == null) {
                getActivity().finish();
            }

            webView.loadUrl(url);

        } catch (Exception e) {

        }
    }

    /**
     * A single client serves the WebView for every page. Its callbacks check getActivity() for
     * null because the fragment may no longer be attached when they run.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Skips the cleanup once the activity is gone or finishing, so the dialog is not
            // touched after teardown.
            if (getActivity() == null ||getActivity().isFinishing())
                return;
            // The dialog is dismissed on the first finished page and the field is cleared, so
            // later page loads do nothing here.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (DebugLog.isEnabled()) {
                DebugLog.debug("*** Entered Deals onPageFinished *** with url " + url);
            }
        }

        // Returning false lets the WebView load http and https URLs itself. Every other path
        // returns true, so the WebView does not navigate: a tel: link on a phone opens the dialer
        // and returns true, and a mailto: link is neither loaded nor handled.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (!ValidationUtils.hasInternetConnection(getActivity())) {
                getActivity().finish();
            } else if (url.startsWith("tel:")) {
                TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // PHONE_TYPE_NONE means the device has no telephony radio, so dialing is
                // impossible and the activity is closed instead.
                boolean isPhone = (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE ? false : true);
                if (!isPhone)
                    getActivity().finish();
                else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                }
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }

            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Any SSL error ends the flow by finishing the host activity instead of showing the
            // page.
            Activity activity = getActivity();
            if (activity != null)
                activity.finish();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any error reported through this callback also closes the host activity.
            Activity activity = getActivity();
            if (activity != null)
                activity.finish();
        }


    };

    /**
     * Must be set before onActivityCreated, which reads it once to load the page.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * This is the dialog that onPageFinished dismisses after the first page load completes.
     */
    public void setLoadingDialog(Dialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against a container.
        View mAvailEcash = inflater.inflate(R.layout.avail_ecash_layout, null);
        return mAvailEcash;
    }
}
