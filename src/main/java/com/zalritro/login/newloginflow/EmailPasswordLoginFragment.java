/*
 * Runs the password step of the login flow. The screen shows a plain or masked email and takes a
 * password. It hands the login, forgot-password, OTP and different-user actions to
 * EmailPasswordLoginPresenter. onCreate reads the bundle arguments and sends one page-view
 * analytics event. onActivityCreated then binds the views, fills the email line, builds the
 * presenter and attaches the listeners. The current LoginStateMachine state decides which links
 * show and which presenter call the proceed tap makes. Failed logins come back through showError.
 */
package com.zalritro.login.newloginflow;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.login.LoginState;
import app.logging.DebugLog;
import appconfig.ClientInfo;

public class EmailPasswordLoginFragment extends Fragment implements LoginView {

    private TextView emailView;
    private TextView proceedButton;
    private TextView forgotPasswordView;
    private TextView loginAsDifferentUserView;
    private EditText passwordField;
    private TextView loginUsingOtpView;
    /**
     * Starts true. While it is true, a tap on the eye icon removes the masking; while it is false,
     * a tap puts the masking back.
     */
    private boolean passwordVisible = true;
    private String email;
    /**
     * User id of a single matched account. When it is set in the multiple-account state, login
     * goes by user id instead of email.
     */
    private String singleEmailUserId;
    private EmailPasswordLoginPresenter presenter;
    private TextView errorView;
    private String isdCode;
    private String mobileNumber;
    private ImageView showHidePasswordView;
    private String mobileInteractionId = null;
    /**
     * In the multiple-account and unverified states, a non-null token switches the proceed tap to
     * loginWithSocialToken.
     */
    private String socialLoginToken = null;
    private String maskedEmail;

    /**
     * Builds the page-view record. A stored user id equal to guest, ignoring case, gives status
     * guest and a blank user id. Level one is fixed, so the caller's two subsection values land in
     * levels two and three.
     */
    private OmniturePOJO buildOmniturePojo(String pageName, String siteSubsectionLevel1, String siteSubsectionLevel2) {
        OmniturePOJO omniturePOJO = new OmniturePOJO();

        omniturePOJO.setPageName(pageName);
        omniturePOJO.setLob("sso");
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
        omniturePOJO.setSiteSection("sso login");
        omniturePOJO.setSiteSubsectionLevel1("b2c");
        omniturePOJO.setSiteSubsectionLevel2(siteSubsectionLevel1);
        omniturePOJO.setSiteSubsectionLevel3(siteSubsectionLevel2);
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }


    /**
     * Binds the views from the inflated layout, so getView() must already be non-null, as it is in
     * onActivityCreated. The password field is given the email line's typeface.
     */
    private void initViews() {
        emailView = (TextView) getView().findViewById(R.id.tv_user_email);
        proceedButton = (TextView) getView().findViewById(R.id.tv_proceed_to_login);
        forgotPasswordView = (TextView) getView().findViewById(R.id.tv_forgot_password);
        loginAsDifferentUserView = (TextView) getView().findViewById(R.id.tv_login_as_different_user);
        passwordField = (EditText) getView().findViewById(R.id.et_user_password);
        passwordField.setTypeface(emailView.getTypeface());
        loginUsingOtpView = (TextView) getView().findViewById(R.id.tv_login_using_otp);
        errorView = (TextView) getView().findViewById(R.id.tv_error_view);
        showHidePasswordView = (ImageView) getView().findViewById(R.id.iv_show_hide_password);

        // The login-as-different-user link is hidden after a multiple-match choice or when coming
        // from the signup screen, and shown in every other state.
        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_EMAIL_PASSWORD_FROM_MULTIPLE || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_EXISTING_EMAIL_PASSWORD_FROM_SIGNUP_SCREEN) {
            loginAsDifferentUserView.setVisibility(View.GONE);
        } else {
            loginAsDifferentUserView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Any exception while building or sending the event is logged and dropped, so tracking cannot
     * stop onCreate.
     */
    private void trackOmnitureEvent(String pageName, String siteSubsectionLevel1, String siteSubsectionLevel2) {
        try {
            OmniturePOJO omniturePOJO = buildOmniturePojo(pageName, siteSubsectionLevel1, siteSubsectionLevel2);
            CommonUtils.trackOmnitureData(omniturePOJO, getContext());
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * With no plain email, the masked email is shown and the OTP option is hidden. With an email,
     * the OTP option shows unless the state is single-email unverified or from-multiple.
     */
    private void populateEmailView() {
        if (CommonUtils.isNullOrEmpty(email)) {
            emailView.setText(maskedEmail);
            loginUsingOtpView.setVisibility(View.GONE);
        } else {
            if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED || LoginState.SIGN_IN_MOBILE_EMAIL_PASSWORD_FROM_MULTIPLE == LoginStateMachine.getInstance().getCurrentState()) {
                loginUsingOtpView.setVisibility(View.GONE);
            } else {
                loginUsingOtpView.setVisibility(View.VISIBLE);

            }

            // Runs after the state check, so a true gsma_register_email_key hides the OTP option
            // even in states that would show it.
            if (getArguments() != null && getArguments().getBoolean("gsma_register_email_key", false)) {
                loginUsingOtpView.setVisibility(View.GONE);
            }


            emailView.setText(email);
        }
    }


    private void setupListeners() {
        setupLoginButtonListener();
        setupForgotPasswordListener();
        setupDifferentUserListener();
        setupPasswordToggleListener();
        setupOtpListener();
    }

    /**
     * Called by the presenter with the server message when a login response is not 200. The
     * message stays until the password is edited or another action hides it.
     */
    @Override
    public void showError(String message) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
    }


    /**
     * initViews must run before populateEmailView and setupPasswordTextWatcher, which use the
     * bound views. The presenter is built before the listeners that call it are attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        populateEmailView();
        createPresenter();
        setupListeners();
        setupPasswordTextWatcher();
    }

    /**
     * Runs before the view exists. email keeps its null default when the argument is missing.
     * Exactly one page-view event is then sent, chosen by the state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getString("email") != null) {
            email = getArguments().getString("email");
        }
        if (getArguments() != null) {
            singleEmailUserId = getArguments().getString("SINGLE_EMAIL_USERID_KEY");
            mobileInteractionId = getArguments().getString("mobileInteractionId");
            maskedEmail = getArguments().getString("single_email_id_masked_bundle");
            mobileNumber = getArguments().getString("mobileNumber");
            isdCode = getArguments().getString("isdCode");
            socialLoginToken = getArguments().getString("socialLoginToken");
        }
        // Example: from-multiple with a user id argument sends the pair-success event.
        // From-multiple without a user id falls to the last branch and sends the mobile password
        // event, as does any state other than plain email sign-in.
        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_EMAIL_PASSWORD_FROM_MULTIPLE && !CommonUtils.isNullOrEmpty(singleEmailUserId)) {
            trackOmnitureEvent("yt:common:b2c:signin:mob:pair:success", "sign in mob", "pair success");
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_EMAIL_PASSWORD) {
            trackOmnitureEvent("yt:common:b2c:signin:eml:password", "sign in eml", "password");
        } else {
            trackOmnitureEvent("yt:common:b2c:signin:mob:password", "sign in mob", "password");
        }
    }

    /**
     * Every edit hides the error. The eye icon shows only while the field has text; INVISIBLE
     * keeps its layout space when the field is empty.
     */
    private void setupPasswordTextWatcher() {
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errorView.setVisibility(View.GONE);
                if (s.length() > 0) {
                    showHidePasswordView.setVisibility(View.VISIBLE);
                } else {
                    showHidePasswordView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The host activity becomes the presenter's LoginCallbacks, so it must implement that
     * interface. The presenter also uses it as a Context and a FragmentActivity.
     */
    private void createPresenter() {
        presenter = new EmailPasswordLoginPresenter((LoginCallbacks) getActivity(), this);
    }

    /**
     * The email passed on is null when only a masked email was supplied.
     */
    private void setupForgotPasswordListener() {
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                presenter.openForgotPassword(email);
            }
        });
    }

    private void setupOtpListener() {
        loginUsingOtpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openEmailOtpLogin(email);
            }
        });
    }

    /**
     * Checks connectivity first; offline shows a toast and sends nothing. It then requires a
     * non-empty password and picks the presenter call from the state and arguments.
     */
    private void setupLoginButtonListener() {
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtility.hasInternetConnection(getActivity())) {
                    if (!CommonUtils.isNullOrEmpty(passwordField.getText().toString())) {
                        errorView.setVisibility(View.GONE);
                        // Multiple-account state: without a user id the login goes by email, with
                        // one it goes by user id. A social token, if present, switches to
                        // loginWithSocialToken, and the unused identifier is passed as an empty
                        // string. Example: user id set and token null calls loginWithUserIdOtp,
                        // answered as REQUEST_CODE_TWO.
                        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_EMAIL_PASSWORD_FROM_MULTIPLE) {
                            if (CommonUtils.isNullOrEmpty(singleEmailUserId)) {
                                if (socialLoginToken == null) {
                                    presenter.loginWithEmailOtp(email, passwordField.getText().toString(), mobileInteractionId, ClientInfo.get());
                                } else {
                                    presenter.loginWithSocialToken("", email, passwordField.getText().toString(), socialLoginToken, ClientInfo.get());
                                }
                            } else {
                                if (socialLoginToken == null) {
                                    presenter.loginWithUserIdOtp(singleEmailUserId, passwordField.getText().toString(), mobileInteractionId, socialLoginToken, ClientInfo.get());
                                } else {
                                    presenter.loginWithSocialToken(singleEmailUserId, "", passwordField.getText().toString(), socialLoginToken, ClientInfo.get());
                                }
                            }
                        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED_DIFF_EMAIL
                                || LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_EXISTING_EMAIL_PASSWORD_FROM_SIGNUP_SCREEN) {
                            // The single-email unverified state, its different-email variant and
                            // existing-email-from-signup log in by email with the mobile
                            // interaction id. When a social token was passed, they use the token
                            // instead.
                            if (socialLoginToken == null) {
                                presenter.loginWithEmailOtp(email, passwordField.getText().toString(), mobileInteractionId, ClientInfo.get());
                            } else {
                                presenter.loginWithSocialToken("", email, passwordField.getText().toString(), socialLoginToken, ClientInfo.get());
                            }
                        } else {
                            // Any other state, including plain email sign-in, sends the email and
                            // password request. It is answered as REQUEST_CODE_ONE, which leads
                            // the presenter into its mobile-verification checks.
                            presenter.loginWithEmailPassword(email, passwordField.getText().toString(), ClientInfo.get());
                        }
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText("Please enter valid password to continue");
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.offline_error_message_text), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void setupPasswordToggleListener() {
        showHidePasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap finds the flag true, removes the masking and shows the open-eye
                // icon. The next tap restores PasswordTransformationMethod and the closed-eye
                // icon.
                if (passwordVisible) {
                    passwordVisible = false;
                    showHidePasswordView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.show_eye_open));
                    passwordField.setTransformationMethod(null);
                } else {
                    passwordVisible = true;
                    showHidePasswordView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.hide_eye_closed));
                    passwordField.setTransformationMethod(new PasswordTransformationMethod());
                }
                // Puts the cursor back at the end of the text after the masking change.
                passwordField.setSelection(passwordField.getText().length());
            }
        });
    }

    private void setupDifferentUserListener() {
        loginAsDifferentUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In plain email sign-in the presenter pops this screen and one state. Elsewhere
                // it gets the mobile details and routes by the current state.
                if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_EMAIL_PASSWORD) {
                    presenter.dismissDifferentUserLogin();
                } else {
                    presenter.handleDifferentUser(isdCode, mobileNumber, mobileInteractionId);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_using_email_password, container, false);
        return view;
    }
}
