/*
 * Hosts a WebView that loads a check-in URL from the fragment arguments, shows a progress dialog
 * while pages load and captures each finished page's HTML. setupWebView, called from
 * onActivityCreated, enables JavaScript, registers an HtmlJSInterface as HTMLOUT and observes it.
 * The WebViewClient shows progress on page start, and on finish dismisses it, records the URL and
 * injects script that passes the markup back to update, which stores it in html. tel: links open
 * the dialer when the device has telephony.
 */
package com.zalritro.appcommons.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.logging.DebugLog;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.WebCheckInWebviewActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.HtmlJSInterface;

import java.util.Observable;
import java.util.Observer;

public class WebCheckInWebviewFragment extends Fragment implements Observer {

    private WebView webView;
    private String url;

    /**
     * showProgress returns early while this is non-null, so at most one dialog exists;
     * dismissProgress clears it only if it is showing, so a dialog the user cancelled stays set
     * and later pages show no new one.
     */
    private ProgressDialog progressDialog;

    /**
     * Picks the progress text: true until the first onPageFinished, so only the first load shows
     * the redirect message and later loads show the loading text.
     */
    boolean redirecting = true; //first time when page loads we consider it is redirecting.

    private String html;


    public WebCheckInWebviewFragment() {
    }

    public WebView getWebView() {
        return webView;
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Requires arguments holding "url"; the WebView is found through the activity, so it must be
     * in the activity's view hierarchy by onActivityCreated.
     */
    private void setupWebView() {

        Bundle bundle = this.getArguments();
        url = bundle.getString("url");

        HtmlJSInterface fromHtml = new HtmlJSInterface();

        webView = getActivity().findViewById(R.id.web_checkin_webview);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(fromHtml, "HTMLOUT");
        // Registers this fragment so update receives the HTML the injected script sends through
        // HTMLOUT.
        fromHtml.addObserver(this);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);


    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            DebugLog.debug("Current page url is:" + url);
            if (getActivity() == null)
                return;

            if (getActivity() != null && getActivity().isFinishing()) {
                dismissProgress();
            }
            if (getActivity() != null) {
                String progressText = redirecting ? WebCheckInWebviewFragment.this.getResources().getString(R.string.redirect_to_web_checkin) : WebCheckInWebviewFragment.this.getResources().getString(R.string.loading_txt);
                showProgress(progressText);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // From here on every page start counts as ordinary loading.
            redirecting = false;
            // A static field on the activity, so it holds the last finished URL across all
            // instances.
            WebCheckInWebviewActivity.checkInUrl = url;
            dismissProgress();
            // Hands the loaded page's HTML to the HTMLOUT interface
            view.loadUrl("javascript:(function() { window.HTMLOUT.setHtml('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');})();");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (getActivity() == null)
                return;
            if (getActivity() != null && getActivity().isFinishing()) {
                dismissProgress();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true stops the WebView from loading the URL once the fragment is detached.
            if (getActivity() == null) {
                return true;
            }

            if (getActivity().isFinishing()) {
                dismissProgress();
            }

            // A tel: link is always consumed, so the WebView never loads it; the dialer opens only
            // when the device reports a phone type.
            if (url.startsWith("tel:")) {
                final TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }
            // Other URLs get the default handling and load in this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private void showProgress(String progressText) {

        if (progressDialog != null) {
            return;
        }

        // Needs an attached activity; callers check getActivity first.
        progressDialog = new ProgressDialog(getActivity());

        AppCommonUtils.colorProgressBarInProgressDialog(getActivity(),
                progressDialog, R.color.app_widget_accent);


        // Back can cancel the dialog, but touching outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(progressText);
        progressDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_web_check_in_webview, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWebView();
    }


    @Override
    public void onDestroy() {
        // Dismisses the dialog only while an activity is still attached; failures are logged.
        super.onDestroy();
        try {
            if (getActivity() == null)
                return;
            dismissProgress();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Stores the page HTML only from HtmlJSInterface, casting the data to String.
        if (observable instanceof HtmlJSInterface) {
            String html = (String) data;
            this.html = html;
        }
    }
}
