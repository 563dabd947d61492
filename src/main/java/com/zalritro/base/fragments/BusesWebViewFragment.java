/*
 * Hosts a WebView that loads a URL handed in through setUrl, and keeps navigation inside it only
 * for http and https links. The URL must be set before onActivityCreated, where the WebView is
 * configured and the page is loaded. The shared webViewClient dismisses an optional loading dialog
 * once a page finishes and opens the dialer for tel: links. On lost connectivity, load errors or
 * SSL errors it stores a message through SharedPreferenceUtils and finishes the host activity.
 */
package com.zalritro.base.fragments;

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

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;

import app.logging.DebugLog;

public class BusesWebViewFragment extends Fragment {

    private WebView webView;
    private String url;
    private Dialog dialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.buses_layout, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            webView = (WebView)getView().findViewById(R.id.buses_webview);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            // Set before loadUrl, so the first page load already goes through the client's
            // callbacks.
            webView.setWebViewClient(webViewClient);

            // Without a URL there is nothing to show, so the host activity is closed.
            if (url == null) {
                getActivity().finish();
            }
            webView.loadUrl(url);
        } catch (Exception e) {

        }
    }

    /**
     * A field initializer runs at construction, so the client already exists when
     * onActivityCreated attaches it.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Set to null after dismissal, so later page finishes skip this block.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            // When the finished page is this fixed address, the back history is cleared, so going
            // back cannot return to pages loaded before it.
            if ("https://mh.travel.example/all-packages".equals(url)) {
                webView.clearHistory();
            }

            if (CommonUtils.isLogsToBeShown()) {
                DebugLog.debug("*** Entered Buses onPageFinished *** with url " + url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The offline check comes first, so with no connection even tel: links close the
            // screen with the offline message.
            if (!CommonUtils.hasInternetConnection(getActivity())) {
                SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.offline_error_message_text), getActivity());
                getActivity().finish();
            } else if (url.startsWith("tel:")) {
                // PHONE_TYPE_NONE means a tel: link cannot be dialled, so the screen closes with
                // the not-supported message instead of starting the dialer.
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // Device has no telephony radio
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                    SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.feature_not_supported_text), getActivity());
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse(url));
                    startActivity(intent);
                }
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // Returning false lets the WebView load http and https itself; every other scheme,
                // including handled tel: links, falls through to true and is not loaded.
                return false;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Any error reported here ends the screen with the same offline message used for lost
            // connectivity.
            SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.offline_error_message_text), getActivity());
            getActivity().finish();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // An SSL problem is handled like a lost connection: the offline message is stored and
            // the host activity finishes.
            SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.offline_error_message_text), getActivity());
            getActivity().finish();
        }
    };

    public Dialog getDialog() {
        return dialog;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Lets the host attach a dialog that onPageFinished dismisses after the first finished page.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Must be called before onActivityCreated; a null URL closes the host activity there.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
