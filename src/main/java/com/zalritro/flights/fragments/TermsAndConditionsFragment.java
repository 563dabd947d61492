/*
 * Loads a URL in a WebView and closes the host activity when loading cannot go on. Before
 * onActivityCreated, the host passes the URL through setUrl and, optionally, a progress dialog
 * through setDialog. onActivityCreated configures the WebView and loads the URL, or finishes the
 * activity when no URL was given. The client dismisses the dialog when a page finishes and
 * finishes the activity on SSL or load errors. It also routes links: http and https load in place,
 * tel opens the dialer, and any other scheme is consumed with no action.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalritro.flights.R;
import com.zalritro.utilities.utils.ValidationUtils;

public class TermsAndConditionsFragment extends Fragment {


    private String url;
    private Dialog dialog;

    /**
     * All progress and error handling for the page goes through this client; it is attached in
     * onActivityCreated before the load starts.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // If the activity is already gone or finishing, there is nothing to update.
            if (getActivity() == null || getActivity().isFinishing())
                return;
            dismissDialog();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On an SSL error the page is abandoned: the dialog closes and the host activity
            // finishes.
            dismissDialog();
            getActivity().finish();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            dismissDialog();
            getActivity().finish();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL, and false lets it load
            // normally. With no connection, the activity simply finishes.
            if (!ValidationUtils.hasInternetConnection(getActivity())) {
                getActivity().finish();
            } else {
                // A tel link opens the dialer with the number filled in and places no call.
                // Devices without phone hardware finish the activity instead.
                if (url.startsWith("tel:")) {
                    TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                        getActivity().finish();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Web links are the only URLs the WebView loads itself; anything else reaches
                    // the final return true and is dropped.
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Clearing the field after dismissing makes later calls, such as a second onPageFinished, do
     * nothing.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Must be called before onActivityCreated runs, because a null URL there finishes the
     * activity.
     */
    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception during setup is logged, the dialog is closed, and the activity is finished
        // if the fragment is still attached.
        try {
            WebView webView = (WebView) getView().findViewById(R.id.tnc_webview);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebViewClient(webViewClient);
            if (url == null) {
                dismissDialog();
                getActivity().finish();
                return;
            }
            webView.loadUrl(this.url);

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Unable to load page", ex);
            dismissDialog();
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tnc_layout, null);
        return view;
    }

    /**
     * The dialog given here is dismissed by this fragment once the page finishes or fails.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
