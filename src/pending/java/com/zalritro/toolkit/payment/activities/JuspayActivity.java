package com.zalritro.toolkit.payment.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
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
import com.zalritro.toolkit.payment.domains.PaymentResponse;
import com.zalritro.toolkit.payment.utils.PaymentUtils;

import in.juspay.godel.analytics.GodelTracker;
import in.juspay.godel.browser.JuspayWebViewClient;
import in.juspay.godel.ui.JuspayBrowserFragment;
import in.juspay.godel.util.SessionInfo;

import java.util.HashMap;

public class JuspayActivity extends BaseActivity {
    private JuspayBrowserFragment juspayBrowserFragment;
    private float price;
    private HashMap<String, String> paymentGatewayData;
    private String transactionID;
    private String webUrl;


    /**
     * The client is installed only once the fragment says its web view exists, because the
     * WebViewClient constructor reads juspayBrowserFragment.getWebView().
     */
    JuspayBrowserFragment.JuspayWebviewCallback juspayWebviewCallback = new
            JuspayBrowserFragment.JuspayWebviewCallback() {
                @Override
                public void webviewReady() {
                    juspayBrowserFragment.getWebView().setWebViewClient(new WebViewClient());
                }
            };
    JuspayBrowserFragment.JuspayBackButtonCallback backButtonCallback = new
            JuspayBrowserFragment.JuspayBackButtonCallback() {
                @Override
                public void transactionCancelled() {
                    // No result is set here, so the caller receives the default cancelled result.
                    GodelTracker.getInstance().trackPaymentStatus(getTransactionID(), GodelTracker
                            .PaymentStatus.CANCELLED);
                    finish();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it fills paymentGatewayData and webUrl, which every later step reads.
        initialiseData();

        juspayBrowserFragment = new JuspayBrowserFragment();
        // Read as an int and stored as a float; a missing extra yields 0.
        price = getIntent().getExtras().getInt("UpdatedPrice");

        String displayNote = "Ref No " + paymentGatewayData.get("super_pnr") + " - " + TextFormatter.formatPriceText
                (Math.round(price), this);

        Bundle bundle = new Bundle();
        bundle.putString("merchantId", "YOUR_MERCHANT_ID");
        bundle.putString("displayNote", displayNote);
        bundle.putString("clientId", "YOUR_CLIENT_ID");
        // Only the keys are logged; the values include the SSO token.
        JavaUtilityLogger.log("PaymentGatwayData:" + paymentGatewayData.keySet().toString());
        JavaUtilityLogger.log("ORDERID:" + paymentGatewayData.get("super_pnr"));
        JavaUtilityLogger.log("TXN ID:" + paymentGatewayData.get("ttid"));
        JavaUtilityLogger.log("AMOUNT:" + paymentGatewayData.get("amount"));
        bundle.putString("orderId", paymentGatewayData.get("super_pnr"));
        // Hotel bookings use super_pnr as the transaction id and all other products use ttid. The
        // same value is stored in transactionID so later tracker calls match what the fragment was
        // given.
        if (paymentGatewayData.get("product_code").equalsIgnoreCase("mdomhotelandroid")) {
            transactionID = paymentGatewayData.get("super_pnr");
            bundle.putString("transactionId", paymentGatewayData.get("super_pnr"));
        } else {
            transactionID = paymentGatewayData.get("ttid");
            bundle.putString("transactionId", paymentGatewayData.get("ttid"));
        }
        bundle.putString("amount", paymentGatewayData.get("amount"));
        JavaUtilityLogger.log("webUrl:" + webUrl);
        bundle.putString("url", webUrl);
        // The form body is built from the whole map, so it includes the ssoToken entry added in
        // initialiseData.
        bundle.putString("postData", AppCommonUtils.buildFormPostData(paymentGatewayData));
        juspayBrowserFragment.setArguments(bundle);
        juspayBrowserFragment.setupJuspayWebviewCallbackInterface(juspayWebviewCallback);
        juspayBrowserFragment.setupJuspayBackButtonCallbackInterface(backButtonCallback);
        setContentView(juspayBrowserFragment, false);
        SessionInfo.getInstance().wasGodelEnabled();
    }

    @Override
    protected void onServiceSuccess(ResponseContainer response) {

    }

    @Override
    protected void onServiceError(ResponseContainer response, RequestCodes requestCode) {

    }

    public void initialiseData() {
        PaymentResponse paymentResponse = (PaymentResponse) getIntent().getExtras().get("payment_response_key");
        paymentGatewayData = paymentResponse.getPaymentGatewayData();

        String ssoToken = getIntent().getExtras().getString("ssoToken");
        // A null or empty token becomes "", so the map always holds an ssoToken key.
        ssoToken = (AppCommonUtils.isNullOrEmpty(ssoToken) ? "" : ssoToken);
        paymentGatewayData.put("ssoToken", ssoToken);
        webUrl = paymentGatewayData.get("paymentOptionUrl");
        // Force the payment page onto https
        if (webUrl.indexOf("https://") == -1) {
            webUrl = "https" + webUrl.subSequence(webUrl.indexOf("http") + 4, webUrl.length());
        }
        JavaUtilityLogger.log("WEBURL:" + webUrl);
    }

    @Override
    public void onBackPressed() {
        juspayBrowserFragment.juspayBackPressedHandler(true);
    }

    public String getTransactionID() {
        return transactionID;
    }

    private class WebViewClient extends JuspayWebViewClient {
        public WebViewClient() {
            super(juspayBrowserFragment.getWebView(), juspayBrowserFragment);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent data = new Intent();
            // Only the success and error callback schemes are intercepted; each ends the activity
            // with a result.
            if (url.startsWith("travelapp://payment_success")) {
                //Payment Success

                GodelTracker.getInstance().trackPaymentStatus(getTransactionID(), GodelTracker.PaymentStatus.SUCCESS);
                // The success result carries the OK code and the full callback URL for the caller
                // to inspect.
                data.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
                data.putExtra("url_string_key", url);
                setResult(Activity.RESULT_OK, data);
                finish();
            } else if (url.startsWith("travelapp://payment_error")) {
                //Payment Error
                GodelTracker.getInstance().trackPaymentStatus(getTransactionID(), GodelTracker.PaymentStatus.FAILURE);
                // Splits the error URL into the status and message keys read below.
                HashMap<String, String> result = PaymentUtils.processPaymentErrorURL(url);
                int errorCode = ResponseCodes.ERROR.getResponseValue();
                // If the status is absent or not numeric, parseInt throws and the generic ERROR
                // code set above is kept.
                try {
                    errorCode = Integer.parseInt(result.get("payment_status_key"));
                } catch (Exception ex) {
                }
                data.putExtra("payment_status_key", errorCode);
                // Falls back to the localized message when the message is missing or is the
                // literal text "null".
                if (result.get("payment_message_key") == null || "null".equals(result.get("payment_message_key"))) {
                    data.putExtra("payment_message_key", getString(R.string.payment_error_message));
                } else {
                    data.putExtra("payment_message_key", result.get("payment_message_key"));
                }
                // Errors also return RESULT_OK, so callers must tell success from failure by
                // payment_status_key.
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                // Returning false lets the web view load every other URL normally.
                return false;
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            JavaUtilityLogger.log("SSLError" + error.toString());
            // Any SSL error aborts the page load instead of continuing.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}
