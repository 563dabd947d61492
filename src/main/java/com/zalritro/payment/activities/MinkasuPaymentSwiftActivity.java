/*
 * Hosts a payment portal page in a WebView and hands the result back to the caller. onCreate reads
 * the payment map, portal URL and return URL from the launching Intent, rewrites the portal URL to
 * https, and POSTs a form built from the map and the order reference. onPostCreate then either
 * shows a toast, on a rooted or unsupported device, or builds a Minkasu Config from login state
 * and the map and attaches the SDK to the same WebView. That order matters: the SDK needs the
 * WebView and minkasuId that onCreate sets. The inner WebViewClient watches each navigation and
 * finishes the activity with a status Intent when it sees the return URL or a success or error
 * URL.
 */
package com.zalritro.payment.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.javautility.LogUtil;
import com.minkasu.android.twofa.model.Address;
import com.minkasu.android.twofa.model.Config;
import com.minkasu.android.twofa.model.CustomerInfo;
import com.minkasu.android.twofa.model.OrderInfo;
import com.minkasu.android.twofa.sdk.Minkasu2faSDK;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.R;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.utilities.activity.YatraBaseActivity;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.util.EncodingUtils;

public class MinkasuPaymentSwiftActivity extends YatraBaseActivity{

	

	private static final String TAG = "Minkasu";
	
	/**
	 * WebView to load Payment Portal URL
	 */
	private WebView webView;
	/**
	 * Payment portal URL
	 */
	private String portalUrl;
	/**
	 * Txn. details posted to the payment portal
	 */
	private HashMap<String, String> paymentData;
	/**
	 * Return URL for which WebView listens to redirect the page to native app
	 */
	private String returnUrl;

	/**
	 * Read from the int extra "UpdatedPrice", which is 0 when absent, and rounded only to format
	 * the display note.
	 */
	private float updatedPrice;
	private ProgressBar progressBar = null;
	private Config minkasuConfig;
	private String userIdentifier;
	/**
	 * Taken from the map's "minkasuId" in both product branches of onCreate, then used as the SDK
	 * order id and as transactionId in the POST body.
	 */
	private String minkasuId;
	public ArrayList<PaxDetails> paxList;

	/**
	 * Set in initMinkasuSdk. It decides whether the customer name comes from the stored profile or
	 * from the first passenger.
	 */
	private boolean guestUser;

	/**
	 * Returns an empty string when the lookup throws, so a guest then gets an empty user
	 * identifier.
	 */
	private String getAndroidId(Activity aActivity) {
		String androidId = "";

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
				androidId = Settings.Secure.getString(aActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
			} else {
				androidId = "";
			}
		} catch (Exception ex) {
			androidId = "";
			LogUtil.logError(ex.getMessage());
		}

		return androidId;
	}

	public String getMinkasuId() {
		return minkasuId;
	}

	/**
	 * Returns an empty string when the map is null or has no "suc" key, and callers test for
	 * emptiness before adding the success URL.
	 */
	private String getSuccessUrl() {
		String successUrl="";

		if(paymentData!=null&&paymentData.containsKey("suc"))
		{
			successUrl=paymentData.get("suc");
		}

		return successUrl;
	}

	/**
	 * Runs 500 ms after each page finishes. The null check covers a call made before
	 * showProgressBar has assigned the field.
	 */
	private void hideProgressBar() {
		try {
			if(progressBar!=null) {
				progressBar.setVisibility(View.GONE);
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Both token keys must be non-empty, whichever mode is chosen below. If either is missing, a
	 * toast is shown and the SDK is never initialised for this screen.
	 */
	private void initMinkasuSdk()
	{
		String sandboxAPIToken=paymentData.get("minkasuSandboxAccessToken");
		String prodAPIToken=paymentData.get("minkasuAccessToken");

		if((PaymentUtils.isNullOrEmpty(sandboxAPIToken))||(PaymentUtils.isNullOrEmpty(prodAPIToken)))
		{
			Toast.makeText(this,"Access token not found, please close the app and try again",Toast.LENGTH_SHORT).show();
			return;
		}

		try
		{
			//Get User Info from ShaPre
			UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(this);
			guestUser = SharedPreferenceForLogin.isCurrentUserGuest(this);
			CustomerInfo customerInfo = new CustomerInfo();
			// A logged-in user gives the profile name and email as the identifier. A guest gets
			// the first passenger's name, with "Test" for a null part or an empty list, and the
			// Android ID as the identifier.
			if (!guestUser) {
				customerInfo.setFirstName(userDetails.getFirstName());
				customerInfo.setLastName(userDetails.getLastName());
				userIdentifier=userDetails.getEmailId();
			} else {

				if (paxList != null && paxList.size() > 0) {
					customerInfo.setFirstName(paxList.get(0).getFirstName() == null ? "Test" : paxList.get(0).getFirstName());
					customerInfo.setLastName(paxList.get(0).getLastName() == null ? "Test" : paxList.get(0).getLastName());
				}
				else
				{
					customerInfo.setFirstName("Test");
					customerInfo.setLastName("Test");
				}
				userIdentifier=getAndroidId(this);
			}

			// Email and phone are set only when both are present. The phone is the ISD code joined
			// directly to the number, so "91" and "12345" give "9112345".
			if (userDetails != null
					&& !CommonUtils.isNullOrEmpty(userDetails.getEmailId())
					&& !CommonUtils.isNullOrEmpty(userDetails.getMobileNo())) {
				customerInfo.setEmail(userDetails.getEmailId());
				customerInfo.setPhone(userDetails.getIsdCode()+userDetails.getMobileNo());
			} else {
				customerInfo.setEmail("");
				customerInfo.setPhone("");
			}
			customerInfo.setAddress(new Address());

			//Configs
			if ((NetworkUtils.isRfsBuild() || NetworkUtils.isQaBuild())) {
				minkasuConfig = Config.getInstance("13593",sandboxAPIToken, userIdentifier, customerInfo);
				minkasuConfig.setSDKMode("SANDBOX");

			} else {
				minkasuConfig = Config.getInstance("13583",prodAPIToken, userIdentifier, customerInfo);
				minkasuConfig.setSDKMode("PRODUCTION");

			}
			LogUtil.log("Minkasu id >>>"+minkasuId);
			// The order id is the minkasuId set in onCreate, which is why this method only runs
			// from onPostCreate.
			OrderInfo orderInfo=new OrderInfo();
			orderInfo.setOrderId(minkasuId);
			minkasuConfig.setOrderInfo(orderInfo);


			// Any exception here is only logged, so the payment page stays usable without the SDK.
			Minkasu2faSDK.init(this,minkasuConfig, webView);

		}
		catch(Exception ex)
		{
			ex.toString();
			LogUtil.log("========== Minkasu Initalize error: "+ex.toString());
		}
	}
	/**
	 * Assigns the field as well as showing the bar. It must run after setContentView, or
	 * findViewById returns null.
	 */
	private void showProgressBar() {
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	private class PaymentWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			LogUtil.log("========================onPageFinished_URL: "+url);
			super.onPageFinished(view, url);
			// The Handler is created inside a WebView callback on the UI thread, so the delayed
			// hide runs on that thread.
			Handler hand=new Handler();
			hand.postDelayed(new Runnable() {
				public void run() {
					hideProgressBar();
				}
			}, 500);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			LogUtil.log("================== onPageStarted_URL: "+url);
			super.onPageStarted(view, url, favicon);

		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				android.net.http.SslError error) {
			LogUtil.log("SSLError"+error.toString());
			// Production builds abandon the load on an SSL error, and other builds continue past
			// it.
			if(NetworkUtils.isProdBuild())
				handler.cancel();
			else
				handler.proceed();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			LogUtil.log("=================shouldOverrideUrlLoading_URL: "+url);
			Intent intent=new Intent();

			// The "rurl" extra must be present, or this throws. A return URL without "?" is loaded
			// by the WebView itself.
			if (url.startsWith(returnUrl)) {
				// Only a return URL carrying a query string ends the payment
				if(url.contains("?")){
					url=url.substring(url.indexOf("?")+1);
					intent.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
					intent.putExtra("url_string_key", url);
					setResult(RESULT_OK, intent);
					finish();
				}
				else {
					return false;
				}
			}
			else if (url.startsWith("yatra://payment_success")) {
				// Unlike the return URL case, the whole URL is passed back, not just its query.
				intent.putExtra("payment_status_key", ResponseCodes.OK.getResponseValue());
				intent.putExtra("url_string_key", url);
				setResult(RESULT_OK, intent);
				finish();

			}
			else if (url.startsWith("yatra://payment_error")) {
				//Processing the Payment Error URL and Extract Error Code
				HashMap<String, String> responseMap = PaymentUtils.processPaymentErrorURL(url);
				// ERROR stays the status when the map has no "payment_status_key" or its value is
				// not an integer, because the parse exception is swallowed.
				int paymentStatus = ResponseCodes.ERROR.getResponseValue();
				try {
					paymentStatus = Integer.parseInt(responseMap.get("payment_status_key"));
				}
				catch(Exception exe) {
					//Do Nothing
				}

				intent.putExtra("payment_status_key", paymentStatus);
				//If error message not returned then send default error message
				if((responseMap.get("payment_message_key")==null)||"null".equals(responseMap.get("payment_message_key"))) {
					intent.putExtra("payment_message_key", getString(R.string.payment_error_message));
				}
				else {
					intent.putExtra("payment_message_key", responseMap.get("payment_message_key"));
				}
				setResult(RESULT_OK, intent);
				finish();
			}
			else { 
				// Returning false lets the WebView load any other URL itself. The true below tells
				// it the navigation was handled here.
				return false;
			}
			return true;

		};
	}
	
	/**
	 * Display the dialog to choose whether to cancel the payment or not
	 */
	public void showCancelDialog() {
		// OK finishes without calling setResult, so the caller sees the activity's default result
		// rather than a payment status.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Cancel Transaction?");
		builder.setMessage("This would cancel your ongoing transaction.");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
					finish();
			}
		});
		builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Get values from Intent extras and store in local variables
	 */
	public void initialiseData() {
		// The "payment_response_key" extra must be present, or the put below throws. A missing
		// ssoToken is stored as an empty string so the posted form always carries the key.
		paymentData = (HashMap<String, String>) getIntent().getSerializableExtra("payment_response_key");
		String ssoToken = getIntent().getExtras().getString("ssoToken");
		if(ValidationUtils.isNullOrEmpty(ssoToken)) {
			ssoToken = "";
		}
		paymentData.put("ssoToken", ssoToken);
		portalUrl=getIntent().getStringExtra("portalUrl");
		returnUrl=getIntent().getStringExtra("rurl");
		if(portalUrl.indexOf("https://")==-1)
			portalUrl="https"+portalUrl.subSequence(portalUrl.indexOf("http")+4, portalUrl.length());
		paxList = getIntent().getParcelableArrayListExtra("paxInfo");

		LogUtil.logWithTag(TAG,"WEBURL:"+portalUrl);
	}
	
	@Override
	public void onBackPressed() {
		showCancelDialog();
	}

	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		initialiseData();

		updatedPrice = getIntent().getExtras().getInt("UpdatedPrice");

		String strDisplayNote = "Ref No " + paymentData.get("super_pnr") + " - " + TextFormatter.formatPriceText(Math.round(updatedPrice),this);

		Bundle initBundle=new Bundle();
		initBundle.putString("merchantId", "YATRA");
		initBundle.putString("displayNote",strDisplayNote);
		initBundle.putString("clientId", "yatra_android");
		initBundle.putString("orderId",paymentData.get("super_pnr"));
		// Domestic hotel products use super_pnr as the transaction id, and all others use ttid.
		if((paymentData.get("product_code")!=null)&&(paymentData.get("product_code").contains("domhotelandroid"))){
			minkasuId=paymentData.get("minkasuId");
			initBundle.putString("transactionId",paymentData.get("super_pnr"));
		}else{
			minkasuId=paymentData.get("minkasuId");
			initBundle.putString("transactionId",paymentData.get("ttid"));
		}
		initBundle.putString("amount",paymentData.get("amount"));
		initBundle.putString("url",portalUrl);
		// The form body is built from every map entry, including the ssoToken added in
		// initialiseData.
		initBundle.putString("postData",ValidationUtils.buildFormPostData(paymentData));

		if(!CommonUtils.isNullOrEmpty(getSuccessUrl()))
		{
			initBundle.putString("suc",getSuccessUrl());
		}

		// Only keys are logged: the values carry access and session tokens
		LogUtil.logDetail("Payment", "============================== ValidationUtils.buildFormPostData(paymentGatewayData) keys = " + paymentData.keySet());
		LogUtil.logDetail("Payment","============================= initBundle keys = "+initBundle.keySet());

		setContentView(R.layout.activity_payment_web_view_activity);

		showProgressBar();

		webView = (WebView) findViewById(R.id.webview);
		// The client is set before postUrl so that redirects from the first page are already
		// intercepted.
		webView.setWebViewClient(new PaymentWebViewClient());

		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		
		//Loading POST URL
		LogUtil.logWithTag(TAG,"PaymentGatwayData keys:"+paymentData.keySet());
		LogUtil.logWithTag(TAG,"ORDERID:"+paymentData.get("super_pnr"));
		LogUtil.logWithTag(TAG,"TXN ID:"+paymentData.get("ttid"));
		LogUtil.logWithTag(TAG,"AMOUNT:"+paymentData.get("amount"));
		LogUtil.logWithTag(TAG,"webUrl:"+portalUrl);
		// The display note, ids and amount are joined as they are. Only the success URL below
		// passes through Uri.encode.
		String postData = "displayNote="+strDisplayNote+"&orderId="+paymentData.get("super_pnr")+
				"&transactionId="+minkasuId+"&amountApp="+paymentData.get("amount")+"&"+ValidationUtils.buildFormPostData(paymentData);

		//appending successUrl
		if(!CommonUtils.isNullOrEmpty(getSuccessUrl()))
		{
			postData+= "&suc="+Uri.encode(getSuccessUrl());
		}

		LogUtil.logWithTag("Payment","===Post data length ==="+postData.length());

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ECLAIR) {
			// The body is posted only on ECLAIR or later. On older levels nothing is loaded.
			webView.postUrl(portalUrl, EncodingUtils.getBytes(postData, "BASE64"));
		}
	}	
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// The SDK attaches to this WebView, so initialisation is attempted only once onCreate has
		// created it.
		if(webView!=null) {

			if((Minkasu2faSDK.isRooted()) || (!Minkasu2faSDK.isSupportedPlatform()))
			{
				Toast.makeText(this, "Device is Rooted", Toast.LENGTH_LONG).show();
			}
			else
			{
				initMinkasuSdk();
			}
		}
	}
}
