/*
 * Runs a one-time-password verification screen: it requests a code, blocks resending for 30
 * seconds, reads the code from an incoming SMS or the OtpView, and posts it for verification.
 * sendOtp and sendOtpVerification each pick one of two paths: with is2FARequired set, the login
 * service sends and checks the code, by mobile for an EMAIL login type and by email otherwise;
 * without it, a separate service sends and verifies by mobile number. Replies arrive in
 * onServiceSuccess and onServiceError, keyed by request code: ONE and TWO are the plain send and
 * verify, and THREE and FOUR are the two-factor send and verify. The interaction id saved from a
 * THREE reply is attached to the FOUR verify request.
 */
package com.zalritro.appcommons.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import appconfig.ClientInfo;

import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.domains.VerifyOtpResponseContainer;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.R;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.SendMobileOTPResponse;
import com.zalritro.login.domains.SendMobileOTPResponseContainer;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.newloginflow.LoginFlowCallback;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.login.utils.SmsListener;
import com.zalritro.otp.OtpView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens to the OtpView through OnOtpCompleteListener so that the submit button turns active only
 * while the view reports a complete code.
 */
public class OTPVerificationActivity extends BaseActivity implements OtpView.OnOtpCompleteListener {

    private final String blank = "";
    private Toolbar toolbar;
    private Button submitButton;
    private TextView titleText;
    private TextView mobileNumberView;
    private ImageView mobileNumberEditIcon;
    private ImageView otpIcon;
    private LinearLayout mobileNumberEditLayout;
    protected TextView  hotelPolicyDesc;
    private TextView numberHintText;
    private TextView timerText;
    private TextView resendText;
    protected TextView twoStepTitle;
    private TextView errorText;
    private ProgressBar progressBar;
    private CountDownTimer countDownTimer;
    private String mobileNumber = "";
    protected TextView subMessageText;
    private String email;
    /**
     * Read once from the launching intent; it picks the service path in sendOtp and
     * sendOtpVerification, hides the number-edit icon and changes what back does.
     */
    private boolean is2FARequired;
    /**
     * Filled only by a successful REQUEST_CODE_THREE reply; until then a two-factor verify request
     * is sent without an interactionId.
     */
    private SendMobileOTPResponse sendOtpResponse;
    /**
     * When two-factor is required, this must come from the intent, because sendOtp and
     * sendOtpVerification call equalsIgnoreCase on it without a null check.
     */
    private String loginType;

    /**
     * Used for the SMS-registration failure; service replies write errorText directly instead.
     */
    private void showError(String errorMsg){
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(errorMsg);
    }

    /**
     * Created lazily by registerSmsListener and reused on every resend; it is unbound in onDestroy
     * and registered as a receiver once the SMS permission is granted.
     */
    private SmsListener smsListener;
    private OtpView otpView;
    /**
     * Starts empty and holds the intent's value, or the value returned by the number-update
     * screen.
     */
    private String isdCode = "";
    private int otpLength = 6;
    /**
     * Matched against the code in onRequestPermissionsResult to decide whether to register the SMS
     * receiver.
     */
    private int permissionRequestCode = 1;

    /**
     * Called from onCreate and from each resend click, so the same SmsListener is bound again for
     * every new code.
     */
    private void registerSmsListener(){

        if(smsListener == null){
            smsListener = new SmsListener();
        }
        smsListener.bindListener(new LoginFlowCallback() {
            @Override
            public void showAlert(String message, String sender) {
                    try {
                       String value =  message;
                        String otp = "";
                        // Takes the first run of six consecutive digits in the message; if there
                        // is none, otp stays empty and setOtp inside submitOtp decides whether
                        // anything is sent.
                        Pattern pattern = Pattern.compile("\\d{6}");
                        Matcher matcher = pattern.matcher(value);
                        if (matcher.find()) {
                            otp = matcher.group();
                        }
                        if(otp.length() == 4){
                            submitOtp(otp,4);
                        } else {
                            submitOtp(otp,6);
                        }
                    } catch (Exception e) {

                    }
            }

            @Override
            public void showToast(String message) {

                // Shows the registration-failure message only if the user has not started typing a
                // code, so a partly typed OTP is not covered by an error.
                if(otpView != null && otpView.getOTP().isEmpty()){
                    showError(getString(R.string.auto_sms_register_failed));
                }


            }

            @Override
            public void launchIntent(Intent unregisterIntent) {

            }
        },SmsListener.SMS_RETRIVED_ACTION,this);

    }

    /**
     * Clears any code already entered, then counts down 30 seconds in one-second ticks; the
     * countdown text goes into timerText, and onFinish re-enables resending.
     */
    private void startTimer() {
        otpView.clearOtp();
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {

            @Override
            public void onTick(long l) {
                String ticker = formatRemaining(l);
                timerText.setText(ticker);
            }

            @Override
            public void onFinish() {
                setResendState(true);
            }
        }.start();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * true ends the wait (timer hidden, resend clickable and blue); false starts one. The old
     * timer is cancelled before a new one starts, so two countdowns never write to timerText at
     * once.
     */
    private void setResendState(boolean value) {
        if (value) {
            timerText.setVisibility(View.GONE);
            resendText.setClickable(true);
            resendText.setTextColor(ContextCompat.getColor(this,com.zalritro.appcommons.R.color.text_blue));
            cancelTimer();
        } else {
            cancelTimer();
            timerText.setVisibility(View.VISIBLE);
            resendText.setClickable(false);
            resendText.setTextColor(ContextCompat.getColor(this,com.zalritro.appcommons.R.color.grey_400));
            startTimer();
        }
    }

    /**
     * Converts the remaining milliseconds into the timer label. With the 30-second timer, a tick
     * of 29400 ms gives secs 29 and min 0, so the label is "(29 seconds)". A longer value such as
     * 95000 would give "(1:35)". Exactly 0 gives an empty label.
     */
    private String formatRemaining(long millis) {
        long secs = millis / 1000;
        long min = secs / 60;
        long seconds = secs % 60;

        if(millis == 0){
            return "";
        }

        if(min == 0){
            return "("+seconds + " seconds)";
        }else
        return "(" + min + ":" + seconds + ")";
    }

    /**
     * The email parameter is not read; the non-email branch shows the activity's own email field,
     * swaps the icon and rewrites the title text.
     */
    public void updateContactDisplay(String isdCode, String mobileNum, String email) {
        // for a non-email login the code is verified through the email address
        if(loginType != null && !loginType.equalsIgnoreCase("EMAIL")) {
            mobileNumberView.setText(this.email);
            otpIcon.setImageResource(com.zalritro.appcommons.R.drawable.ic_verify_mail);
            titleText.setText(titleText.getText().toString().replace("mobile number", "email address"));
        }
        else {
            // Builds "+<isd> <number>" with any "+" already in the ISD code removed, so isdCode
            // "+44" and number "5550100" display as "+44 5550100".
            String contact = "+";
            if (isdCode.contains("+"))
                isdCode = isdCode.replace("+", "");
            if (isdCode != null)
                contact = contact + isdCode + " ";
            if (mobileNum != null)
                contact = contact + mobileNum;
            mobileNumberView.setText(contact);
        }

    }

    /**
     * Expects an SMS body with exactly one comma; the first space-delimited word after the comma
     * is taken as the code. For example, "Your code is,482913 valid" yields "482913", which has
     * length 6 and goes to submitOtp with 6. Any other shape returns without submitting.
     */
    public void processSms(SmsMessage[] message) {
        if (message == null || message.length <= 0)
            return;
        if (message[0] == null) {
            return;
        }
        SmsMessage smsMsg = message[0];
        if (smsMsg.getMessageBody() == null)
            return;
        String msg = smsMsg.getMessageBody();
        if (msg == null || msg.isEmpty())
            return;
        String[] arr = msg.split(",");
        if (arr.length != 2 || arr[1] == null)
            return;
        msg = arr[1].toString();
        String otpString = msg.split(" ")[0];
        if(otpString.length() == 4){
            submitOtp(otpString, 4);
        } else {
            submitOtp(otpString,6);
        }

    }

    /**
     * Verification is sent only when the OtpView accepts the string through setOtp; the request
     * always goes out with the activity's current isdCode and mobileNumber and isUpdateUserProfile
     * "false".
     */
    public void submitOtp(String enteredOtp, int otpLength) {
        if (!otpView.setOtp(enteredOtp)) {
            return;
        } else {
            sendOtpVerification(isdCode, mobileNumber, enteredOtp, "false");
        }
    }

    /**
     * Every request carries otp, isUpdateUserProfile and an empty action. The two-factor branch
     * adds the contact for the chosen authType and answers as REQUEST_CODE_FOUR; the other branch
     * adds mobile and ISD code and answers as REQUEST_CODE_TWO.
     */
    public void sendOtpVerification(String isdCode, String mobileNum, String otp, String isUpdateUserProfile) {
        Request vRequest = new Request();
        HashMap<String, String> vParams = new HashMap<String, String>();
        vParams.put("action", "");
        vParams.put("otp", otp);
        vParams.put("isUpdateUserProfile", isUpdateUserProfile);
        vRequest.setRequestMethod(RequestMethod.POST);
        if(is2FARequired) {
            // an email login is verified through the mobile number, otherwise through the email address
            if(loginType.equalsIgnoreCase("EMAIL")) {
                vParams.put("authType", "MOBILE");
                vParams.put("mobileNumber", mobileNum);
                vParams.put("mobileISDCode",isdCode);
                // The interaction id comes from the matching send reply, mobile id here and email
                // id below, tying this verify to that send.
                if(sendOtpResponse != null)
                    vParams.put("interactionId", sendOtpResponse.getMobileOtpInteractionId());
                vRequest.setRequestParams(vParams);
            } else {
                vParams.put("authType", "EMAIL");
                vParams.put("email", email);
                if(sendOtpResponse != null)
                    vParams.put("interactionId", sendOtpResponse.getEmailOtpInteractionId());
                vRequest.setRequestParams(vParams);
            }
            LoginService.perform2FAService(vRequest, RequestCodes.REQUEST_CODE_FOUR, this, this, ClientInfo.get());
        } else {
            vParams.put("mobileNumber", mobileNum);
            vParams.put("mobileISDCode", isdCode);
            vRequest.setRequestParams(vParams);
            YatraService.verifyOtpMessage(vRequest, this, isdCode, mobileNum, RequestCodes.REQUEST_CODE_TWO, this, ClientInfo.get());
        }
    }

    /**
     * Must run after bindViews, because it wires listeners onto views that bindViews looks up.
     */
    public void initialiseData() {

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(com.zalritro.appcommons.R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(com.zalritro.appcommons.R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, "OTP Verification");
        // A resend hides submit and shows progress until the send reply or error restores them in
        // onServiceSuccess or onServiceError. It also clears the old error and code and restarts
        // the 30-second wait.
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOtp(isdCode, mobileNumber,email);
                registerSmsListener();
                submitButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                errorText.setText("");
                showHintAndClear();
                setResendState(false);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String enteredOtp = null;
                boolean enableFlag = true;
                // Nothing happens while the OtpView is empty. Otherwise submit is greyed and made
                // unclickable through onOtpComplete(false) before the request goes out, which
                // blocks repeat taps until the OtpView reports a complete code again.
                if (otpView != null && otpView.getOTP() != null && !otpView.getOTP().isEmpty())
                    enteredOtp = otpView.getOTP();
                else
                    enableFlag = false;
                if (enableFlag) {
                    onOtpComplete(false);
                    sendOtpVerification(isdCode, mobileNumber, enteredOtp, "false");
                }
            }
        });

        mobileNumberEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current number to the update screen; what comes back is handled in
                // onActivityResult under OTP_MOBILE_NUMBER_UPDATE.
                Intent intent = new Intent(OTPVerificationActivity.this, OtpUpdateMobileNumberActivity.class);
                intent.putExtra("isdCode", isdCode);
                intent.putExtra("mobileNumber", mobileNumber);

                getString(com.zalritro.appcommons.R.string.otp_mobile_number_change_anim_transition);
                startActivityForResult(intent, AppCommonsConstants.OTP_MOBILE_NUMBER_UPDATE);
            }
        });

        // In two-factor mode the contact cannot be edited, so the edit icon is hidden.
        if(is2FARequired) {
            mobileNumberEditIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Called by the OtpView as the code is typed, and directly by the submit click with false.
     */
    @Override
    public void onOtpComplete(boolean otpComplete) {
        if (otpComplete) {
            submitButton.setBackground(ContextCompat.getDrawable(this, com.zalritro.appcommons.R.drawable.button_red_bg));
            submitButton.setClickable(true);
        } else {
            submitButton.setBackground(ContextCompat.getDrawable(this, com.zalritro.appcommons.R.drawable.button_grey_bg));
            submitButton.setClickable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the update screen reports isMobileNumberUpdated. The new number is
        // written into the stored current user, shown on screen, and then the resend handler runs
        // so a code goes to the new number.
        if (requestCode == AppCommonsConstants.OTP_MOBILE_NUMBER_UPDATE && data != null && data.getBooleanExtra("isMobileNumberUpdated", false)) {
            this.isdCode = data.getStringExtra("isdCode");
            this.mobileNumber = data.getStringExtra("mobileNumber");
            UserDetails user = SharedPreferenceForLogin.getCurrentUser(this);
            user.setIsdCode(this.isdCode);
            user.setMobileNo(this.mobileNumber);
            SharedPreferenceForLogin.storeCurrentUser(user, this);
            updateContactDisplay(isdCode, mobileNumber, email);
            resendText.performClick();
        }

    }

    /**
     * In two-factor mode the screen closes with result Auth_2FA_REQUIRED for the caller; otherwise
     * normal back handling applies.
     */
    @Override
    public void onBackPressed() {
        if(is2FARequired) {
            setResult(AppCommonsConstants.Auth_2FA_REQUIRED);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: the intent extras are read first because bindViews calls updateContactDisplay
     * with them, and sendOtp reads is2FARequired and loginType. initialiseData needs the bound
     * views. setResendState(false) starts the first countdown last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zalritro.appcommons.R.layout.otp_verification_activity);

        if(getIntent() != null && getIntent().getStringExtra("mobileNumber") != null) {
            mobileNumber = getIntent().getStringExtra("mobileNumber");
        }

        if(getIntent() != null && getIntent().getStringExtra("isdCode") != null)  {
            isdCode = getIntent().getStringExtra("isdCode");
        }

        if(getIntent() != null && getIntent().getStringExtra("email") != null) {
            email = getIntent().getStringExtra("email");
        }

        // The flag is only ever raised here; without the extra it keeps its default of false.
        if(getIntent() != null && getIntent().getBooleanExtra("is2FARequired", false)) {
            is2FARequired = getIntent().getBooleanExtra("is2FARequired", false);
        }

        if(getIntent() != null && getIntent().getStringExtra("loginType") != null) {
            loginType = getIntent().getStringExtra("loginType");
        }

        bindViews();
        initialiseData();
        sendOtp(isdCode,mobileNumber,email);
        registerSmsListener();
        setResendState(false);

    }

    /**
     * Also puts the submit button in its grey starting state, before any code has been entered.
     */
    public void bindViews() {
        twoStepTitle = findViewById(com.zalritro.appcommons.R.id.tv_2_step_verificaiton);
        toolbar = findViewById(com.zalritro.appcommons.R.id.toolbar_actionbar);
        titleText = findViewById(com.zalritro.appcommons.R.id.txt_otp_title);
        mobileNumberView = findViewById(com.zalritro.appcommons.R.id.txt_otp_mobile_number);
        mobileNumberEditIcon = findViewById(com.zalritro.appcommons.R.id.image_mobile_number_edit);
        submitButton = findViewById(com.zalritro.appcommons.R.id.btn_otp_submit);
        resendText = findViewById(com.zalritro.appcommons.R.id.txt_resend_otp);
        hotelPolicyDesc = findViewById(com.zalritro.appcommons.R.id.txt_hotel_policy_desc);
        numberHintText = findViewById(com.zalritro.appcommons.R.id.txt_otp_number_hint);
        errorText = findViewById(com.zalritro.appcommons.R.id.txt_otp_error);
        progressBar = findViewById(com.zalritro.appcommons.R.id.progress_bar_otp);
        mobileNumberEditLayout = findViewById(com.zalritro.appcommons.R.id.layout_mobile_number_edit);
        otpView = findViewById(com.zalritro.appcommons.R.id.otp_view);
        otpView.setOtpChangeListener(this);
        timerText = findViewById(com.zalritro.appcommons.R.id.timer_text_view);
        // Only the background is greyed here; clickability is set later by onOtpComplete.
        submitButton.setBackground(ContextCompat.getDrawable(this, com.zalritro.appcommons.R.drawable.button_grey_bg));
        subMessageText = findViewById(com.zalritro.appcommons.R.id.tv_sub_msg);
        otpIcon = findViewById(com.zalritro.appcommons.R.id.iv_otp_icon);
        updateContactDisplay(isdCode, mobileNumber, email);
    }

    /**
     * Two-factor sends answer as REQUEST_CODE_THREE, and an EMAIL login sends by mobile while
     * others send by email; both put the ISD code under "isdCode". The plain path sends the number
     * under "mobile" and answers as REQUEST_CODE_ONE.
     */
    public void sendOtp(String isdCode, String mobileNumber, String email) {
        Request otpRequest = new Request();
        HashMap<String, String> otpParams = new HashMap<>();
        otpRequest.setRequestMethod(RequestMethod.POST);
        if(is2FARequired) {
            otpParams.put("isdCode", isdCode);
            otpRequest.setRequestParams(otpParams);
            if(loginType.equalsIgnoreCase("EMAIL")) {
                otpParams.put("mobileNumber", mobileNumber);
                otpParams.put("mobileISDCode", isdCode);
                otpRequest.setRequestParams(otpParams);
                LoginService.sendMobileOTPForLoginService(otpRequest, RequestCodes.REQUEST_CODE_THREE, this, this, ClientInfo.get());
            } else {
                otpParams.put("email", email);
                otpRequest.setRequestParams(otpParams);
                LoginService.sendEmailOTPForLoginService(otpRequest, RequestCodes.REQUEST_CODE_THREE, this, this, ClientInfo.get());
            }
        } else {
            otpParams.put("mobile", mobileNumber);
            otpParams.put("mobileISDCode", isdCode);
            otpRequest.setRequestParams(otpParams);
            YatraService.makeSendOtpServiceCall(otpRequest, this, isdCode, mobileNumber, RequestCodes.REQUEST_CODE_ONE, this, ClientInfo.get());
        }
    }

    /**
     * Cancelling the timer stops later ticks from writing to views of a destroyed activity, and
     * unbinding releases the SMS callback that points back at this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if(smsListener != null) {
            smsListener.unBindListener();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * On a grant for permissionRequestCode, the same smsListener is registered for SMS_RECEIVED.
     * From API 33 the export flag is passed explicitly, and RECEIVER_EXPORTED lets broadcasts from
     * outside the app reach it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(smsListener, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"), Context.RECEIVER_EXPORTED);
                }  else {
                    registerReceiver(smsListener, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
                }
            }
        }
    }

    /**
     * Only failed send calls (ONE, THREE) restore the submit button and hide progress; verify
     * errors leave the screen as it is.
     */
    @Override
    public void onServiceError(ResponseContainer errorObject, RequestCodes reqCode) {
        if (errorObject != null && (reqCode.equals(RequestCodes.REQUEST_CODE_ONE)
                || reqCode.equals(RequestCodes.REQUEST_CODE_THREE))) {
            submitButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The reply is matched on the request code stored in the response object, not on reqCode.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseObject, RequestCodes reqCode) {
        if (responseObject != null && responseObject.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
            submitButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else if (responseObject != null && responseObject.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {
            VerifyOtpResponseContainer otpResponseContainer = (VerifyOtpResponseContainer) responseObject;
            // A non-OK plain verify shows the server message and clears the entered code, so the
            // user can type it again.
            if (otpResponseContainer.getResCode() != ResponseCodes.OK.getResponseValue()) {
                errorText.setText(otpResponseContainer.getResMessage());
                errorText.setVisibility(View.VISIBLE);
                showHintAndClear();
            }
        }
        else if (responseObject != null && responseObject.getRequestCode().equals(RequestCodes.REQUEST_CODE_THREE)) {
            SendMobileOTPResponseContainer otpResponseContainer = (SendMobileOTPResponseContainer) responseObject;
            // Only an OK send reply replaces sendOtpResponse; a failed resend keeps the
            // interaction ids from the last successful one.
            if (otpResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                sendOtpResponse = otpResponseContainer.getSendMobileOTPResponse();
            }
            submitButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else if (responseObject != null && responseObject.getRequestCode().equals(RequestCodes.REQUEST_CODE_FOUR)) {
            LoginResponseContainer loginResponseContainer = (LoginResponseContainer) responseObject;
            // On success, the stored app-update response is marked as no longer needing
            // two-factor, so its is2FARequired no longer reads "true", and the screen closes.
            if (loginResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                AppUpdateResponse appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(OTPVerificationActivity.this);
                if(appUpdateResponse != null) {
                    appUpdateResponse.setIs2FARequired("false");
                    SharedPreferenceUtils.storeAppUpdateResponse(OTPVerificationActivity.this, appUpdateResponse);
                }
                errorText.setVisibility(View.VISIBLE);
                finish();

            } else {
                // A failed two-factor verify shows the failure message from the login details and
                // keeps the screen open for another try.
                errorText.setText(loginResponseContainer.getLoginDetails().getFailureMessage());
                errorText.setVisibility(View.VISIBLE);
            }
            submitButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Used after a failed verify and on every resend so the next code is entered into an empty
     * view.
     */
    public void showHintAndClear() {
        numberHintText.setVisibility(View.VISIBLE);
        otpView.clearOtp();
    }

    /**
     * Resending is a fresh send with the given contact, so for two-factor logins it also refreshes
     * sendOtpResponse.
     */
    public void resendOtp(String isdCode, String mobileNumber, String email) {
        sendOtp(isdCode,mobileNumber,email);
    }


}
