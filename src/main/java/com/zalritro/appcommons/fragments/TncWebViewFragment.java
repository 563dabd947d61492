/*
 * Shows a web page inside a fragment, loading the URL given by setUrl once the host activity is
 * created. The shared WebViewClient lets the WebView load only http and https links itself and
 * sends tel links to the dialer. It closes the host activity on load errors, SSL errors, missing
 * connectivity, or a device without telephony. An optional progress dialog set from outside is
 * dismissed when a page finishes loading.
 */
package com.zalritro.appcommons.fragments;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.R;
import com.zalritro.utilities.utils.ValidationUtils;

public class TncWebViewFragment extends Fragment {

    private String url;
    private Dialog progressDialog;

    /**
     * getActivity is null once the fragment is detached, so several callbacks check it before
     * closing the host.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if ((getActivity() != null && !getActivity().isFinishing()) && getProgressDialog() != null) {
                getProgressDialog().dismiss();
                // Clearing the field means later page finishes, such as those after redirects,
                // skip the dismissal.
                setProgressDialog(null);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error closes the host activity.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView not to load the URL itself; without a connection
            // the host is closed instead.
            if (!ValidationUtils.hasInternetConnection(getActivity())) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return true;
            }
            if (url.startsWith("tel:")) {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // PHONE_TYPE_NONE means the device has no telephony radio, so no dial intent is
                // started.
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                    getActivity().finish();
                    return true;
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // Only http and https links load inside the WebView; any other scheme is blocked
                // by the final return true.
                return false;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            WebView promo_webview = (WebView) getView().findViewById(R.id.tnc_webview);
            promo_webview.getSettings().setDefaultTextEncodingName("utf-8");
            promo_webview.getSettings().setJavaScriptEnabled(true);
            promo_webview.getSettings().setDomStorageEnabled(true);
            promo_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            promo_webview.setWebViewClient(webViewClient);
            // setUrl has to be called before this point, since the URL is not read from arguments.
            if (url == null) {
                getActivity().finish();
            }
            promo_webview.loadUrl(url);
        } catch (Exception e) {

        }
    }

    public Dialog getProgressDialog() {
        return progressDialog;
    }

    public void setProgressDialog(Dialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.available_promo_code_details, null);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
