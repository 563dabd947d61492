/*
 * Collects and confirms the details for registering an account after a social sign-in. Fragment
 * arguments prefill the profile picture, email, names and mobile number, and the user edits them,
 * picks a title and chooses a country dialing code. onCreate reads the arguments and builds the
 * presenter, onCreateView inflates the layout and creates the code picker, and onActivityCreated
 * binds the views and wires the listeners. On continue, the form is copied into a SignUpPOJO,
 * checked by the presenter, and then either linked directly or passed on to the mobile step. The
 * presenter's callbacks resubmit a fresh copy of the form.
 */
package com.zalritro.login.newloginflow;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.logging.DebugLog;
import app.login.LoginInputError;
import app.login.SignupError;

import com.squareup.picasso.Picasso;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.domains.SignUpPOJO;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.MyMovementMethod;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;

/**
 * Serves as the country picker's listener, through onClickPositiveButton and
 * onClickNegetiveButton, and as the presenter's flow listener, since createPresenter hands this
 * fragment to the presenter.
 */
public class GoogleSignupFragment extends Fragment implements CountryCodePickerFragment.CountryPickerListener, AccountFlowListener {
    /**
     * Keys for reading the arguments bundle in onCreate. GOOGLE_USERNMAE_KEY is the key whose
     * value is used as the profile picture URL.
     */
    private static final String GOOGLE_USERNMAE_KEY = "profilePicture";
    private static final String GOOGLE_EMAIL_KEY = "email";
    private static final String GOOGLE_LAST_NAME_KEY = "lastName";
    private static final String GOOGLE_FIRST_NAME_KEY = "firstName";
    private static final String GOOGLE_GENDER_KEY = "gender";
    private static final String GOOGLE_MOBILE_NUMBER_KEY = "mobileNumber";
    private static final String GOOGLE_ISD_CODE_KEY = "isdCode";
    private static final String GOOGLE_TOKEN_KEY = "socialLoginToken";
    private static final String GOOGLE_REGISTER_FROM_TRANSACTION_KEY = "GOOGLE_REGISTER_FROM_TRANSACTION_KEY";
    /**
     * Values copied from the arguments, used only to prefill views; createSignUpPojo reads the
     * edited views rather than these fields.
     */
    private String profilePictureArg;
    private String emailArg;
    private String firstNameArg;
    private String lastNameArg;
    /**
     * Not shown on the form: copied from the arguments straight into the SignUpPOJO, and stays
     * null when the argument is absent.
     */
    private String gender;
    /**
     * Set only by the title radio group listener; null until a button is checked, and
     * createSignUpPojo sends it as "" in that case.
     */
    private String title;
    private String mobileNumberArg;
    private String isdCodeArg;
    private String socialLoginToken;
    /**
     * Chooses the branch taken on continue; onCreate reads it before createPresenter, which passes
     * it on.
     */
    private boolean registerFromTransaction;

    private ImageView profilePicView;
    private EditText emailField;
    private EditText isdCodeField;
    private EditText mobileNumberField;
    private EditText firstNameField;
    private EditText lastNameField;
    private TextView continueView;
    private TextView termsView;
    private RadioGroup titleGroup;
    private TextView mobileErrorView;
    private TextView nameErrorView;

    /**
     * Created once in onCreateView and reused for every tap on the code field.
     */
    private CountryCodePickerFragment isdCodeDialog = null;
    private GoogleLoginPresenter presenter;
    private String verifiedMobile;

    public GoogleSignupFragment() {
    }

    /**
     * Login status is "guest" when the stored user id equals "guest" in any letter case, otherwise
     * "logged-in"; for a guest the user id is sent as an empty string.
     */
    private OmniturePOJO createOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();

        omniturePOJO.setPageName("yt:common:b2c:login:facebook:check detail");

        omniturePOJO.setLob("sso");
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
        omniturePOJO.setSiteSection("sso login");
        omniturePOJO.setSiteSubsectionLevel1("b2c");
        omniturePOJO.setSiteSubsectionLevel2("facebook");
        omniturePOJO.setSiteSubsectionLevel3("check detail");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());

        return omniturePOJO;
    }

    /**
     * Reads the views at call time and trims them, so "  98765 " becomes "98765". A fresh call in
     * each callback picks up edits made since continue was tapped. Gender and token come from the
     * arguments.
     */
    private SignUpPOJO createSignUpPojo() {
        SignUpPOJO signUpPOJO = new SignUpPOJO();
        signUpPOJO.setEmail(emailField.getText().toString().trim());
        signUpPOJO.setMobileISD(isdCodeField.getText().toString().trim());
        signUpPOJO.setMobileNumber(mobileNumberField.getText().toString().trim());
        if (CommonUtils.isNullOrEmpty(title)) {
            signUpPOJO.setTitle("");
        } else {
            signUpPOJO.setTitle(title);
        }
        signUpPOJO.setFirstName(firstNameField.getText().toString().trim());
        signUpPOJO.setLastName(lastNameField.getText().toString().trim());
        signUpPOJO.setSocialLoginTokenKey(socialLoginToken);
        signUpPOJO.setUserGender(gender);
        return signUpPOJO;
    }

    /**
     * Must run after initViews. The code field falls back to "+91" when the argument is null or
     * empty, while other empty arguments leave their fields blank. Picasso loads the picture in
     * the background.
     */
    private void populateFields() {
        if (!CommonUtils.isNullOrEmpty(profilePictureArg))
            Picasso.get().load(profilePictureArg).into(profilePicView);
        if (!CommonUtils.isNullOrEmpty(emailArg))
            emailField.setText(emailArg);
        if (!CommonUtils.isNullOrEmpty(firstNameArg))
            firstNameField.setText(firstNameArg);
        if (!CommonUtils.isNullOrEmpty(lastNameArg))
            lastNameField.setText(lastNameArg);
        if (CommonUtils.isNullOrEmpty(isdCodeArg)) {
            isdCodeField.setText("+91");
        } else {
            isdCodeField.setText(isdCodeArg);
        }
        if (!CommonUtils.isNullOrEmpty(mobileNumberArg))
            mobileNumberField.setText(mobileNumberArg);
    }

    /**
     * getView() returns the inflated layout only after onCreateView, so this is called from
     * onActivityCreated.
     */
    private void initViews() {
        profilePicView = getView().findViewById(R.id.civ_facebook_user_pic);
        emailField = getView().findViewById(R.id.et_user_email);
        isdCodeField = getView().findViewById(R.id.et_isd_code);
        mobileNumberField = getView().findViewById(R.id.et_mobile_number);
        firstNameField = getView().findViewById(R.id.et_first_name);
        lastNameField = getView().findViewById(R.id.et_last_name);
        continueView = getView().findViewById(R.id.tv_continue_from_facebook_signup);
        termsView = getView().findViewById(R.id.tv_terms_and_conditions_facebook_sign_up);
        titleGroup = getView().findViewById(R.id.rg_title);
        mobileErrorView = getView().findViewById(R.id.tv_mobile_number_error);
        nameErrorView = getView().findViewById(R.id.tv_error_name);
    }

    /**
     * Runs before each validation, so only the current error is on screen.
     */
    private void hideErrors() {
        mobileErrorView.setVisibility(View.GONE);
        nameErrorView.setVisibility(View.GONE);
    }

    // Suppresses the text selection action menu (copy/paste) on the email field.
    private void setupSelectionCallback() {
        final ActionMode.Callback prohibitedCallback = new ActionMode.Callback() {
            public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(final ActionMode mode) {
            }
        };
        emailField.setCustomSelectionActionModeCallback(prohibitedCallback);
    }

    /**
     * Any exception while building or sending the analytics data is logged, not thrown, so
     * tracking cannot stop the form.
     */
    private void trackOmniture() {
        try {
            CommonUtils.trackOmnitureData(createOmniturePojo(), getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * The movement method lets the link spans respond to taps. Html.fromHtml turns each anchor
     * into a URLSpan, and removeLinkUnderlines must run after setText because it rewrites the
     * spans of the current text.
     */
    private void setupTermsText() {
            termsView.setMovementMethod(MyMovementMethod.getInstance());
            termsView.setText(Html.fromHtml("By proceeding, you agree with our <a href='http://www.travelportal.example/online/terms-of-service.html'> Terms of Service </a> & <a href='http://www.travelportal.example/online/privacy-policy.html'> Privacy Policy </a>"));
            removeLinkUnderlines(termsView);
    }

    /**
     * Stores the checked button's visible label as the title, so the value sent is the label text.
     */
    private void setupTitleSelection() {
        if (titleGroup != null)
            titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    title = radioButton.getText().toString();
                }
            });
    }

    /**
     * Sends each error to one of two views: mobile and dialing code errors to the mobile view,
     * name and title errors to the name view. Any value not listed shows nothing.
     */
    private void showValidationError(SignupError error) {
        switch (error) {
            case ISD_CODE_MISSING:
            case EMPTY_MOBILE_NUMBER:
            case INVALID_MOBILE_NUMBER:
            case INVALID_INDIAN_MOBILE_NUMBER:
                mobileErrorView.setVisibility(View.VISIBLE);
                mobileErrorView.setText(error.getErrorMessage());
                break;
            case EMPTY_FIRST_NAME_ERROR:
            case LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR:
            case FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR:
            case INVALID_LAST_NAME_LENGTH_ERROR:
            case TITLE_MISSING:
                nameErrorView.setVisibility(View.VISIBLE);
                nameErrorView.setText(error.getErrorMessage());
        }
    }

    /**
     * Copies the text into a SpannableString and replaces each URLSpan with a URLSpanNoUnderline
     * that has the same URL and range. The old span is removed first, so no range ends up carrying
     * two links.
     */
    private void removeLinkUnderlines(TextView textView) {
        Spannable spanText = new SpannableString(textView.getText());
        URLSpan[] spans = spanText.getSpans(0, spanText.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spanText.getSpanStart(span);
            int end = spanText.getSpanEnd(span);
            spanText.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            spanText.setSpan(span, start, end, 0);
        }
        textView.setText(spanText);
    }

    @Override
    public void onRequestFailed() {
        SignUpPOJO pojo = createSignUpPojo();
        presenter.linkGoogleAccount(pojo, true, appconfig.ClientInfo.get());
    }

    @Override
    public void onNoAccountsFound() {
        SignUpPOJO pojo = createSignUpPojo();
        presenter.linkGoogleAccount(pojo, true, appconfig.ClientInfo.get());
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
     * Keeps the verified number and asks the presenter for the accounts tied to it.
     */
    public void onMobileVerified(String mobile) {
        Toast.makeText(getActivity(), "Your mobile has been verified", Toast.LENGTH_LONG).show();
        this.verifiedMobile = mobile;
        presenter.fetchAccountsForMobile(mobile, appconfig.ClientInfo.get());
    }

    /**
     * Calls super.updateDrawState first so the normal link styling is kept, then turns off only
     * the underline; the order stops the parent from turning it back on.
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

    @Override
    public void onClickNegetiveButton() {

    }

    /**
     * initViews must come first, since every later step uses the bound fields. The length filter
     * is set before populateFields, so a prefilled number is trimmed to 16 characters like typed
     * input.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        limitMobileLength();
        populateFields();
        setupIsdCodeClick();
        setupTermsText();
        setupTitleSelection();
        setupContinueClick();
        setupSelectionCallback();
        // Hands the layout's SME checkbox to the shared SMEController instance.
        SMEController.getInstance().initSmeCheckBox(getView().findViewById(R.id.cb_sme));

    }

    @Override
    public void onClickPositiveButton(String selectedIsdCode) {
        if (selectedIsdCode != null) {
            if (!selectedIsdCode.startsWith("+")) {
                isdCodeField.setText("+" + selectedIsdCode);
            } else {
                isdCodeField.setText(selectedIsdCode);
            }
        }

        if (selectedIsdCode != null && selectedIsdCode.equals(getString(R.string.india_isd_code))) {
            if (mobileNumberField.getText().toString().length() > 10) {
                mobileErrorView.setVisibility(View.VISIBLE);
                mobileErrorView.setText(LoginInputError.INVALID_INDIAN_MOBILE_NUMBER.getErrorMessage());
            }
        }
    }

    /**
     * Each string is copied only when present, so absent keys leave their fields null.
     * createPresenter comes last because it needs registerFromTransaction.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().getString(GOOGLE_USERNMAE_KEY) != null) {
            profilePictureArg = getArguments().getString(GOOGLE_USERNMAE_KEY);
        }

        if (getArguments() != null && getArguments().getString(GOOGLE_EMAIL_KEY) != null) {
            emailArg = getArguments().getString(GOOGLE_EMAIL_KEY);
        }

        if (getArguments() != null && getArguments().getString(GOOGLE_FIRST_NAME_KEY) != null) {
            firstNameArg = getArguments().getString(GOOGLE_FIRST_NAME_KEY);
        }

        if (getArguments() != null && getArguments().getString(GOOGLE_LAST_NAME_KEY) != null) {
            lastNameArg = getArguments().getString(GOOGLE_LAST_NAME_KEY);
        }

        if (getArguments() != null && (getArguments().getString(GOOGLE_GENDER_KEY)) != null) {
            gender = getArguments().getString(GOOGLE_GENDER_KEY);
        }
        if (getArguments() != null && (getArguments().getString(GOOGLE_MOBILE_NUMBER_KEY)) != null) {
            mobileNumberArg = getArguments().getString(GOOGLE_MOBILE_NUMBER_KEY);
        }
        if (getArguments() != null && (getArguments().getString(GOOGLE_ISD_CODE_KEY)) != null) {
            isdCodeArg = getArguments().getString(GOOGLE_ISD_CODE_KEY);
        }
        if (getArguments() != null && (getArguments().getString(GOOGLE_TOKEN_KEY)) != null) {
            socialLoginToken = getArguments().getString(GOOGLE_TOKEN_KEY);
        }

        if (getArguments() != null){
            registerFromTransaction = getArguments().getBoolean(GOOGLE_REGISTER_FROM_TRANSACTION_KEY, false);
        }

        createPresenter();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. The picker is created only while the field is null, so a view
        // recreated on the same fragment reuses it.
        View inflate = inflater.inflate(R.layout.fragment_social_signup, null);
        if (isdCodeDialog == null) {
            isdCodeDialog = CountryCodePickerFragment.newInstanceWithListener(this);
        }
        return inflate;
    }

    /**
     * The isAdded check stops a second tap from showing a second picker while the first is still
     * attached.
     */
    private void setupIsdCodeClick() {
        isdCodeField.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isdCodeField.requestFocus();
                if (isdCodeDialog.isAdded()) {
                    return;
                } else {
                    isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
                }
            }
        });
    }

    private void createPresenter() {
        // The cast requires the host activity to implement LoginCallbacks; any other host causes a
        // ClassCastException here.
        presenter = new GoogleLoginPresenter((LoginCallbacks) getActivity(), this, registerFromTransaction, appconfig.ClientInfo.get());
    }

    private void setupContinueClick() {
        // When offline, only the offline message is shown and nothing is checked. When online,
        // errors are cleared, the form is copied and then validated, and only NO_ERROR goes
        // further.
        continueView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (LoginUtility.hasInternetConnection(getActivity())) {

                    hideErrors();

                    SignUpPOJO pojo = createSignUpPojo();
                    SignupError error = presenter.validateGoogleSignUp(pojo);
                    if (error == SignupError.NO_ERROR) {
                        // When registering from a transaction, the whole form goes to the link
                        // call. Otherwise only the dialing code and number are passed on for the
                        // mobile step.
                        if (registerFromTransaction) {
                            presenter.startGoogleLink(pojo, appconfig.ClientInfo.get());
                        } else {
                            presenter.continueWithMobile(pojo.getMobileISD(), pojo.getMobileNumber());
                        }
                    } else {
                        showValidationError(error);
                    }
                } else {
                    LoginUtility.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), true);
                }
            }
        });
    }

    /**
     * Caps the field at 16 characters for typed and set text alike. The 10-character limit for
     * Indian numbers is checked separately, in validation and in onClickPositiveButton.
     */
    private void limitMobileLength() {
        mobileNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
    }
}
