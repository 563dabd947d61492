/*
 * Drives the email-and-password login screen and the optional fingerprint sign-in that wraps it.
 * initViews binds the form and its listeners, validateData checks the input and hands it to a
 * LoginPresenter, and the presenter reports back through the LoginView callbacks such as
 * onLoginSuccess. Every presenter use goes through initPresenter, which creates the presenter
 * lazily and marks a callback pending; onStop clears that mark via releasePresenter. The typed
 * email and password are kept in fields so that, after a successful login, they can either be
 * linked to fingerprint login or stored encrypted, and several shared-preference flags decide when
 * the fingerprint dialog appears on its own.
 */
package com.zalritro.login.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.R;
import com.zalritro.login.activities.BaseLoginActivity;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.fingerprintlogin.FingerprintDialogFragment;
import com.zalritro.login.fingerprintlogin.FingerprintKeyHelper;
import com.zalritro.login.helpers.AesGcmCipher;
import com.zalritro.login.presenters.LoginPresenter;
import com.zalritro.login.utils.LoginTracker;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.PermissionRequestManager;
import com.zalritro.utilities.utils.ValidationUtils;

import app.login.LoginEntryCode;
import views.LoginView;
import app.logging.DebugLog;
import appconfig.ClientInfo;

/**
 * Fragment which deals with login using an email address and password.
 */
public class MemberLoginFragment extends BaseLoginFragment implements View.OnClickListener, LoginView {
    /**
     * Argument key read by initViews; when true, the email field gets no autocomplete setup.
     */
    public static final String ARG_FROM_MY_BOOKING = "IS_FROM_MY_BOOKING_KEY";
    private static final String FINGERPRINT_DIALOG_TAG = "myFragment";
    /**
     * Copied from the arguments in initViews, and false when no arguments were set.
     */
    private boolean fromMyBooking;
    protected TextInputLayout emailLayout;
    protected TextInputLayout passwordLayout;
    protected AutoCompleteTextView emailEditText;
    protected EditText passwordEditText;
    protected Button loginButton;
    protected TextView forgotPasswordView;
    protected TextView showHidePasswordView;
    protected LoginPresenter presenter;
    /**
     * Set by validateData on each login attempt and read again in onLoginSuccess and
     * loginWithStoredCredentials, which only fills it from preferences while it is still null.
     */
    private String email;
    private String password;
    private CheckBox fingerprintCheckBox;
    /**
     * Checks the email once the field loses focus. An empty field gets the empty-field error, and
     * non-empty text that fails ValidationUtils gets the invalid-email error; nothing is checked
     * when focus is gained.
     */
    final View.OnFocusChangeListener emailFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                // validateNotEmpty returns true when the field is empty, so the format check below
                // runs only on non-empty text.
                if (!validateNotEmpty(emailLayout, " email address")) {
                    if (!ValidationUtils.validateEmailID(emailLayout.getEditText().getText().toString())) {
                        showInputError(emailLayout, getString(R.string.invalid_email_errormessage));
                    }
                }
            }
        }
    };
    /**
     * Toggles the password between plain and masked text. The direction is chosen by comparing the
     * label's current text with the "show" string, ignoring case; the label is then flipped and
     * the matching tracking event is logged.
     */
    protected View.OnClickListener showHidePasswordListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView showHidePasswordView = (TextView) v;
            String showHidePassowrdWord = showHidePasswordView.getText().toString();

            if ( getActivity().getResources().getString(R.string.show).equalsIgnoreCase(showHidePassowrdWord)) {
                showHidePasswordView.setText(getActivity().getResources().getString(R.string.hide));
                // A null transformation shows the characters as typed.
                passwordEditText.setTransformationMethod(null);
                LoginTracker.trackShowPassword("Login Module "+BaseLoginActivity.loginCategory, "Login Screen");
            } else {
                showHidePasswordView.setText(getActivity().getResources().getString(R.string.show));
                passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
                LoginTracker.trackHidePassword("Login Module "+BaseLoginActivity.loginCategory, "Login Screen");
            }
            AnalyticsDispatcher.dispatchUserProperties(params);
            // Puts the cursor back at the end of the text after the transformation is swapped, and
            // the typeface lines keep both fields matching the email field's font.
            passwordEditText.setSelection(passwordEditText.getText().length());
            passwordEditText.setTypeface(emailEditText.getTypeface());
            passwordLayout.setTypeface(emailEditText.getTypeface());
        }
    };

    /**
     * Paired with initPresenter: it clears the pending-callback mark when the fragment stops and
     * leaves the presenter instance in place for reuse.
     */
    private void releasePresenter() {
        if (presenter != null) {
            presenter.clearCallbackPending();
        }

    }

    /**
     * Returns true, and shows the empty-field error with the given suffix appended, only when the
     * wrapper has an edit text holding no characters. A wrapper without an edit text yields false
     * and shows no error.
     */
    private boolean validateNotEmpty(TextInputLayout wrapper, String message) {
        String content = wrapper.getEditText() == null ? null : wrapper.getEditText().length() == 0 ? "" : "Not empty";
        if (content != null && content.length() == 0) {
            showInputError(wrapper, getString(R.string.empty_errormessage) + message);
            return true;
        }
        return false;
    }

    /**
     * Reads both fields, saves them for onLoginSuccess, and starts a login only when the email is
     * non-empty and passes ValidationUtils and the password is non-empty. Both errors can appear
     * in the same pass: an empty email and an empty password mark both layouts and send nothing.
     */
    private void validateData() {
        String emailID = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // Stored before validation, so the fields hold the latest attempt even when that attempt
        // fails.
        this.email = emailID;
        this.password = password;
        boolean emailIDInvalid = emailID == null || emailID.isEmpty() || emailID.length() == 0;
        boolean passwordInvalid = password == null || password.isEmpty() || password.length() == 0;

        boolean isEmailValid = false;
        if (emailIDInvalid) {
            showInputError(emailLayout, getString(R.string.invalid_email_errormessage));
        } else if (!ValidationUtils.validateEmailID(emailID)) {
            showInputError(emailLayout, getString(R.string.invalid_email_errormessage));
        } else {
            isEmailValid = true;
        }

        if (passwordInvalid) {
            showInputError(passwordLayout, getString(R.string.empty_password_errormessage));
        }
        if (isEmailValid && !passwordInvalid) {
            // The presenter is prepared right before the request, so the pending-callback mark is
            // set for this login.
            ValidationUtils.hideSoftKeyBoard(getActivity());
            initPresenter();
            presenter.login(emailID, password, ClientInfo.getClientInfo());
        }
    }

    /**
     * Binds the form views and listeners. Subclasses that inflate their own layout also call this,
     * so those layouts need the same view ids; the fingerprint checkbox is optional and is wired
     * only when present.
     */
    protected void initViews(View view) {
        Bundle argument = getArguments();
        fromMyBooking = argument != null && argument.getBoolean(ARG_FROM_MY_BOOKING, false);

        permissionManager = new PermissionRequestManager();

        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ValidationUtils.setToolbarHeaderText((AppCompatActivity) getActivity(), "Login to Tripnest");
        }
        if (actionBarListener != null) {
            actionBarListener.onHeaderToggled(true);
        }
        emailLayout = (TextInputLayout) view.findViewById(R.id.emailInputLayout);
        passwordLayout = (TextInputLayout) view.findViewById(R.id.passwordInputLayout);
        emailEditText = (AutoCompleteTextView) view.findViewById(R.id.email_edit_text);

        // When the form is embedded in the bookings screen, the email field skips autocomplete
        // setup.
        if (!fromMyBooking) {
            setupEmailAutoComplete();
        }

        passwordEditText = (EditText) view.findViewById(R.id.password_edit_text);

        // The keyboard's action key moves focus from the email field to the password field.
        emailEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        emailEditText.setNextFocusDownId(passwordEditText.getId());
        loginButton = (Button) view.findViewById(R.id.login_member_button);
        fingerprintCheckBox = (CheckBox) view.findViewById(R.id.link_with_fingerprint_option);


        loginButton.setOnClickListener(this);
        forgotPasswordView = (TextView) view.findViewById(R.id.forgot_password_textview);
        forgotPasswordView.setOnClickListener(this);

        passwordEditText.setTypeface(emailEditText.getTypeface());
        passwordLayout.setTypeface(emailEditText.getTypeface());

        showHidePasswordView = (TextView) view.findViewById(R.id.password_show_hide_textview);
        showHidePasswordView.setOnClickListener(showHidePasswordListener);
        // Hidden until the password holds text; the text watcher below keeps this in step.
        showHidePasswordView.setVisibility(View.INVISIBLE);


        emailEditText.setOnFocusChangeListener(emailFocusListener);

        passwordEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    showHidePasswordView.setVisibility(View.VISIBLE);
                } else {
                    showHidePasswordView.setVisibility(View.INVISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // The checkbox is shown only where fingerprint is available, and it is pre-checked when
        // fingerprint login was linked earlier.
        if(fingerprintCheckBox != null){
            if(FingerprintKeyHelper.isFingerprintAvailable(getActivity())){
                fingerprintCheckBox.setVisibility(View.VISIBLE);
                if(SharedPreferenceForLogin.getFingerprintLoginState(getActivity())){
                    fingerprintCheckBox.setChecked(true);
                }
            }else{
                fingerprintCheckBox.setVisibility(View.GONE);
            }

            // Re-checks availability on each tap, so the box stays checked only when fingerprint
            // is usable; unchecking always sticks.
            fingerprintCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(fingerprintCheckBox.isChecked()){
                        if(FingerprintKeyHelper.isFingerprintAvailable(getActivity())){
                            fingerprintCheckBox.setChecked(true);
                        }else{
                            fingerprintCheckBox.setChecked(false);
                        }
                    }else{
                        fingerprintCheckBox.setChecked(false);
                    }
                }
            });
        }
    }

    /**
     * Prepares an encrypting cipher and shows the fingerprint dialog. It returns false at the
     * first failing step (keystore, key, cipher, cipher init) and true once the dialog is shown.
     * The dialog-state flag is cleared first, so onCreateView will not open the dialog again until
     * something sets the flag back.
     */
    @TargetApi(23)
    public boolean tryFingerprintLogin(){
        SharedPreferenceForLogin.storeFingerprintDialogState(getActivity(),false);
        if (!FingerprintKeyHelper.initKeyStore()) {
            return false;
        }

        if (!FingerprintKeyHelper.createKey(false)) {
            return false;
        }

        javax.crypto.Cipher cipher =  FingerprintKeyHelper.getCipher();
        if(cipher == null){
            return false;
        }
        if (FingerprintKeyHelper.initCipher(javax.crypto.Cipher.ENCRYPT_MODE)) {
            FingerprintDialogFragment fragment = new FingerprintDialogFragment();
            // The dialog receives this fragment's presenter, so its result reaches this fragment's
            // LoginView callbacks.
            initPresenter();
            fragment.setPresenter(presenter);
            fragment.setCipher(cipher);
            fragment.setCryptoObject(new FingerprintManager.CryptoObject(cipher));
            fragment.setStage(FingerprintDialogFragment.DialogStage.FINGERPRINT);
            fragment.show(getActivity().getFragmentManager(), FINGERPRINT_DIALOG_TAG);
            fragment.setCancelable(false);
            return true;
        }else{
            return false;
        }
    }

    /**
     * Creates the presenter once and reuses it; each call marks a callback pending, which
     * releasePresenter undoes in onStop.
     */
    public void initPresenter() {
        if (presenter == null) {
            presenter = new LoginPresenter(this, ClientInfo.getClientInfo());
        }
        presenter.markCallbackPending();
    }

    /**
     * Links fingerprint login to the current credentials. Fields still null are filled from
     * preferences, with the password decrypted from its stored ciphertext, and the
     * fingerprint-login flag is set before the presenter call.
     */
    public void loginWithStoredCredentials(){
        if(this.email == null){
            this.email = SharedPreferenceForLogin.getEmailID(getActivity());
        }
        if(this.password == null){
            this.password = AesGcmCipher.decrypt(SharedPreferenceForLogin.getEncryptedPassword(getActivity()));
        }
        SharedPreferenceForLogin.storeFingerprintLoginState(getActivity(),true);
        initPresenter();
        presenter.storeFingerprintLogin(getActivity(),this.email,this.password);
    }

    /**
     * Sends login-button clicks to validateData, and sends forgot-password clicks to the listener
     * along with whatever email is typed, which may be empty.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == loginButton.getId()) {
            validateData();
        } else if (v.getId() == forgotPasswordView.getId()) {
            forgotPasswordListener.onForgotPasswordClick(emailEditText.getText().toString());
            LoginTracker.trackForgotPassword("Login Module "+BaseLoginActivity.loginCategory, "Login Screen");
        }
    }

    /**
     * Besides building the view, opens the fingerprint dialog automatically when all of these
     * hold: fingerprint is available, fingerprint login is linked, the dialog-state flag is set,
     * and both a stored email and a stored encrypted password exist and are non-empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup loginView = (ViewGroup) inflater.inflate(R.layout.member_login_fragment, container, false);
        initViews(loginView);
        initPresenter();
        String emailBeforeReset =SharedPreferenceForLogin.getEmailID(getActivity());
        String passwordBeforeReset = SharedPreferenceForLogin.getEncryptedPassword(getActivity());
        presenter.trackScreen();
        DebugLog.debug("Is show fingerprint login dialog enabled "+ SharedPreferenceForLogin.getFingerprintDialogState(getActivity()));
        if(FingerprintKeyHelper.isFingerprintAvailable(getActivity())){
            if(SharedPreferenceForLogin.getFingerprintLoginState(getActivity())){
                if(SharedPreferenceForLogin.getFingerprintDialogState(getActivity())){
                    if (emailBeforeReset != null && !emailBeforeReset.equals("") &&
                            passwordBeforeReset != null && !passwordBeforeReset.equals("")) {
                        tryFingerprintLogin();
                    }
                }
            }
        }
        return loginView;
    }


    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    /**
     * Forwards the result to the host activity first. It then links fingerprint login when the
     * checkbox is ticked; otherwise it hands the typed email and the encrypted password to
     * preferences.
     */
    @Override
    public void onLoginSuccess(LoginResponseContainer information) {
        hostActivity.forwardActivityResult(hostActivity.getLaunchMode().getId(), LoginEntryCode.MEMBER_LOGIN.getId(),
                hostActivity.getTargetIntent());

        if(fingerprintCheckBox != null && fingerprintCheckBox.isChecked()){
            loginWithStoredCredentials();
        }else{
            //Store encrypted password in local storage
            SharedPreferenceForLogin.storeEncryptedPasswordIfLinkedFromMyAccount(getActivity(),email, AesGcmCipher.encrypt(password));
        }
        // The fingerprint state is read after the branch above, so it is true when this login has
        // just linked fingerprint.
        LoginTracker.trackLoginUsingYatra("Login Module "+BaseLoginActivity.loginCategory, "Login Screen",
                SharedPreferenceForLogin.getFingerprintLoginState(getActivity()));
    }

    @Override
    public void onReset() {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public AutoCompleteTextView getEmailAutoComplete() {
        return emailEditText;
    }

    /**
     * Repeats the checkbox visibility check on each resume. It can tick the box from the stored
     * flag but never unticks it.
     */
    @Override
    public void onResume() {
        super.onResume();
        initPresenter();
        if(fingerprintCheckBox != null){
            if(FingerprintKeyHelper.isFingerprintAvailable(getActivity())){
                fingerprintCheckBox.setVisibility(View.VISIBLE);
                if(SharedPreferenceForLogin.getFingerprintLoginState(getActivity())){
                    fingerprintCheckBox.setChecked(true);
                }
            }else{
                fingerprintCheckBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the pending presenter callback before the base class stops.
     */
    @Override
    public void onStop() {
        releasePresenter();
        super.onStop();
    }



    public interface CredentialsCallback {
        void onCredentialsEntered(String email, String password);
    }

}
