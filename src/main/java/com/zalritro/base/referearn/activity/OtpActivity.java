/*
 * Verifies a mobile number by OTP. onCreate reads the number and ISD code from the intent, asks
 * OtpPresenter to send an OTP, disables resend behind a 30-second countdown and registers an SMS
 * listener. The listener's text reaches showAlert, which fills the first six-digit run into
 * OtpView and submits it. Submit copies the entered code into the otp field, which getOtp returns,
 * and asks the presenter to verify. Each outcome ends with setResult under the OTP_VERIFICATION
 * ordinal, carrying either "OTP_SUCCESS" or "OTP_FAILURE".
 */
package com.zalritro.base.referearn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import appconfig.ClientInfo;

import app.onboarding.OtpView2;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.referearn.model.SendMobileOTPResponse;
import com.zalritro.base.referearn.presenter.OtpPresenter;
import com.zalritro.base.utils.ActivityRequestCodes;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.newloginflow.LoginFlowCallback;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SmsListener;
import com.zalritro.otp.OtpView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class OtpActivity extends AppCompatActivity implements LoginFlowCallback, OtpView2, View.OnClickListener, OtpView.OnOtpCompleteListener {

    private TextView sentMobileText;
    private TextView timerText;
    private Button submitButton;
    private TextView resendText;
    private ImageView backIcon;
    private String mobileNumber;
    private String isdCode;

    private CountDownTimer countDownTimer;
    private OtpPresenter presenter;
    /**
     * Captured by submitOtp: it holds the entered code, becomes null when the OtpView is empty,
     * and is "" before any submit.
     */
    private String otp = "";
    /**
     * Filled by onOtpSent and handed out by getOtpRequestId. It is null until that response arrives.
     */
    private String otpRequestId;
    /**
     * Created lazily and reused on each resend, then unbound in onDestroy.
     */
    private SmsListener smsListener;
    private OtpView otpView;

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_toolbar_text);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        title.setText(getString(R.string.verification));
        sentMobileText = (TextView) findViewById(R.id.otp_sent_mobile_number_text_view);
        otpView = (OtpView) findViewById(R.id.otp_layout);
        otpView.setOtpChangeListener(this);
        timerText = (TextView) findViewById(R.id.timer_text_view);
        submitButton = (Button) findViewById(R.id.submit_button);
        resendText = (TextView) findViewById(R.id.resend_otp_text_view);
    }

    /**
     * A new map is built for each event so that events share nothing. Callers add "eventAction" as
     * "Submit" or "Resend".
     */
    private HashMap<String, Object> buildAnalyticsParams() {
        HashMap<String, Object> userMapData = new HashMap<>();
        userMapData.clear();
        userMapData.put("prodcut_name", "Common");
        userMapData.put("activity_name", "OTP Verification");
        userMapData.put("method_name", "SubmitOtp");
        userMapData.put("eventCategory", "OTP Verify");
        return userMapData;
    }

    /**
     * true hides the timer, makes resend clickable in blue and cancels the countdown. false shows
     * the timer, greys resend out and starts a new countdown, which also clears the OTP boxes.
     */
    private void setResendEnabled(boolean enabled) {
        if (enabled) {
            timerText.setVisibility(View.GONE);
            resendText.setClickable(true);
            resendText.setTextColor(ContextCompat.getColor(this, R.color.text_blue));
            cancelCountdown();
        } else {
            timerText.setVisibility(View.VISIBLE);
            resendText.setClickable(false);
            resendText.setTextColor(ContextCompat.getColor(this, R.color.grey_400));
            startCountdown();
        }
    }

    /**
     * For example, 25000 ms gives "(25 seconds)", 90500 ms gives "(1:30)" and 65000 ms gives
     * "(1:5)" without zero padding; exactly 0 gives "". With the 30 s timer, minutes is always 0.
     */
    private String formatCountdown(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000L;
        long minutes = seconds / 60;
        seconds %= 60;
        String text = "";
        if (millisUntilFinished == 0) {
            text = "";
        } else if (minutes == 0) {
            text = "(" + seconds + " seconds)";
        } else {
            text = "(" + minutes + ":" + seconds + ")";
        }
        return text;
    }

    private void setClickListeners() {
        resendText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    private void registerSmsListener() {
        if (smsListener == null) {
            smsListener = new SmsListener();
        }
        smsListener.bindListener(this, SmsListener.SMS_RETRIVED_ACTION, this);
    }

    /**
     * The countdown runs 30000 ms and ticks every 1000 ms. Its onFinish re-enables resend.
     */
    private void startCountdown() {
        otpView.clearOtp();
        countDownTimer = new CountDownTimer(30000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(formatCountdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                setResendEnabled(true);
            }
        }.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * When online and the box is empty, otp becomes null and only the analytics event is sent.
     * When a code is present, verification starts and the submit button is disabled until OtpView
     * reports a complete code again. When offline, an error is shown and nothing is sent.
     */
    private void submitOtp() {
        if (LoginUtility.hasInternetConnection(this)) {
            boolean check = false;
            if (otpView != null && otpView.getOTP()!=null && !otpView.getOTP().isEmpty()) {
                otp = otpView.getOTP();
                check = true;
            } else {
                otp = null;
            }
            HashMap<String, Object> userMapData = buildAnalyticsParams();
            userMapData.put("eventAction", "Submit");
            AnalyticsDispatcher.dispatchUserProperties(userMapData);
            if (check) {
                presenter.verifyOtp(true,ClientInfo.get());
                onOtpComplete(false);
            }
        } else {
            LoginUtility.displayErrorMessage(this, getString(R.string.offline_error_message_text), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OtpPresenter(this, this);
        setContentView(R.layout.activity_otp);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        isdCode = getIntent().getStringExtra("isdCode");
        // The send request starts after mobileNumber and isdCode are set but before the views are
        // looked up.
        presenter.sendOtp(true,ClientInfo.get());
        initViews();
        setClickListeners();
        sentMobileText.setText("OTP Sent to your Mobile no. " + isdCode + "-" + mobileNumber);
        // Starts the first countdown with resend disabled.
        setResendEnabled(false);
        registerSmsListener();
    }

    /**
     * Called by OtpView with whether the code is complete, and by submitOtp with false. It
     * switches the submit button's drawable and clickability together.
     */
    @Override
    public void onOtpComplete(boolean check) {
        if (check) {
            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.enabled_button));
            submitButton.setClickable(true);
        } else {
            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.disabled_button));
            submitButton.setClickable(false);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.resend_otp_text_view:
                HashMap<String, Object> userMapData = buildAnalyticsParams();
                userMapData.put("eventAction", "Resend");
                AnalyticsDispatcher.dispatchUserProperties(userMapData);
                // The SMS listener is bound again before the new code is requested, so the resent
                // SMS can be picked up.
                registerSmsListener();
                // Resend calls presenter.sendOtp.
                presenter.sendOtp(true,ClientInfo.get());
                // Restarts the 30-second lockout, which also clears the boxes.
                setResendEnabled(false);
                otpView.clearOtp();
                break;
            case R.id.submit_button:
                submitOtp();
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (smsListener != null) {
            smsListener.unBindListener();
        }
    }

    @Override
    public void onOtpVerified(ResponseContainer responseContainer, JSONObject requestParams) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("OTP_SUCCESS", responseContainer.getInteractionId());
        setResult(ActivityRequestCodes.OTP_VERIFICATION.ordinal(), resultIntent);
        finish();
    }

    @Override
    public void onOtpFailed(ResponseContainer responseContainer, JSONObject requestParams) {

    }

    @Override
    public void onOtpSent(SendMobileOTPResponse.Response otpResponse, JSONObject requestParams) {
        otpRequestId = otpResponse.getOtpRequestId();
    }

    @Override
    public void launchIntent(Intent intent) {

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public String getOtp() {
       return otp;
    }

    @Override
    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    public String getOtpRequestId() {
        return otpRequestId;
    }

    @Override
    public String getCountryCode() {
        return isdCode;
    }

    @Override
    public void showOtpError(String error) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("OTP_FAILURE", error);
        setResult(ActivityRequestCodes.OTP_VERIFICATION.ordinal(), resultIntent);
        finish();
    }

    @Override
    public void showAlert(String action, String message) {
        try {
            Pattern p = Pattern.compile("\\d{6}");
            Matcher m = p.matcher(action);
            String otp = "";
            if (m.find()) {
                otp = m.group();
            }
            if (!otpView.setOtp(otp)) {
                return;
            }
            submitOtp();
        } catch (Exception e) {
        }
    }

    @Override
    public void setMobileNumber(String message) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("OTP_FAILURE", message);
        setResult(ActivityRequestCodes.OTP_VERIFICATION.ordinal(), resultIntent);
        finish();
    }

    @Override
    public void showToast(String message) {
        LoginUtility.displayErrorMessage(this, getString(R.string.auto_sms_register_failed), true);
    }

    @Override
    public void showOtpMessage(String message) {
        otpView.clearOtp();
        CommonUtils.displayErrorMessage(this, message, false);
    }

}
