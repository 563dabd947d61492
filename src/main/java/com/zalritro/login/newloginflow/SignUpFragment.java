/*
 * Runs a sign-up form that has two layouts, and the shared login state machine picks which one is
 * shown. In the email layout the user types the ISD code and mobile number. In the mobile layout
 * the verified number is shown as "ISD-number" text and the user types an email. onCreate reads
 * prefill arguments and builds the presenter, onActivityCreated binds views and wires listeners,
 * and onResume re-attaches the text watchers. The verify and create-account clicks rebuild a
 * SignUpPOJO from the visible fields, validate it through the presenter, and either show field
 * errors or call the presenter. The presenter answers through the LoginFlowView methods, which set
 * the referral flags and the verify icon.
 */
package com.zalritro.login.newloginflow;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueButton;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.SignUpPOJO;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.MyMovementMethod;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import app.login.LoginEntryCode;
import app.login.LoginInputError;
import app.login.LoginState;
import app.login.SignupError;
import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.util.HashMap;
import java.util.UUID;

/**
 * Acts as the country picker listener for ISD selection, the presenter's view and navigator, and
 * the Truecaller callback target. Every view field is filled in initViews during
 * onActivityCreated, so no listener or callback that touches a view may run before then.
 */
public class SignUpFragment extends Fragment implements CountryCodePickerFragment.CountryPickerListener, LoginFlowView, SignUpNavigator, ITrueCallback {

    private ImageView verifyImage;
    private EditText emailSignUpEmailEdit;
    private TextView mobileOrEmailErrorText, emailErrorTransactionText;
    private LinearLayout emailSignUpLayout, mobileSignUpLayout, haveReferralCodeLayout;
    private RadioGroup titleGroup;
    private TextView mobileSignUpNumberText;
    private TextView emailSignUpUserEmailText;
    private SignUpFlowPresenter presenter;
    private EditText isdCodeEdit;
    private EditText mobileNumberEdit;
    private TextView createAccountText, passwordErrorText;
    private TextView nameErrorText, referralErrorText;
    private EditText passwordEdit;
    private TextView termsText;
    private Dialog dialog;
    private ImageView showHidePasswordIcon;
    private CountryCodePickerFragment isdCodeDialog;
    private String title;
    private TrueButton trueButton;
    /**
     * Read by the eye icon's click handler. True means the next click shows the password as plain
     * text. Each click flips the flag.
     */
    private boolean passwordVisible = true;
    private EditText firstNameEdit, lastNameEdit;
    /**
     * Set from arguments in onCreate. Together with the refer deeplink flag, it decides whether
     * the email is typed into the editable field and which error text shows email errors.
     */
    private boolean registerFromTransactionFlow = false;
    /**
     * Read from arguments in onActivityCreated, not onCreate. It has the same effect on the email
     * field and error routing as the transaction flag.
     */
    private boolean registerFromReferDeeplink = false;
    /**
     * The prefill values stay null when their argument is absent. The mobile layout builds its
     * "ISD-number" display text from the last two.
     */
    private String prefilledEmail;
    private String prefilledMobileNumber;
    private String prefilledIsdCode;
    private EditText extraEdit, referralCodeEdit;
    private EditText mobileSignUpEmailEdit;
    private TextView referralText, cancelText;
    private LinearLayout referralLayout;
    /**
     * Rebuilt by buildSignUpPojo on every verify, create-account or loading call, and also read by
     * the referral watcher to compare the code that was last built in.
     */
    private SignUpPOJO signUpPojo;
    /**
     * referralSubmitted is set once a verify request goes out, and while it is set the first edit
     * to the code or mobile number resets the referral UI. referralFailed turns the verify image
     * into a clear button. referralVerified decides whether the code goes into the pojo and
     * whether create account is blocked.
     */
    private boolean referralSubmitted = false, referralFailed = false, referralVerified = false, referralCodeEntered = false;
    /**
     * Holds the last referral message from the presenter. updateViewsForSignUpState writes it back
     * into the referral error text, and resetReferralState sets it to "".
     */
    private String errorMessage;
    /**
     * Comes from arguments. It is copied into the pojo only when non-empty, and it is passed to
     * the existing-email and account-fetch presenter calls.
     */
    private String mobileInteractionId;
    private TextView verifyText, referralCodeText;
    /**
     * Filled from the "rc" argument in onActivityCreated. It may be null when that argument is
     * missing.
     */
    private String referralCode = "";
    /**
     * Passed to updateReferralStatus only once, during onActivityCreated, where false hides the
     * referral layout.
     */
    private boolean referralCodeValid = false;
    /**
     * Drives updateReferralSection. When false, that method clears the typed code and all
     * verification state.
     */
    private boolean referralSectionExpanded = false;
    private boolean referrerCodeChanged = false;
    /**
     * The watchers are kept as fields so that addReferralWatcher and addMobileWatcher can remove
     * the same instance before adding it. Repeated onResume calls therefore never stack
     * duplicates, and the create-account path can detach them by identity.
     */
    public ReferralCodeWatcher referralCodeWatcher = new ReferralCodeWatcher();
    public MobileNumberWatcher mobileNumberWatcher = new MobileNumberWatcher();

    public class ReferralCodeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // This runs before each edit. It sets referrerCodeChanged when the text about to
            // change still equals the code built into the last pojo, which is only set after a
            // successful verification.
            if (signUpPojo != null && signUpPojo.getReferrerCode() != null) {
                if (signUpPojo.getReferrerCode().equals(referralCodeEdit.getText().toString())) {
                    referrerCodeChanged = true;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Once a verify request has been sent, any edit returns the referral UI to the
            // unverified "verify" state and clears referralVerified. A code checked against older
            // input is then no longer added to the pojo.
            if (referralSubmitted) {
                resetReferralState();
                referralSubmitted = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text that is blank or only whitespace counts as no code. Clearing the field also
            // drops referralCodeValid.
            if (referralCodeEdit.getText().toString().trim().length() > 0) {
                referralCodeEntered = true;
            } else
            {
                referralCodeEntered = false;
                referralCodeValid = false;
            }
        }
    }

    public class MobileNumberWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The email-layout referral request carries the typed mobile number. Changing that
            // number after a submit therefore invalidates the verification, the same way a code
            // edit does.
            if (referralSubmitted) {
                resetReferralState();
                referralSubmitted = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private CheckBox smeCheckBox;
    /**
     * Recomputed on every create-account click by comparing the typed number with
     * linkedMobileNumber. It is also set by setLoginResponse.
     */
    private Boolean linkedAccount = false;
    /**
     * Null until setLoginResponse runs. When it carries a social login token, buildSignUpPojo
     * copies the Truecaller token fields from it.
     */
    private LoginResponseContainer loginResponse = null;
    public TrueClient trueClient;
    /**
     * A random value made in initTrueCaller and checked against the returned profile before any
     * Truecaller login proceeds.
     */
    private String trueCallerNonce;

    /**
     * Replaces signUpPojo with a new object on each call and returns that same object, so callers
     * that assign the result keep the field and the return value in step. Which fields supply the
     * email and mobile number depends on which layout is visible.
     */
    private SignUpPOJO buildSignUpPojo() {
        signUpPojo = new SignUpPOJO();

        if (emailSignUpLayout.getVisibility() == View.VISIBLE) {
            // The editable field is used only where the user may type an email. Otherwise the
            // read-only text holding the prefilled email is used. The ISD is taken as typed, so a
            // leading "+" stays in it.
            if (registerFromTransactionFlow || registerFromReferDeeplink) {
                signUpPojo.setEmail(emailSignUpEmailEdit.getText().toString().trim());
            } else {
                signUpPojo.setEmail(emailSignUpUserEmailText.getText().toString().trim());
            }
            signUpPojo.setMobileISD(isdCodeEdit.getText().toString().trim());
            signUpPojo.setMobileNumber(mobileNumberEdit.getText().toString().trim());
        } else {
            signUpPojo.setEmail(mobileSignUpEmailEdit.getText().toString().trim());
            // The display text has the form "ISD-number", so "+91-12345" splits into "+91" and
            // "12345". Text with no hyphen gives one piece and leaves both mobile fields unset.
            // Any pieces after the second are ignored.
            String[] number = mobileSignUpNumberText.getText().toString().trim().split("-");
            if (number.length > 1) {
                signUpPojo.setMobileISD(number[0]);
                signUpPojo.setMobileNumber(number[1]);
            }
        }

        signUpPojo.setPassword(passwordEdit.getText().toString().trim());
        // Without a chosen title the pojo gets "" and never null.
        if (CommonUtils.isNullOrEmpty(title)) {
            signUpPojo.setTitle("");
        } else {
            signUpPojo.setTitle(title);
        }
        signUpPojo.setFirstName(firstNameEdit.getText().toString().trim());
        signUpPojo.setLastName(lastNameEdit.getText().toString().trim());

        if (!CommonUtils.isNullOrEmpty(mobileInteractionId)) {
            signUpPojo.setMobileInteractionId(mobileInteractionId);
        }

        // A login response with a social login token marks this sign-up as a Truecaller one. The
        // pojo gets the token, the auth token as SSO token, and the TRUE_CALLER provider.
        if (loginResponse != null && loginResponse.getLoginDetails() != null && !CommonUtils.isNullOrEmpty(loginResponse.getLoginDetails().getSocialLoginToken())) {
            signUpPojo.setSocialLoginTokenKey(loginResponse.getLoginDetails().getSocialLoginToken());
            signUpPojo.setSsoToken(loginResponse.getLoginDetails().getAuthToken());
            signUpPojo.setAuthProvider(AuthProviderType.TRUE_CALLER);
        }
        // The referral code goes out only after a successful verification, and only when it is not
        // blank.
        if (referralVerified) {
            if (!TextUtils.isEmpty(referralCodeEdit.getText().toString().trim()))
                signUpPojo.setReferrerCode(referralCodeEdit.getText().toString().trim());
        }
        return signUpPojo;
    }

    /**
     * Creates a client with this fragment as its callback and a nonce made from a UUID with its
     * four hyphens removed, which leaves 32 hex characters. That nonce is set on the client and
     * later compared in onSuccesProfileShared. Usability is read before the client is attached to
     * the button.
     */
    private void initTrueCaller() {
        boolean isTruecallerUsableEnv = trueButton.isUsable();
        trueClient = new TrueClient(getContext(), this);
        trueCallerNonce = UUID.randomUUID().toString().replace("-", "");
        trueClient.setReqNonce(trueCallerNonce);

        trueButton.setTrueClient(trueClient);

        // The Truecaller row and its divider stay visible only when the SDK reports the button
        // usable and the state is SIGN_UP_EMAIL. In the mobile-OTP layout they are always hidden.
        if (!isTruecallerUsableEnv || LoginStateMachine.getInstance().getCurrentState() != LoginState.SIGN_UP_EMAIL) {
            getView().findViewById(R.id.rl_true_caller).setVisibility(View.GONE);
            getView().findViewById(R.id.view_divider).setVisibility(View.GONE);
        }
    }

    private void initTitleListener() {
        if (titleGroup != null) {
            titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                    // The title-missing error shares the name error text, so choosing a title
                    // clears it.
                    nameErrorText.setText("");
                    nameErrorText.setVisibility(View.GONE);

                    // This will get the radiobutton that has changed in its check state
                    RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
                    // title keeps the button's displayed label, and buildSignUpPojo sends that
                    // label as the title.
                    title = (checkedRadioButton.getText()).toString();
                }
            });
        }


    }

    @Override
    public void onSuccesProfileShared(@NonNull TrueProfile trueProfile) {
        // The profile is accepted only when its request nonce equals the one made for this screen.
        // With no nonce yet, or a different one, an error is shown and the presenter is not
        // called.
        if (trueCallerNonce == null || !trueCallerNonce.equals(trueProfile.requestNonce)) {
            LoginUtility.displayTruCallerErrorMessage(getActivity(), new TrueError(10));
            return;
        }
        presenter.loginWithTrueCaller(getActivity(), trueProfile, ClientInfo.getClientId());
    }

    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
        LoginUtility.displayTruCallerErrorMessage(getActivity(), trueError);
    }


    /**
     * Routes each validation error to its field. Email errors go to the editable email in the
     * transaction or deeplink flow, and to the mobile-layout email otherwise. Title and name
     * errors mark both name fields and write one message to the shared name text. Any other value
     * passes through the switch with no effect.
     */
    private void showSignUpError(SignupError error) {
        switch (error) {
            case EMPTY_EMAIL:
            case INVALID_EMAIL:
            case EMAIL_ALREADY_EXISTS:
                if (registerFromTransactionFlow || registerFromReferDeeplink) {
                    LoginUtility.showTextViewErrorMsg(emailSignUpEmailEdit, error.getErrorMessage(), emailErrorTransactionText);
                } else
                    LoginUtility.showTextViewErrorMsg(mobileSignUpEmailEdit, error.getErrorMessage(), mobileOrEmailErrorText);
                break;
            case ISD_CODE_MISSING:
            case EMPTY_MOBILE_NUMBER:
            case INVALID_MOBILE_NUMBER:
            case INVALID_INDIAN_MOBILE_NUMBER:
                LoginUtility.showTextViewErrorMsg(mobileNumberEdit, error.getErrorMessage(), mobileOrEmailErrorText);
                break;
            case INVALID_PASSWORD:
                passwordErrorText.setVisibility(View.VISIBLE);
                passwordErrorText.setText(error.getErrorMessage());
                break;
            case TITLE_MISSING:
            case EMPTY_FIRST_NAME_ERROR:
            case FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR:
            case INVALID_LAST_NAME_LENGTH_ERROR:
            case LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR:
                LoginUtility.showTextViewErrorMsg(firstNameEdit, error.getErrorMessage(), nameErrorText);
                LoginUtility.showTextViewErrorMsg(lastNameEdit, error.getErrorMessage(), nameErrorText);
                break;
        }
    }

    private void showExistingEmailError(TextView view) {
        // Without a link movement method the ClickableSpan below would never receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // The span offsets below depend on this exact wording. "Login Now" covers characters 52 to
        // 60, so the exclusive end is 61. Any change to the text must move them too.
        view.setText("This Email ID is already registered with us. Please Login Now or Sign Up with a different Email ID", TextView.BufferType.SPANNABLE);
        // The cast holds because BufferType.SPANNABLE was requested when the text was set.
        Spannable mySpannable = (Spannable) view.getText();

        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The email is read from the same field that showSignUpError uses for email errors
                // under these flags. In the normal flow the presenter continues to login with it.
                // In the other flows the activity finishes with the EMAIL_EXISTS_PROCEED_TO_LOGIN
                // result code and the email as an "email" extra.
                if (!registerFromTransactionFlow && !registerFromReferDeeplink) {
                    String email = mobileSignUpEmailEdit.getText().toString();
                    presenter.proceedWithExistingEmail(email, prefilledMobileNumber, prefilledIsdCode, mobileInteractionId);
                } else {
                    String email = emailSignUpEmailEdit.getText().toString();

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("email", email);
                    getActivity().setResult(LoginEntryCode.EMAIL_EXISTS_PROCEED_TO_LOGIN.getId(), resultIntent);
                    getActivity().finish();

                }
            }
        };


        // Makes the "Login Now" part of the message clickable
        mySpannable.setSpan(myClickableSpan, 52, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only URLSpan instances are swapped here. The clickable span set above is not a URLSpan,
        // so it stays in place.
        replaceUrlSpans(view);
    }

    private void replaceUrlSpans(TextView textView) {
        // Works on a copy of the text. Each URLSpan is replaced by a no-underline span with the
        // same URL, start and end, and the copy is then set back on the view.
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * Keeps URLSpan's link colour and click handling. It only turns the underline off after the
     * parent has drawn its state.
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

    /**
     * Stores the interaction id first, so later pojo builds use it. Without a linked account the
     * presenter fetches accounts for the mobile. With one, the stored loginResponse from
     * setLoginResponse goes straight to handleAccountsResponse.
     */
    public void proceedWithInteraction(String mobileInteractionId) {
        this.mobileInteractionId = mobileInteractionId;

        if (!linkedAccount) {
            presenter.fetchAccountsForMobile(mobileInteractionId, ClientInfo.getClientId());
        } else {
            presenter.handleAccountsResponse(loginResponse);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews must come first, because every later step here reads the view fields it fills.
        initViews();
        if (getArguments() != null) {
            registerFromReferDeeplink = getArguments().getBoolean("REGISTER_FROM_REFER_AND_EARN_DEEPLINK_FLOW_KEY", false);
            referralCode = getArguments().getString("rc");

            // The referral block opens only on a fresh form, while no pojo has been built.
            // setReferralVisibility runs later in this method and sets the final visibility of
            // haveReferralCodeLayout from remote config.
            if (registerFromReferDeeplink && signUpPojo == null) {

                haveReferralCodeLayout.setVisibility(View.VISIBLE);
                referralLayout.setVisibility(View.VISIBLE);

                if (referralCode != null && !TextUtils.isEmpty(referralCode)) {
                    referralCodeEdit.setText(referralCode);
                    // Marking the section expanded makes updateReferralSection in onResume keep
                    // the prefilled code instead of clearing it.
                    referralSectionExpanded = true;
                }
            } else {
                haveReferralCodeLayout.setVisibility(View.GONE);
            }

        }

        setMobileNumberFilter();
        setEmailFilters();
        // referralCodeValid is false on first creation, so this hides the referral layout again.
        // For a deeplink that carries a code, onResume shows it again because
        // referralSectionExpanded is true.
        updateReferralStatus(referralCodeValid);
        updateViewsForSignUpState();
        setIsdClickListener();
        setTermsText();
        initTitleListener();
        setCreateAccountListener();
        addPasswordWatcher();
        setPasswordToggleListener();
        setReferralToggleListener();
        setVerifyListeners();
        setReferralVisibility();
        // Runs after updateViewsForSignUpState, so the current login state is already final when
        // the Truecaller row's visibility is chosen.
        initTrueCaller();
        SMEController.getInstance().initSmeCheckBox((CheckBox) getView().findViewById(R.id.cb_sme));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // The Truecaller client gets the result first and stops handling when it consumes it.
            // If it throws, the error is logged and shown, and the result still reaches super.
            if(trueClient != null && trueClient.onActivityResult(requestCode, resultCode, data)){
                return;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            LoginUtility.displayTruCallerErrorMessage(getActivity(), new TrueError(10));
        }


        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClickPositiveButton(final String countryCode) {
        // Makes sure the ISD has a leading "+", so "91" becomes "+91" and "+44" stays "+44".
        if (countryCode != null) {
            if (!countryCode.startsWith("+"))
                isdCodeEdit.setText("+" + countryCode);
            else
                isdCodeEdit.setText(countryCode);
        }
        // The comparison uses the code exactly as the picker returned it. When it matches India's
        // code and the typed number is longer than 10 characters, the Indian-number error shows at
        // once.
        if (countryCode.equals(getString(R.string.india_isd_code))) {
            if (mobileNumberEdit.getText().toString().length() > 10) {
                mobileOrEmailErrorText.setVisibility(View.VISIBLE);
                mobileOrEmailErrorText.setText(LoginInputError.INVALID_INDIAN_MOBILE_NUMBER.getErrorMessage());
            }
        }
    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values passed in by the caller to prefill the sign up page

        if (getArguments() != null && getArguments().getString("mobileInteractionId") != null)
            mobileInteractionId = getArguments().getString("mobileInteractionId");

        if (getArguments() != null && getArguments().getString("email") != null) {
            prefilledEmail = getArguments().getString("email");
        }

        if (getArguments() != null && getArguments().getString("mobileNumber") != null) {
            prefilledMobileNumber = getArguments().getString("mobileNumber");
        }

        if (getArguments() != null && getArguments().getString("isdCode") != null) {
            prefilledIsdCode = getArguments().getString("isdCode");
        }
        if (getArguments() != null) {
            registerFromTransactionFlow = getArguments().getBoolean("REGISTER_FROM_TRANSACTION_FLOW_KEY", false);
        }
        // The picker is created once per fragment instance and reused for every tap on the ISD
        // field.
        if (isdCodeDialog == null)
            isdCodeDialog = CountryCodePickerFragment.newInstanceWithListener(this);

        // The presenter is built here so it exists before onActivityCreated wires the click
        // listeners that call it.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sign_up, null);
        return rootView;
    }

    /**
     * Relies on the view from onCreateView. Every lookup expects the id to exist in
     * fragment_sign_up.
     */
    private void initViews() {
        titleGroup = (RadioGroup) getView().findViewById(R.id.rg_title);
        emailSignUpLayout = (LinearLayout) getView().findViewById(R.id.ll_email_signup_layout);
        mobileSignUpLayout = (LinearLayout) getView().findViewById(R.id.ll_mobile_signup_layout);
        referralLayout = (LinearLayout) getView().findViewById(R.id.ll_referral);
        referralCodeEdit = getView().findViewById(R.id.et_referral_code);
        haveReferralCodeLayout = getView().findViewById(R.id.ll_have_referral_code);
        mobileSignUpNumberText = (TextView) getView().findViewById(R.id.tv_mobile_signup_mobile_number);
        mobileSignUpEmailEdit = (EditText) getView().findViewById(R.id.et_mobile_signup_email_id);
        emailSignUpUserEmailText = (TextView) getView().findViewById(R.id.tv_email_signup_user_email);
        emailSignUpEmailEdit = (EditText) getView().findViewById(R.id.et_email_signup_user_email);
        isdCodeEdit = (EditText) getView().findViewById(R.id.et_email_signup_isd_code);
        mobileNumberEdit = (EditText) getView().findViewById(R.id.et_email_signup_mobile_number);
        passwordEdit = (EditText) getView().findViewById(R.id.et_password);
        firstNameEdit = (EditText) getView().findViewById(R.id.et_first_name);
        lastNameEdit = (EditText) getView().findViewById(R.id.et_last_name);
        verifyImage = getView().findViewById(R.id.iv_veriify);
        createAccountText = (TextView) getView().findViewById(R.id.tv_create_account);
        verifyText = getView().findViewById(R.id.tv_verify);
        referralCodeText = getView().findViewById(R.id.tv_referral_code);
        referralText = getView().findViewById(R.id.tv_referral_text);
        cancelText = getView().findViewById(R.id.tv_to_cancel);
        termsText = (TextView) getView().findViewById(R.id.tv_terms_and_conditions_sign_up);
        mobileOrEmailErrorText = getView().findViewById(R.id.tv_mobile_or_email_error);
        referralErrorText = getView().findViewById(R.id.tv_error_referral);
        passwordErrorText = (TextView) getView().findViewById(R.id.tv_password_error);
        nameErrorText = getView().findViewById(R.id.tv_error_name);
        emailErrorTransactionText = getView().findViewById(R.id.tv_email_error_transaction_flow);
        showHidePasswordIcon = getView().findViewById(R.id.iv_show_hide_password);

        trueButton = getView().findViewById(R.id.com_truecaller_android_sdk_truebutton);
    }

    private void updateViewsForSignUpState() {
        // Shows one layout per state. Any other state leaves both layouts as the layout file
        // defines them and tracks no page.
        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_EMAIL) {
            emailSignUpLayout.setVisibility(View.VISIBLE);
            mobileSignUpLayout.setVisibility(View.GONE);
            // In the transaction or deeplink flow the read-only email text is swapped for the
            // editable field. The field is made focusable and given the boxed background.
            if (registerFromTransactionFlow || registerFromReferDeeplink) {
                emailSignUpUserEmailText.setVisibility(View.GONE);
                emailSignUpEmailEdit.setVisibility(View.VISIBLE);
                emailSignUpEmailEdit.setFocusable(true);
                emailSignUpEmailEdit.setFocusableInTouchMode(true);
                emailSignUpEmailEdit.setCursorVisible(true);
                emailSignUpEmailEdit.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_dark_color));
                getView().findViewById(R.id.rl_email_backgroud).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edit_text_rectangular_box));
            } else {
                emailSignUpEmailEdit.setVisibility(View.GONE);
                emailSignUpUserEmailText.setText(prefilledEmail);
            }

            // The email layout always starts with "+91" as the ISD code.
            isdCodeEdit.setText("+91");
            trackPage("yt:common:b2c:signup:eml:register", "sign up eml");

            // A "coming_from" argument shows the editable email, prefilled, whatever the flow
            // flags are. The mobile state below does the same.
            if (getArguments() != null && getArguments().getString("coming_from") != null) {
                emailSignUpEmailEdit.setVisibility(View.VISIBLE);
                emailSignUpEmailEdit.setText(prefilledEmail);
            }
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_MOBILE_OTP_VERIFIED_STATE) {
            mobileSignUpLayout.setVisibility(View.VISIBLE);
            emailSignUpLayout.setVisibility(View.GONE);
            if (!registerFromTransactionFlow) {
                // Builds the "ISD-number" text that buildSignUpPojo later splits on "-". A null
                // prefill shows as "null" in its place.
                mobileSignUpNumberText.setText(prefilledIsdCode + "-" + prefilledMobileNumber);

                if (!CommonUtils.isNullOrEmpty(prefilledEmail))
                    mobileSignUpEmailEdit.setText(prefilledEmail);
            }

            if (getArguments() != null && getArguments().getString("coming_from") != null) {
                emailSignUpEmailEdit.setVisibility(View.VISIBLE);
                emailSignUpEmailEdit.setText(prefilledEmail);
            }
            trackPage("yt:common:b2c:signup:mob:register", "sign up mob");
        }

        // Writes the last referral message back into its text.
        if (!CommonUtils.isNullOrEmpty(errorMessage))
            referralErrorText.setText(errorMessage);
    }

    /**
     * Hides the four field errors before validation runs again. The referral error text is left
     * alone.
     */
    private void hideErrors() {
        emailErrorTransactionText.setVisibility(View.GONE);
        mobileOrEmailErrorText.setVisibility(View.GONE);
        passwordErrorText.setVisibility(View.GONE);
        nameErrorText.setVisibility(View.GONE);
    }

    /**
     * Returns the referral UI to the unverified state, with the verify text showing and no icon.
     * It clears the verified and failed flags and the message, but keeps the typed code and
     * referralCodeValid.
     */
    private void resetReferralState() {
        verifyText.setText(getActivity().getResources().getString(R.string.verify));
        verifyText.setVisibility(View.VISIBLE);
        verifyImage.setImageDrawable(null);
        verifyImage.setVisibility(View.GONE);
        referralErrorText.setVisibility(View.GONE);
        referralVerified = false;
        errorMessage = "";
        referralFailed = false;
    }

    /**
     * Builds one analytics page record for the current user. A user id of "guest", in any case,
     * gives status "guest" and an empty user id. Any exception, such as a missing current user, is
     * logged and swallowed, so tracking never interrupts the screen.
     */
    private void trackPage(String pageName, String siteSubsection) {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName(pageName);
            omniturePOJO.setLob("sso");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());
            omniturePOJO.setSiteSection("sso login");
            omniturePOJO.setSiteSubsectionLevel1("b2c");
            omniturePOJO.setSiteSubsectionLevel2(siteSubsection);
            omniturePOJO.setSiteSubsectionLevel3("register");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void setTermsText() {
        // A custom movement method handles taps on the HTML links. replaceUrlSpans then removes
        // their underline.
        termsText.setMovementMethod(MyMovementMethod.getInstance());
        String linkString = "By proceeding, you agree with our <a href='http://www.travelportal.example/online/terms-of-service.html'> Terms of Service </a> , <a href='http://www.travelportal.example/online/privacy-policy.html'> Privacy Policy </a> & <a href='https://www.travelportal.example/online/user-agreement.html'> User Agreement </a>";
        termsText.setText(Html.fromHtml(linkString));
        replaceUrlSpans(termsText);
    }

    private void setVerifyListeners() {
        // The verify image works as a clear button only after a failure. It resets the referral
        // state and empties the code, and emptying the code makes the watcher mark no code as
        // entered.
        verifyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (referralFailed) {
                    resetReferralState();
                    referralCodeValid = false;
                    referralCodeEdit.setText("");
                }
            }
        });


        verifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole form must pass validation before the referral code is sent. When it
                // does, the code is checked together with the form's mobile number.
                if (LoginUtility.hasInternetConnection(getActivity())) {
                    hideErrors();
                    signUpPojo = buildSignUpPojo();
                    SignupError signupError = presenter.validateSignUpDetails(signUpPojo);
                    if (signupError == SignupError.NO_ERROR && !TextUtils.isEmpty(referralCodeEdit.getText())) {
                        String isdCode = "";
                        // Removes the "+" on the assumption that it comes first, so "+91" becomes
                        // "91".
                        if (isdCodeEdit.getText().toString().contains("+")) {
                            isdCode = isdCodeEdit.getText().toString().substring(1);
                        } else {
                            isdCode = isdCodeEdit.getText().toString();
                        }
                        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_MOBILE_OTP_VERIFIED_STATE) {
                            // In the mobile-OTP state the number and ISD come from the display
                            // text "ISD-number", as buildSignUpPojo split them.
                            String mobileIsd = signUpPojo.getMobileISD();
                            // The pojo's ISD may or may not start with "+", and it is stripped the
                            // same way before the request.
                            presenter.verifyReferralCode(referralCodeEdit.getText().toString(), signUpPojo.getMobileNumber(), mobileIsd.startsWith("+") ? mobileIsd.substring(1) : mobileIsd, ClientInfo.getClientId());
                        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_EMAIL) {
                            presenter.verifyReferralCode(referralCodeEdit.getText().toString(), mobileNumberEdit.getText().toString(), isdCode, ClientInfo.getClientId());
                        }
                        // Set only after a request is sent, which lets the watchers reset the
                        // result on later edits.
                        referralSubmitted = true;
                    } else if (TextUtils.isEmpty(referralCodeEdit.getText())) {
                        LoginUtility.showTextViewErrorMsg(referralCodeEdit, "Referral code is empty", referralErrorText);
                    } else
                        showSignUpError(signupError);
                } else {
                    LoginUtility.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), true);
                }
            }
        });
    }

    private void updateReferralSection() {
        // Expanding shows the entry row and the cancel text. Collapsing clears the typed code, the
        // messages and the verification, so collapsing throws away a verified code.
        if (referralSectionExpanded) {
            referralLayout.setVisibility(View.VISIBLE);
            referralText.setText("Enter Referral Code,");
            cancelText.setVisibility(View.VISIBLE);
        } else {
            referralLayout.setVisibility(View.GONE);
            referralErrorText.setText("");
            referralErrorText.setVisibility(View.GONE);
            resetReferralState();
            referralCodeEdit.setText("");
            cancelText.setVisibility(View.GONE);
            referralText.setText("Have a Referral Code?");
            referralVerified = false;

        }
    }

    private void updateReferralStatus(boolean show) {
        // With show true, referralVerified picks between a green check with green text and a red
        // cross with red text. The verified branch also marks the code as submitted, so a later
        // edit resets it.
        if (show) {
            referralLayout.setVisibility(View.VISIBLE);
            if (referralVerified) {
                verifyText.setVisibility(View.GONE);
                verifyImage.setVisibility(View.VISIBLE);
                verifyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green_24dp));
                referralErrorText.setVisibility(View.VISIBLE);
                referralSubmitted = true;
                referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.green_500));
            } else {
                verifyText.setVisibility(View.GONE);
                verifyImage.setVisibility(View.VISIBLE);
                verifyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_red_24dp));
                referralErrorText.setVisibility(View.VISIBLE);
                referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.red_500));
            }
        } else {
            referralLayout.setVisibility(View.GONE);
        }
    }

    private void setReferralVisibility() {
        // The remote tag "referralCodeEnabled" works this way: absent or empty shows the referral
        // link, "1" shows it, and any other value hides it.
        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("referralCodeEnabled")) && FirebaseRemoteConfigSingleton.getTag("referralCodeEnabled") != null) {
            if ("1".equalsIgnoreCase(FirebaseRemoteConfigSingleton.getTag("referralCodeEnabled")))
                haveReferralCodeLayout.setVisibility(View.VISIBLE);
            else
                haveReferralCodeLayout.setVisibility(View.GONE);
        } else
            haveReferralCodeLayout.setVisibility(View.VISIBLE);
    }

    private void setEmailFilters() {
        // Both email fields accept at most 50 characters.
        emailSignUpEmailEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        mobileSignUpEmailEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
    }

    /**
     * The presenter reports a failed referral check. The failed flag turns the red cross into a
     * clear button, and the message is kept in errorMessage so it can be shown again.
     */
    @Override
    public void showMobileError(String error) {
        referralFailed = true;
        referralCodeValid = false;
        referralVerified = false;
        verifyText.setVisibility(View.GONE);
        verifyImage.setVisibility(View.VISIBLE);
        verifyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_red_24dp));
        referralErrorText.setVisibility(View.VISIBLE);
        this.errorMessage = error;
        referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.red_500));
        referralErrorText.setText(error);
    }

    @Override
    public void showEmailError(String error) {
        referralFailed = true;
        referralCodeValid = false;
        verifyText.setVisibility(View.GONE);
        referralVerified = false;
        verifyImage.setVisibility(View.VISIBLE);
        verifyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_red_24dp));
        referralErrorText.setVisibility(View.VISIBLE);
        this.errorMessage = error;
        referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.red_500));
        referralErrorText.setText(error);
    }

    @Override
    public void showLoading() {
        // Rebuilds the pojo from the current fields and sends it with the current referral and
        // linked-account flags. hideLoading below does the same thing.
        signUpPojo = buildSignUpPojo();
        presenter.registerOrLinkUser(signUpPojo, referralVerified, linkedAccount, ClientInfo.getClientId());
    }

    @Override
    public void showNameError(String error) {
        // Same failure handling as showMobileError. It marks the code failed and not verified and
        // shows the red cross and message.
        referralFailed = true;
        verifyText.setVisibility(View.GONE);
        referralVerified = false;
        referralCodeValid = false;
        verifyImage.setVisibility(View.VISIBLE);
        verifyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_red_24dp));
        referralErrorText.setVisibility(View.VISIBLE);
        this.errorMessage = error;
        referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.red_500));
        referralErrorText.setText(error);
    }

    @Override
    public void hideLoading() {
        signUpPojo = buildSignUpPojo();
        presenter.registerOrLinkUser(signUpPojo, referralVerified, linkedAccount, ClientInfo.getClientId());
    }

    @Override
    public void showTitleError(String error) {
        // Marks the referral verified and valid and shows a green check and green message. After
        // this the code goes into the pojo and create account is no longer blocked.
        referralCodeValid = true;
        referralVerified = true;
        verifyText.setVisibility(View.GONE);
        verifyImage.setVisibility(View.VISIBLE);
        verifyImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green_24dp));
        referralErrorText.setVisibility(View.VISIBLE);
        this.errorMessage = error;
        referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.green_500));
        referralErrorText.setText(error);
    }

    @Override
    public void showSignupSuccess() {
        // Puts the already-registered message, with its clickable "Login Now", into the error text
        // of the active flow.
        if (!registerFromTransactionFlow && !registerFromReferDeeplink) {
            mobileOrEmailErrorText.setVisibility(View.VISIBLE);
            showExistingEmailError(mobileOrEmailErrorText);
        } else {
            emailErrorTransactionText.setVisibility(View.VISIBLE);
            showExistingEmailError(emailErrorTransactionText);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Shows the message in the shared mobile or email error text.
        mobileOrEmailErrorText.setVisibility(View.VISIBLE);
        mobileOrEmailErrorText.setText(msg);
    }

    @Override
    public void goToHome() {

    }

    @Override
    public void showError(String message) {

    }


    private void setMobileNumberFilter() {
        // The mobile number field accepts at most 16 characters.
        mobileNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
    }

    private void addPasswordWatcher() {
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the password error. The eye icon becomes INVISIBLE rather than
                // GONE when the field is empty, so it keeps its space.
                passwordErrorText.setText("");
                passwordErrorText.setVisibility(View.GONE);

                if (s.length() > 0) {
                    showHidePasswordIcon.setVisibility(View.VISIBLE);
                } else {
                    showHidePasswordIcon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // Hides the mobile/email error shortly after the screen resumes
    private void flashMobileOrEmailError() {
        // The handler uses the calling thread's looper. After 300 ms the two calls leave the text
        // GONE.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                mobileOrEmailErrorText.setVisibility(View.VISIBLE);
                mobileOrEmailErrorText.setVisibility(View.GONE);
            }
        }, 300);
    }

    private void setIsdClickListener() {
        isdCodeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isAdded check stops a second show while the dialog is already attached.
                if (isdCodeDialog.isAdded())
                    return;
                isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
            }
        });
    }

    private void initPresenter() {
        // The activity must implement LoginCallbacks or the cast fails. The fragment fills two
        // parameters, since it implements both LoginFlowView and SignUpNavigator.
        presenter = new SignUpFlowPresenter((LoginCallbacks) getActivity(), this, SignUpFragment.this, ClientInfo.getClientId());
    }

    private void setReferralToggleListener() {

        referralCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the section, and updateReferralSection redraws it. Collapsing
                // discards the code.
                referralSectionExpanded = !referralSectionExpanded;
                updateReferralSection();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the mobile or email error 300 ms after the screen resumes.
        flashMobileOrEmailError();
        // Adding a watcher removes it first, so each resume leaves exactly one instance of each
        // watcher.
        addReferralWatcher();
        addMobileWatcher();
        // Redraws from the current flag, which clears the code on a collapsed section. The
        // referralVerified check below runs after this redraw.
        updateReferralSection();

        if (referralVerified) {
            referralSectionExpanded = true;
        }

    }


    private void addMobileWatcher() {
        mobileNumberEdit.removeTextChangedListener(mobileNumberWatcher);
        mobileNumberEdit.addTextChangedListener(mobileNumberWatcher);
    }

    private void addReferralWatcher() {
        referralCodeEdit.removeTextChangedListener(referralCodeWatcher);
        referralCodeEdit.addTextChangedListener(referralCodeWatcher);
    }

    private void setPasswordToggleListener() {
        showHidePasswordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The transformation change moves the cursor, so the selection is set to the end
                // afterwards.
                if (passwordVisible) {
                    passwordVisible = false;
                    showHidePasswordIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.show_eye_open));
                    passwordEdit.setTransformationMethod(null);
                } else {
                    passwordVisible = true;
                    showHidePasswordIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.hide_eye_closed));
                    passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
                }

                passwordEdit.setSelection(passwordEdit.getText().length());

            }
        });
    }

    /**
     * Requires a response with non-null login details. A linked account takes its number and ISD
     * from the user block, and any other from the mobile block. Both are written into the
     * email-layout fields, and the number is kept for the create-account comparison.
     */
    public void setLoginResponse(Boolean existingUser, LoginResponseContainer loginResponse) {
        this.linkedAccount = existingUser;
        this.loginResponse = loginResponse;
        linkedMobileNumber = "";
        String linkedIsdCode = "";
        if (loginResponse.getLoginDetails().isLinkedAccount()) {
            linkedMobileNumber = loginResponse.getLoginDetails().getUser().getMobileNo();
            linkedIsdCode = loginResponse.getLoginDetails().getUser().getIsdCode();
        } else {
            linkedMobileNumber = loginResponse.getLoginDetails().getMobile().getMobileNumber();
            linkedIsdCode = loginResponse.getLoginDetails().getMobile().getIsdCode();
        }


        isdCodeEdit.setText(linkedIsdCode);
        mobileNumberEdit.setText(linkedMobileNumber);
    }

    public Boolean getLinkedAccount() {
        return linkedAccount;
    }

    /**
     * Stays null until setLoginResponse runs. Create account treats null as not linked.
     */
    private String linkedMobileNumber;

    private void setCreateAccountListener() {
        createAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtility.hasInternetConnection(getActivity())) {
                    // The account counts as linked only while the typed number still equals the
                    // one from the response, so editing the number turns linking off.
                    if (linkedMobileNumber != null) {
                        if (mobileNumberEdit.getText().toString().equals(linkedMobileNumber)) {
                            linkedAccount = true;
                        } else {
                            linkedAccount = false;
                        }
                    } else
                        linkedAccount = false;
                    // The analytics event is sent on every online click, before any validation.
                    final HashMap<String, Object> hashMap_1 = buildReferralGaData();
                    hashMap_1.put("eventLabel", "Verify success - Create account");
                    AnalyticsDispatcher.dispatchUserProperties(hashMap_1);
                    hideErrors();
                    signUpPojo = buildSignUpPojo();
                    SignupError signupError = presenter.validateSignUpDetails(signUpPojo);

                    // An open but unverified referral section blocks sign-up ahead of field
                    // errors. After a failure the user is told to clear the code, and otherwise to
                    // verify it. Either message is shown in red.
                    if (referralSectionExpanded && !referralVerified) {
                        if (referralSectionExpanded) {
                            if (referralFailed)
                                LoginUtility.showTextViewErrorMsg(referralCodeEdit, "Please clear the referral code to proceed.", referralErrorText);
                            else
                                LoginUtility.showTextViewErrorMsg(referralCodeEdit, "Please verify the referral code.", referralErrorText);
                        }
                        referralErrorText.setTextColor(getResources().getColor(R.color.yatra_red));
                    } else if (signupError == SignupError.NO_ERROR) {
                        // In the email state the normal flow detaches both watchers before moving
                        // on. A linked account goes through proceedWithInteraction, and any other
                        // through continueFromSignUpScreen.
                        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_EMAIL) {
                            if (!registerFromTransactionFlow) {

                                LoginUtility.sendSignUpInitiatedGAData(requireContext(), "com/zalritro/login/newloginflow/SignUpFragment", "YatraLoginActivity", "Common", "Common", "Common");

                                referralCodeEdit.removeTextChangedListener(referralCodeWatcher);
                                mobileNumberEdit.removeTextChangedListener(mobileNumberWatcher);

                                if (linkedAccount) {
                                    proceedWithInteraction(mobileInteractionId);
                                } else {
                                    presenter.continueFromSignUpScreen();
                                }
                            } else {
                                LoginUtility.sendSignUpInitiatedGAData(requireContext(), "com/zalritro/login/newloginflow/SignUpFragment", "YatraLoginActivity", "Transaction", "Common", "Common");

                                // In the transaction flow, a verified referral follows the same
                                // path as the normal flow. Without one, the user is registered
                                // directly.
                                if (referralVerified) {

                                    referralCodeEdit.removeTextChangedListener(referralCodeWatcher);
                                    mobileNumberEdit.removeTextChangedListener(mobileNumberWatcher);

                                    if (linkedAccount) {
                                        proceedWithInteraction(mobileInteractionId);
                                    } else {
                                        presenter.continueFromSignUpScreen();
                                    }
                                } else
                                    presenter.registerUser(signUpPojo, ClientInfo.getClientId());
                            }

                        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_UP_MOBILE_OTP_VERIFIED_STATE) {
                            // The mobile-OTP state always registers or links at once, passing the
                            // referral and linked flags.
                            LoginUtility.sendSignUpInitiatedGAData(requireContext(), "com/zalritro/login/newloginflow/SignUpFragment", "YatraLoginActivity", "Common", "Common", "Common");

                            presenter.registerOrLinkUser(signUpPojo, referralVerified, linkedAccount, ClientInfo.getClientId());
                        }
                    } else {
                        showSignUpError(signupError);
                    }
                } else {
                    LoginUtility.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), true);
                }

            }
        });
    }

    /**
     * Returns a new map of the base event fields each time. Callers add their own "eventLabel"
     * before dispatching it.
     */
    private HashMap<String, Object> buildReferralGaData() {
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("prodcut_name", "Common");
        hashMap.put("activity_name", "ActivitySignUp");
        hashMap.put("method_name", "Referal");
        hashMap.put("eventCategory", "Registration page");
        hashMap.put("eventAction", "Have referral code");
        return hashMap;
    }
}
