/*
 * Drives a sign-in landing screen that takes either an email address or a mobile number, with
 * Google Sign-In, Truecaller and credential hint pickers as shortcuts. Setup runs in onCreate
 * (arguments, analytics, an immediate hint request) and then in onActivityCreated (views,
 * presenter, listeners, sign-in clients) in a fixed order. Typed text passes through a
 * space-rejecting filter and a TextWatcher into onInputChanged, which sets inputType to EMAIL or
 * MOBILE and shows or hides the ISD field; onContinue validates by that type and hands off to
 * LoginFlowPresenter. Results from Truecaller, Google Sign-In and the hint pickers all come back
 * through onActivityResult and are told apart by request code; successful sign-ins advance the
 * LoginStateMachine singleton before the presenter is called.
 */
package com.zalritro.login.fragments;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueButton;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.presenters.LoginFlowPresenter;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.MyMovementMethod;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import app.login.LoginAction;
import app.login.LoginInputError;
import app.logging.DebugLog;
import appconfig.ClientInfo;
import views.LoginView;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public class SignInLandingHomeFragment extends Fragment implements View.OnClickListener, LoginView, CountryCodePickerFragment.CountryPickerListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ITrueCallback {

    private TextView continueLogin;
    /**
     * Static, so every instance of this fragment shares one client, and each call to
     * configureGoogleSignIn replaces it; signOutAndResetState and the sign-in click read whatever
     * was last assigned.
     */
    public static  GoogleSignInClient googleSignInClient;
    private EditText isdCodeInput;
    private View isdSeparator;
    /**
     * Read from the "showCheckBookingDetails" argument in onCreate and applied by
     * hideBookingDetails; it stays false when no arguments are passed.
     */
    private boolean showCheckBookingDetails;
    private EditText inputField;
    private TextView labelText;
    private LoginFlowPresenter presenter;
    private LoginStateMachine loginStateMachine;
    private RelativeLayout facebookButtonLayout;
    private TextView errorView;
    /**
     * Set to "EMAIL" or "MOBILE" by onInputChanged; onContinue compares it case-insensitively to
     * choose validation and presenter call, so an empty value is treated as email.
     */
    private String inputType = "";
    private TextView termsView;
    private CountryCodePickerFragment isdPicker;
    /**
     * True only after the user picks a code in the ISD dialog; while set, onInputChanged leaves
     * the ISD text alone, and it is cleared whenever the input stops looking like a mobile number.
     */
    private boolean isdCodeSelected = false;
    private SignInButton signInButton;
    /**
     * Request code for the Google Sign-In intent, matched in onActivityResult against this field
     * (the parameter of the same name there shadows it, hence this.requestCode).
     */
    private int requestCode = 101;
    /**
     * Request code used by showHintPicker; its result branch in onActivityResult strips a phone
     * prefix and returns early.
     */
    private final int hintRequestCode = 1000;
    private TextView checkBookingView;
    private TrueButton trueButton;
    public TrueClient trueClient = null;
    /**
     * Request code used by requestEmailHint from onCreate; its result fills the field and submits
     * at once through onContinue.
     */
    private static final int EMAIL_HINT_REQUEST_CODE = 445;
    /**
     * Read from the "FAST_LOGIN" argument inside requestEmailHint; when true the hint picker
     * offers phone numbers only.
     */
    private boolean fastLogin = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_sign_in_landing_home, null);
        // The picker is created once and kept across view recreation; setupIsdClick reuses it and
        // checks isAdded before showing it again.
        if (isdPicker == null) {
            isdPicker = CountryCodePickerFragment.newInstanceWithListener(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard closed when the screen first appears, even though inputField is
        // focusable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // initViews must run first: every later setup step dereferences the view fields it
        // assigns.
        initViews();
        // Relies on showCheckBookingDetails, which onCreate has already read from the arguments.
        hideBookingDetails();
        refreshLayout();
        // The presenter is created before any click listener is attached, so the handlers that
        // call it never see a null presenter.
        setupPresenter();
        setupContinueClick();
        configureGoogleSignIn();
        setupTrueCaller();
        setupSignInClick();
        setupInputFilter();
        addInputWatcher();
        setupIsdClick();
        setupTermsText();
        setupBookingClick();
    }

    private void initViews() {
        labelText = getView().findViewById(R.id.tv_mobile_email_label);
        isdCodeInput = getView().findViewById(R.id.et_isd_code);
        isdSeparator = getView().findViewById(R.id.view_isd_code_mobile_separator);
        inputField = getView().findViewById(R.id.et_input_field);
        continueLogin = getView().findViewById(R.id.continue_login);
        errorView = getView().findViewById(R.id.tv_error_view);
        termsView = getView().findViewById(R.id.tv_terms_and_conditions_sign_up);
        facebookButtonLayout = getView().findViewById(R.id.rl_facebook_button);
        checkBookingView = getView().findViewById(R.id.tv_check_booking_details);

        signInButton = getView().findViewById(R.id.sign_in_button);
        trueButton = getView().findViewById(R.id.com_truecaller_android_sdk_truebutton);
    }

    private void trackOmniture() {
        try {
            // Analytics failures are caught and logged so a tracking error cannot stop onCreate.
            CommonUtils.trackOmnitureData(buildOmniturePojo(), getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void logSignInInitiatedEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "B2C");
        bundle.putString("screen_name",
                "Android|B2C|Home|Home|java/com/zalritro/login/fragments/SignInLandingHomeFragment");
        bundle.putString("previous_screen_name", "HomeActivity");
        bundle.putString("screen_type", "SignInLandingHomeFragment");
        // login_status and user_type are both filled from the same getGAUserType value.
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireActivity()));
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireActivity()));
        bundle.putString("market", "NA");
        bundle.putString("lob", "common");
        AnalyticsTracker.Companion.getInstance().logSignInEvent(requireContext(), "sign_in_initiated", bundle);
    }

    private void setupTrueCaller() {
        // Usability is read from the button before it is given a client; it decides which social
        // rows stay visible.
        boolean isTrueClientUsable = trueButton.isUsable();
        trueClient = new TrueClient(getContext(), this);
        // The request nonce is 130 random bits from SecureRandom written in base 32, which gives
        // at most 26 characters.
        trueClient.setReqNonce(new BigInteger(130, new SecureRandom()).toString(32));
        trueButton.setTrueClient(trueClient);
        // When Truecaller can be used, its row stays and only the Google label is shown beside it;
        // otherwise the Truecaller row and the "or continue with" row are hidden and both Facebook
        // and Google labels are shown.
        if (isTrueClientUsable) {
            ((TextView)getView().findViewById(R.id.tv_facebook)).setVisibility(View.GONE);
            ((TextView)getView().findViewById(R.id.tv_google)).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.rl_true_caller).setVisibility(View.GONE);
            ((TextView)getView().findViewById(R.id.tv_facebook)).setVisibility(View.VISIBLE);
            ((TextView)getView().findViewById(R.id.tv_google)).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.rl_or_continuew_with).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccesProfileShared(@NonNull TrueProfile trueProfile) {
        // The state machine is moved to the Truecaller path before the presenter starts the server
        // sign-in with the shared profile.
        LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_WITH_TRUE_CALLER);
        presenter.trueCallerSignIn(getActivity(), trueProfile, ClientInfo.getInstance());
    }

    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
        // A failed or cancelled profile share only shows a message; the state machine is not
        // touched.
        LoginUtility.displayTruCallerErrorMessage(getActivity(), trueError);
    }

    private void setupTermsText() {
        termsView.setMovementMethod(MyMovementMethod.getInstance());
        // Html.fromHtml turns each anchor into a URLSpan, and the movement method set just above
        // is what makes those spans respond to taps.
        termsView.setText(Html.fromHtml("By proceeding, you agree with our <a href='http://www.travel-portal.example/online/terms-of-service.html'> Terms of Service </a> , <a href='http://www.travel-portal.example/online/privacy-policy.html'> Privacy Policy </a> & <a href='https://www.travel-portal.example/online/user-agreement.html'> User Agreement </a>"));
        stripUrlUnderline(termsView);
    }

    /**
     * Rebuilds the text as a SpannableString and swaps each URLSpan for one that draws without an
     * underline, over the same start and end so the clickable ranges do not move.
     */
    private void stripUrlUnderline(TextView termsView) {
        Spannable spanText = new SpannableString(termsView.getText());
        URLSpan[] spans = spanText.getSpans(0, spanText.length(), URLSpan.class);
        for (URLSpan oldSpan : spans) {
            int start = spanText.getSpanStart(oldSpan);
            int end = spanText.getSpanEnd(oldSpan);
            // The old span is removed before the new one is set so that a range never carries two
            // URL spans, which would open the link twice.
            spanText.removeSpan(oldSpan);
            URLSpan newSpan = new URLSpanNoUnderline(oldSpan.getURL());
            spanText.setSpan(newSpan, start, end, 0);
        }
        termsView.setText(spanText);
    }

    /**
     * Keeps the link URL and the link colour that super.updateDrawState applies, then turns the
     * underline off.
     */
    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    private OmniturePOJO buildOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setPageName("yt:common:b2c:login:sign in");
        omniturePOJO.setLob("sso");
        omniturePOJO.setLoginStatus((SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId()).equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId((SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId()).equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
        omniturePOJO.setSiteSection("sso login");
        omniturePOJO.setSiteSubsectionLevel1("b2c");
        omniturePOJO.setSiteSubsectionLevel2("sign in");
        omniturePOJO.setSiteSubsectionLevel3("");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    private void hideBookingDetails() {
        if (showCheckBookingDetails) {
            checkBookingView.setVisibility(View.VISIBLE);
        } else {
            checkBookingView.setVisibility(View.GONE);
        }
    }


    private void setupInputFilter() {
        // If the inserted chunk holds any space character, the whole insertion is dropped by
        // returning ""; returning null keeps the chunk as typed. For example, pasting "a b"
        // inserts nothing, while "ab" goes in unchanged.
        InputFilter space = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isSpaceChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array, so refreshLayout calling this on every
        // keystroke never stacks duplicate filters.
        inputField.setFilters(new InputFilter[]{space});
    }

    private void requestEmailHint() {

        if (getArguments() != null) {
            fastLogin = getArguments().getBoolean("FAST_LOGIN");
        }

        GoogleApiClient apiClient = new GoogleApiClient.Builder(requireContext())
                .addApi(Auth.CREDENTIALS_API)
                .build();

        HintRequest hintRequest;
        // Fast login asks for phone-number hints only; otherwise both phone numbers and email
        // addresses are offered.
        if (fastLogin) {
            hintRequest = new HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build();
        } else {
            hintRequest = new HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .setEmailAddressIdentifierSupported(true)
                    .build();
        }

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
        try {
            // The result comes back to onActivityResult under EMAIL_HINT_REQUEST_CODE; if the
            // sender cannot start, the failure is only logged and the screen stays usable.
            startIntentSenderForResult(intent.getIntentSender(), EMAIL_HINT_REQUEST_CODE, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            DebugLog.infoTagged("Accounts", "Could not start email hint picker Intent" + e.getMessage());
        }
    }



    private void setupSignInClick() {
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signing out first clears the cached Google account so the chooser is shown
                // again, and resets the state machine to the landing state before the new attempt.
                signOutAndResetState();
                Intent signInIntent = googleSignInClient.getSignInIntent();
                // The result arrives in onActivityResult under this.requestCode and is passed to
                // handleGoogleSignInResult.
                startActivityForResult(signInIntent, requestCode);
                LoginUtility.sendLoginInitiatedGAData(requireContext(),"com/zalritro/login/fragments/SignInLandingHomeFragment", "MyAccountFragment", "Common", "Common", "Common");
            }
        });
    }

    private void signOutAndResetState() {
        googleSignInClient.signOut();
        LoginStateMachine.getInstance().reset();
        LoginStateMachine.getInstance().processAction(LoginAction.SIGN_IN_LANDING);
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, so the state
            // machine and presenter are reached only with a real account.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_WITH_GOOGLE);
            presenter.googleSignIn(getActivity(), account, ClientInfo.getInstance());
        } catch (ApiException e) {
            // A failure only logs the status code; the user stays on this screen with no message.
            DebugLog.warnTagged(this.getClass().getSimpleName(), "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void configureGoogleSignIn() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
    }

    private void setupPresenter() {
        // The hosting activity must implement LoginCallbacks, or this cast throws
        // ClassCastException during onActivityCreated.
        presenter = new LoginFlowPresenter(getActivity(), (LoginCallbacks) getActivity(), ClientInfo.getInstance());
    }

    private void setupBookingClick() {
        checkBookingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openBookingDetails();
            }
        });

    }

    private void setupContinueClick() {
        continueLogin.setOnClickListener(this);
    }

    private void setupIsdClick() {
        isdCodeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a second tap stacking a second copy of the same dialog fragment.
                if (isdPicker.isAdded()) {
                    return;
                }
                isdPicker.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void refreshLayoutAfterMobile() {
        setupInputFilter();
    }

    private void refreshLayout() {
        setupInputFilter();
    }

    private void addInputWatcher() {
        inputField.addTextChangedListener(textWatcher);
    }

    /**
     * Runs on every text change, from the TextWatcher and also directly from onActivityResult. It
     * first resets the error, label and inputType to the email defaults, then narrows them down.
     * For example, "98" stays EMAIL with the ISD field hidden, "9876" becomes MOBILE with "+91"
     * filled in, and "5551" becomes MOBILE with an "ISD" placeholder in the hint colour.
     */
    private void onInputChanged(String input) {
        errorView.setVisibility(View.GONE);

        String data = input.toString();
        labelText.setText("EMAIL ID/MOBILE NUMBER");
        refreshLayout();
        inputType = "EMAIL";

        if (LoginUtility.isFirstDigitAlphabetInAlphanumericInput(data)) {
            labelText.setText("EMAIL ID");
        }

        // Fewer than four characters is never treated as a mobile number, so short digit strings
        // are still validated as email by onContinue.
        if (data.length() >= 4) {
            if (LoginUtility.isOnlyDigits(data)) {
                isdCodeInput.setVisibility(View.VISIBLE);
                isdSeparator.setVisibility(View.VISIBLE);
                labelText.setText("MOBILE NUMBER");
                refreshLayoutAfterMobile();
                inputType = "MOBILE";
                // A code the user picked is kept; only an auto-filled default is rewritten here.
                if (!isdCodeSelected) {
                    // Only numbers starting with 6, 7, 8 or 9 get +91 by default; any other
                    // leading digit shows a placeholder that prompts the user to choose a code.
                    if (!data.startsWith("6") && !data.startsWith("7") && !data.startsWith("8") && !data.startsWith("9")) {
                        isdCodeInput.setText("ISD");
                        isdCodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.mobile_isd_code_hint_color));
                    } else {
                        isdCodeInput.setText("+91");
                        isdCodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.mobile_isd_code_color));
                    }
                }
            } else {
                // Clearing the picked-code flag means that if the input later turns back into
                // digits, a fresh default code is applied.
                isdCodeSelected = false;
                isdCodeInput.setVisibility(View.GONE);
                isdSeparator.setVisibility(View.GONE);
                labelText.setText("EMAIL ID");

            }
        } else {
            isdCodeSelected = false;
            isdCodeInput.setVisibility(View.GONE);
            isdSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Routes taps by view id; the Continue button is given this listener in
        // setupContinueClick.
        int id = view.getId();
        if (id == R.id.continue_login) {
            onContinue();
        } else if (id == R.id.com_truecaller_android_sdk_truebutton) {
            trueClient.getTruecallerUserProfile(getActivity());
        }
    }

    private void onContinue() {
        // The initiation event is logged before the connectivity check, so it is sent even when
        // the device is offline.
        LoginUtility.sendLoginInitiatedGAData(requireContext(), "com/zalritro/login/activities/YatraLoginActivity", "HomeActivity", "Common", "Home", "Common");
        if (LoginUtility.hasInternetConnection(getActivity())) {
            LoginInputError loginInputError;
            if ("MOBILE".equalsIgnoreCase(inputType)) {
                // Mobile validation takes the ISD field text as well, which may still be the "ISD"
                // placeholder when no code is chosen.
                loginInputError = LoginUtility.isMobileValid(isdCodeInput.getText().toString(), inputField.getText().toString());
            } else {
                loginInputError = LoginUtility.isEmailValid(inputField.getText().toString());
            }

            // Only NO_ERROR reaches the presenter; any other result is shown inline through
            // showError and nothing is sent.
            if (loginInputError == LoginInputError.NO_ERROR) {
                if ("MOBILE".equalsIgnoreCase(inputType)) {
                    presenter.checkPhoneAvailability(isdCodeInput.getText().toString(), inputField.getText().toString(), ClientInfo.getInstance());
                } else {
                    presenter.checkEmailAvailability(inputField.getText().toString(), ClientInfo.getInstance());
                }
            } else {
                showError(loginInputError);
            }
        } else {
            LoginUtility.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), true);
        }
    }

    private void showError(LoginInputError loginInputError) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(loginInputError.getErrorMessage());
    }


    /**
     * Prompts the user to pick a phone number or email address hint.
     */
    private void showHintPicker() {
        // Initialize hint request.
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setPhoneNumberIdentifierSupported(true)
                .setEmailAddressIdentifierSupported(true)
                .setAccountTypes(IdentityProviders.GOOGLE, IdentityProviders.YAHOO)
                .build();

        PendingIntent intent = null;
        if (getActivity() != null) {
            // Uses the Credentials client instead of a GoogleApiClient, and runs only while
            // attached to an activity; the result returns under hintRequestCode.
            intent = Credentials.getClient(getActivity()).getHintPickerIntent(hintRequest);
            try {
                startIntentSenderForResult(intent.getIntentSender(), hintRequestCode, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                DebugLog.infoTagged(this.getClass().getName(), "Could not start hint picker Intent" + e);
            }
        }
    }


    /**
     * Only afterTextChanged does work, passing the full current text to onInputChanged; setText
     * calls made by this fragment fire it as well.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            onInputChanged(editable.toString());
        }
    };

    /**
     * The GoogleApiClient callbacks below only log; no other code here depends on them.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        DebugLog.debugTagged("GoogleAPiClient", "GoogleApiClient failed to connect: " + connectionResult);
    }

    @Override
    public void onConnected(Bundle bundle) {
        DebugLog.debugTagged("GoogleAPiClient", "Connected");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        DebugLog.debugTagged("GoogleAPiClient", "GoogleApiClient is suspended with cause code: " + cause);
    }

    @Override
    public void onClickPositiveButton(String text) {
        // A picked code is shown in the normal colour and marked as chosen, with "+" added if
        // missing: for example "44" becomes "+44", while "+44" is kept as it is.
        if (text != null) {
            isdCodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.mobile_isd_code_color));
            isdCodeSelected = true;
            if (!text.startsWith("+")) {
                isdCodeInput.setText("+" + text);
            } else {
                isdCodeInput.setText(text);
            }
        }

        // This compares the raw picked text, before the "+" is added, with the india_isd_code
        // resource; an input longer than 10 characters then shows the Indian-number error at once.
        if (text != null && text.equals(getString(R.string.india_isd_code)) && inputField.getText().toString().length() > 10) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(LoginInputError.INVALID_INDIAN_MOBILE_NUMBER.getErrorMessage());
        }
    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the singleton, which the rest of the fragment also reaches through getInstance.
        loginStateMachine = LoginStateMachine.getInstance();
        trackOmniture();

        if (getArguments() != null) {
            showCheckBookingDetails = getArguments().getBoolean("showCheckBookingDetails");
        }

        // The hint picker is launched from onCreate, before the view exists; its result is only
        // applied when inputField has been bound.
        requestEmailHint();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Truecaller gets the first chance to consume every result; when it claims one,
            // nothing else runs.
            if (trueClient != null && trueClient.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            // If Truecaller throws while handling a result, an error is shown and the code falls
            // through to the other request-code checks.
            LoginUtility.displayTruCallerErrorMessage(getActivity(), new TrueError(10));
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == hintRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Obtain the phone number from the result
                Credential credentials = data.getParcelableExtra(Credential.EXTRA_KEY);
                if (credentials == null) {
                    return;
                }
                String userName = credentials.getId();

                // A "+" followed only by digits is a phone number; drop its leading three characters
                AtomicBoolean isPhone = new AtomicBoolean(userName.length() > 6);
                if (isPhone.get()) {
                    String startPlusISDLength = userName.substring(0, 1);
                    if (!startPlusISDLength.equals("+")) {
                        isPhone.set(false);
                    } else {
                        String post = userName.substring(1);
                        if (!TextUtils.isDigitsOnly(post)) {
                            isPhone.set(false);
                        }
                    }
                }
                if (isPhone.get()) {
                    // For example, "+919876543210" becomes "9876543210"; the cut is always three
                    // characters whatever the real length of the country code.
                    userName = userName.substring(3);
                }

                // onInputChanged is called here and then again by the TextWatcher when setText
                // runs below, giving the same classification twice.
                onInputChanged(userName);
                inputField.setText(userName);
                // Moves the cursor to the end of the filled-in text.
                inputField.setSelection(inputField.getText().length());
            }
            // Returning here keeps hint results away from the Google and email-hint branches
            // below.
            return;
        }
        if (requestCode == this.requestCode) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }

        // When the hint picker is cancelled, resultCode is not RESULT_OK and the field is left
        // untouched.
        if (requestCode == EMAIL_HINT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
            if (credential != null && inputField != null) {
                String email = credential.getId();
                // An id containing "@" goes in as it is; anything else keeps its last 10
                // characters, so "+919876543210" becomes "9876543210".
                if (email.contains("@")) {
                    //email address is returned
                    inputField.setText(email);
                } else {
                    //mobile no is returned , we have to extract 10 digit no
                    String mobNo = email.substring(email.length() - 10);
                    inputField.setText(mobNo);
                }

                // Submits straight away, so a picked hint starts the availability check without a
                // Continue tap.
                onContinue();
            }
        }
    }
}
