/*
 * Posts a payment form to a portal URL in a WebView and turns the navigations that follow into a
 * result for the calling activity. initialiseData reads the payment field map, token and URLs from
 * the intent, and onCreate builds the form body from them and posts it. PaymentWebViewClient
 * finishes with a status when the return URL or an app-scheme success or error URL is reached, and
 * lets other pages load. Setup failures, main-frame load errors and user cancellation are
 * broadcast as a custom action with a message extra rather than returned as a result.
 */
package com.zalritro.payment.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.payment.R;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.utilities.activity.YatraBaseActivity;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashMap;

import org.apache.http.util.EncodingUtils;

public class PaymentWebViewActivity extends YatraBaseActivity {
    private WebView webView;
    private String transactionId;
    /**
     * Payment fields from the intent. In the non-wallet flow the SSO token is added, and every
     * entry goes into the posted form.
     */
    private HashMap<String, String> paymentResponse;
    private float updatedPrice;
    private String portalUrl;
    private String returnUrl;
    /**
     * Stays null until showProgressBar binds it, which is why hideProgressBar checks for null.
     */
    private ProgressBar progressBar = null;
    private boolean fromPaytmWallet;

    /**
     * Returns the 'suc' entry of the payment map, or an empty string when the map is null or lacks
     * the key.
     */
    private String getSuccessCode(){
        if(paymentResponse !=null){
            if(paymentResponse.containsKey("suc")){
                return paymentResponse.get("suc");
            }
        }
        return "";
    }

    private void hideProgressBar() {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initialiseData() {
        // The extra must deserialize to a HashMap. Because initialiseData runs inside onCreate's
        // try block, a failed cast or missing map is caught there.
        paymentResponse = (HashMap<String, String>) getIntent().getSerializableExtra("payment_response_key");
        fromPaytmWallet = getIntent().getBooleanExtra("isFromPaytmWallet",
                false);
        String ssoToken = getIntent().getExtras().getString("ssoToken");
        // A null or empty token becomes an empty string before it is stored.
        if(ValidationUtils.isNullOrEmpty(ssoToken)){
            ssoToken ="";
        }
        // Wallet flows post the map as given, without the token.
        if(!fromPaytmWallet) {
            paymentResponse.put("ssoToken", ssoToken);
        }
        portalUrl = getIntent().getStringExtra("portalUrl");
        returnUrl = getIntent().getStringExtra("rurl");
        if(portalUrl.indexOf("https://")==-1){
            portalUrl = "https"+portalUrl.subSequence(portalUrl.indexOf("http")+4, portalUrl.length());
        }
        app.logging.DebugLog.debugTagged("url", "WEBURL:"+portalUrl);
    }


    /**
     * OK broadcasts a back-pressed message and closes without setting a result. CANCEL only
     * dismisses the dialog, and the payment page stays.
     */
    public void showCancelDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);

        // set title
        alertDialogBuilder.setTitle("Cancel Transaction?");

        // set dialog message
        alertDialogBuilder
                .setMessage("This would cancel your ongoing transaction.")
                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        Intent intent = new Intent("com.example.CUSTOM_ACTION");
                        intent.putExtra("web_view_message_key", "back button pressed");
                        sendBroadcast(intent);
                        finish();
                    }
                })
                .setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initialiseData();
            // The price extra is read as an int, stored as a float, and rounded back to an int for
            // formatting.
            updatedPrice = getIntent().getExtras().getInt("UpdatedPrice");

            // Builds 'Ref No ' plus the super PNR, ' - ' and the formatted price. A missing
            // super_pnr appears as the text 'null' through string concatenation.
            String displayNoteStr = "Ref No " + paymentResponse.get("super_pnr") + " - " + TextFormatter.formatPriceText(Math.round(updatedPrice), this);
            Bundle bundle = new Bundle();
            bundle.putString("displayNote", displayNoteStr);
            bundle.putString("orderId", paymentResponse.get("super_pnr"));

            // Product codes containing 'domhotelandroid' use the super PNR as the transaction id;
            // all others use ttid.
            if (paymentResponse.get("product_code") != null && paymentResponse.get("product_code")
                    .contains("domhotelandroid")) {
                transactionId = paymentResponse.get("super_pnr");
                bundle.putString("transactionId", paymentResponse.get("super_pnr"));
            } else {
                transactionId = paymentResponse.get("ttid");
                bundle.putString("transactionId", paymentResponse.get("ttid"));
            }
            bundle.putString("amount", paymentResponse.get("amount"));
            bundle.putString("url", portalUrl);
            String checksumPostData = ValidationUtils.buildFormPostData(paymentResponse);
            bundle.putString("postData", checksumPostData);
            setContentView(R.layout.activity_payment_web_view_activity);
            // showProgressBar runs after setContentView because it looks the bar up in that
            // layout.
            showProgressBar();
            webView = (WebView) findViewById(R.id.webview);
            webView.setWebViewClient(new PaymentWebViewClient());
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);

            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);

            String postData = "";
            // Wallet flows post only the map fields. Other flows prepend the display note, order
            // id, transaction id and amount as 'amountApp', then the map fields, and append the
            // success code when it is non-empty, as in '...&amountApp=500&<map fields>&suc=X'.
            if(fromPaytmWallet){
                postData = ValidationUtils.buildFormPostData(paymentResponse);
            }else{
                postData  = "displayNote="+displayNoteStr+"&orderId="+paymentResponse.get("super_pnr")+"&transactionId="+transactionId+"&amountApp="+paymentResponse.get("amount")+"&"+ValidationUtils.buildFormPostData(paymentResponse);
                if(!CommonUtils.isNullOrEmpty(getSuccessCode())){
                    postData = postData+"&suc="+getSuccessCode();
                }
            }
            // The post data carries the session token, so only its size is logged
            app.logging.DebugLog.debugTagged("Payment", "===Post data length ===" + postData.length());
            // The body is sent as a POST to the upgraded portal URL. Navigations it triggers then
            // pass through PaymentWebViewClient.
            webView.postUrl(portalUrl, EncodingUtils.getBytes(postData, "BASE64"));
        } catch (Exception ep) {
            // Any setup failure, including a missing extra or URL, is broadcast with the stack
            // trace cut to its first 600 characters. The activity stays open without a result.
            try {
                String ex = Log.getStackTraceString(ep);
                if (ex.length() > 600) {
                    ex = ex.substring(0, 600);
                }
                app.logging.DebugLog.debug("=======Webview initialise exception====: " + ex);
                Intent intent = new Intent("com.example.CUSTOM_ACTION");
                intent.putExtra("web_view_message_key",ex);
                sendBroadcast(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public void onBackPressed() {
        // Back never walks page history; it always asks for confirmation before cancelling.
        showCancelDialog();
    }

    /**
     * Remote config key whose value '0' turns off broadcasting page load errors.
     */
    private final String errorSendingTag = "enable_disable_payment_web_view_error_sending";
    private class PaymentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            app.logging.DebugLog.debug("=======Page loaded successfully===: " + url);
            // Hide the progress bar shortly after the page has loaded
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgressBar();
                }
            }, 800);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            app.logging.DebugLog.debug("=======onPageStarted===: " + url);
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors from sub-resources are ignored, so only failures of the main page are
            // broadcast.
            if (!request.isForMainFrame()) {
                return;
            }
            if (FirebaseRemoteConfigSingleton.getTag(errorSendingTag).equalsIgnoreCase("0")) {
                return;
            }
            app.logging.DebugLog.debug("=======onReceivedError=====Error loading page===: " + error.getDescription()+":::Error Code:::"+error.getErrorCode());
            Intent intent = new Intent("com.example.CUSTOM_ACTION");
            intent.putExtra("web_view_message_key",error.getDescription());
            sendBroadcast(intent);
        }


        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses are only logged. They are never broadcast or turned into a
            // result.
            super.onReceivedHttpError(view, request, errorResponse);
            app.logging.DebugLog.debug("========onReceivedHttpError=====: " + errorResponse.getStatusCode());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (FirebaseRemoteConfigSingleton.getTag(errorSendingTag).equalsIgnoreCase("0")) {
                return;
            }
            app.logging.DebugLog.debug("========onReceivedError=====Error loading page===: " + description + " ===failing URL===: " + failingUrl);
            Intent intent = new Intent("com.example.CUSTOM_ACTION");
            intent.putExtra("web_view_message_key", description +"failing url"+failingUrl);
            sendBroadcast(intent);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            app.logging.DebugLog.debug("=================shouldOverrideUrlLoading_URL: " + url);
            Intent intent = new Intent();
            // The return URL and the success and error schemes are classified as in the Amazon
            // flow, each finishing with RESULT_OK and a status extra. A return URL without a query
            // loads normally.
            if (url.startsWith(returnUrl)) {
                if (url.contains("?")) {
                    String queryString = url.substring(url.indexOf("?") + 1);
                    intent.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
                    intent.putExtra("url_string_key", queryString);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    return false;
                }

            } else if (url.startsWith("travelportal://payment_success")) {
                intent.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
                intent.putExtra("url_string_key", url);
                setResult(Activity.RESULT_OK, intent);
                finish();

            } else if (url.startsWith("travelportal://payment_error")) {
                // The status falls back to the generic code when the parsed value is absent or not
                // a number. A null or literal 'null' message uses the generic string.
                HashMap<String, String> responseMap = PaymentUtils.processPaymentErrorURL(url);
                int statusCode = ResponseCodes.ERROR.getResponseValue();
                try {
                    statusCode = Integer.parseInt(responseMap.get("payment_status_key"));
                } catch (Exception e) {
                }
                intent.putExtra("payment_status_key", statusCode);
                if (responseMap.get("payment_message_key") != null && !"null".equals(responseMap.get("payment_message_key"))) {
                    intent.putExtra("payment_message_key", responseMap.get("payment_message_key"));
                } else {
                    intent.putExtra("payment_message_key", getString(R.string.payment_error_message));
                }
                setResult(Activity.RESULT_OK, intent);
                finish();

            } else {
                // Unlike the Amazon flow, any other URL loads normally in the WebView and the
                // activity stays open.
                return false;
            }
            return true;
        }
    }
}
