/*
 * Collects an email address, a title and first and last names in a bottom sheet. It merges them
 * with the mobile number, ISD code, gender and social token from the arguments, and hands the
 * result to a FacebookLoginPresenter with the GSMA auth provider. onCreate copies the arguments
 * into fields, onActivityCreated looks up the views, builds the presenter and wires the listeners,
 * and the presenter calls back through the listener methods to draw errors or fall back to an
 * email check. An optional referral section shares the codeValid, hasError, referralApplied,
 * verified and referralExpanded flags between its click handlers, its text watcher and those
 * callbacks. Remote config decides whether the referral entry and the skip link appear.
 */
package com.zalritro.login.newloginflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import appconfig.ClientInfo;
import app.login.LoginEntryCode;
import app.login.SignupError;
import app.logging.DebugLog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.domains.MaskedAndIdObject;
import com.zalritro.login.domains.SignUpPOJO;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.MyMovementMethod;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.util.ArrayList;

public class GSMASignupFragment extends BottomSheetDialogFragment implements AccountFlowListener, SignUpNavigator {

    private TextView referralToggleText;
    private TextView referralErrorText;
    private String statusMessage;
    private TextView cancelText;
    public static final int REQUEST_CODE_SIGNUP = 6879;
    public static final int RESULT_CODE_SIGNUP = 567;
    /*----------------Data Variables---------------*/
    private CoordinatorLayout coordinatorLayout;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Boxed flag read once, by updateVerifyState in onActivityCreated, where false keeps the
     * referral layout hidden. The red error callbacks and the watcher set it false; showTitleError
     * sets it true.
     */
    private Boolean verified = false;
    private String gender;
    private String isdCode;
    private String mobileNumber;
    private String socialLoginToken;
    /**
     * Read from the TRUE_CALLER_REGISTER_FROM_TRANSACTION_KEY argument. When true, the
     * duplicate-email link returns a result to the hosting activity instead of asking the
     * presenter to open email login.
     */
    private boolean trueCallerRegister;

    /*----------------UI Variables-----------------*/
    private MaterialInputText emailInput;
    private MaterialInputText firstNameInput;
    private MaterialInputText lastNameInput;
    private TextView termsText;
    private RadioGroup titleGroup;
    private Button continueButton;
    /**
     * Label text of the checked radio button. It stays null until the user picks one, and
     * buildSignUpPojo then sends an empty title.
     */
    private String selectedTitle;
    private TextView emailErrorText;
    private TextView nameErrorText;
    private TextView skipText;

    /*----------------Business Logic Variables-----------------*/
    private FacebookLoginPresenter presenter;
    /**
     * Accounts passed in under account_list_bundle; null when the key is absent. A non-empty list
     * opens the account chooser during setup.
     */
    private ArrayList<MaskedAndIdObject> accountList;

    private LinearLayout referralLayout;
    private MaterialInputText referralCodeInput;
    private LinearLayout haveReferralLayout;
    private ImageView verifyIcon;
    private TextView verifyText;
    private TextView referralToggle;
    /**
     * True once a referral code is drawn as accepted; cleared by resetReferralState and by
     * collapsing the section.
     */
    private boolean codeValid = false;
    /**
     * Set when a verification request is sent or an accepted state is drawn, so the next edit to
     * the code wipes that state in the watcher.
     */
    private boolean referralApplied = false;
    /**
     * Set by the red error callbacks; tapping the verify icon clears the code only while this is
     * true.
     */
    private boolean hasError = false;
    /**
     * Whether the referral entry is open; flipped by the referral link and read by
     * updateReferralVisibility.
     */
    private boolean referralExpanded = false;

    public ReferralCodeWatcher referralWatcher = new ReferralCodeWatcher();
    /**
     * Checked in onActivityCreated and forwarded to proceedToSignUp, so the account chooser is not
     * reopened once markAccountListHandled has run.
     */
    private boolean accountListHandled = false;

    /**
     * The local copy guards against the group being absent from the layout. Each check change
     * stores the chosen button's visible text, so the title sent is whatever label the layout
     * shows.
     */
    private void setupTitleListener() {
        RadioGroup titleGroup = this.titleGroup;
        if (titleGroup != null) {
            titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // find the radiobutton by returned id
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    selectedTitle = radioButton.getText().toString();
                }
            });
        }

    }

    /**
     * The skip link only dismisses the sheet. Continue checks connectivity, clears both inline
     * errors, builds a fresh pojo from the inputs and validates it. Only NO_ERROR proceeds,
     * passing the arguments bundle, account list and handled flag so the presenter can choose the
     * next step; any other result goes to showSignupError.
     */
    private void setupSignupListeners() {
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtility.hasInternetConnection(getActivity())) {
                    hideErrors();
                    SignUpPOJO pojo = buildSignUpPojo();
                    SignupError error = presenter.validateFacebookSignUp(pojo);
                    if (error == SignupError.NO_ERROR) {
                        presenter.proceedToSignUp(pojo, getArguments(), accountList, accountListHandled);
                    } else {
                        showSignupError(error);
                    }
                } else {
                    LoginUtility.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), true);
                }
            }
        });

    }

    private void setupEmptyActionCallback() {

        // Returning false from onCreateActionMode makes Android abort any action mode this
        // callback is passed to, so no text-selection toolbar would open.
        ActionMode.Callback callback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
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
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
    }

    /**
     * Html.fromHtml turns the three anchors into URLSpans. replaceUrlSpans must run after setText
     * because it reads the spans back from the view's current text.
     */
    private void setupTerms() {
        termsText.setMovementMethod(MyMovementMethod.getInstance());
        termsText.setText(Html.fromHtml("By proceeding, you agree with our <a href='http://www.travelportal.example/online/terms-of-service.html'> Terms of Service </a> , " +
                "<a href='http://www.travelportal.example/online/privacy-policy.html'> Privacy Policy </a> " +
                "& <a href='https://www.travelportal.example/online/master-user-agreement.html'> Master User Agreement </a> & consent usage of your mobile number fetched from your operator"));
        replaceUrlSpans(termsText);
    }

    /**
     * Only non-empty argument values overwrite the inputs, so an absent key leaves the layout's
     * own text in place.
     */
    private void prefillFields() {
        if (!CommonUtils.isNullOrEmpty(email)) {
            emailInput.setText(email);
        }
        if (!CommonUtils.isNullOrEmpty(firstName)) {
            firstNameInput.setText(firstName);
        }
        if (!CommonUtils.isNullOrEmpty(lastName)) {
            lastNameInput.setText(lastName);
        }

    }

    /*-------------------Error handling methods------------------------*/

    private void hideErrors() {
        emailErrorText.setVisibility(View.GONE);
        nameErrorText.setVisibility(View.GONE);
    }

    /**
     * Tracking errors are caught and logged so an analytics failure cannot break onStart.
     */
    private void trackOmniture() {
        try {
            CommonUtils.trackOmnitureData(buildOmniturePojo(), getContext());
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * Login status and user id both come from the stored current user. A user id equal to "guest",
     * in any letter case, gives status guest and an empty user id; any other id gives logged-in
     * and that id.
     */
    private OmniturePOJO buildOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setPageName("yt:common:b2c:sign up:gsma:enter details");
        omniturePOJO.setLob("sso");
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId()
                .equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId()
                .equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
        omniturePOJO.setSiteSection("sso login");
        omniturePOJO.setSiteSubsectionLevel1("b2c");
        omniturePOJO.setSiteSubsectionLevel2("login");
        omniturePOJO.setSiteSubsectionLevel3("gsma");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /**
     * Built anew on each call from the live inputs, so validation, verification and the account
     * chooser all see what is on screen at that moment. Email and names are trimmed, e.g. "  abc "
     * becomes "abc". Mobile number, ISD code, token and gender come unchanged from the arguments.
     */
    private SignUpPOJO buildSignUpPojo() {
        SignUpPOJO signUpData = new SignUpPOJO();
        signUpData.setEmail(this.emailInput.getText().toString().trim());
        signUpData.setMobileISD(isdCode);
        signUpData.setMobileNumber(mobileNumber);

        if (CommonUtils.isNullOrEmpty(selectedTitle)) {
            signUpData.setTitle("");

        } else {
            signUpData.setTitle(selectedTitle);

        }
        signUpData.setFirstName(this.firstNameInput.getText().toString().trim());
        signUpData.setLastName(this.lastNameInput.getText().toString().trim());
        signUpData.setSocialLoginTokenKey(this.socialLoginToken);
        signUpData.setUserGender(gender);
        signUpData.setAuthProvider(AuthProviderType.GSMA);
        return signUpData;
    }

    /**
     * Runs at the end of initViews because the coordinator layout looked up there is passed in.
     * The fragment itself fills two argument positions, and the social token is set right after
     * construction.
     */
    private void createPresenter() {
        presenter = new FacebookLoginPresenter(getActivity(), coordinatorLayout, this, trueCallerRegister, this, ClientInfo.get());
        presenter.setSocialToken(this.socialLoginToken);
    }

    /**
     * Presenter callback that draws a failure in the referral status row: a red cross replaces the
     * verify text and the message shows in red. hasError is set, so tapping the icon clears the
     * code; statusMessage keeps the last message.
     */
    @Override
    public void showMobileError(String message) {

        this.hasError = true;
        this.verified = false;
        this.codeValid = false;

        verifyText.setVisibility(View.GONE);
        verifyIcon.setVisibility(View.VISIBLE);
        verifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_red_24dp));
        referralErrorText.setVisibility(View.VISIBLE);
        this.statusMessage = message;
        referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.red_500));
        referralErrorText.setText(message);
    }

    /**
     * Same red failure drawing and flag changes as showMobileError, shown in the referral status
     * row rather than the email error row.
     */
    @Override
    public void showEmailError(String message) {

        this.hasError = true;
        this.verified = false;
        verifyText.setVisibility(View.GONE);
        this.codeValid = false;

        verifyIcon.setVisibility(View.VISIBLE);
        verifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_red_24dp));
        referralErrorText.setVisibility(View.VISIBLE);
        this.statusMessage = message;
        referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.red_500));
        referralErrorText.setText(message);

    }

    /**
     * Unlike the other callbacks, this one draws success: it marks the code valid and verified and
     * shows a green tick with the message in green. hasError is left as it was, so a tap on the
     * icon does nothing unless an earlier failure set it.
     */
    @Override
    public void showTitleError(String message) {

        this.verified = true;
        this.codeValid = true;
        verifyText.setVisibility(View.GONE);
        verifyIcon.setVisibility(View.VISIBLE);
        verifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green_24dp));
        referralErrorText.setVisibility(View.VISIBLE);
        this.statusMessage = message;
        referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.green_500));
        referralErrorText.setText(message);
    }

    /**
     * Same red failure drawing and flag changes as showMobileError.
     */
    @Override
    public void showNameError(String message) {

        this.hasError = true;
        verifyText.setVisibility(View.GONE);
        this.codeValid = false;
        this.verified = false;

        verifyIcon.setVisibility(View.VISIBLE);
        verifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_red_24dp));
        referralErrorText.setVisibility(View.VISIBLE);
        this.statusMessage = message;
        referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.red_500));
        referralErrorText.setText(message);

    }

    /**
     * The text is set as SPANNABLE so getText can be cast to Spannable and edited in place.
     * Offsets 52 to 62 cover "Login Now " in this literal: L is character 52 and the end is
     * exclusive. Any change to the wording must move them. LinkMovementMethod lets the span
     * receive taps.
     */
    private void showDuplicateEmailError(final TextView view) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "This Email ID is already registered with us. Please Login Now or Sign Up with a different Email ID";
        view.setText(text, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) view.getText();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With trueCallerRegister, the typed email goes back to the activity under the
                // EMAIL_EXISTS_PROCEED_TO_LOGIN result id and the activity finishes. Otherwise the
                // presenter opens email login with the email, mobile number, ISD code and token.
                if (trueCallerRegister) {
                    String email = emailInput.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("email", email);
                    getActivity().setResult(LoginEntryCode.EMAIL_EXISTS_PROCEED_TO_LOGIN.getId(), intent);
                    getActivity().finish();
                } else {
                    String email = emailInput.getText().toString();
                    presenter.openEmailLogin(email, mobileNumber, isdCode, socialLoginToken);
                }
            }
        };

        spannable.setSpan(clickableSpan, 52, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // replaceUrlSpans copies the text into a new SpannableString, which keeps the clickable
        // span; only URLSpans are swapped.
        replaceUrlSpans(view);
    }

    /**
     * getSpans returns an array, so removing spans inside the loop does not disturb iteration.
     * Each URLSpan is replaced by a URLSpanNoUnderline over the same start and end with flags 0,
     * and the rebuilt text is set back on the view.
     */
    private void replaceUrlSpans(TextView textView) {
        Spannable spannable = new SpannableString(textView.getText());
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            spannable.setSpan(span, start, end, 0);
        }
        textView.setText(spannable);
    }

    /**
     * Uses getView, so it only works after onCreateView has returned. The presenter is created
     * last because it needs the coordinator layout found here.
     */
    private void initViews() {
        emailInput = (MaterialInputText) getView().findViewById(R.id.mit_email_id);
        firstNameInput = (MaterialInputText) getView().findViewById(R.id.mit_first_name);
        lastNameInput = (MaterialInputText) getView().findViewById(R.id.mit_last_name);
        termsText = (TextView) getView().findViewById(R.id.tv_terms_and_conditions_gsma);
        titleGroup = (RadioGroup) getView().findViewById(R.id.rg_title);
        emailErrorText = (TextView) getView().findViewById(R.id.tv_email_error);
        nameErrorText = (TextView) getView().findViewById(R.id.tv_error_name);
        continueButton = (Button) getView().findViewById(R.id.bt_login_continue);
        skipText = (TextView) getView().findViewById(R.id.tv_skip_login);
        coordinatorLayout = (CoordinatorLayout) getView().findViewById(R.id.coordinatorLayout);
        referralLayout = (LinearLayout) getView().findViewById(R.id.ll_referral);
        referralCodeInput = (MaterialInputText) getView().findViewById(R.id.mit_referral_code);
        haveReferralLayout = (LinearLayout) getView().findViewById(R.id.ll_have_referral_code);
        verifyIcon = (ImageView) getView().findViewById(R.id.iv_veriify);
        verifyText = (TextView) getView().findViewById(R.id.tv_verify);
        referralToggle = (TextView) getView().findViewById(R.id.tv_referral_code);
        referralToggleText = (TextView) getView().findViewById(R.id.tv_referral_text);
        referralErrorText = (TextView) getView().findViewById(R.id.tv_error_referral);
        cancelText = (TextView) getView().findViewById(R.id.tv_to_cancel);
        createPresenter();

    }

    /**
     * Shows the email error row and fills it with the duplicate-email message and its login link.
     */
    public void showDuplicateEmail() {
        this.emailErrorText.setVisibility(View.VISIBLE);
        showDuplicateEmailError(emailErrorText);
    }

    /**
     * This callback and onNoAccountsFound both fall back to an email availability check, using the
     * typed email and a freshly built pojo.
     */
    @Override
    public void onRequestFailed() {
        SignUpPOJO pojo = buildSignUpPojo();
        presenter.checkEmailAvailability(String.valueOf(this.emailInput.getText()), pojo, ClientInfo.get());
    }

    @Override
    public void onNoAccountsFound() {
        SignUpPOJO pojo = buildSignUpPojo();
        presenter.checkEmailAvailability(String.valueOf(this.emailInput.getText()), pojo, ClientInfo.get());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the root element's layout_ attributes are not applied as
        // layout params.
        View gsmaContainer = inflater.inflate(R.layout.home_gsma_signup_fragment, null);
        return gsmaContainer;
    }

    /**
     * Order matters: initViews runs first because every later step uses its views or the presenter
     * it creates. updateVerifyState gets verified, still false here, so the referral layout starts
     * hidden. The chooser opens only for a non-null, non-empty list not yet marked handled: two
     * accounts on first display open it, an empty list skips it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        prefillFields();
        setupTerms();
        setupTitleListener();
        setupSignupListeners();
        setupEmptyActionCallback();
        updateVerifyState(verified);
        setupReferralToggle();
        setupVerifyListeners();
        applyRemoteConfigVisibility();
        if (accountList != null && accountList.size() > 0 && !accountListHandled) {
            presenter.openAccountChooser(buildSignUpPojo(), accountList);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each string argument is copied only when present, so a missing key leaves its field
        // null. trueCallerRegister defaults to false, and accountList stays null without its key.
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().getString("email") != null)
            this.email = getArguments().getString("email");

        if (getArguments() != null && getArguments().getString("firstName") != null)
            this.firstName = getArguments().getString("firstName");

        if (getArguments() != null && getArguments().getString("lastName") != null)
            this.lastName = getArguments().getString("lastName");

        if (getArguments() != null && getArguments().getString("gender") != null)
            this.gender = getArguments().getString("gender");

        if (getArguments() != null && getArguments().getString("mobileNumber") != null)
            this.mobileNumber = getArguments().getString("mobileNumber");

        if (getArguments() != null && getArguments().getString("isdCode") != null)
            this.isdCode = getArguments().getString("isdCode");

        if (getArguments() != null && getArguments().getString("socialLoginToken") != null)
            this.socialLoginToken = getArguments().getString("socialLoginToken");

        if (getArguments() != null)
            this.trueCallerRegister = getArguments().getBoolean("TRUE_CALLER_REGISTER_FROM_TRANSACTION_KEY", false);

        if (getArguments() != null)
            accountList = getArguments().getParcelableArrayList("account_list_bundle");

    }

    @Override
    public void onResume() {
        super.onResume();
        attachReferralWatcher();
        updateReferralVisibility();
        if (codeValid) {
            referralExpanded = true;
        }
    }

    @Override
    public void onStart() {
        // Tracks the page on every start, so coming back from another screen sends it again.
        super.onStart();
        trackOmniture();
    }

    /*-----------------------SignUp Error------------------------------*/

    private void showSignupError(SignupError error) {

        // Mobile and ISD errors share the email error row, and a missing title uses the name error
        // row. NO_ERROR and any value not listed leave both rows hidden.
        switch (error) {
            case NO_ERROR:
                break;
            case EMPTY_EMAIL:
            case INVALID_EMAIL:
                emailErrorText.setVisibility(View.VISIBLE);
                emailErrorText.setText(error.getErrorMessage());
                break;
            case EMPTY_FIRST_NAME_ERROR:
            case FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR:
            case LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR:
            case INVALID_LAST_NAME_LENGTH_ERROR:
                nameErrorText.setVisibility(View.VISIBLE);
                nameErrorText.setText(error.getErrorMessage());
                break;
            case ISD_CODE_MISSING:
            case EMPTY_MOBILE_NUMBER:
            case INVALID_MOBILE_NUMBER:
            case INVALID_INDIAN_MOBILE_NUMBER:
                emailErrorText.setVisibility(View.VISIBLE);
                emailErrorText.setText(error.getErrorMessage());
                break;
            case TITLE_MISSING:
                nameErrorText.setVisibility(View.VISIBLE);
                nameErrorText.setText(error.getErrorMessage());
                break;
            default:
                break;
        }
    }

    /**
     * Each tap flips referralExpanded and redraws; collapsing clears the code and its status.
     */
    private void setupReferralToggle() {
        referralToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referralExpanded = !referralExpanded;
                updateReferralVisibility();
            }
        });
    }

    /**
     * The icon acts only while hasError is set, i.e. after a red failure: it resets the status row
     * and clears the code.
     */
    private void setupVerifyListeners() {
        verifyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasError) {
                    resetReferralState();
                    verified = false;
                    referralCodeInput.setText("");

                }
            }
        });

        // Verification needs a form that passes validation and a non-empty code. The branch order
        // lets an empty code win: an invalid form with an empty code shows "Referral code is
        // empty", and an invalid form with a code shows the form error. referralApplied is set
        // once the request is sent, before any reply.
        verifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtility.hasInternetConnection(getActivity())) {
                    hideErrors();
                    SignUpPOJO pojo = buildSignUpPojo();
                    SignupError error = presenter.validateFacebookSignUp(pojo);
                    if (error == SignupError.NO_ERROR && !TextUtils.isEmpty(referralCodeInput.getText())) {
                        presenter.verifyReferralCode(referralCodeInput.getText().toString(), mobileNumber, isdCode, ClientInfo.get());
                        referralApplied = true;
                    } else if (TextUtils.isEmpty(referralCodeInput.getText())) {
                        referralErrorText.setText("Referral code is empty");
                        referralErrorText.setVisibility(View.VISIBLE);
                    } else {
                        showSignupError(error);
                    }
                } else {
                    LoginUtility.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), true);
                }
            }
        });
    }

    /**
     * Collapsing resets everything: it hides the status text, resets the verify controls, clears
     * the code (firing the watcher if it is attached) and sets codeValid false. Expanding only
     * shows the layout, the prompt and the cancel text.
     */
    private void updateReferralVisibility() {
        if (referralExpanded) {
            referralLayout.setVisibility(View.VISIBLE);
            referralToggleText.setText("Enter Referral Code,");
            cancelText.setVisibility(View.VISIBLE);
        } else {
            referralLayout.setVisibility(View.GONE);
            referralErrorText.setText("");
            referralErrorText.setVisibility(View.GONE);
            resetReferralState();
            referralCodeInput.setText("");
            cancelText.setVisibility(View.GONE);

            referralToggleText.setText("Have a Referral Code?");
            codeValid = false;
        }
    }

    /**
     * With b true, the layout shows, with a green tick and green text when codeValid, else a red
     * cross and red text. With b false, only the layout is hidden.
     */
    private void updateVerifyState(Boolean b) {
        if (b) {
            referralLayout.setVisibility(View.VISIBLE);
            if (codeValid) {
                verifyText.setVisibility(View.GONE);
                verifyIcon.setVisibility(View.VISIBLE);

                verifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green_24dp));
                referralErrorText.setVisibility(View.VISIBLE);
                referralApplied = true;
                referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.green_500));
            } else {
                verifyText.setVisibility(View.GONE);
                verifyIcon.setVisibility(View.VISIBLE);
                verifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_red_24dp));
                referralErrorText.setVisibility(View.VISIBLE);
                referralErrorText.setTextColor(getActivity().getResources().getColor(R.color.red_500));
            }
        } else {
            referralLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the status row to its initial look: verify text visible, icon cleared and hidden. It
     * also clears codeValid, hasError and statusMessage, but leaves referralApplied and verified
     * to the callers.
     */
    private void resetReferralState() {
        verifyText.setText(getActivity().getResources().getString(R.string.verify));
        verifyText.setVisibility(View.VISIBLE);
        verifyIcon.setImageDrawable(null);
        verifyIcon.setVisibility(View.GONE);
        referralErrorText.setVisibility(View.GONE);
        codeValid = false;
        statusMessage = "";
        hasError = false;
    }

    private void attachReferralWatcher() {
        referralCodeInput.getAutoCompleteTextView().removeTextChangedListener(referralWatcher);
        referralCodeInput.getAutoCompleteTextView().addTextChangedListener(referralWatcher);
    }

    /**
     * A missing or empty referralCodeEnabled or skip_gsma_enable keeps its view visible. Otherwise
     * only "1", ignoring letter case, shows it, so "0" or "true" hides it.
     */
    private void applyRemoteConfigVisibility() {
        // Apply referral section visibility
        if (TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("referralCodeEnabled")) || FirebaseRemoteConfigSingleton.getTag("referralCodeEnabled") == null) {
            haveReferralLayout.setVisibility(View.VISIBLE);
        } else {
            if ("1".equalsIgnoreCase(FirebaseRemoteConfigSingleton.getTag("referralCodeEnabled"))) {
                haveReferralLayout.setVisibility(View.VISIBLE);
            } else {
                haveReferralLayout.setVisibility(View.GONE);
            }
        }

        // Apply Skip button visibility
        if (TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("skip_gsma_enable")) || FirebaseRemoteConfigSingleton.getTag("skip_gsma_enable") == null) {
            skipText.setVisibility(View.VISIBLE);
        } else {
            if ("1".equalsIgnoreCase(FirebaseRemoteConfigSingleton.getTag("skip_gsma_enable"))) {
                skipText.setVisibility(View.VISIBLE);
            } else {
                skipText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the flag that stops onActivityCreated reopening the account chooser and that is
     * forwarded to proceedToSignUp.
     */
    public void markAccountListHandled() {
        accountListHandled = true;
    }

    /**
     * Registered on the referral input's inner text view by attachReferralWatcher.
     */
    public class ReferralCodeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            SignUpPOJO pojo = buildSignUpPojo();
            if (pojo != null && pojo.getReferrerCode() != null) {
                pojo.getReferrerCode().equals(referralCodeInput.getText().toString());
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any edit after a code was sent or accepted wipes the status row and clears
            // referralApplied, so the drawn result never describes a different code.
            if (referralApplied) {
                resetReferralState();
                referralApplied = false;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Emptying the field, or leaving only spaces, drops verified.
            if (referralCodeInput.getText().toString().trim().length() <= 0) {
                verified = false;
            }
        }
    }

    /**
     * Keeps URLSpan's click handling and link colour. super.updateDrawState turns the underline
     * on, so switching it off must come after that call.
     */
    public static class URLSpanNoUnderline extends URLSpan {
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
