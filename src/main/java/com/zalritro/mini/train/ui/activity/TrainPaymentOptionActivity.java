/*
 * Adds train-specific behaviour to the shared payment options screen: a five-minute session
 * countdown, analytics on open and on pay-now, and routing of the payment result to the booking
 * confirmation screen. buildLOBRequestParams stores the chosen payment mode, which makeBookingCall
 * later tests, so it must run first. A UPI response with a redirect URL opens
 * TrainWebViewActivity, while a redirect map marked successful goes straight to confirmation. The
 * web view's answer comes back through onActivityResult under the same request code. When the
 * countdown ends, a dialog that cannot be dismissed any other way sends the user back to traveller
 * details.
 */
package com.zalritro.mini.train.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.activity.PaymentOptionsActivity;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.R;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.payment.utils.ActivityRequestCodes;

import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TrainPaymentOptionActivity extends PaymentOptionsActivity {
    static final String TAG5 = "TrainPaymentOptionAct";
    /**
     * Empty until buildLOBRequestParams sets it; makeBookingCall checks it for the substring
     * "UPI", so a booking call before any request build never takes the web view branch.
     */
    private String currentPaymentMode = "";
    private boolean isSessionTimerStarted;

    /**
     * Answers true unconditionally in place of the superclass's answer.
     */
    @Override
    public boolean openWebviewForFullEcashBooking() {
        return true;
    }

    /**
     * Binds the inherited timerTextView that the countdown's onTick and onFinish write to, so it
     * has to run before the timer starts; onStart calls it first.
     */
    private void showSessionExpiryView() {
        findViewById(R.id.fl_session_expiry).setVisibility(View.VISIBLE);
        timerTextView = (TextView) findViewById(R.id.tv_session_expiry);
    }

    private void openTrainWebView(final SwiftPaymentResponseContainer paymentResponse) {
        DebugLog.debug("::::Train webview activity:::");
        // The launch is posted to a handler instead of run inline, so it happens after the current
        // call has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Intent activityIntent = new Intent(TrainPaymentOptionActivity.this, TrainWebViewActivity.class);
                activityIntent.putExtra("portalUrl", paymentResponse.getRurl());
                // The request code is the PAYMENT_REQUEST ordinal, the same value onActivityResult
                // matches to pick up the web view's result.
                startActivityForResult(activityIntent, ActivityRequestCodes.PAYMENT_REQUEST.ordinal());
            }
        });
    }

    private void showSessionExpiredDialog() {
        // The dialog is not cancellable, so OK is the only way out once the session has expired.
        new AlertDialog.Builder(TrainPaymentOptionActivity.this).setTitle("Session Expired!")
                .setMessage("Your current session has expired. Please press OK button to continue.")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(TrainPaymentOptionActivity.this, TrainTravelerDetailsActivity.class);
                        // CLEAR_TOP with SINGLE_TOP brings an existing traveller details screen
                        // forward and finishes every activity above it, this one included, instead
                        // of stacking a new copy.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                    }
                })
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    private void startSessionTimer() {
        // Marked before the timer starts so that onStart, which runs again whenever the screen
        // returns to the front, does not create a second countdown.
        isPaymentInProgress = true;
        // 5 * 60 * 1000 = 300000 ms in total, with one tick every 1000 ms.
        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes and seconds are each taken modulo 60; with 125400 ms left this gives 2
                // minutes and 125 % 60 = 5 seconds, shown as "02:05".
                String timerText = String.format(Locale.US, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
                timerTextView.setText(timerText);
            }

            public void onFinish() {
                // Set explicitly because the last tick need not land on zero and could leave
                // "00:01" on screen.
                timerTextView.setText("00:00");
                showSessionExpiredDialog();
            }
        }.start();
    }

    private void sendOmnitureEvent() {
        // Every failure while building or sending the page record, including a null user id
        // reaching equalsIgnoreCase, is logged and swallowed so opening the screen is not
        // interrupted.
        try {
            com.zalritro.googleanalytics.utils.OmniturePOJO omnituredata = new com.zalritro.googleanalytics.utils.OmniturePOJO();

            omnituredata.setPageName("yt:train:dom:checkout:payment");
            omnituredata.setLob("train");
            String guest = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
            // Only a user id equal to "guest", ignoring case, is reported as guest; any other id
            // counts as logged in.
            omnituredata.setLoginStatus(guest.equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omnituredata.setPlatform("app android");
            omnituredata.setPageType("business");
            String sessionId = ServiceRequest.getSessionId();
                    omnituredata.setSessionId(sessionId);
            omnituredata.setScreenload("1");
            omnituredata.setScreenloadTime(" ");
            omnituredata.setSiteSection("train checkout");
            omnituredata.setSiteSubsectionLevel1("domestic train");
            omnituredata.setSiteSubsectionLevel2("payment");
            omnituredata.setSiteSubsectionLevel3("");
            omnituredata.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omnituredata, TrainPaymentOptionActivity.this);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Sends one "train_lob_pay_now" event holding a single item that describes the train, class,
     * route and total price, with the chosen payment mode attached.
     */
    public void sendPayNowAnalyticsEvent(String paymentMode){

        Bundle pay_now = new Bundle();
        pay_now.putString("screen_name", "Android|B2C|Train|"+YatraService.getTrainTenant()+"TrainPaymentOptionActivity");
        pay_now.putString("previous_screen_name", "ReviewTrainBookingActivity");
        pay_now.putString("channel", "B2C");
        pay_now.putString("market", "dom");
        pay_now.putString("screen_type", "TrainPaymentOptionActivity");
        pay_now.putString("lob", "trains");
        pay_now.putString("user_type", SharedPreferenceForLogin.getGAUserType(TrainPaymentOptionActivity.this));
        pay_now.putString("login_status", SharedPreferenceForLogin.getGAUserType(TrainPaymentOptionActivity.this));
        pay_now.putString("clientId", CommonUtils2.getTrackerClientId());
        ArrayList<Bundle> bundles = new ArrayList<>();
        Bundle arrayBundle = new Bundle();
        // Train number, name and class come from the launching intent's extras, so that intent
        // must carry extras or getExtras() returns null and this line throws.
        arrayBundle.putString("item_id", getIntent().getExtras().getString("trainNumber"));
        arrayBundle.putString("item_name", getIntent().getExtras().getString(
                "trainName"));
        arrayBundle.putString("affiliation", "Yatra Android App");
        arrayBundle.putString("coupon", "NA");
        arrayBundle.putString("discount", "NA");
        arrayBundle.putString("item_category", getIntent().getExtras().getString("seatClass"));
        // The route is written as origin and destination joined by "|".
        arrayBundle.putString("item_variant", paymentInfo.sourceToDestinationDTO.fromLocation
                + "|"
                + paymentInfo.sourceToDestinationDTO.destination);
        arrayBundle.putString("item_brand", "");
        arrayBundle.putDouble("price", paymentInfo.totalPrice);
        arrayBundle.putString("item_list_id", "NA");
        arrayBundle.putString("item_list_name", "search list");
        arrayBundle.putString("currency", "INR");
        arrayBundle.putLong("index", 1);
        arrayBundle.putLong("quantity", 1);
        bundles.add(arrayBundle);
        pay_now.putParcelableArrayList("items", bundles);
        pay_now.putString("payment_type",paymentMode);
        AnalyticsTracker.Companion.getInstance().logTrainEvent(TrainPaymentOptionActivity.this,"train_lob_pay_now", pay_now );
    }

    @Override
    public void buildLOBRequestParams(HashMap<String, String> request, String paymentMode) {
        // The analytics event and the stored mode both come before the superclass builds its
        // request.
        sendPayNowAnalyticsEvent(paymentMode);
        currentPaymentMode = paymentMode;
        super.buildLOBRequestParams(request, paymentMode);
    }

    @Override
    public void makeBookingCall(SwiftPaymentResponseContainer paymentResponseContainer) {
        DebugLog.debug(":::payment mode train :::" + currentPaymentMode);
        // The web view is used only when a container with a redirect URL exists and the mode
        // contains "UPI", matched case-sensitively.
        if (paymentResponseContainer != null && paymentResponseContainer.getRurl() != null &&
                currentPaymentMode.contains("UPI")) {
            openTrainWebView(paymentResponseContainer);
        } else {
            // Otherwise the "suc" entry of the redirect map decides; a null container, a missing
            // map or any value other than "true" in some letter case leaves the screen as it is,
            // without a message.
            String srvResponse = paymentResponseContainer != null && paymentResponseContainer.getRedirectMap() != null
                    ? paymentResponseContainer.getRedirectMap().get("suc") : null;
            if("true".equalsIgnoreCase(srvResponse)) {
                DebugLog.errorTagged(TAG5, "Payment received , now navigating to confirmation and trying to confirm your booking");

                Intent navIntent = new Intent(this, ConfirmTrainBookingActivity.class);
                // Here the redirect map itself is passed along with the status string, whereas
                // onActivityResult passes a raw string and a boolean under the same keys.
                navIntent.putExtra("payment_return_data", paymentResponseContainer.getRedirectMap());
                navIntent.putExtra("payment_status", srvResponse);
                navIntent.putExtra("product_type", getProductType());
                startActivity(navIntent);
                TransitionUtils.applyEnterTransition(TrainPaymentOptionActivity.this);
                // Finishing removes the payment screen, so going back from confirmation does not
                // return to it.
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ActivityRequestCodes.PAYMENT_REQUEST.ordinal()) {
            // A result with no data is dropped with no message and no retry prompt.
            if(data == null) {
                return;
            }
            Bundle onResultBundle = data.getExtras();
            String srvResponse = onResultBundle.getString("url_string_key");
            // CommonUtils2.isPayStatusOk decides success from the string the web view returned
            // under "url_string_key".
            boolean paymentValidated = CommonUtils2.isPayStatusOk(srvResponse);
            if(paymentValidated) {
                DebugLog.errorTagged(TAG5, "Payment received , now navigating to confirmation and trying to confirm your booking");

                Intent navIntent = new Intent(this, ConfirmTrainBookingActivity.class);
                navIntent.putExtra("payment_return_data", srvResponse);
                navIntent.putExtra("payment_status", paymentValidated);
                navIntent.putExtra("product_type", getProductType());
                startActivity(navIntent);
                TransitionUtils.applyEnterTransition(TrainPaymentOptionActivity.this);
                finish();
            } else {
                // On failure the user stays on this screen and can pay again.
                Toast.makeText(this, "Your payment has failed. Please try again!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendOmnitureEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // paymentInfo is inherited and read on every start; the expiry view and timer appear only
        // when the booking has session expiry enabled.
        if (paymentInfo.isSessionExpiryEnabled) {
            showSessionExpiryView();
            // The view is bound again on each start, but the countdown created the first time
            // keeps running, even while the web view is in front.
            if (!isPaymentInProgress) {
                startSessionTimer();
            }
        }
    }

    @Override
    public void redirectToReviewScreenToChangePromoCode(final String errorMessage, final String errorCode,
            final boolean isPromoSelected) {
        // Only the error message travels to the traveller details screen, which the clear-top
        // flags bring forward when it is already in the stack.
        final Intent goToJourneyDetailsIntent = new Intent(getContext(), TrainTravelerDetailsActivity.class);
        goToJourneyDetailsIntent.putExtra("error_message", errorMessage);
        goToJourneyDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(goToJourneyDetailsIntent);
    }

    @Override
    public String getDepartOrCheckInDate(final Context context) {
        // The date comes from the launching intent's "departDate" extra.
        return getIntent().getStringExtra("departDate");
    }

}
