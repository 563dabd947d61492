/*
 * Runs a payment page inside a Juspay browser fragment, starting from a gateway map and portal URL
 * passed directly as intent extras, and reports the outcome back to the calling activity.
 * initialiseData must run first: it reads the map, adds the session token, forces the portal URL
 * onto https and stores the return URL. onCreate then builds the fragment arguments, adding a
 * success URL when the map holds one, and fixes transactionId for the tracker. Once the webview is
 * ready, a custom client matches each URL against the return URL and the success and error
 * schemes. A match sets the result and finishes the activity.
 */
package com.zalritro.payment.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.payment.R;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.utilities.activity.YatraBaseActivity;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;

import in.juspay.godel.analytics.GodelTracker;
import in.juspay.godel.browser.JuspayWebViewClient;
import in.juspay.godel.ui.JuspayBrowserFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JuspayPaymentSwiftActivity extends YatraBaseActivity {

    private JuspayBrowserFragment browserFragment;
    private String paymentUrl;
    private String returnUrl;
    private float updatedPrice;
    private HashMap<String, String> paymentGatewayData;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private String transactionId;

    /**
     * Returns "" when the map is null or has no suc key. It can still return null if suc is
     * present but mapped to null, since a HashMap allows null values.
     */
    private String getSuccessUrl() {
        if (paymentGatewayData != null && paymentGatewayData.containsKey("suc")) {
            return paymentGatewayData.get("suc");
        }
        return "";
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void initialiseData() {


        // The unchecked cast needs the extra to be a HashMap of strings. The map is then changed
        // in place by adding ssoToken.
        paymentGatewayData = (HashMap<String, String>) getIntent().getSerializableExtra("payment_response_key");
        String ssoToken = getIntent().getExtras().getString("ssoToken");
        if(ValidationUtils.isNullOrEmpty(ssoToken)){
            ssoToken = "";
        }
        paymentGatewayData.put("ssoToken", ssoToken);
        // returnUrl is only used as a prefix in shouldOverrideUrlLoading, where a match takes
        // priority over the success and error schemes.
        paymentUrl = getIntent().getStringExtra("portalUrl");
        returnUrl = getIntent().getStringExtra("rurl");

        // Force the payment URL onto https
        if (paymentUrl.indexOf("https://") == -1) {
            paymentUrl = "https" + paymentUrl.subSequence(paymentUrl.indexOf("http") + 4, paymentUrl.length());

        }

        com.example.javautility.AppLogger.log("Juspay","WEBURL:" + paymentUrl);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialiseData();
        browserFragment = new JuspayBrowserFragment();

        // getInt gives 0 for a missing UpdatedPrice. The value passes through a float and
        // Math.round back to an int before it is formatted.
        updatedPrice = getIntent().getExtras().getInt("UpdatedPrice");
        final String descriptionString = "Ref No "
                + paymentGatewayData.get("super_pnr")
                + " - " + TextFormatter.formatPriceText(Math.round(updatedPrice), this);

        Bundle initBundle = new Bundle();

        initBundle.putString("merchantId", "YATRA");

        initBundle.putString("displayNote", descriptionString);

        initBundle.putString("clientId", "yatra_android");

        initBundle.putString("orderId", paymentGatewayData.get("super_pnr"));

        // Domestic hotel bookings use the super PNR as the transaction id
        if (paymentGatewayData.get("product_code")!= null && paymentGatewayData.get("product_code").contains("domhotelandroid")) {
            transactionId = paymentGatewayData.get("super_pnr");
            initBundle.putString("transactionId",paymentGatewayData.get("super_pnr"));
        }
        else {
            transactionId = paymentGatewayData.get("ttid");
            initBundle.putString("transactionId",paymentGatewayData.get("ttid"));
        }
        initBundle.putString("amount",paymentGatewayData.get("amount"));

        // web url to open in the webview
        initBundle.putString("url", paymentUrl);

        // Built from the full map, so the token is posted to the payment page.
        initBundle.putString("postData",ValidationUtils.buildFormPostData(paymentGatewayData));

        // suc is only passed to the fragment when it is non-empty; a null or "" value leaves the
        // key out.
        if(!CommonUtils.isNullOrEmpty(getSuccessUrl())){
            initBundle.putString("suc", getSuccessUrl());
        }
        // keep the session token out of the logs
        HashMap<String, String> loggableData = new HashMap<>(paymentGatewayData);
        loggableData.remove("ssoToken");
        // The Bundle copy constructor copies the mappings, so replacing postData in loggableBundle
        // leaves initBundle's postData, which includes the token, unchanged.
        Bundle loggableBundle = new Bundle(initBundle);
        loggableBundle.putString("postData", ValidationUtils.buildFormPostData(loggableData));
        com.example.javautility.AppLogger.print("Payment","============================== ValidationUtils.buildFormPostData(paymentGatewayData) = "+ValidationUtils.buildFormPostData(loggableData));
        com.example.javautility.AppLogger.print("Payment","============================= initBundle = "+loggableBundle);
        // The arguments must be attached before setContentView shows the fragment.
        browserFragment.setArguments(initBundle);

        // Set an implementation of JuspayWebviewCallback
        browserFragment.setupJuspayWebviewCallbackInterface(webviewCallback);

        // Set an implementation of JuspayBackButtonCallback
        browserFragment
                .setupJuspayBackButtonCallbackInterface(backButtonCallback);

        // Set this fragment as the displayed view.
        setContentView(true, browserFragment);

        // These logs run after the fragment is shown and use the token-free copy of the map.
        com.example.javautility.AppLogger.log("Juspay","PaymentGatwayData:" + loggableData.toString());
        com.example.javautility.AppLogger.log("Juspay","ORDERID:" + paymentGatewayData.get("super_pnr"));
        com.example.javautility.AppLogger.log("Juspay","TXN ID:" + paymentGatewayData.get("ttid"));
        com.example.javautility.AppLogger.log("Juspay","AMOUNT:" + paymentGatewayData.get("amount"));
        com.example.javautility.AppLogger.log("Juspay","webUrl:" + paymentUrl);
    }

    // Delegates back presses to the Juspay fragment.
    @Override
    public void onBackPressed() {
        browserFragment.juspayBackPressedHandler(true);
    }

    // Installs the custom WebViewClient once the webview is ready
    JuspayBrowserFragment.JuspayWebviewCallback webviewCallback = new JuspayBrowserFragment.JuspayWebviewCallback() {

        @Override
        public void webviewReady() {
            // The client's constructor calls browserFragment.getWebView(), so it is created here,
            // after the fragment reports the webview exists.
            browserFragment.getWebView().setWebViewClient(
                    new JuspayPaymentSwiftWebClient());
        }
    };

    // Tracks a cancelled transaction and closes the screen
    JuspayBrowserFragment.JuspayBackButtonCallback backButtonCallback = new JuspayBrowserFragment.JuspayBackButtonCallback() {


        @Override
        public void transactionCancelled() {
            // Calls finish without setResult, so the caller gets RESULT_CANCELED and no data.
            GodelTracker.getInstance().trackPaymentStatus(getTransactionId(), GodelTracker.CANCELLED);
            finish();
        }

        // The JSON variant is a no-op; only the no-argument callback tracks and closes.
        @Override
        public void transactionCancelled(JSONObject cancelledResponse) throws JSONException {

        }
    };

    /**
     * Logs each started, finished and intercepted URL and otherwise defers to the Juspay base
     * client. The exception is shouldOverrideUrlLoading, which decides when the activity ends.
     */
    private class JuspayPaymentSwiftWebClient extends JuspayWebViewClient {
        public JuspayPaymentSwiftWebClient() {
            super(browserFragment.getWebView(), browserFragment);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            com.example.javautility.AppLogger.log("========================onPageFinished_URL: " + url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            com.example.javautility.AppLogger.log("================== onPageStarted_URL: " + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            com.example.javautility.AppLogger.log("SSLError" + error.toString());

            if (NetworkUtils.isProdBuild())
                handler.cancel();
            else
                handler.proceed();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            com.example.javautility.AppLogger.log("=================shouldOverrideUrlLoading_URL: " + url);
            // Intercepts the return URL and the payment result redirects and returns the outcome to the caller.
            Intent i = new Intent();
            if (url.startsWith(returnUrl)) {
                if (url.contains("?")) {
                    // Takes everything after the first "?", so any later "?" stays inside the
                    // returned text.
                    String payment_status_data = url.substring(url.indexOf("?") + 1);
                    i.putExtra("payment_status_key",
                            ResponseCodes.OK.getResponseValue());
                    i.putExtra("url_string_key", payment_status_data);
                    JuspayPaymentSwiftActivity.this.setResult(RESULT_OK, i);
                    // Exit the current activity and return to initiating Activity
                    JuspayPaymentSwiftActivity.this.finish();
                } else {
                    // A return URL with no query string carries no status, so it is left for the
                    // webview to load.
                    return false;
                }
            } else if (url.startsWith("yatra://payment_success")) {
                // The success scheme returns the whole URL, not just its query, under
                // url_string_key.
                GodelTracker.getInstance().trackPaymentStatus(getTransactionId(), GodelTracker.SUCCESS);
                i.putExtra("payment_status_key",
                        ResponseCodes.OK.getResponseValue());
                i.putExtra("url_string_key", url);
                JuspayPaymentSwiftActivity.this.setResult(RESULT_OK, i);
                // Exit the current activity and return to initiating Activity
                JuspayPaymentSwiftActivity.this.finish();
            } else if (url.startsWith("yatra://payment_error")) {
                GodelTracker.getInstance().trackPaymentStatus(getTransactionId(), GodelTracker.FAILURE);
                // The status defaults to the ERROR code and is overwritten only when the parsed
                // payment_status_key is an integer. A null or non-numeric value throws inside the
                // try and keeps the default.
                HashMap<String, String> result = PaymentUtils.processPaymentErrorURL(url);
                int responseCode = ResponseCodes.ERROR.getResponseValue();
                try {
                    responseCode = Integer.parseInt(result.get("payment_status_key"));
                } catch (Exception e) {
                }
                i.putExtra("payment_status_key",
                        responseCode);
                // A missing message, or the text "null", falls back to the localized
                // payment_error_message.
                if (null == result.get("payment_message_key") || "null".equals(result.get("payment_message_key"))) {
                    i.putExtra("payment_message_key",
                            getString(R.string.payment_error_message));
                } else {
                    i.putExtra("payment_message_key", result.get("payment_message_key"));
                }

                // Error outcomes also return RESULT_OK; the caller must read payment_status_key to
                // tell them apart.
                JuspayPaymentSwiftActivity.this.setResult(RESULT_OK, i);
                // Exit the current activity and return to initiating Activity
                JuspayPaymentSwiftActivity.this.finish();
            } else {
                // Unmatched URLs return false so the webview keeps loading them.
                return false;
            }

            // Reached only by the three branches that set a result and finish, so the webview does
            // not load the matched URL.
            return true;
        }
    }
}
