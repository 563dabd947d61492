/*
 * Shows a sign-up form after a social login, prefilled from fragment arguments, and passes the
 * user's input to a SignUpPresenter. onCreate reads the arguments and builds the presenter;
 * onActivityCreated wires the views, prefill, terms text, listeners and page tracking. Continue
 * builds a SignUpPOJO and has the presenter validate it. An error is shown under the email or name
 * field; otherwise the presenter picks the multiple-account route or an email check. The presenter
 * calls back through onNoAccountsFound and showEmailAlreadyRegistered, whose link returns the
 * email to the calling activity or moves to existing-email login.
 */
package com.zalritro.login.newloginflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.domains.MaskedAndIdObject;
import com.zalritro.login.domains.SignUpPOJO;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.MyMovementMethod;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.login.LoginEntryCode;
import app.login.SignupError;
import app.logging.DebugLog;

import java.util.ArrayList;

public class TrueCallerSignupFragment extends Fragment implements AccountFlowListener {

    private String pendingEmail;
    private String mobileNumber;
    private String email;
    private String firstName;
    private String lastName;
    private String gender;
    /**
     * Passed to the presenter, put into each SignUpPOJO and handed to existing-email login; stays
     * null when the argument is absent.
     */
    private String socialLoginToken;
    /**
     * Decides what the link in the email-exists message does: true returns the email to the
     * calling activity through setResult, false goes through the presenter.
     */
    private boolean registeredFromTransaction;
    private String isdCode;
    /**
     * Set by the radio listener and null until a button is checked; buildSignUpPojo turns null
     * into "", so validation then reports TITLE_MISSING.
     */
    private String title;
    private ImageView profileImageView;
    private EditText emailField;
    private TextView mobileNumberView;
    private EditText firstNameField;
    private EditText lastNameField;
    private TextView continueButton;
    private TextView emailErrorView;
    private TextView nameErrorView;
    private RadioGroup titleGroup;
    private TextView termsView;
    private String profilePictureUrl;
    private SignUpPresenter presenter;
    /**
     * Null when the argument is absent. A null or empty list sends Continue to the email
     * availability check.
     */
    private ArrayList<MaskedAndIdObject> accountList;

    /**
     * Copies the current text into a SpannableString and swaps each URLSpan for a
     * URLSpanNoUnderline over the same start and end; spans of other types are copied unchanged.
     * It only sees text already set, so it must run after the linked text is in place.
     */
    private void makeLinksNoUnderline(TextView textView) {
        SpannableString s = new SpannableString(textView.getText());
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
     * Login status and user id come from the stored current user. A user id equal to "guest" in
     * any case gives status "guest" and an empty user id; any other id gives "logged-in" and the
     * id itself. The remaining values are fixed strings for this screen.
     */
    private OmniturePOJO createOmnitureData() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setPageName("yt:common:b2c:login:facebook:check detail");
        omniturePOJO.setLob("sso");
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest")
                ? "guest"
                : "logged-in");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest")
                ? ""
                : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
        omniturePOJO.setSiteSection("sso login");
        omniturePOJO.setSiteSubsectionLevel1("b2c");
        omniturePOJO.setSiteSubsectionLevel2("facebook");
        omniturePOJO.setSiteSubsectionLevel3("check detail");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /**
     * Email and both names are trimmed from the fields; mobile number, ISD code, token and gender
     * come from the arguments as given, and the auth provider is fixed.
     */
    private SignUpPOJO buildSignUpPojo() {
        SignUpPOJO signUpPOJO = new SignUpPOJO();
        signUpPOJO.setEmail(emailField.getText().toString().trim());
        signUpPOJO.setMobileISD(isdCode);
        signUpPOJO.setMobileNumber(mobileNumber);
        if (CommonUtils.isNullOrEmpty(title)) {
            signUpPOJO.setTitle("");
        } else {
            signUpPOJO.setTitle(title);
        }
        signUpPOJO.setFirstName(firstNameField.getText().toString().trim());
        signUpPOJO.setLastName(lastNameField.getText().toString().trim());
        signUpPOJO.setSocialLoginTokenKey(socialLoginToken);
        signUpPOJO.setUserGender(gender);
        signUpPOJO.setAuthProvider(AuthProviderType.TRUE_CALLER);
        return signUpPOJO;
    }

    /**
     * The host activity must implement LoginCallbacks. This runs at the end of onCreate, after
     * socialLoginToken has been read, so the presenter gets the argument value.
     */
    private void initPresenter() {
        presenter = new SignUpPresenter((LoginCallbacks) getActivity(),
                this,
                registeredFromTransaction,
                appconfig.ClientInfo.getSourceTag());
        presenter.setSocialToken(socialLoginToken);
    }

    /**
     * Every later setup step uses these views, so this must run first in onActivityCreated;
     * getView() is set by then because onCreateView returned the layout.
     */
    private void initViews() {
        profileImageView = (ImageView) getView().findViewById(R.id.civ_facebook_user_pic);
        emailField = (EditText) getView().findViewById(R.id.et_user_email);
        mobileNumberView = (TextView) getView().findViewById(R.id.tv_mobile_number);
        firstNameField = (EditText) getView().findViewById(R.id.et_first_name);
        lastNameField = (EditText) getView().findViewById(R.id.et_last_name);
        continueButton = (TextView) getView().findViewById(R.id.tv_continue_from_facebook_signup);
        termsView = (TextView) getView().findViewById(R.id.tv_terms_and_conditions_facebook_sign_up);
        titleGroup = (RadioGroup) getView().findViewById(R.id.rg_title);
        emailErrorView = (TextView) getView().findViewById(R.id.tv_email_error);
        nameErrorView = (TextView) getView().findViewById(R.id.tv_error_name);
    }

    /**
     * Each value is applied only when non-empty, so the layout defaults stay otherwise. The mobile
     * line joins ISD code and number with no separator: "+44" and "1234567890" give
     * "+441234567890", 13 characters, inside the 16-character filter set just before.
     */
    private void populateFields() {
        if (!CommonUtils.isNullOrEmpty(profilePictureUrl)) {
            Picasso.get().load(profilePictureUrl).into(profileImageView);
        }
        if (!CommonUtils.isNullOrEmpty(email)) {
            emailField.setText(email);
        }
        if (!CommonUtils.isNullOrEmpty(firstName)) {
            firstNameField.setText(firstName);
        }
        if (!CommonUtils.isNullOrEmpty(lastName)) {
            lastNameField.setText(lastName);
        }
        if (!CommonUtils.isNullOrEmpty(mobileNumber)) {
            mobileNumberView.setText(isdCode + mobileNumber);
        }
    }

    private void hideErrors() {
        emailErrorView.setVisibility(View.GONE);
        nameErrorView.setVisibility(View.GONE);
    }

    // Blocks the copy/paste selection menu on the email field
    private void setupSelectionCallback() {
        ActionMode.Callback callback = new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false stops the action mode from starting, so no selection menu
                // appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {}
        };
        emailField.setCustomSelectionActionModeCallback(callback);
    }

    /**
     * Any exception while building or sending the data is only logged, so the checkbox setup after
     * this call in onActivityCreated still runs.
     */
    private void trackOmniturePageView() {
        try {
            CommonUtils.trackOmnitureData(createOmnitureData(), getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Html.fromHtml turns the two anchors into URLSpans, which makeLinksNoUnderline then swaps;
     * the movement method is set on the view before the text.
     */
    private void setupTermsText() {
        termsView.setMovementMethod(MyMovementMethod.getInstance());
        termsView.setText(Html.fromHtml("By proceeding, you agree with our <a href='http://www.travelportal.example/online/terms-of-service.html'> Terms of Service </a> & <a href='http://www.travelportal.example/online/privacy-policy.html'> Privacy Policy </a>"));
        makeLinksNoUnderline(termsView);
    }

    /**
     * Each change stores the checked button's visible label as the title, so the label text is
     * what the SignUpPOJO carries.
     */
    private void setupTitleListener() {
        if (titleGroup != null) {
            titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    title = radioButton.getText().toString();
                }
            });
        }
    }

    /**
     * Errors are split by field: email and mobile codes go under the email field, title and name
     * codes under the name field. Any other value, such as NO_ERROR, changes nothing.
     */
    private void showValidationError(SignupError validationError) {
        switch (validationError) {
            case ISD_CODE_MISSING:
            case EMPTY_MOBILE_NUMBER:
            case INVALID_MOBILE_NUMBER:
            case EMPTY_EMAIL:
            case INVALID_EMAIL:
            case INVALID_INDIAN_MOBILE_NUMBER:
                emailErrorView.setVisibility(View.VISIBLE);
                emailErrorView.setText(validationError.getErrorMessage());
                break;
            case TITLE_MISSING:
            case EMPTY_FIRST_NAME_ERROR:
            case FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR:
            case INVALID_LAST_NAME_LENGTH_ERROR:
            case LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR:
                nameErrorView.setVisibility(View.VISIBLE);
                nameErrorView.setText(validationError.getErrorMessage());
                break;
        }
    }

    private void showEmailExistsError(TextView emailErrorView) {
        emailErrorView.setMovementMethod(LinkMovementMethod.getInstance());
        emailErrorView.setText("This Email ID is already registered with us. Please Login Now or Sign Up with a different Email ID",
                TextView.BufferType.SPANNABLE);
        // The span offsets 52 and 62 count from the start of the message literal, so any edit to
        // the words before them must shift both numbers.
        Spannable spannableString = (Spannable) emailErrorView.getText();
        // The clickable range covers "Login Now"
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // With registeredFromTransaction, the email as typed goes back under "email" with
                // the EMAIL_EXISTS_PROCEED_TO_LOGIN result code, and the activity closes.
                // Otherwise the presenter opens existing-email login with this screen's mobile
                // number, ISD code and token.
                if (registeredFromTransaction) {
                    String pendingEmail = emailField.getText().toString();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("email", pendingEmail);
                    getActivity().setResult(LoginEntryCode.EMAIL_EXISTS_PROCEED_TO_LOGIN.getId(), returnIntent);
                    getActivity().finish();
                } else {
                    String pendingEmail = emailField.getText().toString();
                    presenter.goToExistingEmailLogin(pendingEmail,
                            mobileNumber,
                            isdCode,
                            socialLoginToken);
                }
            }
        }, 52, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        makeLinksNoUnderline(emailErrorView);
    }

    /**
     * Does the same as onNoAccountsFound. The availability request sends the email field text as
     * typed, while the pojo carries it trimmed.
     */
    @Override
    public void onRequestFailed() {
        SignUpPOJO signUpPOJO = buildSignUpPojo();
        presenter.checkEmailAvailability(String.valueOf(emailField.getText()),
                signUpPOJO,
                appconfig.ClientInfo.getSourceTag());
    }

    @Override
    public void onNoAccountsFound() {
        SignUpPOJO signUpPOJO = buildSignUpPojo();
        presenter.checkEmailAvailability(String.valueOf(emailField.getText()),
                signUpPOJO,
                appconfig.ClientInfo.getSourceTag());
    }

    /**
     * Views are found first; the length filter goes on before populateFields, so the prefilled
     * mobile line is already capped at 16 characters.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        limitMobileLength();
        populateFields();
        setupTermsText();
        setupTitleListener();
        setupContinueClick();
        setupSelectionCallback();
        trackOmniturePageView();
        SMEController.getInstance().initSmeCheckBox((CheckBox) getView().findViewById(R.id.cb_sme));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout parameters are not taken from the
        // container.
        return inflater.inflate(R.layout.fragment_truecaller_signup, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each string is copied only when present, so a missing key leaves its field null;
        // registeredFromTransaction defaults to false, and accountList may stay null.
        if (getArguments() != null && getArguments().getString("profilePicture") != null) {
            profilePictureUrl = getArguments().getString("profilePicture");
        }
        if (getArguments() != null && getArguments().getString("email") != null) {
            email = getArguments().getString("email");
        }
        if (getArguments() != null && getArguments().getString("firstName") != null) {
            firstName = getArguments().getString("firstName");
        }
        if (getArguments() != null && getArguments().getString("lastName") != null) {
            lastName = getArguments().getString("lastName");
        }
        if (getArguments() != null && getArguments().getString("gender") != null) {
            gender = getArguments().getString("gender");
        }
        if (getArguments() != null && getArguments().getString("mobileNumber") != null) {
            mobileNumber = getArguments().getString("mobileNumber");
        }
        if (getArguments() != null && getArguments().getString("isdCode") != null) {
            isdCode = getArguments().getString("isdCode");
        }
        if (getArguments() != null && getArguments().getString("socialLoginToken") != null) {
            socialLoginToken = getArguments().getString("socialLoginToken");
        }
        if (getArguments() != null) {
            registeredFromTransaction = getArguments().getBoolean("TRUE_CALLER_REGISTER_FROM_TRANSACTION_KEY", false);
        }
        if (getArguments() != null) {
            accountList = getArguments().getParcelableArrayList("account_list_bundle");
        }
        initPresenter();
    }

    /**
     * The social login was cancelled: the form stays as it is and the user is told.
     */
    public void onLoginCancelled() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.login_cancelled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the presenter on a 307 response; the error view is made visible, then filled with
     * the linked message.
     */
    public void showEmailAlreadyRegistered() {
        emailErrorView.setVisibility(View.VISIBLE);
        showEmailExistsError(emailErrorView);
    }

    private void setupContinueClick() {
        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Offline, only a message is shown and nothing is validated. Online, old errors
                // are hidden first, so only the new first failure is visible.
                if (LoginUtility.hasInternetConnection(getActivity())) {
                    hideErrors();
                    SignUpPOJO signUpPOJO = buildSignUpPojo();
                    // Validation also stores the email and mobile number inside the presenter.
                    SignupError validationError = presenter.validateSignUp(signUpPOJO);
                    if (validationError == SignupError.NO_ERROR) {
                        presenter.proceedWithAccounts(signUpPOJO, getArguments(), accountList);
                    } else {
                        showValidationError(validationError);
                    }
                } else {
                    LoginUtility.displayErrorMessage(getActivity(),
                            getString(R.string.offline_error_message_text),
                            true);
                }
            }
        });
    }

    /**
     * TextView applies input filters to setText as well as to typing, so prefilled text longer
     * than 16 characters is cut off.
     */
    private void limitMobileLength() {
        mobileNumberView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
    }

    /**
     * Keeps the URLSpan behaviour and its URL. updateDrawState calls the parent first, since
     * ClickableSpan turns the underline on there, and then turns it off.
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
}
