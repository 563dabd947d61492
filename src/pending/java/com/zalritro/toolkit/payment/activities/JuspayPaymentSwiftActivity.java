/*
 * Runs one payment inside the gateway library's browser fragment and turns the page it ends on
 * into an activity result. onCreate first calls initialiseData to read the gateway map and URLs
 * from the intent. It then fills the fragment's argument bundle, registers two callbacks and shows
 * the fragment. When the fragment reports its WebView is ready, the inner WebViewClient is
 * installed. Its shouldOverrideUrlLoading watches for the return URL and the app-scheme success
 * and error URLs, sets the result and finishes. transactionID is chosen in onCreate and read by
 * every GodelTracker call.
 */
package com.zalritro.toolkit.payment.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.appcommons.activities.BaseActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.networking.domains.ResponseContainer;

import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.utils.PaymentUtils;

import in.juspay.godel.analytics.GodelTracker;
import in.juspay.godel.browser.JuspayWebViewClient;
import in.juspay.godel.ui.JuspayBrowserFragment;

import java.util.HashMap;

public class JuspayPaymentSwiftActivity extends BaseActivity {

    private JuspayBrowserFragment juspayBrowserFragment;
    private HashMap<String, String> paymentGatewayData;
    private String webUrl;
    private String returnUrl;
    private float price;
    private String transactionID;

    /**
     * Replaces the fragment WebView's client with the inner WebViewClient, the only code here that
     * sets a result from page URLs. Its constructor reads the fragment's WebView, so it is built
     * here, after the ready signal.
     */
    JuspayBrowserFragment.JuspayWebviewCallback juspayWebviewCallback = new JuspayBrowserFragment.JuspayWebviewCallback() {
        @Override
        public void webviewReady() {
            juspayBrowserFragment.getWebView().setWebViewClient(new WebViewClient());
        }
    };

    /**
     * This activity starts no service request of its own, so both service callbacks have nothing
     * to handle.
     */
    @Override
    protected void onServiceSuccess(ResponseContainer responseContainer) {

    }

    @Override
    protected void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    /**
     * Called when the user backs out of the fragment. The cancellation is tracked against the
     * current transactionID, and the activity finishes without setResult, so the caller receives
     * Android's default RESULT_CANCELED.
     */
    JuspayBrowserFragment.JuspayBackButtonCallback backButtonCallback = new JuspayBrowserFragment.JuspayBackButtonCallback() {
        @Override
        public void transactionCancelled() {
            GodelTracker.getInstance().trackPaymentStatus(getTransactionID(), GodelTracker.PaymentStatus.CANCELLED);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything below, because it fills paymentGatewayData and webUrl, which
        // the bundle reads.
        initialiseData();

        juspayBrowserFragment = new JuspayBrowserFragment();

        Bundle arg = getIntent().getExtras();

        // The extra is read as an int and kept as a float; Math.round turns it back for display.
        // For example, 1499 gives "Ref No " plus super_pnr, " - " and the formatted 1499.
        price = arg.getInt("UpdatedPrice");

        String text = "Ref No " + paymentGatewayData.get("super_pnr") + " - " + TextFormatter.formatPriceText(Math.round(price),this);

        Bundle initBundle = new Bundle();
        initBundle.putString("merchantId", "YOUR_MERCHANT_ID");
        initBundle.putString("displayNote", text);
        initBundle.putString("clientId", "YOUR_CLIENT_ID");
        initBundle.putString("orderId", paymentGatewayData.get("super_pnr"));

        // The product code is compared case-insensitively. For the hotel code, super_pnr doubles
        // as order and transaction id; any other or null code uses ttid. The same value goes to
        // transactionID for tracking.
        if (paymentGatewayData.get("product_code") != null && paymentGatewayData.get("product_code").equalsIgnoreCase("mdomhotelandroid")) {
            transactionID = paymentGatewayData.get("super_pnr");
            initBundle.putString("transactionId", paymentGatewayData.get("super_pnr"));
        } else {
            transactionID = paymentGatewayData.get("ttid");
            initBundle.putString("transactionId", paymentGatewayData.get("ttid"));
        }

        initBundle.putString("amount", paymentGatewayData.get("amount"));
        initBundle.putString("url", webUrl);
        // The whole gateway map, including the ssoToken added in initialiseData, becomes the form
        // body posted to url.
        initBundle.putString("postData", AppCommonUtils.buildFormPostData(paymentGatewayData));

        juspayBrowserFragment.setArguments(initBundle);

        // Both callbacks are attached before the fragment is shown, so the ready and cancel events
        // reach this activity.
        juspayBrowserFragment.setupJuspayWebviewCallbackInterface(juspayWebviewCallback);
        juspayBrowserFragment.setupJuspayBackButtonCallbackInterface(backButtonCallback);

        setContentView(juspayBrowserFragment, false);

        Log.d("Juspay", "ORDERID:" + paymentGatewayData.get("super_pnr"));
        Log.d("Juspay", "TXN ID:" + paymentGatewayData.get("ttid"));
        Log.d("Juspay", "AMOUNT:" + paymentGatewayData.get("amount"));
        Log.d("Juspay", "webUrl:" + webUrl);
    }

    /**
     * Reads the gateway map from "payment_response_key" and adds ssoToken, stored as "" when
     * missing or empty so the map never holds null for it. Also reads the portal URL and the
     * return URL that shouldOverrideUrlLoading matches against.
     */
    public void  initialiseData() {
        paymentGatewayData = (HashMap<String, String>) getIntent().getSerializableExtra("payment_response_key");
        String token = getIntent().getExtras().getString("ssoToken");
        if(AppCommonUtils.isNullOrEmpty(token)){
            token = "";
        }
        paymentGatewayData.put("ssoToken", token);
        webUrl = getIntent().getStringExtra("portalUrl");
        returnUrl = getIntent().getStringExtra("rurl");
        if(webUrl.indexOf("https://") == -1){
            webUrl  = "https"+ webUrl.subSequence(webUrl.indexOf("http") + 4, webUrl.length());
        }
        Log.d("Juspay", "WEBURL:" + webUrl);

    }

    @Override
    public void onBackPressed() {
        juspayBrowserFragment.juspayBackPressedHandler(true);
    }

    /**
     * Extends the library's client, built from the fragment's WebView and the fragment. Each
     * override still calls super, except the redirect and SSL handling.
     */
    private class WebViewClient extends JuspayWebViewClient {

        public WebViewClient() {
           super(juspayBrowserFragment.getWebView(), juspayBrowserFragment);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            JavaUtilityLogger.log("================== onPageStarted_URL: " + url);
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            JavaUtilityLogger.log("========================onPageFinished_URL: " + url);
            super.onPageFinished(view, url);
        }

        /**
         * Returns true only when one of the three branches has set a result and is finishing;
         * false lets the WebView load the page. The return URL is checked first, so it wins over
         * the app-scheme prefixes.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            JavaUtilityLogger.log("=================shouldOverrideUrlLoading_URL: " + url);
            Intent returnIntent = new Intent();
            // Matched by prefix. The activity finishes only when a query string is present,
            // passing everything after the first '?'. For example, "rurl?a=1&b=2" gives "a=1&b=2".
            // Without '?', the WebView loads the URL itself.
            if (url.startsWith(returnUrl)) {
                if (url.contains("?")) {
                    String res = url.substring(url.indexOf("?") + 1);
                    returnIntent.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
                    returnIntent.putExtra("url_string_key", res);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {
                    return false;
                }

            } else if (url.startsWith("travelapp://payment_success")) {
                GodelTracker.getInstance().trackPaymentStatus(getTransactionID(), GodelTracker.PaymentStatus.SUCCESS);
                returnIntent.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
                returnIntent.putExtra("url_string_key", url);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();

            } else if (url.startsWith("travelapp://payment_error")) {
                GodelTracker.getInstance().trackPaymentStatus(getTransactionID(), GodelTracker.PaymentStatus.FAILURE);
                HashMap<String, String> errorMap = PaymentUtils.processPaymentErrorURL(url);
                int paymentStatus = ResponseCodes.ERROR.getResponseValue();
                // Starts from ERROR. A missing key or a non-numeric value makes parseInt throw,
                // which leaves the default in place.
                try {
                    paymentStatus = Integer.parseInt(errorMap.get("payment_status_key"));
                } catch (Exception e) {
                }
                returnIntent.putExtra("payment_status_key", paymentStatus);
                // The parsed message is used unless it is null or the literal text "null";
                // otherwise the string resource is shown.
                if (errorMap.get("payment_message_key") != null && !"null".equals((errorMap.get("payment_message_key")))) {
                    returnIntent.putExtra("payment_message_key", errorMap.get("payment_message_key"));
                } else {
                    returnIntent.putExtra("payment_message_key", getString(R.string.payment_error_message));
                }
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else {
                return false;
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            JavaUtilityLogger.log("SSLError" + error.toString());
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Null until onCreate has chosen the transaction id.
     */
    public String getTransactionID() {
        return transactionID;
    }
}
