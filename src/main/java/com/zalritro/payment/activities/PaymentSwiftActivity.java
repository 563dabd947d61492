/*
 * Runs the pay-now step of a booking and then tracks the payment until the server reports a final
 * result. makePaymentCall builds a request and hands it to PayNowPresenter. The presenter's
 * callbacks pick a route from the response's redirect map: launch an external UPI or wallet app,
 * start the Amazon Pay SDK, call a UPI ID service, or pass the response to the parent's
 * controller. Routes that leave the app store the response in mPaymentResponseContainer and start
 * pollingTimerTask, whose ticks return through timerTaskCallBack and pick the Amazon or UPI status
 * call by the isFromAmazonPolling flag. Poll results arrive in onServiceSuccess and
 * onServiceError, keyed by RequestCodes; they stop the timer once a transaction completes or fails
 * and lead to the booking call or an error message.
 */
package com.zalritro.payment.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.crypto.AuthListener;
import app.crypto.ProcessException;
import app.crypto.SecureRequest;
import app.logging.DebugLog;
import app.payment.binding.UpiPaymentWaitingPopupBinding;
import listeners.PromoCodeValidationListener;
import androidx.browser.customtabs.CustomTabsIntent;

import appconfig.ClientInfo;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.R;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.payment.domains.SwiftPaymentResponseContainerUPI;
import com.zalritro.payment.fragments.PaymentCardDetailsFragment;
import com.zalritro.payment.fragments.PaymentUpiFragment;
import com.zalritro.payment.interfaces.PayNowCallback;
import com.zalritro.payment.presenters.PayNowPresenter;
import com.zalritro.payment.services.PaymentService;
import com.zalritro.payment.utils.AmazonError;
import com.zalritro.payment.utils.CommonDialogHelperView;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.PollingTimerTask;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.ResponseProcessor;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayNowCallback for pay-now results, PromoCodeValidationListener for the promo dialog
 * choices and PollingTimerTask.TimerTaskListener for poll ticks; all of them work on the shared
 * fields below, and subclasses supply the abstract hooks.
 */
public abstract class PaymentSwiftActivity extends PaymentActivity implements PayNowCallback, PromoCodeValidationListener, PollingTimerTask.TimerTaskListener {
    
    /**
     * Replaced by a new instance on each pay-now or UPI ID call; dismissProgressDialog and
     * hideProgressDialog act only when it exists and is showing.
     */
    private ProgressDialog progressDialog;
    private CountDownTimer countDownTimer;

    /**
     * Set by proceedToAmazonPayment from the redirect map; REDIRECT_TO_LOB_URL_VALUE is read later
     * by makePostAmazonSuccessCall, so that call depends on the Amazon flow having run first.
     */
    private String SIGNATURE_URL_VALUE, VERIFICATION_URL_VALUE, REDIRECT_TO_LOB_URL_VALUE;
    /**
     * Static flag passed to CommonDialogHelperView when the promo dialog opens; being static, it
     * is shared by every instance of the activity.
     */
    public static boolean isExclusiveOfferPrimeSelected;
    /**
     * The response the current external flow belongs to; poll requests copy their parameters from
     * it, so setPaymentResponse must run before any polling starts.
     */
    private SwiftPaymentResponseContainer mPaymentResponseContainer;
    /**
     * Created in onCreate; every start and stop call checks it for null first.
     */
    private PollingTimerTask pollingTimerTask;
    /**
     * Both in seconds; startCommonPolling sets them, and they are multiplied by 1000 before
     * reaching the timer.
     */
    private long pollIntervalInSec;
    private long pollDurationAfterGettingAppControl;
    /**
     * This and the next two constants are Firebase Remote Config keys read through
     * FirebaseRemoteConfigSingleton.getTag: the timeout message for status polls, and the switch
     * that enables Amazon polling.
     */
    private final String TAG_KEY_PAYMENT_STATUS_CONNECTION_TIME_OUT_MESSAGE = "payment_status_Connection_time_out_mes_for_upi";
    private final String TAG_AMAZON_POLLING_TIME = "amazon_polling_time";
    private final String TAG_ENABLE_AMAZON_POLLING = "enable_amazon_polling";
    /**
     * isFromPhonePe is passed to the UPI polling service on every tick; isFromAmazonPolling
     * decides in timerTaskCallBack which status call a tick makes. Each flow sets both around the
     * moment it starts the timer.
     */
    private boolean isFromPhonePe = false;
    private boolean isFromAmazonPolling = false;
    private boolean isSandbox = true;
    /**
     * alertDialog and upiCountDownTimer belong to the UPI waiting popup; every place that closes
     * the popup checks both for null before cancelling.
     */
    private AlertDialog alertDialog;
    private CountDownTimer upiCountDownTimer;
    /**
     * Set from the UPI ID service reply; in UPI mode it is sent as mtxnid on every poll, replacing
     * the redirect map's value.
     */
    private String mTxnIdForUPI = "";
    /**
     * 8 × 60 × 1000 = 480000 ms, the popup countdown length, which first shows as "08:00".
     */
    private long countdownDurationMillis = 8 * 60 * 1000;
    /**
     * Built by makePaymentCall and reused by makePaymentCallInPromoFailure, so the promo retry
     * path needs an earlier makePaymentCall.
     */
    private Request paymentRequest;
    public String adjustedAmountAfterRemovingPromo = "";
    /**
     * Milliseconds spent building the request in makePaymentCall, measured from the inherited
     * startTime.
     */
    public long payNowStartTime = 0;
    public static AmazonError AMAZONWEBVIEW_PAYMENT_STATUS;
    private static final int REQUEST_CODE = 1;
    /**
     * Request codes for startActivityForResult; onActivityResult shortens polling only for these
     * three.
     */
    private static final int PHONEPE_REQUEST = 123;
    private static final int CREDPAY_REQUEST = 105;
    private boolean isNoUpiAvaiable;
    Intent noSeatAvailableIntent;

    private static final int REQUEST_CODE_FOR_UPI_INTENT = 101;

    /**
     * Builds the JSON body for the failure status service. A tenant that CommonUtils reports as
     * non-empty has its slashes stripped, so "/abc/" becomes "abc". Otherwise the tenant is put
     * unchanged, and a null value given to JSONObject.put removes the key. A JSONException is
     * logged, and the object built so far is returned.
     */
    private JSONObject buildJsonRequest(String message, String eventType) {

        JSONObject requestObject = new JSONObject();

        try {
            requestObject.put("superPnr", getSuperPNR());
            requestObject.put("eventType", eventType);
            requestObject.put("message", message);
            String tenant = getTenant();
            if(!CommonUtils.isNullOrEmpty(tenant))
                requestObject.put("tenant", tenant.replace("/",""));
            else
                requestObject.put("tenant", tenant);
        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }

        return requestObject;
    }

    @Override
    public void changePaymentOption() {
        // Acts only when the back stack has entries. A second pop runs when the card details
        // fragment is current, so two entries are removed in that case.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            if (paymentFragment instanceof PaymentCardDetailsFragment)
                getSupportFragmentManager().popBackStack();

            // After popping, the UPI fragment's shared instance becomes current and the layout is
            // reset: header text, zero padding on the session timeout view if it is present, and a
            // hidden bottom bar.
            paymentFragment = PaymentUpiFragment.getSharedInstance();
            setToolbarHeaderText(getResources().getString(R.string.payment_make_payment));
            if(findViewById(R.id.session_timeout_layout) != null) {
                findViewById(R.id.session_timeout_layout).setPadding(0,0,0,0);
            }
            bottomBarView.hideBottomBar();
        }
    }

    @Override
    public void changePromoCode(String promoCode, boolean isPrimeOffer) {
        // Sends the user back to review with no error text, carrying the chosen promo code and
        // prime flag.
        redirectToReviewScreenToChangePromoCode("", promoCode, isPrimeOffer);
    }

    @Override
    public void continueWithoutPromoCode(final SwiftPaymentResponseContainer responseContainer) {
        // Removes the promo fields from the stored request and repeats the pay-now call.
        makePaymentCallInPromoFailure(responseContainer);
    }

    @Override
    public void continueWithPromoCodeWaringMessage(SwiftPaymentResponseContainer responseContainer) {
        // Reached when the user accepts a promo warning. onPayNowSuccess returned early for this
        // response, so the controller hand-off and the Success tracking happen here; the ttid is
        // stored again.
        if (responseContainer != null && responseContainer.getRedirectMap() != null) {
            SharedPreferenceForPayment.storeTtidOfBooking(responseContainer.getRedirectMap().get("ttid"), PaymentSwiftActivity.this);
            onPaymentControllerResponse(responseContainer);
            trackPaymentStatus("Success", paymentMode.getPaymentName());
        }
    }

    /**
     * dismiss removes the dialog window; any exception it throws is logged and not rethrown.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public boolean isFareBreakupIconEnabled() {
        return false;
    }

    @Override
    public boolean isPromoCodeEnabled() {
        return false;
    }

    /**
     * Sets both the balance payable and the displayed text to the same amount.
     */
    private void changeAmountInBottomBar(int amount) {
        bottomBarView.setBalancePayableAmount(amount);
        bottomBarView.setText(amount);
    }

    /**
     * Rewrites the stored paymentRequest in place for a retry without promo. amountDisplayed
     * becomes the redirect map's amount less redeemed eCash and ylp, and promoCode, promoType and
     * discount are blanked. The amount is also kept in adjustedAmountAfterRemovingPromo. Without
     * an "amount" key the empty string reaches Integer.parseInt, which throws
     * NumberFormatException.
     */
    private void changeExistingPaymentRequest(SwiftPaymentResponseContainer responseContainer) {
        HashMap<String, String> requestParamsMap = paymentRequest.getRequestParams();
        String bookingAmount = (responseContainer != null && responseContainer.getRedirectMap() != null && responseContainer.getRedirectMap().containsKey("amount")) ? responseContainer.getRedirectMap().get("amount") : "";
        int adjustedAmount = getBookingAmountAfterAdjustingRedeemedECash(bookingAmount);
        adjustedAmountAfterRemovingPromo = "" + adjustedAmount;
        requestParamsMap.put("amountDisplayed", "" + adjustedAmount);
        requestParamsMap.put("promoCode", "");
        requestParamsMap.put("promoType", "");
        requestParamsMap.put("discount", "");
    }

    /**
     * Drops any fraction, then subtracts. Example: "1499.50" becomes "1499"; with 100 eCash
     * redeemed and getYlp() returning 50, the result is 1499 − 150 = 1349. The result can be
     * negative when the deductions exceed the amount.
     */
    private int getBookingAmountAfterAdjustingRedeemedECash(String bookingAmount) {
        if (bookingAmount.contains(".")) {
            bookingAmount = bookingAmount.split("\\.")[0];
        }
        return Integer.parseInt(bookingAmount) - (SharedPreferenceForPayment.getECashRedeemed(this) + getYlp());
    }

    private CustomTabsIntent getCustomTabIntent() {
        return new CustomTabsIntent.Builder()
                .setToolbarColor(Color.BLACK).build();
    }

    /**
     * Builds the charge parameters for the Amazon Pay SDK request: the total from "amount", the
     * currency fixed to INR, and the seller order id from "mtxnid". A missing key yields a null
     * value.
     */
    private Map<String, String> getProcessChargeParams(SwiftPaymentResponseContainer paymentResponseContainer) {
        HashMap<String, String> redirectParams = paymentResponseContainer.getRedirectMap();
        Map<String, String> responseMap = new HashMap<String, String>();

        responseMap.put("orderTotalAmount", redirectParams.get("amount"));
        responseMap.put("orderTotalCurrencyCode", "INR");
        responseMap.put("sellerOrderId", redirectParams.get("mtxnid"));
        return responseMap;
    }

    /**
     * Combines the current user's mobile number and email from login preferences with the
     * subclass's promo code and the given ylp.
     */
    private Request buildPayswiftRequest(HashMap<String, String> map, int ylp) {
        Request payswiftRequest = RequestBuilder.buildPaySwiftPaymentRequestWithCommonParams(this, map, SharedPreferenceForLogin.getCurrentUser(this).getMobileNo(), SharedPreferenceForLogin.getCurrentUser(this).getEmailId(), getPromoCode(), ylp);
        return payswiftRequest;
    }

    @Override
    public void makePaymentCall(HashMap<String, String> requestMap, String promoType) {
        // The order matters. The subclass fills requestMap before the request is built from it,
        // the hook may change the map, and the map is then set on the request again so the hook's
        // changes are included.
        startTime = System.currentTimeMillis();
        buildLOBRequestParams(requestMap, promoType);
        paymentRequest = buildPayswiftRequest(requestMap, getYlp());
        updateAmountToRedeemValue(requestMap);
        paymentRequest.setRequestParams(requestMap);
        // Example: startTime 1000 and a current time of 1040 give payNowStartTime 40 ms.
        payNowStartTime= System.currentTimeMillis() - startTime;
        makePayswiftCall();

    }

    /**
     * Does nothing here. makePaymentCall calls it after building the request, so a subclass can
     * override it to adjust requestMap before the map is set on the request.
     */
    public void updateAmountToRedeemValue(HashMap<String, String> requestMap) {

    }

    /**
     * Packs an Amazon Pay outcome into a ResponseContainer for sendFailureEvent. The message joins
     * three parts with hyphens: message "FAIL", no request and errorMessage "E1" give "FAIL--E1".
     * A null or empty errorMessage becomes "".
     */
    public ResponseContainer createResponseInstanceForAmazonPay(int responseCode, String message, SecureRequest secureRequest, String errorMessage) {
        String transactionId = "";
        if (secureRequest != null && secureRequest.getTransactionId() != null) {
            transactionId = secureRequest.getTransactionId();
        }
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "";
        }
        ResponseContainer responseContainer = new ResponseContainer();
        responseContainer.setResCode(responseCode);
        responseContainer.setResMessage(message + "-" + transactionId + "-" + errorMessage);
        return responseContainer;
    }

    /**
     * Like dismissProgressDialog, but it calls hide, which keeps the dialog object so it can be
     * shown again.
     */
    private void hideProgressDialog() {

        DebugLog.debug("::::hiding progress dialog");

        try {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.hide();
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Needs paymentRequest from an earlier makePaymentCall.
     */
    private void makePaymentCallInPromoFailure(SwiftPaymentResponseContainer responseContainer) {
        changeExistingPaymentRequest(responseContainer);
        makePayswiftCall();
    }

    /**
     * Each call creates a fresh dialog, shows it and starts the pay-now call; the presenter gets
     * this activity and reports back through its PayNowCallback methods.
     */
    private void makePayswiftCall() {
        progressDialog = new ProgressDialog(this);
        showProgressDialog();
        PayNowPresenter payNowPresenter = new PayNowPresenter(this);
        payNowPresenter.startPayNow(this, paymentRequest, getProductCode(), ClientInfo.get());
    }

    /**
     * Amazon status poll. It sends the stored ttid and the mtxnid of mPaymentResponseContainer,
     * and sends nothing while that container or its redirect map is null. The reply arrives under
     * REQUEST_CODE_ONE.
     */
    private void makePollingApiCallForAmazon() {
        Request request = new Request();
        HashMap<String, String> hashMap = new HashMap<>();
        if (mPaymentResponseContainer != null && mPaymentResponseContainer.getRedirectMap() != null) {
            hashMap.put("ttid", SharedPreferenceForPayment.getTtidOfBooking(PaymentSwiftActivity.this));
            hashMap.put("mtxnid", mPaymentResponseContainer.getRedirectMap().get("mtxnid"));
            request.setRequestParams(hashMap);
            PaymentService.makeAmazonPaymentPollingService(request, RequestCodes.REQUEST_CODE_ONE, PaymentSwiftActivity.this, PaymentSwiftActivity.this, ClientInfo.get());
        }
    }

    /**
     * Status poll for UPI and app-based flows. In UPI mode the mtxnid from the UPI ID reply
     * replaces the redirect map's value. overrideLastPoll comes from the timer tick and adds
     * "overrideLastPoll"="true". Replies come back under REQUEST_SEND_PAYMENT_STATUS_CODE.
     */
    public void makePollingApiCallForUpi(boolean overrideLastPoll) {
        Request request = new Request();
        HashMap<String, String> hashMap = new HashMap<>();
        if (mPaymentResponseContainer != null && mPaymentResponseContainer.getRedirectMap() != null) {
            // Every redirect-map entry is forwarded as a poll parameter.
            for (String key : mPaymentResponseContainer.getRedirectMap().keySet()) {
                hashMap.put(key, mPaymentResponseContainer.getRedirectMap().get(key));
            }
            if (paymentMode == PaymentMode.UPI) {
                hashMap.put("mtxnid", mTxnIdForUPI);
            }
            if(overrideLastPoll)
                hashMap.put("overrideLastPoll", "true");
            request.setRequestParams(hashMap);
            PaymentService.makeUpiPaymentPollingService(request, RequestCodes.REQUEST_SEND_PAYMENT_STATUS_CODE, PaymentSwiftActivity.this, PaymentSwiftActivity.this, isFromPhonePe(), ClientInfo.get(), paymentMode);
        }
    }

    /**
     * Reads three URLs from the redirect map, stores the response, and hands a POST backend
     * request to the Amazon Pay SDK. Results come through pwainCallback. An exception from
     * processPayment is logged, and polling starts either way.
     */
    private void proceedToAmazonPayment(SwiftPaymentResponseContainer responseContainer) {
        SIGNATURE_URL_VALUE = responseContainer.getRedirectMap().get("signatureUrl");
        VERIFICATION_URL_VALUE = responseContainer.getRedirectMap().get("verificationUrl");
        REDIRECT_TO_LOB_URL_VALUE = responseContainer.getRedirectMap().get("redirectToLobUrl");
        setPaymentResponse(responseContainer);
        com.amazon.pwain.sdk.PWAINMerchantBackendRequest request = new com.amazon.pwain.sdk.PWAINMerchantBackendRequest(Uri.parse(SIGNATURE_URL_VALUE), getProcessChargeParams(responseContainer), Uri.parse(VERIFICATION_URL_VALUE), com.amazon.pwain.sdk.PWAINMerchantBackendRequest.HttpMethod.POST);
        // setFlags replaces the activity intent's existing flags with FLAG_ACTIVITY_NO_HISTORY
        // before the intent is passed to the SDK.
        getIntent().setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try
        {
            com.amazon.pwain.sdk.PayWithAmazon.processPayment(request, this,pwainCallback, new ResponseProcessor(),getIntent());
        }
        catch (Exception e)
        {
            DebugLog.debug("exception caught " + e);
        }
        startAmazonPolling();
    }

    /**
     * Opens the redirect map's intentUrl with ACTION_VIEW, then starts polling. If no app can take
     * the intent, startActivityForResult throws, the exception is logged and polling does not
     * start.
     */
    private void proceedToCredPayPayment(SwiftPaymentResponseContainer responseContainer) {
        setPaymentResponse(responseContainer);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(responseContainer.getRedirectMap().get("intentUrl")));
            startActivityForResult(intent,CREDPAY_REQUEST);
            startCommonPolling(responseContainer);
            setFromPhonePe(false);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Only the "INTENT" transaction type (compared ignoring case) opens an app, limited to the
     * package set on the intent, and starts polling. Any other type goes to the parent's
     * controller. isFromPhonePe is set to true after polling starts and reaches the polling
     * service on each tick.
     */
    private void proceedToPhonePePayment(SwiftPaymentResponseContainer responseContainer) {
        setPaymentResponse(responseContainer);
        if (responseContainer.getRedirectMap().containsKey("PhonePeTxnType") && responseContainer.getRedirectMap().get("PhonePeTxnType").equalsIgnoreCase("INTENT")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(responseContainer.getRedirectMap().get("PhonePeRedirectUrl")));
                intent.setPackage("com.phonepe.app");
                startActivityForResult(intent, PHONEPE_REQUEST);
                startCommonPolling(responseContainer);
                setFromPhonePe(true);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else
            onPaymentControllerResponse(responseContainer);
    }

    /**
     * Like the cred flow, but restricted to the redirect map's packageName, so only that app can
     * handle the intent.
     */
    private void proceedToUpiIntent(SwiftPaymentResponseContainer responseContainer) {
        setPaymentResponse(responseContainer);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(responseContainer.getRedirectMap().get("intentUrl")));
            intent.setPackage(responseContainer.getRedirectMap().get("packageName"));
            startActivityForResult(intent, REQUEST_CODE_FOR_UPI_INTENT);
            setFromPhonePe(false);
            startCommonPolling(responseContainer);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Posts the message and event type to the failure status service; the reply arrives under
     * REQUEST_CODE_TWO and is only logged.
     */
    public void sendPaymentFailureStatus(String message, String eventType) {
        JSONObject requestObject = buildJsonRequest(message, eventType);
        String jsonString = requestObject.toString();
        PaymentService.makeServiceForPaymentFailureStatus(RequestBuilder.buildPaymentFailureStatusRequestParams(), RequestCodes.REQUEST_CODE_TWO, (FragmentActivity) getContext(), PaymentSwiftActivity.this, jsonString, getTenant(), ClientInfo.get());
    }

    /**
     * Handles a pay-now reply that failed at business level. Cases are checked in order: redirect,
     * promo failure, prime warning, then a general error. Every path except the ccwebapp redirect
     * ends with sendFailureEvent.
     */
    @Override
    public void onPayNowFailWithServiceSuccess(SwiftPaymentResponseContainer responseContainer) {
        dismissProgressDialog();
        if (responseContainer.isRedirect()) {
            String rurl = responseContainer.getRurl();

            try {
                // An rurl containing "ccwebapp" goes to startConfirmActivityForBooking, which is
                // empty here, and the method returns early.
                if (rurl.contains("ccwebapp")) {
                    Intent intent = new Intent();
                    intent.putExtra("url_string_key", rurl);
                    startConfirmActivityForBooking(intent);
                    return;
                } else {
                    // Any other rurl is taken as a fully qualified activity class name; if no such
                    // class exists, the ClassNotFoundException is logged and no screen opens. The
                    // flags bring an existing instance of that activity to the front instead of
                    // stacking a new one.
                    Intent intent = new Intent(PaymentSwiftActivity.this, Class.forName(rurl));
                    String errorMessage = "";
                    if (responseContainer.getRedirectMap().containsKey("errMsg"))
                        errorMessage = responseContainer.getRedirectMap().get("errMsg");
                    // Messages that are empty or contain "hiccup" are replaced by the generic
                    // payment error text; the same rule recurs throughout the class.
                    if (TextUtils.isEmpty(errorMessage) || errorMessage.contains("hiccup"))
                        errorMessage = getResources().getString(R.string.payment_error_generic);
                    sendPaymentFailureStatus(errorMessage, paymentMode.getPaymentName());
                    intent.putExtra("errMsg", errorMessage);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                DebugLog.error(e.getMessage());
            }
        } else if (!responseContainer.isPromoSuccess()) {
            showDialogOnPromoFailure(responseContainer);
        } else if (responseContainer.isPrimeWarning()) {
            onLOBPaymentFailure(responseContainer);
        } else {
            String errorMessage = responseContainer.getMessage();
            if (TextUtils.isEmpty(errorMessage) || errorMessage.contains("hiccup"))
                errorMessage = getResources().getString(R.string.payment_error_generic);

            // With no stored uuid from the review and pax details response, the user goes back to
            // review with the message; otherwise the message is shown in place.
            if(ValidationUtils.isNullOrEmpty(getUuidFromSaveReviewAndPaxDetailsResponse(this))) {
                redirectToReviewScreenToChangePromoCode(errorMessage, "", false);
            } else {
                ValidationUtils.displayErrorMessage(this, errorMessage,false);
            }
            trackPaymentStatus("Failure", paymentMode.getPaymentName());
            sendPaymentFailureStatus(errorMessage, paymentMode.getPaymentName());
        }
        sendFailureEvent(responseContainer);
    }

    /**
     * Handles a transport-level pay-now failure: it shows the response message or the generic
     * text, then reports it to the failure status service and as a failure event.
     */
    @Override
    public void onPayNowFailure(ResponseContainer responseContainer) {
        dismissProgressDialog();
        DebugLog.debug("Pay Now API Failure");
        String errorMessage = "";
        try {
            // The generic message is used when getResMessage throws or returns a null or empty
            // message.
            errorMessage = responseContainer.getResMessage();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        if (TextUtils.isEmpty(errorMessage))
            errorMessage = getResources().getString(R.string.payment_error_generic);
        ValidationUtils.displayErrorMessage(this, errorMessage, false);
        sendPaymentFailureStatus(errorMessage, paymentMode.getPaymentName());
        sendFailureEvent(responseContainer);
    }

    /**
     * Success codes are OK or 0. The first matching branch wins, so the order matters: promo
     * warning dialog, prime warning, Amazon (verificationUrl present), the two pg values that lead
     * to proceedToUpiIntent, the pg value for proceedToPhonePePayment, payop mw with bankCode PTM,
     * payop cred, UPI mode, and finally the controller.
     */
    @Override
    public void onPayNowSuccess(final SwiftPaymentResponseContainer responseContainer) {
        DebugLog.debug("Pay Now API Success");
        if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue() || responseContainer.getResCode() == 0) {
            if (responseContainer.getRedirectMap() != null)
                SharedPreferenceForPayment.storeTtidOfBooking(responseContainer.getRedirectMap().get("ttid"), PaymentSwiftActivity.this);
            // A promo warning counts only on a successful reply with a valid promo and non-empty
            // warning text.
            if (responseContainer.isSuccess() && responseContainer.isPromoSuccess() && responseContainer.getPromoWarning() != null && responseContainer.getPromoWarning().length() > 0) {
                dismissProgressDialog();
                showDialogOnPromoFailure(responseContainer);
                // Tracked when the user goes on from the dialog (continueWithPromoCodeWaringMessage).
                return;
            } else if (responseContainer.isPrimeWarning()) {
                onLOBPaymentSuccess(responseContainer);
            } else if (responseContainer.getRedirectMap() != null && responseContainer.getRedirectMap().get("verificationUrl") != null) {
                dismissProgressDialog();
                proceedToAmazonPayment(responseContainer);
            } else if (responseContainer.isSuccess() && responseContainer.getRedirectMap() != null && responseContainer.getRedirectMap().containsKey("pg") && responseContainer.getRedirectMap().get("pg").equalsIgnoreCase("paytm_gateway")) {
                dismissProgressDialog();
                proceedToUpiIntent(responseContainer);
            } else if (responseContainer.isSuccess() && responseContainer.getRedirectMap() != null && responseContainer.getRedirectMap().containsKey("pg") && responseContainer.getRedirectMap().get("pg").equalsIgnoreCase("phonepe_upi_in")) {
                dismissProgressDialog();
                proceedToUpiIntent(responseContainer);
            } else if (responseContainer.isSuccess() && responseContainer.getRedirectMap() != null && responseContainer.getRedirectMap().containsKey("pg") && responseContainer.getRedirectMap().get("pg").equalsIgnoreCase("ppay_android")) {
                dismissProgressDialog();
                proceedToPhonePePayment(responseContainer);
            } else if (responseContainer.isSuccess() && responseContainer.getRedirectMap() != null && responseContainer.getRedirectMap().containsKey("payop") && responseContainer.getRedirectMap().get("payop").equalsIgnoreCase("mw") && responseContainer.getRedirectMap().containsKey("bankCode") && responseContainer.getRedirectMap().get("bankCode").equalsIgnoreCase("PTM")) {
                dismissProgressDialog();
                launchPaytmWalletProcess(responseContainer);
            }else if (responseContainer.isSuccess() && responseContainer.getRedirectMap() != null && responseContainer.getRedirectMap().containsKey("payop") && responseContainer.getRedirectMap().get("payop").equalsIgnoreCase("cred")) {
                dismissProgressDialog();
                proceedToCredPayPayment(responseContainer);
            } else if (paymentMode!= null && paymentMode == PaymentMode.UPI) {
                dismissProgressDialog();
                makeApiCallForUpiID(responseContainer);
            } else {

                // Fallback route. The response goes to the parent's controller at once, and the
                // dialog is dismissed 1500 ms later on this thread's looper, so it stays up for
                // 1.5 s after the hand-off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        dismissProgressDialog();

                    }
                }, 1500);
                onPaymentControllerResponse(responseContainer);
            }
            // Every branch under an OK code is tracked as "Success", except the promo warning
            // dialog, which returns above.
            trackPaymentStatus("Success", paymentMode.getPaymentName());
        } else if (responseContainer.getResCode() == ResponseCodes.SKIP_PAYMENT.getResponseValue()) {
            dismissProgressDialog();
            SharedPreferenceForPayment.storeTtidOfBooking(responseContainer.getRedirectMap().get("ttid"), PaymentSwiftActivity.this);
            onLOBPaymentSuccess(responseContainer);
        } else {
            // Any other code is tracked as Failure and its server message is shown.
            dismissProgressDialog();
            trackPaymentStatus("Failure", paymentMode.getPaymentName());
            ValidationUtils.displayErrorMessage(this, responseContainer.getResMessage(), false);
        }
    }

    /**
     * UPI ID step. It stores the response, copies every redirect-map entry into the request, shows
     * a new progress dialog and calls the service; the reply comes back under REQUEST_CODES_TEN.
     * With a null container or map nothing happens and no dialog is shown.
     */
    public void makeApiCallForUpiID(SwiftPaymentResponseContainer responseContainer) {
        Request request = new Request();
        HashMap<String, String> hashMap = new HashMap<>();
        if (responseContainer != null && responseContainer.getRedirectMap() != null) {
            setPaymentResponse(responseContainer);
            for (String key : responseContainer.getRedirectMap().keySet()) {
                hashMap.put(key, responseContainer.getRedirectMap().get(key));
            }
            request.setRequestParams(hashMap);
            progressDialog = new ProgressDialog(this);
            showProgressDialog();
            PaymentService.makeUpiIdService(request, RequestCodes.REQUEST_CODES_TEN, PaymentSwiftActivity.this, PaymentSwiftActivity.this, ClientInfo.get());
        }

    }

    /**
     * Error replies. Status-poll errors stop the timer, close the UPI popup and show a message;
     * Amazon poll errors stop polling and show one; REQUEST_CODE_THREE is ignored;
     * REQUEST_CODE_BASE_ONE resets the stored is_price_updated flag to false.
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

        boolean res = requestCode.equals(RequestCodes.REQUEST_SEND_PAYMENT_STATUS_CODE);
        if (res) {
            String errorMessage = "";
            // The offline text is used for no network, the remote config text for a timeout, and
            // otherwise the server message; it stays "" when none applies.
            if (responseContainer.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
                errorMessage = getString(R.string.pay_now_offline_error_message_text);
            } else if (responseContainer.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                errorMessage = FirebaseRemoteConfigSingleton.getTag(TAG_KEY_PAYMENT_STATUS_CONNECTION_TIME_OUT_MESSAGE);
            } else if (responseContainer.getResMessage() != null) {
                errorMessage = responseContainer.getResMessage();
            }
            if (pollingTimerTask != null) {
                pollingTimerTask.stopPollingTimer();
            }
            if (paymentMode == PaymentMode.UPI) {
                if (alertDialog != null && upiCountDownTimer != null) {
                    alertDialog.cancel();
                    alertDialog.dismiss();
                    upiCountDownTimer.cancel();
                }
            }

            final String message = errorMessage;
            // The message is posted to this thread's looper, so it is shown after the current
            // callback returns.
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    ValidationUtils.displayErrorMessage(PaymentSwiftActivity.this, message,false);

                }
            });
        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            String errorMessage = "";
            if (responseContainer.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
                errorMessage = getString(R.string.pay_now_offline_error_message_text);
            } else if (responseContainer.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                errorMessage = FirebaseRemoteConfigSingleton.getTag(TAG_KEY_PAYMENT_STATUS_CONNECTION_TIME_OUT_MESSAGE);
            } else if (responseContainer.getResMessage() != null) {
                errorMessage = responseContainer.getResMessage();
            }
            stopAmazonPolling();
            final String message = errorMessage;
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    ValidationUtils.displayErrorMessage(PaymentSwiftActivity.this, message,false);

                }
            });
        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_THREE)) {

        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {
            SharedPreferenceForPayment.storeMiscellaneousData("is_price_updated", false, PaymentSwiftActivity.this);
        }
    }

    /**
     * Success replies, keyed by request code. Status-poll and Amazon-poll replies cast the
     * container to SwiftPaymentResponseContainerUPI and act only once getTxnComplete is "true";
     * until then, polling continues.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        DebugLog.debug("inside payswift activity in onResponseObained");
        if (requestCode.equals(RequestCodes.REQUEST_SEND_PAYMENT_STATUS_CODE)) {
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                final SwiftPaymentResponseContainerUPI upiContainer = (SwiftPaymentResponseContainerUPI) responseContainer;
                // The transaction is complete, so the timer stops and the UPI popup closes before
                // the result is acted on.
                if (upiContainer.getSwiftPaymentResponseContainerUPI().getTxnComplete().equalsIgnoreCase("true")) {
                    if (pollingTimerTask != null) {
                        pollingTimerTask.stopPollingTimer();
                    }
                    if (paymentMode == PaymentMode.UPI) {
                        if (alertDialog != null && upiCountDownTimer != null) {
                            alertDialog.cancel();
                            alertDialog.dismiss();
                            upiCountDownTimer.cancel();
                        }
                    }
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A "suc" of "true" leads to the booking call. Any other value
                                // also makes the booking call, then shows errormsg, or the generic
                                // text if it is missing or contains "hiccup". A missing "suc"
                                // throws inside the try, and the generic error is shown.
                                String successResponse = upiContainer.getSwiftPaymentResponseContainerUPI().getRedirectMap().get("suc");
                                if (successResponse.equalsIgnoreCase("true")) {
                                    makeBookingCall(upiContainer.getSwiftPaymentResponseContainerUPI());
                                    DebugLog.debug("upi success response::::");
                                } else {
                                    DebugLog.debug("upi failure response::::");
                                    makeBookingCall(upiContainer.getSwiftPaymentResponseContainerUPI());
                                    String errorMessage = "";
                                    if (upiContainer.getSwiftPaymentResponseContainerUPI().getRedirectMap() != null && upiContainer.getSwiftPaymentResponseContainerUPI().getRedirectMap().get("errormsg") != null) {
                                        errorMessage = upiContainer.getSwiftPaymentResponseContainerUPI().getRedirectMap().get("errormsg");
                                        if (errorMessage.contains("hiccup"))
                                            errorMessage = getResources().getString(R.string.payment_error_generic);
                                    } else {
                                        errorMessage = getResources().getString(R.string.payment_error_generic);
                                    }
                                    ValidationUtils.displayErrorMessage(PaymentSwiftActivity.this, errorMessage,false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ValidationUtils.displayErrorMessage(PaymentSwiftActivity.this, getResources().getString(R.string.payment_error_generic), false);
                            }

                        }
                    });
                } else {
                    DebugLog.debug("upi response getTxnComplete return false::::");
                }
            } else {

                // A non-OK status reply ends polling, closes the UPI popup and shows the server
                // message.
                if (pollingTimerTask != null) {
                    pollingTimerTask.stopPollingTimer();
                }
                if (paymentMode == PaymentMode.UPI) {
                    if (alertDialog != null && upiCountDownTimer != null) {
                        alertDialog.cancel();
                        alertDialog.dismiss();
                        upiCountDownTimer.cancel();
                    }
                }
                ValidationUtils.displayErrorMessage(this, responseContainer.getResMessage(),false);

            }
        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            // Amazon poll results are read from getFieldMap; on success the field map is set as
            // the redirect map before makeBookingCall. Non-OK replies and incomplete transactions
            // do nothing here, so the timer keeps running.
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                final SwiftPaymentResponseContainerUPI upiContainer = (SwiftPaymentResponseContainerUPI) responseContainer;

                if (upiContainer.getSwiftPaymentResponseContainerUPI().getTxnComplete().equalsIgnoreCase("true")) {
                    stopAmazonPolling();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            String successResponse = upiContainer.getSwiftPaymentResponseContainerUPI().getFieldMap().get("suc");
                            if (successResponse.equalsIgnoreCase("true")) {
                                upiContainer.getSwiftPaymentResponseContainerUPI().setRedirectMap(upiContainer.getSwiftPaymentResponseContainerUPI().getFieldMap());
                                makeBookingCall(upiContainer.getSwiftPaymentResponseContainerUPI());
                            } else {
                                String errorMessage = "";
                                if (upiContainer.getSwiftPaymentResponseContainerUPI().getFieldMap() != null && upiContainer.getSwiftPaymentResponseContainerUPI().getFieldMap().get("errormsg") != null) {
                                    errorMessage = upiContainer.getSwiftPaymentResponseContainerUPI().getFieldMap().get("errormsg");
                                    if (errorMessage.contains("hiccup"))
                                        errorMessage = getResources().getString(R.string.payment_error_generic);
                                } else {
                                    errorMessage = getResources().getString(R.string.payment_error_generic);
                                }
                                ValidationUtils.displayErrorMessage(PaymentSwiftActivity.this, errorMessage,false);
                            }
                        }
                    });
                }
            }
        } else if (requestCode.equals(RequestCodes.REQUEST_CODES_TEN)) {
            // UPI ID reply. On "suc" of "true" the waiting popup opens, the new mtxnid is stored
            // and polling starts on the stored response. mTxnIdForUPI is set before
            // startCommonPolling so every poll carries it.
            SwiftPaymentResponseContainer paymentResponseContainer = (SwiftPaymentResponseContainer) responseContainer;
            if (paymentResponseContainer != null && paymentResponseContainer.getSuc().equalsIgnoreCase("true")) {
                dismissProgressDialog();
                upiPaymentWaitingPopup();
                mTxnIdForUPI = paymentResponseContainer.getMtxnid();
                DebugLog.debug(":::::mTxnIdForUPI:::::::" + mTxnIdForUPI);
                setFromPhonePe(false);
                startCommonPolling(mPaymentResponseContainer);
            } else {
                dismissProgressDialog();
                DebugLog.debug(":::::UPI ID CALL FAILED:::::::");
            }
        } else if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {
            DebugLog.debug("payment failure entry inserted::::" + responseContainer.getResMessage());
        } else if (requestCode.equals(RequestCodes.REQUEST_BOOKING)) {

        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {

        }
    }

    /**
     * Every timer tick lands here; the flag set by the last startAmazonPolling or
     * startCommonPolling picks the status call.
     */
    @Override
    public void timerTaskCallBack(final boolean overrideLastPoll) {
        if (isFromAmazonPolling()) {
            makePollingApiCallForAmazon();
        } else {
            makePollingApiCallForUpi(overrideLastPoll);
        }
    }

    /**
     * Runs after the user returns from the external app and passes
     * pollDurationAfterGettingAppControl in milliseconds to overRidePollingTime; for the UPI
     * default of 7 s that is 7000 ms.
     */
    public void overRidePollingTimeAfterGettingAppControl() {
        DebugLog.debug("::::start overriding time polling after getting app control");
        long duration = pollDurationAfterGettingAppControl * 1000;
        if (pollingTimerTask != null) {
            pollingTimerTask.overRidePollingTime(duration);
        }
    }

    private void setPaymentResponse(SwiftPaymentResponseContainer paymentResponseContainer) {
        mPaymentResponseContainer = paymentResponseContainer;
    }

    /**
     * Opens the promo dialog helper with this activity, which implements
     * PromoCodeValidationListener; a null container shows nothing.
     */
    private void showDialogOnPromoFailure(SwiftPaymentResponseContainer responseContainer) {
        if (responseContainer != null) {
            new CommonDialogHelperView(this, PaymentSwiftActivity.this, responseContainer, isExclusiveOfferPrimeSelected);
        }
    }

    /**
     * The dialog can't be closed by back or by an outside touch while the call runs.
     */
    private void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setMessage("Please wait");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Runs only when the remote config tag equals "1", ignoring case; otherwise neither the flag
     * nor the timer changes.
     */
    private void startAmazonPolling() {
        DebugLog.debug("::::start amazon polling");
        if (FirebaseRemoteConfigSingleton.getTag(TAG_ENABLE_AMAZON_POLLING).equalsIgnoreCase("1")) {
            // defaults in seconds, used when the response has no valid values

            long millisInFuture = 12 * 60;
            long countDownInterval = 5;

            // If either parse fails, values parsed before the failure are kept and the rest keep
            // their defaults.
            try {
                millisInFuture = Long.parseLong(mPaymentResponseContainer.getRedirectMap().get("pollTimeoutInSec"));
                countDownInterval = Long.parseLong(mPaymentResponseContainer.getRedirectMap().get("pollIntervalInSec"));
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }

            // With the defaults, the timer gets a 5000 ms interval over 720000 ms.
            long convertedMillis = millisInFuture * 1000;
            long converetdTime = countDownInterval * 1000;
            setFromAmazonPolling(true);
            if (pollingTimerTask != null) {
                pollingTimerTask.startPollingTimer(converetdTime, convertedMillis);
            }
        }
    }

    /**
     * Sets the timer length and interval from the response and starts the timer with
     * isFromAmazonPolling false. In UPI mode with no initPaymentMap entries, the defaults of 300
     * s, 5 s and 7 s give a 5000 ms interval over 300000 ms.
     */
    private void startCommonPolling(SwiftPaymentResponseContainer responseContainer) {

        long millisInFuture = 0;

        if(paymentMode == PaymentMode.UPI) {
            // A parse failure skips the remaining steps: later fields keep their earlier values,
            // and millisInFuture stays 0 if the first parse failed.
            try {
                if(responseContainer.getInitPaymentMap() != null && responseContainer.getInitPaymentMap().containsKey("payByDurationInSec")) {
                    millisInFuture = Long.parseLong(responseContainer.getInitPaymentMap().get("payByDurationInSec"));
                } else {
                    millisInFuture = Long.parseLong("300");
                }

                if(responseContainer.getInitPaymentMap() != null && responseContainer.getInitPaymentMap().containsKey("pollIntervalInSec")) {
                    pollIntervalInSec = Long.parseLong(responseContainer.getInitPaymentMap().get("pollIntervalInSec"));
                } else {
                    pollIntervalInSec = Long.parseLong("5");
                }

                if(responseContainer.getInitPaymentMap() != null && responseContainer.getInitPaymentMap().containsKey("pollDurationAfterGettingAppControl")) {
                    pollDurationAfterGettingAppControl = Long.parseLong(responseContainer.getInitPaymentMap().get("pollDurationAfterGettingAppControl"));
                } else {
                    pollDurationAfterGettingAppControl = Long.parseLong("7");
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else {
            // Other modes read the redirect map. These two parses sit outside the try, so a
            // missing or non-numeric value throws to the calling proceed method, which logs it.
            // Without pollDurationAfterGettingAppControl, the whole pay-by duration is used.
            millisInFuture = Long.parseLong(responseContainer.getRedirectMap().get("payByDurationInSec"));
            pollIntervalInSec = Long.parseLong(responseContainer.getRedirectMap().get("pollIntervalInSec"));

            try {
                if (responseContainer.getRedirectMap().containsKey("pollDurationAfterGettingAppControl")) {
                    pollDurationAfterGettingAppControl = Long.parseLong(responseContainer.getRedirectMap().get("pollDurationAfterGettingAppControl"));
                } else {
                    pollDurationAfterGettingAppControl = millisInFuture;
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }

        long convertedMillisInFuture = millisInFuture * 1000;
        long converetdCountDownInterval = pollIntervalInSec * 1000;
        setFromAmazonPolling(false);
        if (pollingTimerTask != null) {
            DebugLog.debug(":::::mTxnIdForUPI start common polling:::::::" + mTxnIdForUPI);
            pollingTimerTask.startPollingTimer(converetdCountDownInterval, convertedMillisInFuture);
        }
    }

    /**
     * Does nothing here; a subclass can override it to open the confirmation screen for a ccwebapp
     * redirect.
     */
    public void startConfirmActivityForBooking(Intent intent) {

    }

    /**
     * Cancels countDownTimer if it is set and dismisses the progress dialog.
     */
    private void stopCommonPolling() {
        DebugLog.debug("::::stop Common polling");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismissProgressDialog();
    }

    /**
     * Stops pollingTimerTask, the single timer that both Amazon and common polling use.
     */
    public void stopAmazonPolling() {
        DebugLog.debug("::::stop amazon polling");
        if (pollingTimerTask != null) {
            pollingTimerTask.stopPollingTimer();
        }
    }

    public boolean isFromAmazonPolling() {
        return isFromAmazonPolling;
    }
    public boolean isFromPhonePe() {
        return isFromPhonePe;
    }

    public void setFromAmazonPolling(boolean fromAmazonPolling) {
        this.isFromAmazonPolling = fromAmazonPolling;
    }

    public void setFromPhonePe(boolean fromphonepe) {
        this.isFromPhonePe = fromphonepe;
    }

    /**
     * Polls the Amazon status on each tick, and shows the Amazon error when the countdown finishes
     * unless the activity is destroyed.
     */
    public class AmazonPollingCountDownTimer extends CountDownTimer {
        public AmazonPollingCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // below method is called
        // when the countdown is finished.
        @Override
        public void onFinish() {
            DebugLog.debug("::::stop amazon polling inside onFinish method");
            // Skips dialogs and resources once the activity is destroyed.
            if(isDestroyed()) return;

            dismissProgressDialog();
            String errorMessage = getResources().getString(R.string.amazon_pay_error_msg);
            ValidationUtils.displayErrorMessage(PaymentSwiftActivity.this, errorMessage, false);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            makePollingApiCallForAmazon();
        }
    }

    /**
     * Amazon Pay SDK callbacks. onRequestReady leads to the post-success call; every other
     * callback sends a failure event built by createResponseInstanceForAmazonPay. onStart and
     * onVerified also show a message, and onCancel also stops polling.
     */
    private AuthListener pwainCallback = new AuthListener() {

            @Override
            public void onAuthenticated(String mtxnid) {
                // The mtxnid goes into the error part of the message, so for mtxnid "T1" the
                // message ends in "--T1".
                sendFailureEvent(createResponseInstanceForAmazonPay(AmazonError.AMAZON_CODE_FAILURE_MOBILE_SDK.getIntValue(), AmazonError.AMAZON_CODE_FAILURE_MOBILE_SDK.getStringValue(), null, mtxnid));
                DebugLog.debug("callback MobileSDK");
            }

            @Override
            public void onFailure(String mtxnid) {
                sendFailureEvent(createResponseInstanceForAmazonPay(AmazonError.AMAZON_CODE_FAILURE_MERCHANT_BACKEND.getIntValue(), AmazonError.AMAZON_CODE_FAILURE_MERCHANT_BACKEND.getStringValue(), null, mtxnid));
                DebugLog.debug("callback Merchant");
            }

            @Override
            public void onStart() {
                ValidationUtils.displayErrorMessage(PaymentSwiftActivity.this, getString(R.string.pay_now_offline_error_message_text), false);
                sendFailureEvent(createResponseInstanceForAmazonPay(AmazonError.AMAZON_CODE_FAILURE_NETWORK_UNAVAILABLE.getIntValue(), AmazonError.AMAZON_CODE_FAILURE_NETWORK_UNAVAILABLE.getStringValue(), null, ""));
                DebugLog.debug("callback Network");
            }

            @Override
            public void onRequestReady(SecureRequest request) {
                DebugLog.debug("::::Amazon onPaymentSuccess");
                // Passes the SDK's transaction id to the redirect call.
                makePostAmazonSuccessCall(request.getTransactionId());
            }

            @Override
            public void onRequestError(SecureRequest request, ProcessException e) {
                sendFailureEvent(createResponseInstanceForAmazonPay(AmazonError.AMAZON_CODE_FAILURE_PAYMENT.getIntValue(), AmazonError.AMAZON_CODE_FAILURE_PAYMENT.getStringValue(), request, e != null ? e.toString() : ""));
                DebugLog.debug("callback Failure");
            }

            @Override
            public void onVerified(SecureRequest request) {
                ValidationUtils.displayErrorMessage(PaymentSwiftActivity.this, getString(R.string.amazon_pay_error_msg), false);
                sendFailureEvent(createResponseInstanceForAmazonPay(AmazonError.AMAZON_CODE_FAILURE_PAYMENTVALIDATION.getIntValue(), AmazonError.AMAZON_CODE_FAILURE_PAYMENTVALIDATION.getStringValue(), request, ""));
                DebugLog.debug("callback validationFailed");

            }

            @Override
            public void onCancel() {
                stopAmazonPolling();
                sendFailureEvent(createResponseInstanceForAmazonPay(AmazonError.AMAZON_CODE_FAILURE_ONCANCEL.getIntValue(), AmazonError.AMAZON_CODE_FAILURE_ONCANCEL.getStringValue(), null, ""));
                DebugLog.debug("callback onCancel");
            }
    };


    /**
     * Hooks each subclass supplies: the promo code and request params for the pay-now call, trip
     * type, navigation back to review, and the handlers and trackers called from the pay-now
     * results.
     */
    public abstract String getPromoCode();

    public abstract void buildLOBRequestParams(HashMap<String, String> requestMap, String promoType);

    public abstract String getTripType();

    public abstract void redirectToReviewScreenToChangePromoCode(String errorMessage, String promoCode, boolean isPrimeOffer);

    public abstract void onLOBPaymentSuccess(final SwiftPaymentResponseContainer responseContainer);

    public abstract void onLOBPaymentFailure(final SwiftPaymentResponseContainer responseContainer);

    /**
     * Callers pass "Success" or "Failure" first and the payment mode's name as the second
     * argument.
     */
    public abstract void trackPaymentStatus(String status, String bookingFailure);

    public abstract void sendFailureEvent(ResponseContainer responseContainer);

    /**
     * Shows the non-cancelable waiting popup with a transparent window background and starts an
     * 8-minute countdown that ticks every second. The cancel text and the countdown end both close
     * the popup and stop polling; a completed or failed status poll closes it too.
     */
    public void upiPaymentWaitingPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // inflate the layout using LayoutInflater
        UpiPaymentWaitingPopupBinding binding = UpiPaymentWaitingPopupBinding.inflate(LayoutInflater.from(this));
        binding.descText.setText(R.string.upi_payment_waiting_desc);
        builder.setView(binding.getRoot());
        builder.setCancelable(false);
        // create the alert dialog
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        upiCountDownTimer = new CountDownTimer(countdownDurationMillis, 1000) {
            // Callback function, fired on regular interval
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 481000 ms left is 481 s, or 8 minutes and 1 second, shown as "08:01".
                long minutes = (millisUntilFinished / 1000) / 60;
                long seconds = (millisUntilFinished / 1000) % 60;
                String formattedTime = String.format("%02d:%02d", minutes, seconds);
                binding.timerText.setText(formattedTime);
                // The cancel listener is set again on each tick; CountDownTimer delivers its first
                // tick right after start, so the cancel text responds almost at once.
                binding.cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (alertDialog != null && upiCountDownTimer != null) {
                            alertDialog.cancel();
                            alertDialog.dismiss();
                            upiCountDownTimer.cancel();
                        }
                        if (pollingTimerTask != null) {
                            pollingTimerTask.stopPollingTimer();
                        }
                    }
                });

            }

            @Override
            public void onFinish() {
                if (alertDialog != null && upiCountDownTimer != null) {
                    alertDialog.cancel();
                    alertDialog.dismiss();
                    upiCountDownTimer.cancel();
                }
                if (pollingTimerTask != null) {
                    pollingTimerTask.stopPollingTimer();
                }

            }
        };
        upiCountDownTimer.start();
    }

    /**
     * Called when an external payment app returns under one of the three request codes; polling is
     * then shortened to the after-control window, whatever resultCode the app gave.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FOR_UPI_INTENT || requestCode == PHONEPE_REQUEST || requestCode == CREDPAY_REQUEST) {
            DebugLog.debug("::::Payswift On activity result called::::");
            overRidePollingTimeAfterGettingAppControl();
        }
    }

    /**
     * Builds the redirect from the URL stored by proceedToAmazonPayment; with base "B" and id "T1"
     * the target is "B?mtxnid=T1".
     */
    private void makePostAmazonSuccessCall(String mTxnId){
        postAmazonPayment(REDIRECT_TO_LOB_URL_VALUE+"?mtxnid="+mTxnId,"Booking confirmed", mPaymentResponseContainer);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * pollingTimerTask is created after super.onCreate, with this activity as both arguments;
     * until then, every start call skips the timer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pollingTimerTask = new PollingTimerTask(this, this);
    }

    /**
     * Cancels the popup countdown and stops polling so no tick or poll reaches a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (upiCountDownTimer != null) {
            upiCountDownTimer.cancel();
        }
        if (pollingTimerTask != null) {
            pollingTimerTask.stopPollingTimer();
        }
    }
}
