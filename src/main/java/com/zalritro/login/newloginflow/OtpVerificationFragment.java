/*
 * Runs the one-time-code screen of the login flow: it shows where the code was sent, sends the
 * first code, and collects the six digits. The digits can come from typing, from an SMS read
 * through Google Play services, or from Truecaller instead of a code. Typing goes into one hidden
 * field, and the six visible boxes mirror it through the text, key and focus callbacks. The
 * current state of the shared login state machine and the phone status argument together pick the
 * texts, the analytics event, the send and resend actions and the verify call. The presenter does
 * all network work, and a countdown timer keeps resend disabled after each send.
 */
package com.zalritro.login.newloginflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueButton;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.login.utils.SmsListener;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import appconfig.ClientInfo;
import app.logging.DebugLog;
import app.login.LoginState;
import app.login.UserExistsMode;

public class OtpVerificationFragment extends Fragment implements MobileInputListener, View.OnFocusChangeListener, View.OnKeyListener, TextWatcher, ITrueCallback {
    /**
     * Request code checked in the legacy onActivityResult path; the consent prompt launched from
     * this fragment reports through the launcher registered in onAttach instead.
     */
    private static final int SMS_REQUEST_CODE = 666;
    private TextView titleText, descriptionText, spamCheckText, otpSentToText, verifyOtpText,
            resendOtpText, skipOtpText, otpErrorText;
    private ImageView userPicView, editMobileIcon;
    /**
     * The six boxes only display digits. hiddenPinEditText holds the text that is actually edited
     * and that drives them.
     */
    private EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6, hiddenPinEditText;
    private LoginFlowPresenter presenter;
    /**
     * Set only by onMobileNumberSubmitted and passed to the update-mobile verify calls; it stays
     * null until that callback runs.
     */
    private String interactionId;
    private String mobileNumber = "";
    private String isdCode = "";
    /**
     * Never changed in this class, so submitOtp always requires and sends six digits.
     */
    private int otpLength = 6;
    /**
     * Whole seconds left on the resend countdown, rewritten on each tick.
     */
    private int secondsRemaining;
    /**
     * Countdown length in seconds. updateViewsForFlow sets it to 60 for email codes and 30 for
     * mobile codes before the first timer starts.
     */
    private int resendTimeoutSeconds = 30;
    private CountDownTimer resendTimer;
    private String phoneStatus;
    private SmsListener smsListener;
    private String emailAddress;
    /**
     * Action name sent with every resend, chosen once by resolveSsoAction from the state and phone
     * status.
     */
    private String ssoLoginAction = "";
    private ActivityResultLauncher<Intent> smsConsentLauncher;

    private TrueButton trueButton;
    public TrueClient trueClient = null;
    /**
     * Random value given to the Truecaller client and compared against the profile it returns, so
     * that only a profile from this request is accepted.
     */
    private String trueCallerNonce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_otp_verification, container, false);
    }

    private void setupTrueCaller() {

        // Usability is read before the client is created and attached to the button.
        boolean isTrueCallerUsable = trueButton.isUsable();
        trueClient = new TrueClient(getContext(), this);
        // 130 random bits written in base 32, which gives at most 26 characters (130 / 5).
        trueCallerNonce = new BigInteger(130, new SecureRandom()).toString(32);
        trueClient.setReqNonce(trueCallerNonce);
        trueButton.setTrueClient(trueClient);

        // The TrueCaller option is only offered for mobile-verification flows of existing users
        if (isTrueCallerUsable
                && (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_EMAIL_MOBILE_PRESENT_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.GOOGLE_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP)) {

        } else {
            // Hides both the Truecaller row and its "or continue with" divider, so neither is left
            // on screen alone.
            getView().findViewById(R.id.rl_true_caller).setVisibility(View.GONE);
            getView().findViewById(R.id.rl_or_continuew_with).setVisibility(View.GONE);
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. The presenter needs the activity, bindViews needs the view from
        // onCreateView, the flow texts set the timer length before startResendTimer reads it, and
        // the first code is sent last, once everything is wired.
        createPresenter();
        bindViews();
        updateViewsForFlow();
        updateVerifyButtonText();
        // Attaches the resend listener, but startResendTimer then removes it, so resend stays
        // disabled until the first countdown ends.
        bindClickListeners();
        registerListeners();
        startResendTimer();
        resolveSsoAction();
        // Must run after bindViews, because it reads trueButton and hides rows of the inflated
        // view.
        setupTrueCaller();
        sendOtpRequest();
    }

    /**
     * Email-code sign-in maps to the email login action. Mobile sign-in for a single verified user
     * maps to the mobile login action. Every other state, including mobile sign-in with any other
     * or a missing phone status, falls back to mobile verification.
     */
    private void resolveSsoAction() {
        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_WITH_EMAIL_OTP) {
            ssoLoginAction = "SSO_EMAIL_OTP_LOGIN";
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SEND_OTP
                && UserExistsMode.SINGLE_VERIFIED_USER_EXISTS.getMode().equalsIgnoreCase(phoneStatus)) {
            ssoLoginAction = "SSO_MOBILE_OTP_LOGIN";
        } else {
            ssoLoginAction = "SSO_MOBILE_VERIFICATION";
        }
    }

    @Override
    public void onMobileNumberSubmitted(String interactionIdToMatch) {
        // Keeps the id reported after the number is submitted; only the update-mobile verify paths
        // in submitOtp use it.
        DebugLog.warn("send otp interaction id: " + interactionIdToMatch);
        this.interactionId = interactionIdToMatch;
    }

    @Override
    public void onIsdCodeSelected(String message) {
        // Shows the given message in the OTP error area and wipes all digits, so a new code has to
        // be entered.
        showOtpError(message);
        clearOtpFields();
    }

    private void showOtpError(String message) {
        // Callbacks can arrive after the fragment is detached, and the guard then drops the
        // message instead of touching views without an activity.
        if (isAdded() && getActivity() != null) {
            LoginUtility.showTextViewErrorMsg(hiddenPinEditText, message, otpErrorText);
        }
    }

    private void createPresenter() {
        // The cast throws if the hosting activity does not implement LoginCallbacks.
        presenter = new LoginFlowPresenter((LoginCallbacks) getActivity(), this, ClientInfo.get());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before tracking because the analytics choice depends on phoneStatus.
        readArguments();
        trackScreenOnCreate();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration has to happen before the fragment is created, which onAttach satisfies. The
        // launcher is later used by the SMS listener's launchIntent callback to show the consent
        // prompt.
        smsConsentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A declined prompt or a missing intent is ignored; the message text
                        // otherwise goes through handleSmsMessage, which may auto-fill and submit.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            String data = result.getData().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                            handleSmsMessage(data);
                        }
                    }
                });
    }

    private void trackScreenOnCreate() {

        // Sends at most one screen event, picked by the first matching state. States that match no
        // branch send nothing.
        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SEND_OTP && UserExistsMode.SINGLE_VERIFIED_USER_EXISTS.getMode().equalsIgnoreCase(phoneStatus)) {
            trackOmnitureEvent("yt:common:b2c:signin:mob:login using otp", "sign in mob", "login using otp");
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_EMAIL_MOBILE_PRESENT_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_EMAIL_MOBILE_MISSING_SEND_MOBILE_OTP) {
            trackOmnitureEvent("yt:common:b2c:signin:eml:otp:mobile", "sign in eml", "otp mobile");
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP) {
            trackOmnitureEvent("yt:common:b2c:login:facebook:otp", "facebook", "otp");
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_EMAIL_SEND_OTP) {
            trackOmnitureEvent("yt:common:b2c:signup:eml:otp:mobile", "sign up eml", "otp mobile");
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_MOBILE_SEND_OTP) {
            trackOmnitureEvent("yt:common:b2c:signup:mob:otp:mobile", "sign up mob", "otp mobile");
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_SIGNUP_SEND_MOBILE_OTP) {
            trackOmnitureEvent("yt:common:b2c:login:facebook:otp", "facebook", "otp");
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_WITH_EMAIL_OTP) {
            trackOmnitureEvent("yt:common:b2c:signin:email:login using otp", "sign in mob", "login using otp");
        }
    }


    private void trackOmnitureEvent(String pageName, String siteSubsectionLevel2,
                                    String siteSubsectionLevel3) {
        // Any failure while building or sending the event, such as a missing current user, is
        // logged and does not reach onCreate.
        try {
            OmniturePOJO omniturePOJO = buildOmniturePojo(pageName, siteSubsectionLevel2,
                    siteSubsectionLevel3);
            CommonUtils.trackOmnitureData(omniturePOJO, getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private OmniturePOJO buildOmniturePojo(String pageName, String siteSubsectionLevel2,
                                           String siteSubsectionLevel3) {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setPageName(pageName);
        omniturePOJO.setSiteSubsectionLevel2(siteSubsectionLevel2);
        omniturePOJO.setSiteSubsectionLevel3(siteSubsectionLevel3);
        omniturePOJO.setLob("sso");
        // A user id equal to "guest", in any case, is reported as guest; any other id counts as
        // logged in.
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        // Guests are sent with an empty user id, and other users with their stored id.
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
        omniturePOJO.setSiteSection("sso login");
        omniturePOJO.setSiteSubsectionLevel1("b2c");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    private void readArguments() {
        // Missing mobile number and ISD code keep their empty-string defaults. The phone status
        // and email below may stay null, and a null email makes resend use the mobile path.
        if (getArguments() != null && getArguments().getString("mobileNumber") != null) {
            mobileNumber = getArguments().getString("mobileNumber");
        }
        if (getArguments() != null && getArguments().getString("isdCode") != null) {
            isdCode = getArguments().getString("isdCode");
        }

        if (getArguments() != null) {
            phoneStatus = getArguments().getString("phone_status_bundle");
        }

        if (getArguments() != null) {
            emailAddress = getArguments().getString("email");
        }
    }

    public void bindViews() {
        otpSentToText = getView().findViewById(R.id.tv_otp_sent_to);
        verifyOtpText = getView().findViewById(R.id.tv_verify_otp);
        resendOtpText = getView().findViewById(R.id.tv_resend_otp);
        skipOtpText = getView().findViewById(R.id.tv_skip_otp);
        otpErrorText = getView().findViewById(R.id.tv_otp_error_message);
        editMobileIcon = getView().findViewById(R.id.iv_edit_mobile_number);
        otpDigit1 = getView().findViewById(R.id.edit_text_otp_number1);
        otpDigit2 = getView().findViewById(R.id.edit_text_otp_number2);
        otpDigit3 = getView().findViewById(R.id.edit_text_otp_number3);
        otpDigit4 = getView().findViewById(R.id.edit_text_otp_number4);
        otpDigit5 = getView().findViewById(R.id.edit_text_otp_number5);
        otpDigit6 = getView().findViewById(R.id.edit_text_otp_number6);
        hiddenPinEditText = getView().findViewById(R.id.pin_hidden_edittext);
        trueButton = getView().findViewById(R.id.com_truecaller_android_sdk_truebutton);
        titleText = getView().findViewById(R.id.textView3);
        userPicView = getView().findViewById(R.id.civ_user_pic);
        descriptionText = getView().findViewById(R.id.tv_otp_description);
        spamCheckText = getView().findViewById(R.id.tv_spam_check);
    }

    private void updateViewsForFlow() {
        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_WITH_EMAIL_OTP) {
            // The email flow shows the address, offers password login in place of skipping, shows
            // the spam hint and uses the longer 60-second resend wait.
            titleText.setText(new StringBuilder(getString(R.string.verify_your) + " " + getString(R.string.email_id)));
            userPicView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_verify_mail));
            descriptionText.setText(new StringBuilder(getString(R.string.otp_send_to_message) + " " + getString(R.string.email_id)));
            otpSentToText.setText(emailAddress);
            skipOtpText.setText(getString(R.string.login_using_passowrd));
            spamCheckText.setVisibility(View.VISIBLE);
            resendTimeoutSeconds = 60;
        } else {
            // Every non-email state shares the mobile texts and the 30-second wait.
            titleText.setText(new StringBuilder(getString(R.string.verify_your) + " " + getString(R.string.mobile_number)));
            userPicView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.verify_mobile));
            descriptionText.setText(new StringBuilder(getString(R.string.otp_send_to_message) + " " + getString(R.string.mobile_number)));
            setOtpSentTo(isdCode, mobileNumber);
            updateSkipVisibility();
            spamCheckText.setVisibility(View.GONE);
            resendTimeoutSeconds = 30;
        }
    }

    public void setOtpSentTo(String isdCode, String mobNumber) {
        String otpSendTo = "";
        // A null ISD code leaves just the number and a null number leaves just the code and a
        // space; both null shows an empty string.
        if (isdCode != null) {
            otpSendTo = isdCode + " ";
        }
        if (mobNumber != null) {
            otpSendTo = otpSendTo + mobNumber;
        }

        otpSentToText.setText(otpSendTo);
    }

    private void updateSkipVisibility() {
        // Both branches hide the skip text, so the state makes no difference here.
        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SEND_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_MOBILE_SEND_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_EMAIL_SEND_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.GOOGLE_SIGNUP_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_SIGNUP_SEND_MOBILE_OTP) {
            skipOtpText.setVisibility(View.GONE);

        } else {
            skipOtpText.setVisibility(View.GONE);
        }

    }

    private void updateVerifyButtonText() {
        // Because && binds tighter than ||, the phone-status check applies only to
        // SIGN_IN_MOBILE_SEND_OTP. The six update-mobile states always get "Verify & Login", while
        // mobile sign-in shows it only for a single verified user.
        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_EMAIL_MOBILE_PRESENT_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_EMAIL_MOBILE_MISSING_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.GOOGLE_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.GOOGLE_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP
                || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SEND_OTP
                && UserExistsMode.SINGLE_VERIFIED_USER_EXISTS.getMode().equalsIgnoreCase(phoneStatus)) {
            verifyOtpText.setText("Verify & Login");

        } else {
            verifyOtpText.setText("Verify & Continue");

        }
    }

    public void bindClickListeners() {

        // setResendClickListener is also called again by the timer's onFinish, since
        // startResendTimer removes that listener.
        setSkipClickListener();
        setResendClickListener();
        setEditMobileClickListener();
        setVerifyClickListener();
    }

    private void setEditMobileClickListener() {
        editMobileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-up states and mobile sign-in return to the previous step through the
                // presenter. Email-code sign-in restarts the whole login flow on the hosting
                // activity, which must be the login activity for the cast to work. All other
                // states open the edit-number screen prefilled with the current code and number.
                if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SEND_OTP
                        || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_MOBILE_SEND_OTP
                        || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_EMAIL_SEND_OTP
                        || LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_SIGNUP_SEND_MOBILE_OTP
                        || LoginStateMachine.getInstance().getCurrentState() == LoginState.GOOGLE_SIGNUP_SEND_MOBILE_OTP) {
                    presenter.goBackFromOtp();
                } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_WITH_EMAIL_OTP) {
                    ((YatraLoginActivity) getActivity()).resetLoginFlow();
                } else {
                    // Hands the current ISD code and number to the edit screen so they can be
                    // corrected.
                    presenter.showEditMobileScreen(isdCode, mobileNumber);
                }


            }
        });
    }

    private void setVerifyClickListener() {
        verifyOtpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOtp();

            }
        });
    }

    private void submitOtp() {
        // When offline, nothing is validated or sent and only the offline message is shown.
        if (LoginUtility.hasInternetConnection(getActivity())) {
            otpErrorText.setVisibility(View.GONE);
            String otp = "";
            boolean isDataValid = true;
            /** OTP submission logic here **/
            if (!otpDigit1.getText().toString().isEmpty() && !otpDigit2.getText().toString().isEmpty() && !otpDigit3.getText().toString().isEmpty() && !otpDigit4.getText().toString().isEmpty()) {
                // Boxes 1 to 4 are concatenated first, and since otpLength is 6, boxes 5 and 6 are
                // appended and checked as well. For example, "1","2","3","4" with boxes 5 and 6
                // empty fails with the six-digit message and sends nothing.
                otp = otpDigit1.getText().toString() + otpDigit2.getText().toString() + otpDigit3.getText().toString() + otpDigit4.getText().toString();
                if (otpLength == 6) {
                    otp = otp + otpDigit5.getText().toString() + otpDigit6.getText().toString();
                    if (otpDigit5.getText().toString().isEmpty() || otpDigit6.getText().toString().isEmpty()) {
                        isDataValid = false;
                        showOtpError("Please enter valid 6-digit OTP to proceed");
                    }
                }
            } else {
                isDataValid = false;
                showOtpError("Please enter valid 6-digit OTP to proceed");
            }

            if (isDataValid) {
                // Mobile sign-in and sign-up choose the call by phone status: login for a single
                // verified user, request code three for no user, and request code four for any
                // other status, including a missing one.
                if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SEND_OTP || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_MOBILE_SEND_OTP) {
                    if (UserExistsMode.SINGLE_VERIFIED_USER_EXISTS.getMode().equalsIgnoreCase(phoneStatus)) {
                        presenter.verifyMobileOtpAndLogin(otp, ClientInfo.get());
                    } else if (UserExistsMode.NO_USER_EXISTS.getMode().equalsIgnoreCase(phoneStatus)) {
                        presenter.verifyMobileOtp(otp, RequestCodes.REQUEST_CODE_THREE, ClientInfo.get());
                    } else {
                        presenter.verifyMobileOtp(otp, RequestCodes.REQUEST_CODE_FOUR, ClientInfo.get());
                    }
                } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_EMAIL_SEND_OTP
                        || LoginStateMachine.getInstance().getCurrentState() == LoginState.GOOGLE_SIGNUP_SEND_MOBILE_OTP || LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_SIGNUP_SEND_MOBILE_OTP) {
                    // Sign-up states that add a mobile number after email, Google or Facebook
                    // verify with request code five.
                    presenter.verifyMobileOtp(otp, RequestCodes.REQUEST_CODE_FIVE, ClientInfo.get());
                } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_WITH_EMAIL_OTP) {
                    // Email-code sign-in verifies the emailed code together with the stored
                    // interaction id.
                    presenter.verifyEmailOtpAndUpdateMobile(interactionId, otp, ClientInfo.get());
                } else {
                    // Every remaining state, such as the social and email sign-in mobile-update
                    // states, verifies the mobile code against interactionId.
                    presenter.verifyMobileOtpAndUpdateMobile(interactionId, otp, ClientInfo.get());
                }


            }
        } else {
            // The final true flag is passed through to the shared offline error display.
            LoginUtility.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), true);

        }


    }

    private void setSkipClickListener() {
        skipOtpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the email flow the skip text reads as password login and returns to the
                // previous step; elsewhere the presenter skips verification.
                if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_WITH_EMAIL_OTP) {
                    presenter.goBackFromOtp();
                } else {
                    presenter.skipOtp();
                }

            }
        });
    }

    private void setResendClickListener() {
        resendOtpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Old error and digits are cleared before a new code can arrive.
                otpErrorText.setVisibility(View.GONE);
                clearOtpFields();
                // Restarting the timer removes this listener at once, so repeated taps cannot send
                // again until the countdown ends.
                startResendTimer();
                // The SMS listener is bound again so that the new message can be picked up.
                startSmsListener();
                DebugLog.warn("interactionId: " + interactionId + " and action: " + ssoLoginAction);
                // The choice between email and mobile resend depends only on whether an email
                // argument was passed, not on the login state.
                if (emailAddress != null) {
                    presenter.resendEmailOtp(ssoLoginAction, emailAddress, ClientInfo.get());
                } else {
                    presenter.resendOtp(ssoLoginAction, mobileNumber, isdCode, ClientInfo.get());
                }


            }
        });
    }

    public void clearOtpFields() {
        // Clearing the hidden field also fires onTextChanged with length 0.
        otpDigit1.setText("");
        otpDigit2.setText("");
        otpDigit3.setText("");
        otpDigit4.setText("");
        otpDigit5.setText("");
        otpDigit6.setText("");
        hiddenPinEditText.setText("");
    }

    private void startResendTimer() {
        // Cancelling first keeps two timers from writing to the same text view after a resend.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // Resend is disabled and greyed for the whole countdown; onFinish restores colour, text
        // and listener.
        resendOtpText.setClickable(false);
        resendOtpText.setOnClickListener(null);
        resendOtpText.setTextColor(ContextCompat.getColor(getActivity(), R.color.resend_otp_time_remaining_color));
        // Total duration in milliseconds with one-second ticks, for example 30 × 1000 = 30000 for
        // mobile codes.
        resendTimer = new CountDownTimer(resendTimeoutSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, and the integer division rounds down, so
                // 29990 ms left shows as 29.
                secondsRemaining = (int) millisUntilFinished / 1000;
                // The singular "second" is used when one or zero seconds remain.
                if (secondsRemaining > 1) {
                    resendOtpText.setText("Resend OTP " + " (" + secondsRemaining + " " + "seconds" + ") ");
                } else {
                    resendOtpText.setText("Resend OTP " + " (" + secondsRemaining + " " + "second" + ") ");
                }
            }

            @Override
            public void onFinish() {
                resendOtpText.setClickable(true);
                // getActivity() is used here, so the timer must not fire after detaching;
                // onDestroyView cancels it for that reason.
                resendOtpText.setTextColor(ContextCompat.getColor(getActivity(), R.color.resend_otp_color));
                resendOtpText.setText("Resend OTP");
                // Puts back the listener that startResendTimer removed.
                setResendClickListener();
            }
        }.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown once the views it updates are gone.
        if (resendTimer != null) resendTimer.cancel();
    }

    private void registerListeners() {
        // Only the hidden field's text drives the boxes; the boxes themselves have no text
        // watcher.
        hiddenPinEditText.addTextChangedListener(this);
        // Focus and key listeners on the boxes send any tap to the hidden field, which holds the
        // real input.
        otpDigit1.setOnFocusChangeListener(this);
        otpDigit2.setOnFocusChangeListener(this);
        otpDigit3.setOnFocusChangeListener(this);
        otpDigit4.setOnFocusChangeListener(this);
        otpDigit5.setOnFocusChangeListener(this);
        otpDigit6.setOnFocusChangeListener(this);
        otpDigit1.setOnKeyListener(this);
        otpDigit2.setOnKeyListener(this);
        otpDigit3.setOnKeyListener(this);
        otpDigit4.setOnKeyListener(this);
        otpDigit5.setOnKeyListener(this);
        otpDigit6.setOnKeyListener(this);
        hiddenPinEditText.setOnKeyListener(this);
    }

    /**
     * The hidden field holds the real input, and the six boxes only mirror it. For each length,
     * every character goes into its box and every box to the right is cleared. For example,
     * typing '3' after "12" fills box 3 and empties boxes 4 to 6. Lengths above six change
     * nothing.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        EditText[] digits = {otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6};
        // Fills every box before the last typed character. It runs only for lengths 2 to 6, so for
        // "123" it fills boxes 1 and 2, and the branch below fills box 3.
        for (int k = 0; k + 1 < charSequence.length() && charSequence.length() <= 6; k++) {
            digits[k].setText("" + charSequence.charAt(k));
        }
        // With empty text the loop does nothing and only box 1 is emptied here.
        if (charSequence.length() == 0) {
            otpDigit1.setText("");
        } else if (charSequence.length() == 1) {
            otpDigit1.setText("" + charSequence.charAt(0));
            otpDigit2.setText("");
            otpDigit3.setText("");
            otpDigit4.setText("");
            otpDigit5.setText("");
            otpDigit6.setText("");
        } else if (charSequence.length() == 2) {
            otpDigit2.setText("" + charSequence.charAt(1));
            otpDigit3.setText("");
            otpDigit4.setText("");
            otpDigit5.setText("");
            otpDigit6.setText("");
        } else if (charSequence.length() == 3) {
            otpDigit3.setText("" + charSequence.charAt(2));
            otpDigit4.setText("");
            otpDigit5.setText("");
            otpDigit6.setText("");
        } else if (charSequence.length() == 4) {
            otpDigit4.setText("" + charSequence.charAt(3));
            otpDigit5.setText("");
            otpDigit6.setText("");
        } else if (charSequence.length() == 5) {
            otpDigit5.setText("" + charSequence.charAt(4));
            otpDigit6.setText("");
        } else if (charSequence.length() == 6) {
            otpDigit6.setText("" + charSequence.charAt(5));
            // A complete code closes the keyboard but does not submit; submitting is left to the
            // verify button or the SMS auto-fill path.
            hideKeyboard(otpDigit6);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Whichever box gains focus, focus moves to the hidden field and the keyboard opens, so
        // typing always edits the same text. Losing focus does nothing.
        int id = view.getId();
        if (id == R.id.edit_text_otp_number1) {
            if (b) {
                requestFocusOnEditText(hiddenPinEditText);
                showKeyboard(hiddenPinEditText);
            }
        } else if (id == R.id.edit_text_otp_number2) {
            if (b) {
                requestFocusOnEditText(hiddenPinEditText);
                showKeyboard(hiddenPinEditText);
            }
        } else if (id == R.id.edit_text_otp_number3) {
            if (b) {
                requestFocusOnEditText(hiddenPinEditText);
                showKeyboard(hiddenPinEditText);
            }
        } else if (id == R.id.edit_text_otp_number4) {
            if (b) {
                requestFocusOnEditText(hiddenPinEditText);
                showKeyboard(hiddenPinEditText);
            }
        } else if (id == R.id.edit_text_otp_number5) {
            if (b) {
                requestFocusOnEditText(hiddenPinEditText);
                showKeyboard(hiddenPinEditText);
            }
        } else if (id == R.id.edit_text_otp_number6) {
            if (b) {
                requestFocusOnEditText(hiddenPinEditText);
                showKeyboard(hiddenPinEditText);
            }
        }


    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only a key-down on the hidden field is handled. Keys on the boxes return false and keep
        // their default behaviour.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (view.getId() == R.id.pin_hidden_edittext)) {
            // Delete is handled here by hand: the box at the current length is emptied, and then
            // one character is cut from the hidden field.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (hiddenPinEditText.getText().length() == 6) {
                    otpDigit6.setText("");
                } else if (hiddenPinEditText.getText().length() == 5) {
                    otpDigit5.setText("");
                } else if (hiddenPinEditText.getText().length() == 4) {
                    otpDigit4.setText("");
                } else if (hiddenPinEditText.getText().length() == 3) {
                    otpDigit3.setText("");
                } else if (hiddenPinEditText.getText().length() == 2) {
                    otpDigit2.setText("");
                } else if (hiddenPinEditText.getText().length() == 1) {
                    otpDigit1.setText("");
                }

                // Cutting the last character fires onTextChanged, which mirrors the shorter text.
                // For example, "1234" becomes "123", so boxes 1 to 3 stay filled and boxes 4 to 6
                // are cleared. The cursor is put back at the end so the next delete works from the
                // end again.
                if (hiddenPinEditText.length() > 0) {
                    hiddenPinEditText.setText(hiddenPinEditText.getText().subSequence(0, hiddenPinEditText.length() - 1));
                    hiddenPinEditText.setSelection(hiddenPinEditText.length());
                }

                // Consuming the event keeps the editor from deleting a second character, including
                // when the field is already empty.
                return true;
            }
        }
        return false;
    }

    public static void requestFocusOnEditText(EditText editText) {
        if (editText == null)
            return;
        // Both focusable flags are set so that requestFocus can succeed on a touch screen.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public void showKeyboard(EditText editText) {
        if (editText == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs an attached activity to get the input method service.
        inputMethodManager.showSoftInput(editText, 0);

    }

    public void hideKeyboard(EditText editText) {
        if (editText == null)
            return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the given field identifies which window's keyboard to hide.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void startSmsListener() {
        // One listener instance is kept and bound again on each start and resend; onDestroy
        // unbinds it.
        if (smsListener == null) {
            smsListener = new SmsListener();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The callback turns listener events into screen actions: a message is scanned for its
            // code, a registration failure shows an error, and a consent intent is launched.
            smsListener.bindListener(new LoginFlowCallback() {
                @Override
                public void showAlert(String message, String dialogTitle) {
                    try {
                        String extractedOtp = "";
                        // Takes the first run of six digits. In "code 123456 ref 7890123" this is
                        // "123456". A message without one leaves the empty string, which
                        // fillOtpDigits ignores.
                        Matcher matcher = Pattern.compile("\\d{6}").matcher(message);
                        if (matcher.find()) {
                            extractedOtp = matcher.group();
                        }
                        fillOtpDigits(extractedOtp, extractedOtp.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showToast(String message) {
                    // Shows a fixed auto-read failure text in place of the incoming message.
                    if (isAdded() && getActivity() != null) {
                        showOtpError(getString(R.string.auto_sms_register_failed));
                    }
                }

                @Override
                public void launchIntent(Intent intent) {
                    // The consent result comes back to the callback registered in onAttach.
                    smsConsentLauncher.launch(intent);
                }
            }, SmsListener.SMS_RETRIVED_ACTION, activity);
        }
    }

    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(requireContext());
        // A null sender asks Play services to watch for a message from any sender. Both outcomes
        // are left without handling, so a failure here shows nothing to the user.
        client.startSmsUserConsent(null).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    private void handleSmsMessage(String data) {
        // Missing messages are ignored. Otherwise the first run of six digits is taken as the code,
        // and a message without one is ignored.
        if (data != null) {
            Matcher matcher = Pattern.compile("\\d{6}").matcher(data);
            if (matcher.find()) {
                fillOtpDigits(matcher.group(), 6);
            }
        }
    }

    private void fillOtpDigits(String otp, int length) {
        // Acts only on a non-empty six-character code, so the charAt calls up to index 5 stay in
        // range.
        if (!CommonUtils.isNullOrEmpty(otp) && length == 6) {
            otpDigit1.setText("" + otp.charAt(0));
            otpDigit2.setText("" + otp.charAt(1));
            otpDigit3.setText("" + otp.charAt(2));
            otpDigit4.setText("" + otp.charAt(3));
            otpDigit5.setText("" + otp.charAt(4));
            otpDigit6.setText("" + otp.charAt(5));
            // Setting the hidden field fires onTextChanged with length 6, which fills the boxes
            // again and hides the keyboard.
            hiddenPinEditText.setText(otp);
            // With the cursor at the end, later deletes remove digits from the last box backwards.
            hiddenPinEditText.setSelection(otp.length());
            // An auto-filled code is submitted at once, with the same network check and routing as
            // a tap on verify.
            submitOtp();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening starts on every start of the fragment. The listener's consent intent is
        // launched through smsConsentLauncher.
        startSmsListener();
        startSmsUserConsent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (smsListener != null) {
            // The listener is released only when the fragment is destroyed, not on stop.
            smsListener.unBindListener();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A matching SMS result is handled here, and the same result still continues to the
        // Truecaller check below.
        if (requestCode == SMS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            handleSmsMessage(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE));
        }

        try {
            // When the Truecaller client accepts the result, super is skipped. An exception from
            // the client is logged and shown as a Truecaller error.
            if ((trueClient != null) && trueClient.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            LoginUtility.displayTruCallerErrorMessage(getActivity(), new TrueError(10));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendOtpRequest() {
        // The first code goes to the email for email sign-in and through the login endpoint for a
        // single verified mobile user. Every other state uses the plain mobile send with the ISD
        // code first.
        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_WITH_EMAIL_OTP) {
            presenter.sendEmailOtpForLogin(emailAddress, ClientInfo.get());
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SEND_OTP && UserExistsMode.SINGLE_VERIFIED_USER_EXISTS.getMode().equalsIgnoreCase(phoneStatus)) {
            presenter.sendMobileOtpForLogin(mobileNumber, isdCode, ClientInfo.get());

        } else {
            presenter.sendMobileOtp(isdCode, mobileNumber, ClientInfo.get());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onSuccesProfileShared(@NonNull TrueProfile trueProfile) {
        // A missing local value or a profile carrying a different request value is rejected with
        // an error, and no login is attempted.
        if (trueCallerNonce == null || !trueCallerNonce.equals(trueProfile.requestNonce)) {
            LoginUtility.displayTruCallerErrorMessage(getActivity(), new TrueError(10));
            return;
        }
        // Only a profile whose request value matches the one generated in setupTrueCaller reaches
        // the presenter for login.
        presenter.loginWithTrueCaller(getActivity(), trueProfile, ClientInfo.get());
    }

    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
        // Truecaller failures are shown through the shared error display and nothing else changes
        // on screen.
        LoginUtility.displayTruCallerErrorMessage(getActivity(), trueError);
    }


}
