/*
 * When the view is created, the sign-up form is filled from the fragment arguments. On each
 * attempt a SignUpPOJO is built from the trimmed field values and passed to FacebookLoginPresenter
 * for validation and linking. The social token sits in one field that both the arguments and
 * onTokenReceived write, and the presenter is given the new value whenever it changes. Validation
 * errors are routed by enum name, and the presenter reports back through the listener methods at
 * the end.
 */
package com.zalritro.login.newloginflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.login.SignupError;
import appconfig.ClientInfo;

import com.zalritro.login.R;
import com.zalritro.login.domains.SignUpPOJO;
import com.zalritro.login.utils.LoginUtility;

/**
 * Sign-up with the details received from Facebook (state FACEBOOK_SIGNUP of YatraLoginActivity):
 * the social sign-up form filled from the caller's extras (email, firstName, lastName, gender,
 * isdCode, mobileNumber, socialLoginToken), validated and linked through the new-flow
 * FacebookLoginPresenter. The host hands on a refreshed social token (onTokenReceived) and a
 * cancelled Facebook login (onLoginCancelled).
 */
public class FacebookSignupFragment extends Fragment implements AccountFlowListener, SignUpNavigator {

    private EditText emailField;
    private EditText isdCodeField;
    private EditText mobileNumberField;
    private EditText firstNameField;
    private EditText lastNameField;
    private TextView mobileErrorView;
    private TextView nameErrorView;
    /**
     * Stays empty until a title button is checked, so an unchecked title goes into the request as
     * "".
     */
    private String title = "";
    private String gender;
    private String socialLoginToken;
    private boolean registerFromTransaction;
    private FacebookLoginPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_signup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailField = view.findViewById(R.id.et_user_email);
        isdCodeField = view.findViewById(R.id.et_isd_code);
        mobileNumberField = view.findViewById(R.id.et_mobile_number);
        firstNameField = view.findViewById(R.id.et_first_name);
        lastNameField = view.findViewById(R.id.et_last_name);
        mobileErrorView = view.findViewById(R.id.tv_mobile_number_error);
        nameErrorView = view.findViewById(R.id.tv_error_name);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        emailField.setText(args.getString("email", ""));
        firstNameField.setText(args.getString("firstName", ""));
        lastNameField.setText(args.getString("lastName", ""));
        // The ISD field falls back to +91 when the caller sends no code; the other fields fall
        // back to empty text.
        isdCodeField.setText(args.getString("isdCode", "+91"));
        mobileNumberField.setText(args.getString("mobileNumber", ""));
        gender = args.getString("gender");
        // A token stored by onTokenReceived before the view existed, or kept across a view
        // re-creation, is newer than the argument, so it is not overwritten.
        if (socialLoginToken == null) {
            socialLoginToken = args.getString("socialLoginToken");
        }
        registerFromTransaction = args.getBoolean("FACEBOOK_REGISTER_FROM_TRANSACTION_KEY", false);
        RadioGroup titleGroup = view.findViewById(R.id.rg_title);
        titleGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = group.findViewById(checkedId);
            // The title is the checked button's label text; a checked view that is not a TextView
            // sets it to "".
            title = checked instanceof TextView ? String.valueOf(((TextView) checked).getText()) : "";
        });
        CoordinatorLayout root = view instanceof CoordinatorLayout ? (CoordinatorLayout) view : null;
        // A new presenter is made each time the view is created. It receives the token at once, so
        // a later link uses it.
        presenter = new FacebookLoginPresenter(getActivity(), root, this, registerFromTransaction, this, ClientInfo.get());
        presenter.setSocialToken(socialLoginToken);
        view.findViewById(R.id.tv_continue_from_facebook_signup).setOnClickListener(v -> onContinue());
    }

    /**
     * Built afresh on every attempt, so the request carries what the fields show at that moment,
     * trimmed. Gender and token come from the fragment's fields, not from the form.
     */
    private SignUpPOJO buildSignUpPojo() {
        SignUpPOJO pojo = new SignUpPOJO();
        pojo.setEmail(emailField.getText().toString().trim());
        pojo.setMobileISD(isdCodeField.getText().toString().trim());
        pojo.setMobileNumber(mobileNumberField.getText().toString().trim());
        pojo.setTitle(title);
        pojo.setFirstName(firstNameField.getText().toString().trim());
        pojo.setLastName(lastNameField.getText().toString().trim());
        pojo.setUserGender(gender);
        pojo.setSocialLoginTokenKey(socialLoginToken);
        return pojo;
    }

    private void onContinue() {
        // When offline, nothing is validated or sent; only the offline message is shown.
        if (!LoginUtility.hasInternetConnection(getActivity())) {
            LoginUtility.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), true);
            return;
        }
        // Earlier error texts are hidden first, so only this attempt's error stays visible.
        mobileErrorView.setVisibility(View.GONE);
        nameErrorView.setVisibility(View.GONE);
        SignUpPOJO pojo = buildSignUpPojo();
        SignupError error = presenter.validateFacebookSignUp(pojo);
        if (error == SignupError.NO_ERROR) {
            presenter.linkSocialAccount(pojo, true, ClientInfo.get());
        } else if (error.name().contains("EMAIL")) {
            showEmailError(error.getErrorMessage());
        } else if (error.name().contains("MOBILE")) {
            showMobileError(error.getErrorMessage());
        } else {
            showNameError(error.getErrorMessage());
        }
    }

    /** A new Facebook token for the same sign-up replaces the one the form was opened with. */
    public void onTokenReceived(String token) {
        socialLoginToken = token;
        // The presenter is null before onViewCreated; in that case the stored token is applied
        // when the view is created.
        if (presenter != null) {
            presenter.setSocialToken(token);
        }
    }

    /** The Facebook login was cancelled: the form stays as it is and the user is told. */
    public void onLoginCancelled() {
        // getActivity is null once the fragment is detached, and then no toast is shown.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.login_cancelled, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestFailed() {
        // Linking is retried with a fresh build of the form as it stands now, not with the pojo of
        // the first attempt.
        presenter.linkSocialAccount(buildSignUpPojo(), true, ClientInfo.get());
    }

    @Override
    public void onNoAccountsFound() {
        // Same as onRequestFailed: the form as it stands is linked again.
        presenter.linkSocialAccount(buildSignUpPojo(), true, ClientInfo.get());
    }

    @Override
    public void showMobileError(String errorString) {
        mobileErrorView.setVisibility(View.VISIBLE);
        mobileErrorView.setText(errorString);
    }

    @Override
    public void showEmailError(String errorString) {
        emailField.setError(errorString);
    }

    @Override
    public void showNameError(String errorString) {
        nameErrorView.setVisibility(View.VISIBLE);
        nameErrorView.setText(errorString);
    }

    @Override
    public void showTitleError(String errorString) {
        // Title errors share the name error line, so one message replaces the other.
        nameErrorView.setVisibility(View.VISIBLE);
        nameErrorView.setText(errorString);
    }
}
