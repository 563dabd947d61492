/*
 * Opens a Juspay browser fragment that posts the payment gateway data to the payment page, then
 * turns the page's redirects into an activity result. initialiseData must run first, because it
 * fills paymentGatewayData and paymentUrl, which onCreate packs into the fragment's argument
 * Bundle. onCreate also fixes transactionId, and the tracker calls in the back-button callback and
 * in the web client read it later. The custom WebViewClient is only installed once the fragment
 * reports its webview ready. From then on, success and error redirects set the result and finish
 * the activity.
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
import com.zalritro.payment.R;
import com.zalritro.payment.domains.PaymentResponse;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.utilities.activity.YatraBaseActivity;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;

import in.juspay.godel.analytics.GodelTracker;
import in.juspay.godel.browser.JuspayWebViewClient;
import in.juspay.godel.ui.JuspayBrowserFragment;
import in.juspay.godel.util.SessionInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JuspayActivity extends YatraBaseActivity {

	private JuspayBrowserFragment browserFragment;
	private String paymentUrl;
	private float updatedPrice;
	private HashMap<String, String> paymentGatewayData;
	private DrawerLayout drawerLayout;
	private Toolbar toolbar;
	private String transactionId;

	/**
	 * Holds null until onCreate chooses between super_pnr and ttid.
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * Requires a PaymentResponse extra under payment_response_key. The token is put into the map
	 * that getPaymentGatewayData returns, so the form post data built in onCreate carries it.
	 */
	public void initialiseData() {

		paymentGatewayData = ((PaymentResponse) getIntent().getExtras().get("payment_response_key"))
				.getPaymentGatewayData();
		String ssoToken = getIntent().getExtras().getString("ssoToken");
		// A missing or empty token becomes "", so the ssoToken key is always present in the map.
		if(ValidationUtils.isNullOrEmpty(ssoToken)){
			ssoToken = "";
		}
		paymentGatewayData.put("ssoToken", ssoToken);
		paymentUrl = paymentGatewayData.get("paymentOptionUrl");
		// Force the payment URL onto https
		if (paymentUrl.indexOf("https://") == -1) {
			paymentUrl = "https" + paymentUrl.subSequence(paymentUrl.indexOf("http") + 4, paymentUrl.length());

		}

		com.example.javautility.AppLogger.log("WEBURL:" + paymentUrl);

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before any read of paymentGatewayData or paymentUrl below.
		initialiseData();
		browserFragment = new JuspayBrowserFragment();

		// Bundle.getInt returns 0 when the extra is absent. The int is stored as a float and
		// rounded back, so 4999 is formatted as 4999 in the display note.
		updatedPrice = getIntent().getExtras().getInt("UpdatedPrice");
		final String descriptionString = "Ref No "
				+ paymentGatewayData.get("super_pnr")
				+ " - "
				+ TextFormatter.formatPriceText(Math.round(updatedPrice), this);

		Bundle initBundle = new Bundle();

		initBundle.putString("merchantId", "YATRA");

		initBundle.putString("displayNote", descriptionString);

		initBundle.putString("clientId", "yatra_android");

		// keep the session token out of the logs
		HashMap<String, String> loggableData = new HashMap<>(paymentGatewayData);
		// The copy keeps the token out of the log line only; paymentGatewayData still carries it
		// into postData.
		loggableData.remove("ssoToken");
		com.example.javautility.AppLogger.log("PaymentGatwayData:" + loggableData.toString());
		com.example.javautility.AppLogger.log("ORDERID:" + paymentGatewayData.get("super_pnr"));
		com.example.javautility.AppLogger.log("TXN ID:" + paymentGatewayData.get("ttid"));
		com.example.javautility.AppLogger.log("AMOUNT:" + paymentGatewayData.get("amount"));
		initBundle.putString("orderId", paymentGatewayData.get("super_pnr"));

		// Domestic hotel bookings use the super PNR as the transaction id
		if(paymentGatewayData.get("product_code").contains("domhotelandroid")){
			transactionId = paymentGatewayData.get("super_pnr");
			initBundle.putString("transactionId",paymentGatewayData.get("super_pnr"));
		}
		else {
			transactionId = paymentGatewayData.get("ttid");
			initBundle.putString("transactionId",paymentGatewayData.get("ttid"));
		}
		initBundle.putString("amount",paymentGatewayData.get("amount"));

		// web url to open in the webview
		com.example.javautility.AppLogger.log("webUrl:" + paymentUrl);
		initBundle.putString("url", paymentUrl);

		initBundle.putString("postData",ValidationUtils.buildFormPostData(paymentGatewayData));

		// The arguments are attached before the fragment is shown, so it starts with the order,
		// amount, URL and post data already set.
		browserFragment.setArguments(initBundle);

		// Set an implementation of JuspayWebviewCallback
		browserFragment.setupJuspayWebviewCallbackInterface(webviewCallback);

		// Set an implementation of JuspayBackButtonCallback
		browserFragment
				.setupJuspayBackButtonCallbackInterface(backButtonCallback);

		// Set this fragment as the displayed view.
		setContentView(true, browserFragment);

		SessionInfo.getInstance().wasGodelEnabled();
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
			// The client's constructor reads browserFragment.getWebView(), so it can only be built
			// once this callback reports the webview exists.
			browserFragment.getWebView().setWebViewClient(
					new JuspayWebClient());
		}
	};

	// Tracks a cancelled transaction and closes the screen
	JuspayBrowserFragment.JuspayBackButtonCallback backButtonCallback = new JuspayBrowserFragment.JuspayBackButtonCallback() {

		// The variant with a JSON response does nothing; only the no-argument variant tracks the
		// cancellation and closes the screen.
		@Override
		public void transactionCancelled(JSONObject cancelledResponse) throws JSONException {

		}

		@Override
		public void transactionCancelled() {
			// Finishes without calling setResult, so the caller receives RESULT_CANCELED and no
			// intent data.
			GodelTracker.getInstance().trackPaymentStatus(getTransactionId(), GodelTracker.CANCELLED);

            finish();
		}
	};

	/**
	 * Passes the fragment's webview and the fragment to the Juspay base client. Page start, finish
	 * and error events go straight to the base class; only SSL errors and URL loading get extra
	 * handling here.
	 */
	private class JuspayWebClient extends JuspayWebViewClient {
		public JuspayWebClient() {
			super(browserFragment.getWebView(), browserFragment);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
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
			// Intercepts the payment result redirects and returns the outcome to the caller.
			Intent i = new Intent();
			// On success the full redirect URL goes back under url_string_key with the OK response
			// code. Returning true stops the webview from trying to load the custom scheme.
			if (url.startsWith("yatra://payment_success")) {

				GodelTracker.getInstance().trackPaymentStatus(getTransactionId(), GodelTracker.SUCCESS);

				i.putExtra("payment_status_key",
						ResponseCodes.OK.getResponseValue());
				i.putExtra("url_string_key", url);
				JuspayActivity.this.setResult(RESULT_OK, i);
				// Exit the current activity and return to initiating Activity
				JuspayActivity.this.finish();
				return true;
			} else if (url.startsWith("yatra://payment_error")) {

				GodelTracker.getInstance().trackPaymentStatus(getTransactionId(), GodelTracker.FAILURE);

				// The status starts as the ERROR code and is replaced only if the parsed
				// payment_status_key is an integer. A null or non-numeric value, for example
				// "abc", throws, the catch swallows it, and the ERROR code stays.
				HashMap<String, String> result = PaymentUtils.processPaymentErrorURL(url);
				int responseCode = ResponseCodes.ERROR.getResponseValue();
				try {
					responseCode = Integer.parseInt(result.get("payment_status_key"));
				} catch (Exception e) {
				}
				i.putExtra("payment_status_key",
						responseCode);
				// A missing message, or the literal text "null", is replaced by the localized
				// payment_error_message string.
				if (null == result.get("payment_message_key") || "null".equals(result.get("payment_message_key"))) {
					i.putExtra("payment_message_key",
							getString(R.string.payment_error_message));
				} else {
					i.putExtra("payment_message_key", result.get("payment_message_key"));
				}

				// The result is RESULT_OK for errors too, so the caller must tell success from
				// failure by payment_status_key.
				JuspayActivity.this.setResult(RESULT_OK, i);
				// Exit the current activity and return to initiating Activity
				JuspayActivity.this.finish();
				return true;
			}
			// Any other URL returns false, so the webview loads it as usual.
			return false;
		}
		
	}

}
