/*
 * Lets a user request a password reset by email. onCreateView prefills the email from the email_id
 * argument and wires Submit to validate it and call ForgotPasswordRequestPresenter. The presenter
 * is created and given the view callback on each start and released on stop. Each start also sends
 * an analytics page view built by createOmniturePojo. When the reset succeeds, stored fingerprint
 * login data and a linked encrypted password are cleared and the activity finishes.
 */
package com.zalritro.login.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import app.logging.DebugLog;
import appconfig.ClientInfo;
import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.presenters.ForgotPasswordRequestPresenter;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.PermissionRequestManager;
import com.zalritro.utilities.utils.ValidationUtils;
import views.ForgotPasswordView;

public class ForgotPasswordFragment extends BaseLoginFragment implements ForgotPasswordView {
    private Button submitButton;
    private TextInputLayout emailInputLayout;
    private ForgotPasswordRequestPresenter presenter;
    private AutoCompleteTextView emailEditText;

    private void sendOmnitureEvent() {

        // Any exception while building or sending the analytics data is logged and swallowed, so a
        // tracking failure cannot interrupt onStart.
        try {
            CommonUtils.trackOmnitureData(createOmniturePojo(), getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public OmniturePOJO createOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setLob("sso");
        // A user whose id equals guest, ignoring case, is reported as guest with an empty user id.
        // Any other id is reported as logged-in, with the id itself.
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
        omniturePOJO.setSiteSection("sso login");

        omniturePOJO.setSiteSubsectionLevel1("b2c");
        // Joins the fixed parts with colons into yt:common:b2c:login:forgot password.
        omniturePOJO.setPageName("yt" + ":" + "common" + ":" + "b2c" + ":" + "login" + ":" + "forgot password");
        omniturePOJO.setSiteSubsectionLevel2("forgot password");
        omniturePOJO.setSiteSubsectionLevel3(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.forgot_password_fragment, null);
        // getArguments must be non-null here; a missing email_id leaves the field empty.
        String emailId = getArguments().getString("email_id");
        permissionManager = new PermissionRequestManager();
        emailEditText = (AutoCompleteTextView) rootView.findViewById(R.id.email_edit_text);
        setupEmailAutoComplete();
        emailEditText.setText(emailId);
        // Places the cursor after the prefilled email.
        emailEditText.setSelection(emailEditText.length());
        emailInputLayout = (TextInputLayout) rootView.findViewById(R.id.emailInputLayout);

        actionBarListener.onHeaderTitleChanged("Forgot Password");
        actionBarListener.onHeaderToggled(false);
        submitButton = (Button) rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty and malformed addresses show the same error on the input layout, and only
                // a well-formed email reaches the presenter. The presenter is created in onStart,
                // so it exists once the button can be tapped.
                if (emailEditText == null || emailEditText.length() == 0) {
                    showInputError(emailInputLayout, getString(R.string.invalid_email_errormessage));
                } else if (!ValidationUtils.validateEmailID(emailEditText.getText().toString())) {
                    showInputError(emailInputLayout, getString(R.string.invalid_email_errormessage));
                } else {
                    presenter.requestPasswordReset(emailEditText.getText().toString(), ClientInfo.getInstance());
                }
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new presenter is made on each start and its view callback is enabled; onStop disables
        // the callback before the fragment stops.
        presenter = new ForgotPasswordRequestPresenter(this);
        presenter.enableViewCallback();
        sendOmnitureEvent();
    }

    @Override
    public void onStop() {
        presenter.disableViewCallback();
        super.onStop();
    }

    @Override
    public void onPasswordResetSuccess(ResponseContainer containerResponse) {
        // Clears the fingerprint login data, its state, the fingerprint dialog state and any
        // encrypted password linked from the account screen, then closes the activity.
        SharedPreferenceForLogin.removeFingerprintLoginData(getActivity());
        SharedPreferenceForLogin.removeFingerprintLoginState(getActivity());
        SharedPreferenceForLogin.removeFingerprintDialogState(getActivity());
        SharedPreferenceForLogin.removeEncryptedPasswordIfLinkedFromMyAccount(getActivity());
        getActivity().finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onServiceError(ResponseContainer responseFromServer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseFromServer, RequestCodes requestCode) {
    }

    @Override
    public AutoCompleteTextView getEmailAutoComplete() {
        // Returns the field created in onCreateView, or null before the view exists.
        return emailEditText;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
