/*
 * Shows a web page in a WebView inside this fragment and closes the hosting activity whenever the
 * page cannot be shown. The host passes the address through setUrl before onActivityCreated runs,
 * and may hand over a progress dialog through setProgressDialog. onActivityCreated configures the
 * WebView with JavaScript enabled, attaches the shared client and loads the address. The client
 * finishes the activity on SSL or load errors and on lost connectivity, sends tel: links to the
 * dialer, and dismisses the progress dialog once a page finishes.
 */
package com.zalritro.toolkit.payment.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.toolkit.payment.R;

public class TermsAndConditionFragment extends Fragment {


    private WebView webView;
    /**
     * Supplied by the host; the client dismisses and clears it when a page finishes, so it is
     * dismissed at most once.
     */
    private Dialog progressDialog;
    /**
     * Must be set before onActivityCreated; null makes that method finish the host activity
     * instead of loading anything.
     */
    private String url;

    public Dialog getProgressDialog() {
        return progressDialog;
    }
    public void setProgressDialog(Dialog progressDialog) {
        this.progressDialog = progressDialog;
    }
    public WebView getWebView() {
        return webView;
    }
    public void setWebView(WebView webView) {
        this.webView = webView;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.avail_ecash_layout, null);
        return view;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // Any exception during setup, such as a missing view, is swallowed, and the fragment keeps
        // whatever was set up before it.
        try {

        webView = (WebView)getView().findViewById(R.id.ecash_webview);

        webView.getSettings().setDefaultTextEncodingName("utf-8");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The client is attached before loadUrl so the first load already goes through its
        // callbacks.
        webView.setWebViewClient(dealsWebviewClient);

        if(url == null) {
            getActivity().finish();
            return;
        }

        webView.loadUrl(url);
        }
        catch (Exception ignore){

        }
    }
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    WebViewClient dealsWebviewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view,url,favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            getActivity().finish();
        }

        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            getActivity().finish();
        }

        // Returning false lets the WebView load http and https addresses itself. Every other case
        // returns true, so the WebView loads nothing for it: a tel: link opens the dialer, or
        // finishes the activity on devices without a phone radio, and other schemes are dropped.
        // Without a connection the activity finishes before the scheme is looked at.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!AppCommonUtils.hasInternetConnection(getActivity())) {
                getActivity().finish();
            } else {
                if (url.startsWith("tel:")) {
                    TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                        getActivity().finish();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse(url));
                        startActivity(intent);
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Page callbacks may arrive after the fragment is detached or while the host is
            // closing; returning here keeps the dialog from being touched then.
            if(getActivity() == null || getActivity().isFinishing())
                return ;

            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            if (AppCommonUtils.isLogsToBeShown()) {
                System.out.println("*** Entered Deals onPageFinished *** with url " + url);
            }
        }

    };

}
