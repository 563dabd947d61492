/*
 * Hosts a payment page in a WebView and turns the page's navigation into an activity result.
 * onCreate reads the start URL from the intent, forces it onto https and loads it.
 * PaymentUrlClient then checks each navigation, and on the return URL with a query or on a payment
 * success or error deep link it packs a status and payload into a result intent and finishes. Back
 * asks for confirmation and, if confirmed, finishes without a result.
 */
package com.zalritro.mini.train.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import app.logging.DebugLog;

import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.mini.train.R;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.utilities.activity.YatraBaseActivity;

import java.util.HashMap;

/**
 * WebView activity that displays payment pages.
 */
public class TrainWebViewActivity extends YatraBaseActivity {

    private String webUrl;
    /**
     * Prefix that marks the end of the payment flow; it keeps the intent value as passed in,
     * before the https rewrite applied to webUrl.
     */
    private String returnUrl;
    private WebView webView;

    /**
     * Must run before loadUrl; expects the portalUrl extra to be present, since a null extra
     * throws here, and to contain http, since the rewrite cuts at the first http.
     */
    public void initialiseData() {
        webUrl = getIntent().getStringExtra("portalUrl");
        returnUrl = getIntent().getStringExtra("portalUrl");
        if (!(webUrl.indexOf("https://") > -1)) {
            webUrl = "https" + webUrl.subSequence((webUrl.indexOf("http") + 4), webUrl.length());
        }
        DebugLog.debug(":::Train WEB URL::" + webUrl);

    }


    public void showCancelDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        final AlertDialog alertDialog;

        alertDialogBuilder.setTitle("Cancel Transaction?");
        alertDialogBuilder.setMessage("This would cancel your ongoing transaction.");
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // No setResult call here, so the caller receives the default cancelled result.
                finish();
            }
        });
        alertDialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_web_view_activity);

        initialiseData();
        webView = (WebView) findViewById(R.id.webview);

        // Installed before loadUrl so that the page's later navigations go through the return-URL
        // and deep-link checks.
        webView.setWebViewClient(new PaymentUrlClient());
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webView.loadUrl(webUrl);

    }

    @Override
    public void onBackPressed() {
        // Back never steps through the WebView history; it always goes through the cancel
        // confirmation.
        showCancelDialog();
    }

    /**
     * It overrides URL and determines whether the process is success or failure.
     */
    private class PaymentUrlClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            DebugLog.debug("=================shouldOverrideUrlLoading_URL: " + url);
            Intent returnIntent = new Intent();
            // Returning true means the navigation was consumed and the activity is finishing;
            // false lets the WebView load the URL itself.
            if (url.startsWith(returnUrl)) {
                if (url.contains("?")) {
                    // Only the text after the first ? is passed back, e.g. <return>?status=ok&id=7
                    // yields status=ok&id=7; a return URL with no query loads normally.
                    String responseString = url.substring(url.indexOf("?") + 1);
                    returnIntent.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
                    returnIntent.putExtra("url_string_key", responseString);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    return false;
                }
            } else if (url.startsWith("yatra://payment_success")) {
                returnIntent.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
                returnIntent.putExtra("url_string_key", url);
                setResult(RESULT_OK, returnIntent);
                finish();
            } else if (url.startsWith("yatra://payment_error")) {
                HashMap<String, String> urlResponse = PaymentUtils.processPaymentErrorURL(url);
                int responseCode = ResponseCodes.ERROR.getResponseValue();
                try {
                    // A missing or non-numeric status makes parseInt throw, so the ERROR code
                    // stays as the fallback.
                    responseCode = Integer.parseInt(urlResponse.get("payment_status_key"));
                } catch (Exception e) {
                }
                returnIntent.putExtra("payment_status_key", responseCode);
                // The literal text null is treated like an absent message and replaced by the
                // local error text.
                if (urlResponse.get("payment_message_key") != null &&
                        !"null".equals(urlResponse.get("payment_message_key"))) {
                    returnIntent.putExtra("payment_message_key", urlResponse.get
                            ("payment_message_key"));
                } else {
                    returnIntent.putExtra("payment_message_key", getString(R.string
                            .payment_error_message));
                }
                // RESULT_OK is set on the error path too, so the caller must read
                // payment_status_key to tell success from failure.
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                return false;
            }
            return true;
        }
    }
}
