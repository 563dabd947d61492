/*
 * Drives the registration screen: it inflates the form, checks first name, last name, mobile,
 * e-mail and password both when a field loses focus and when the register button is tapped, and
 * passes a built UserDetails, the password and the promo code to RegistrationPresenter. The
 * presenters are created in onStart and released in onStop, while the views are wired in
 * onActivityCreated. When registration succeeds and returns an SSO token, that token goes to
 * LoginPresenter, whose onLoginSuccess forwards the result to the host activity and then saves
 * either fingerprint credentials or the encrypted password. A shared Truecaller profile can
 * prefill the form, and the truecallerVerified and textWatcherEnabled flags then guard edits to
 * the mobile number with a confirmation dialog.
 */
package com.zalritro.login.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.R;
import com.zalritro.login.activities.BaseLoginActivity;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.RegisterResponseContainer;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.fingerprintlogin.FingerprintKeyHelper;
import com.zalritro.login.helpers.AesGcmCipher;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.presenters.LoginPresenter;
import com.zalritro.login.presenters.RegistrationPresenter;
import com.zalritro.login.utils.LoginTracker;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;

import app.logging.DebugLog;
import app.login.LoginEntryCode;
import appconfig.ClientInfo;
import views.LoginView;
import views.RegistrationView;

import java.util.HashMap;

/**
 * Acts as the view for both presenters and as the Truecaller callback, so registration results,
 * the follow-up login and profile sharing all report back to this one instance.
 */
public class RegisterFragment extends BaseLoginFragment implements RegistrationView, LoginView, ITrueCallback {

    //firebasekey
    private static final String REGISTER_PROMOTION_MSG_KEY = "register_promotion_msg";

    /**
     * Looked up in setupViews, which runs from onActivityCreated; the focus listeners and
     * validators below read them, so they only work once that setup has run.
     */
    private TextInputLayout firstNameLayout,lastNameLayout,mobileLayout,emailLayout,passwordLayout,textInputLayout,countryCodeLayout;
    private TextView showHidePasswordView;
    private LinearLayout passwordHintLayout;
    private RegistrationPresenter registerPresenter;
    private LoginPresenter loginPresenter;
    private CheckBox fingerprintCheckBox;
    private MaterialInputText promoCodeBox;
    /**
     * Created in setupViews with hostActivity as its listener; the click handler checks isAdded
     * before showing it.
     */
    private CountryCodePickerFragment isdCodeDialog;
    /**
     * Created in setupTrueCaller; onActivityResult passes every result to it, so it has to exist
     * before any activity result arrives.
     */
    private TrueClient trueClient;
    private TextView termsTextView,privacyPolicyTextView,userAgreementTextView;
    private RelativeLayout truecallerLayout;
    /**
     * Set in onCreateView; onActivityCreated falls back to getView only while it is still null.
     */
    private View rootView;

    public RegisterFragment() {
        super();
    }

    /**
     * On focus loss the empty check runs first and returns early, so a blank field gets the empty
     * message only, and only non-empty text is checked against the e-mail format. Gaining focus
     * does nothing.
     */
    final OnFocusChangeListener emailFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean gainedFocus) {
            if (!gainedFocus) {
                if (isFieldEmpty(emailLayout, " email address"))
                    return;

                String emailAddress = emailLayout.getEditText().getText().toString();
                if (!ValidationUtils.validateEmailID(emailAddress)) {
                    showInputError(emailLayout, getString(R.string.invalid_email_errormessage));
                }

            }
        }
    };

    /**
     * Runs the same two checks as emailFocusListener but returns the verdict for validateForm:
     * false when the field is empty or the format is rejected, with the matching error set on the
     * layout each time.
     */
    private boolean validateEmail() {
        if (isFieldEmpty(emailLayout, " email address"))
            return false;
        String emailAddress = emailLayout.getEditText().getText().toString();
        if (!ValidationUtils.validateEmailID(emailAddress)) {
            showInputError(emailLayout, getString(R.string.invalid_email_errormessage));
            return false;
        }
        return true;
    }

    /**
     * Flags an empty or whitespace-only last name when focus leaves; the boolean from isFieldEmpty
     * is not used here.
     */
    final OnFocusChangeListener lastNameFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean gainedFocus) {
            if (!gainedFocus) {
                isFieldEmpty(lastNameLayout, " last name");
            }
        }
    };

    /**
     * Length is checked only when the country-code text is exactly +91, and then anything other
     * than 10 characters is flagged. With any other code a non-empty number passes on focus loss,
     * and the full rules are left to validateMobile.
     */
    final OnFocusChangeListener mobileFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean gainedFocus) {
            if (!gainedFocus) {
                if (isFieldEmpty(mobileLayout, " mobile number"))
                    return;
                String isdCode = countryCodeLayout.getEditText().getText().toString();
                if (isdCode.equals("+91")) {
                    if (mobileLayout.getEditText().length() != 10)
                        showInputError(mobileLayout, getString(R.string.invalid_mobile_errormessage));
                }

            }
        }
    };

    /**
     * Returns false with the invalid-mobile message when the field is empty or when the number is
     * rejected. A +91 number is rejected when validateIndianMobileNo fails, and a number with any
     * code is rejected when validateNonIndianMobileNo fails, so a +91 number has to pass both
     * checks.
     */
    private boolean validateMobile() {
        int length = mobileLayout.getEditText().length();
        String mobileNo = mobileLayout.getEditText().getText().toString();
        String isdCode = countryCodeLayout.getEditText().getText().toString();

        if (isFieldEmpty(mobileLayout, " mobile number")) {
            showInputError(mobileLayout, getString(R.string.invalid_mobile_errormessage));
            return false;
        } else if ((isdCode.equals("+91") && !ValidationUtils.validateIndianMobileNo(mobileNo))
                || !ValidationUtils.validateNonIndianMobileNo(mobileNo)) {
            showInputError(mobileLayout, getString(R.string.invalid_mobile_errormessage));
            return false;
        }
        return true;
    }

    /**
     * Losing focus hides the hint and shows either the empty-password or the invalid-password
     * error. Gaining focus shows the hint only when there is text that
     * LoginUtility.isValidPassword rejects. An empty field, or one holding a password that check
     * accepts, keeps the hint hidden.
     */
    final OnFocusChangeListener passwordFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean gainedFocus) {
            if (!gainedFocus) {
                passwordHintLayout.setVisibility(View.GONE);
                if (null == passwordLayout || passwordLayout.getEditText().length() == 0) {
                    showInputError(passwordLayout, getString(R.string.empty_password_errormessage));
                }else if (!LoginUtility.isValidPassword(passwordLayout.getEditText().getText().toString())) {
                    showInputError(passwordLayout, getString(R.string.invalid_password_errormessage));
                }
            } else {
                if (passwordLayout.getEditText().length() > 0) {
                    if (!LoginUtility.isValidPassword(passwordLayout.getEditText().getText().toString())) {
                        passwordHintLayout.setVisibility(View.VISIBLE);
                    } else {
                        passwordHintLayout.setVisibility(View.GONE);
                    }
                } else {
                    passwordHintLayout.setVisibility(View.GONE);
                }
            }
        }
    };



    /**
     * Three rejections are tried in order: empty, failing isValidPassword, and containing a space.
     * Each sets its error and returns false. The hint is hidden in the second case so that only
     * the error is on screen. The space check runs last, so it only affects passwords that
     * isValidPassword accepts.
     */
    private boolean validatePassword() {
        if (null == passwordLayout || passwordLayout.getEditText().length() == 0) {
            showInputError(passwordLayout, getString(R.string.empty_password_errormessage));
            return false;
        } else if (!LoginUtility.isValidPassword(passwordLayout.getEditText().getText().toString())) {
            passwordHintLayout.setVisibility(View.GONE);
            showInputError(passwordLayout, getString(R.string.invalid_password_errormessage));
            return false;
        } else if (passwordLayout.getEditText().getText().toString().contains(" ")) {
            showInputError(passwordLayout, getString(R.string.invalid_password_errormessage));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Every check is evaluated into its own local before the results are combined, instead of
     * being chained with &&. That way every invalid field gets its error on a single tap. For
     * example, an empty first name and a malformed e-mail are both marked at once, rather than the
     * check stopping at the first failure.
     */
    private boolean validateForm() {
        boolean isFirstNameEmpty = isFieldEmpty(firstNameLayout, " first name");
        boolean isLastNameEmpty = isFieldEmpty(lastNameLayout, " last name");
        boolean mobileIsNotValid = !validateMobile();
        boolean emailIsNotValid = !validateEmail();
        boolean passwordIsNotValid = !validatePassword();

        return !isFirstNameEmpty && !isLastNameEmpty && !mobileIsNotValid && !emailIsNotValid && !passwordIsNotValid;
    }

    /**
     * Lets the code mute the mobile watcher while it rewrites the number itself, so restoring the
     * old value in the Don't change branch does not open the dialog again. onSuccesProfileShared
     * sets it back to true.
     */
    private boolean textWatcherEnabled = true;
    /**
     * Works in beforeTextChanged, where s still holds the number as it was before the edit, so the
     * value captured for restoring is the pre-edit one. The prompt appears only when the number
     * came from Truecaller and the watcher is enabled.
     */
    TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (truecallerVerified && textWatcherEnabled) {
                final String oldValue = s.toString();
                // The dialog is not cancelable, so the user has to choose one of the two buttons.
                // show does not block, so the edit is already in the field while the dialog is
                // open.
                new AlertDialog.Builder(getContext())
                        .setTitle("Change verified mobile number?")
                        .setMessage("This mobile number is verified using Truecaller. If you change the number, the account will be created as unverified.")
                        .setPositiveButton("Change number", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Accepting the change clears the verified flag, so later edits no
                                // longer prompt. It also shows the Truecaller button again, so the
                                // number can be verified once more.
                                truecallerVerified = false;
                                truecallerLayout.setVisibility(View.VISIBLE);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("Don't change", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Turns the watcher off around setText. Otherwise setText would
                                // call beforeTextChanged while truecallerVerified is still true
                                // and open a second dialog.
                                textWatcherEnabled = false;
                                mobileLayout.getEditText().setText(oldValue);
                                mobileLayout.getEditText().setSelection(mobileLayout.getEditText().length() -1);
                                textWatcherEnabled = true;
                                mobileLayout.getEditText().setSelection(mobileLayout.getEditText().length() -1);
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Flags an empty or whitespace-only first name on focus loss only.
     */
    final OnFocusChangeListener firstNameFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean gainedFocus) {
            if (!gainedFocus) {
                isFieldEmpty(firstNameLayout, " first name");
            }
        }
    };

    /**
     * Keeps only letters and space characters from the inserted range. A SpannableStringBuilder
     * source is edited in place, walking backwards from end - 1 so that earlier indices stay valid
     * after each delete. Any other source is copied character by character into a new string. For
     * example, inserting Jo3n yields Jon.
     */
    InputFilter nameInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source instanceof SpannableStringBuilder) {
                SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
                for (int i = end - 1; i >= start; i--) {
                    char currentChar = source.charAt(i);
                    if (!Character.isLetter(currentChar) && !Character.isSpaceChar(currentChar)) {
                        sourceAsSpannableBuilder.delete(i, i + 1);
                    }
                }
                return source;
            } else {
                // else considered to treat invalid chars.
                StringBuilder filteredStringBuilder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char currentChar = source.charAt(i);
                    if (Character.isLetter(currentChar) || Character.isSpaceChar(currentChar)) {
                        filteredStringBuilder.append(currentChar);
                    }
                }
                return filteredStringBuilder.toString(); // return the new clean String
            }
        }
    };

    /**
     * The direction depends on the label's current text, compared case-insensitively with
     * R.string.show. When it matches, the label becomes hide and the transformation is removed, so
     * the password shows as plain text. Otherwise the label goes back to show and masking returns.
     * Each branch records its tracker event before params are dispatched.
     */
    protected View.OnClickListener passwordToggleListener = new View.OnClickListener() {
        @SuppressWarnings("ResourceType")
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            CharSequence viewText = textView.getText();
            String textToCompare = viewText.toString();
            if (getActivity().getResources().getString(R.string.show).equalsIgnoreCase(textToCompare)) {
                textView.setText(getActivity().getResources().getString(R.string.hide));
                passwordLayout.getEditText().setTransformationMethod(null);
                LoginTracker.trackShowPassword("Login Module " + BaseLoginActivity.loginCategory, "Register Screen");
            } else {
                textView.setText(getActivity().getResources().getString(R.string.show));
                passwordLayout.getEditText().setTransformationMethod(new PasswordTransformationMethod());
                LoginTracker.trackHidePassword("Login Module " + BaseLoginActivity.loginCategory, "Register Screen");
            }
            AnalyticsDispatcher.dispatchUserProperties(params);
            // Puts the cursor back at the end of the text after the transformation method has been
            // swapped.
            passwordLayout.getEditText().setSelection(passwordLayout.getEditText().getText().length());
        }

    };




    /**
     * A null argument falls back to stored data: the saved e-mail ID, or the stored encrypted
     * password decrypted with AesGcmCipher. If there is no loginPresenter yet, one is created and
     * marked pending, as in onStart. The fingerprint login state is stored as true before the
     * presenter stores the credentials.
     */
    public void storeFingerprintCredentials(String emailId, String password) {
        if (emailId == null)
            emailId = SharedPreferenceForLogin.getEmailID(getActivity());
        if (password == null)
            password = AesGcmCipher.decrypt(SharedPreferenceForLogin.getEncryptedPassword(getActivity()));
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(this, ClientInfo.getInstance());
            loginPresenter.markCallbackPending();
        }
        SharedPreferenceForLogin.storeFingerprintLoginState(getActivity(), true);
        loginPresenter.storeFingerprintLogin(getActivity(), emailId, password);
    }

    @Override
    public void onLoginSuccess(LoginResponseContainer response) {
        hostActivity.forwardActivityResult(hostActivity.getLaunchMode().getId(), LoginEntryCode.MEMBER_LOGIN.getId(), hostActivity.getTargetIntent());
        final String emailId = emailLayout.getEditText().getText().toString();
        final String password = passwordLayout.getEditText().getText().toString();

        if (fingerprintCheckBox != null && fingerprintCheckBox.isChecked()) {
            storeFingerprintCredentials(emailId, password);
        } else {
            SharedPreferenceForLogin.storeEncryptedPasswordIfLinkedFromMyAccount(getActivity(), emailId, AesGcmCipher.encrypt(password));
        }
    }

    @Override
    public AutoCompleteTextView getEmailAutoComplete() {
        return (AutoCompleteTextView) emailLayout.getEditText();
    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onServiceError(ResponseContainer errorResponse, RequestCodes requestCode) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer response, RequestCodes requestCode) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (rootView == null) {
            rootView = getView();
        }
        actionBarListener.onHeaderTitleChanged("Register with Voyago");
        actionBarListener.onHeaderToggled(false);
        final Bundle args = new Bundle();
        args.putBoolean("show_fb_text", true);
        args.putBoolean("is_from_register_screen", true);
        setupViews(rootView);
        setupTrueCaller(getActivity());
        setupTermsLinks();


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        trueClient.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The Truecaller button is visible only when the remote-config tag equals 1 (ignoring case)
     * and the Truecaller package is installed; otherwise it is hidden. A tap asks trueClient for
     * the user profile and records an autofill tracker event.
     */
    private void setupTrueCaller(Context context) {
        trueClient = new TrueClient(context, this);
        truecallerLayout = (RelativeLayout) rootView.findViewById(R.id.btn_true_caller_layout);
        if (FirebaseRemoteConfigSingleton.getTag("login_truecaller_enabledv1").equalsIgnoreCase("1") && isAppInstalled("com.truecaller")) {
            truecallerLayout.setVisibility(View.VISIBLE);
        } else {
            truecallerLayout.setVisibility(View.GONE);
        }
        truecallerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trueClient.getTruecallerUserProfile(getActivity());
                LoginTracker.trackAutofillViaTruecaller("Login Module " + BaseLoginActivity.loginCategory, "Register Screen");
            }
        });
    }

    /**
     * A field counts as empty when it has no characters or only whitespace, so three spaces count
     * as empty. The error message is the empty-field text with fieldName appended, which is why
     * callers pass names that start with a space. A layout without an EditText is reported as not
     * empty.
     */
    private boolean isFieldEmpty(TextInputLayout inputLayout, String fieldName) {
        if (inputLayout.getEditText() != null && (inputLayout.getEditText().length() == 0 ||
                inputLayout.getEditText().getText().toString().trim().equals(""))) {
            showInputError(inputLayout, getString(R.string.empty_errormessage) + fieldName);
            return true;
        }
        return false;
    }

    /**
     * Copies the raw field text without trimming, including the ISD code from the country-code
     * field. The password is not stored here; the register click passes it to the presenter
     * separately.
     */
    private UserDetails buildUserDetails() {
        final UserDetails userDetails = new UserDetails();
        userDetails.setFirstName(firstNameLayout.getEditText().getText().toString());
        userDetails.setLastName(lastNameLayout.getEditText().getText().toString());
        userDetails.setEmailId(emailLayout.getEditText().getText().toString());
        userDetails.setMobileNo(mobileLayout.getEditText().getText().toString());
        userDetails.setIsdCode(countryCodeLayout.getEditText().getText().toString());
        return userDetails;
    }


    /**
     * Starts from buildOmniturePojo and adds a map holding the event name set to 1 and a fixed
     * form name. Only the Registration Complete action also adds login type and user type. Any
     * exception is logged and swallowed, so an analytics failure does not reach the registration
     * flow.
     */
    private void trackOmnitureAction(String eventName, String actionName) {
        try {
            final OmniturePOJO omniturePOJO = buildOmniturePojo();
            HashMap<String, String> props = new HashMap<>();
            props.put(eventName, "1");
            if (actionName.equals("Registration Complete")) {
                props.put("adobe.user.logintype", "standard");
                props.put("adobe.user.usertype", "customer");
            }
            props.put("adobe.registration.formname", "create account:social webcore app");
            omniturePOJO.setMap(props);
            omniturePOJO.setActionName(actionName);
            CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Makes the keyboard action on the first-name field a Next that moves focus to the last-name
     * field.
     */
    private void configureFocusOrder() {
        firstNameLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        firstNameLayout.getEditText().setNextFocusDownId(lastNameLayout.getEditText().getId());
    }

    /**
     * Track the screenLoad Omniture for the register screen
     */
    private void sendOmnitureEvent() {
        // Called from onStart, so the screen load is reported each time the fragment starts.
        // Errors are only logged.
        try {
            CommonUtils.trackOmnitureData(buildOmniturePojo(), getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * build the omniturePojo for sending this pojo to analaytics dispatcher
     *
     * @return OmniturePOJO
     */
    public OmniturePOJO buildOmniturePojo() {
        final OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setLob("sso");
        // Login status and user ID both come from the stored current user. A user ID of guest, in
        // any case, gives status guest and an empty user ID; any other ID gives loggedin and the
        // ID itself.
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "guest" : "loggedin");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
        omniturePOJO.setSiteSection("sso login");
        omniturePOJO.setSiteSubsectionLevel1("b2c");
        omniturePOJO.setPageName("yt:common:b2c:login:register");
        omniturePOJO.setSiteSubsectionLevel2("register");
        omniturePOJO.setSiteSubsectionLevel3(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /**
     * This method will setup the the click on terms and condition link
     */
    public void setupTermsLinks() {
        // The three links are underlined by OR-ing the underline flag into each view's existing
        // paint flags, so their other flags are kept. Each click opens its own page with a VIEW
        // intent.
        termsTextView = getView().findViewById(R.id.tv_terms_and_condition);
        privacyPolicyTextView = getView().findViewById(R.id.tv_privacy_policy);
        userAgreementTextView = getView().findViewById(R.id.tv_user_agreement);
        termsTextView.setPaintFlags(termsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyPolicyTextView.setPaintFlags(privacyPolicyTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        userAgreementTextView.setPaintFlags(userAgreementTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        termsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("http://www.travelsite.example/online/terms-of-service.html"));

                // if this app would handle the link itself, send it to the default browser instead
                if (getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName.equals(getActivity().getPackageName())) {
                    // Resolving an intent with a bare http URI finds the default browser. Its
                    // component is then set on the original intent, so the page opens in that
                    // browser.
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
                    ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                }
                startActivity(intent);
            }
        });

        privacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("http://www.travelsite.example/online/privacy-policy.html"));

                if (getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName.equals(getActivity().getPackageName())) {
                    // Same browser redirection as the terms link, applied to the privacy page.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
                    ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                }
                startActivity(intent);
            }
        });

        userAgreementTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.travelsite.example/online/user-agreement.html"));

                if (getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName.equals(getActivity().getPackageName())) {
                    // Same browser redirection as the terms link, applied to the user-agreement
                    // page.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
                    ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                }
                startActivity(intent);
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * turned into false.
     */
    public boolean isAppInstalled(String uri) {
        PackageManager pm = getContext().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.registration_fragment, container, false);
        LoginTracker.trackRegisterClick("Login Module " + BaseLoginActivity.loginCategory, "Login Screen");
        return rootView;
    }

    /**
     * This method is used to setup the UI from layout xml
     */
    private void setupViews(View rootView) {
        // The promotion banner is shown only when the remote-config message is non-empty, and that
        // message becomes its text.
        TextView promotionMsg=(TextView)rootView.findViewById(R.id.tv_promotion_msg);
        if(!FirebaseRemoteConfigSingleton.getTag(REGISTER_PROMOTION_MSG_KEY).equalsIgnoreCase("")) {
            promotionMsg.setVisibility(View.VISIBLE);
            promotionMsg.setText(FirebaseRemoteConfigSingleton.getTag(REGISTER_PROMOTION_MSG_KEY));
        }
        else{
            promotionMsg.setVisibility(View.GONE);
        }
        firstNameLayout = (TextInputLayout) rootView.findViewById(R.id.fnameInputLayout);
        firstNameLayout.getEditText().setOnFocusChangeListener(firstNameFocusListener);
        fingerprintCheckBox= (CheckBox)rootView.findViewById(R.id.link_with_fingerprint_option);

        // The fingerprint option is shown only when FingerprintKeyHelper reports fingerprint
        // support.
        if (FingerprintKeyHelper.isFingerprintAvailable(getActivity())) {
            fingerprintCheckBox.setVisibility(View.VISIBLE);
        } else {
            fingerprintCheckBox.setVisibility(View.GONE);
        }

        // Checks availability again on every tap: a tap that checks the box is undone if
        // fingerprint is no longer available, and a tap that unchecks it leaves it unchecked.
        fingerprintCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fingerprintCheckBox.isChecked()) {
                    if (FingerprintKeyHelper.isFingerprintAvailable(getActivity())) {
                        fingerprintCheckBox.setChecked(true);
                    } else {
                        fingerprintCheckBox.setChecked(false);
                    }
                } else {
                    fingerprintCheckBox.setChecked(false);
                }
            }
        });


        firstNameLayout.getEditText().setFilters(new InputFilter[]{
                nameInputFilter
        });
        // This filter accepts an insertion only when the whole source consists of ASCII letters
        // and spaces; otherwise it inserts nothing. For example, Ann passes while Ann1 is dropped
        // entirely. An empty source, as on backspace, is returned unchanged.
        firstNameLayout.getEditText().setFilters(new InputFilter[] {
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                           int dstart, int dend) {
                    if (source.equals("")) { // for backspace
                        return source;
                    }
                    if (source.toString().matches("[a-zA-Z ]+")) {
                        return source;
                    }
                    return "";
                }

            }
        });
        lastNameLayout = (TextInputLayout) rootView.findViewById(R.id.lnameInputLayout);
        lastNameLayout.getEditText().setOnFocusChangeListener(lastNameFocusListener);
        // Same whole-insertion rule as the first name: only ASCII letters and spaces, and an empty
        // source is let through.
        lastNameLayout.getEditText().setFilters(new InputFilter[] {
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (source.equals("")) { // for backspace
                        return source;
                    }
                    if (source.toString().matches("[a-zA-Z ]+")) {
                        return source;
                    }
                    return "";
                }
            }
        });
        mobileLayout = (TextInputLayout) rootView.findViewById(R.id.mobileInputLayout);
        mobileLayout.getEditText().setOnFocusChangeListener(mobileFocusListener);
        mobileLayout.getEditText().addTextChangedListener(mobileTextWatcher);
        // Caps the number at 10 characters by default. setIsdCode switches this cap to 16 for
        // codes other than +91.
        mobileLayout.getEditText().setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(10)
        });
        countryCodeLayout = (TextInputLayout) rootView.findViewById(R.id.countaryCodeInputLayout);
        // The country-code field is visible only while LoginNavigator.loginActive is true.
        if (LoginNavigator.loginActive) {
            countryCodeLayout.setVisibility(View.VISIBLE);
        } else {
            countryCodeLayout.setVisibility(View.GONE);
        }

        isdCodeDialog = CountryCodePickerFragment.newInstanceWithListener(hostActivity);
        countryCodeLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus moves to the field first. The isAdded check keeps a repeated tap from
                // showing the picker again while it is already added.
                countryCodeLayout.getEditText().requestFocus();
                if (isdCodeDialog.isAdded())
                    return;
                isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
            }
        });
        emailLayout = (TextInputLayout) rootView.findViewById(R.id.emailInputLayout);
        emailLayout.getEditText().setOnFocusChangeListener(emailFocusListener);

        passwordLayout = (TextInputLayout) rootView.findViewById(R.id.passwordInputLayout);
        passwordLayout.getEditText().setOnFocusChangeListener(passwordFocusListener);

        passwordHintLayout = (LinearLayout) rootView.findViewById(R.id.password_hint_layout);
        passwordHintLayout.setVisibility(View.GONE);

        showHidePasswordView = (TextView) rootView.findViewById(R.id.password_show_hide_textview);
        showHidePasswordView.setOnClickListener(passwordToggleListener);

        showHidePasswordView.setVisibility(View.INVISIBLE);

        // Keeps the show/hide label and the hint in step with each keystroke. The label uses
        // INVISIBLE rather than GONE, so its space in the layout is kept when the field empties.
        passwordLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0) {
                    showHidePasswordView.setVisibility(View.VISIBLE);
                    if (!LoginUtility.isValidPassword(s.toString())) {
                        passwordHintLayout.setVisibility(View.VISIBLE);
                    } else {
                        passwordHintLayout.setVisibility(View.GONE);
                    }
                } else {
                    passwordHintLayout.setVisibility(View.GONE);
                    showHidePasswordView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        passwordLayout.setTypeface(Typeface.DEFAULT);
        // The password starts masked, which matches the show label the toggle listener expects.
        passwordLayout.getEditText().setTransformationMethod(new PasswordTransformationMethod());

        promoCodeBox = (MaterialInputText) rootView.findViewById(R.id.promoCodeBox);
        // The promo code box is shown only when the stored flag equals true, ignoring case. Any
        // other value, null included, hides it.
        final String visible = SharedPreferenceForLogin.getRegistrationPromoCodeFlag(getActivity());
        if ("true".equalsIgnoreCase(visible)) {
            promoCodeBox.setVisibility(View.VISIBLE);
        } else {
            promoCodeBox.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.register_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a form in which every check passes goes on. The start event is tracked
                // before register is called with the user details, the raw password and the promo
                // code text.
                if (validateForm()) {
                    RegisterFragment.this.trackOmnitureAction("adobe.event.regstart", "Registration Start");
                    registerPresenter.register(buildUserDetails(), passwordLayout.getEditText().getText().toString(), promoCodeBox.getAutoCompleteTextView().getText().toString());
                }
            }
        });
        setupEmailAutoComplete();
        configureFocusOrder();

    }

    @Override
    public void onRegisterSuccess(RegisterResponseContainer response) {
        LoginTracker.trackSuccessfulRegistrationWithYatra("Login Module " + BaseLoginActivity.loginCategory, "Register Screen", SharedPreferenceForLogin.getFingerprintLoginState(getActivity()));
        if (!ValidationUtils.isNullOrEmpty(response.getRegisterDetails().getSsoToken())) {
            loginPresenter.loginWithAuthMode(response.getRegisterDetails().getSsoToken(), ClientInfo.getInstance());
        }

        SharedPreferenceForAnalytics.storePhoneEncrypted(response.getRegisterDetails().getEncryptedMobileNo(), getContext());
        SharedPreferenceForAnalytics.storeEmailIdEncrypted(response.getRegisterDetails().getEncryptedEmailId(), getContext());

        trackOmnitureAction("adobe.event.regcomp", "Registration Complete");
        SharedPreferenceForLogin.storeIfLastSyncReset(getContext(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fingerprintCheckBox != null) {
            if (FingerprintKeyHelper.isFingerprintAvailable(getActivity())) {
                fingerprintCheckBox.setVisibility(View.VISIBLE);
                if (SharedPreferenceForLogin.getFingerprintLoginState(getActivity())) {
                    fingerprintCheckBox.setChecked(true);
                }

            } else {
                fingerprintCheckBox.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start creates new presenters. startRegistering and markCallbackPending are paired
        // with stopRegistering and clearCallbackPending in onStop. The screen-load event is sent
        // on every start.
        registerPresenter= new RegistrationPresenter(this, ClientInfo.getInstance());
        registerPresenter.startRegistering();
        loginPresenter = new LoginPresenter(this, ClientInfo.getInstance());
        loginPresenter.markCallbackPending();
        sendOmnitureEvent();

    }

    @Override
    public void onStop() {
        // Both presenters are released before super.onStop, matching the setup done in onStart.
        registerPresenter.stopRegistering();
        loginPresenter.clearCallbackPending();
        super.onStop();
    }

    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
        int errorType = trueError.getErrorType();
        String error = "";
        switch (errorType) {
            case 10: {
                error = "Please create your truecaller account first by going to truecaller app";
                break;
            }
            case 2: {
                error = "Please allow Truecaller to share the credentials";
                break;
            }
            case 3: {
                error = "Authentication error. Please try again.";
                break;
            }
            case 1: {
                error = "No internet connection. Please try again.";
                break;
            }
            default: {
                error = "Error. Please try again.";
                break;
            }
        }

        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * Set when a Truecaller profile supplies a phone number and cleared when the user agrees to
     * change it. While it is true, editing the mobile field brings up the confirmation dialog.
     */
    private boolean truecallerVerified;

    @Override
    public void onSuccesProfileShared(@NonNull TrueProfile trueProfile) {
        truecallerLayout.setVisibility(View.GONE);
        if (trueProfile.firstName != null)
            firstNameLayout.getEditText().setText(trueProfile.firstName);
        if (trueProfile.lastName != null)
            lastNameLayout.getEditText().setText(trueProfile.lastName);
        if (trueProfile.email != null)
            emailLayout.getEditText().setText(trueProfile.email);
        if (trueProfile.phoneNumber != null) {
            String mobileNo = trueProfile.phoneNumber.trim();
            // A trimmed number longer than 10 characters keeps only its last 10, so a 13-character
            // number with a 3-character prefix fits the field's 10-character length filter.
            if (mobileNo.length() > 10) {
                mobileNo = mobileNo.substring(mobileNo.length() - 10);
            }
            mobileLayout.getEditText().setText(mobileNo);
            // The flag is set after setText, so the prefill itself does not trigger the change
            // dialog in mobileTextWatcher.
            truecallerVerified = true;
            textWatcherEnabled = true;
        }
        passwordLayout.getEditText().requestFocus();
    }

    /**
     * Writes the chosen code into the field and resets the mobile filters: exactly +91 keeps a
     * 10-character cap, and any other code allows 16. setFilters replaces the whole array, so the
     * length filter is the only one left.
     */
    public void setIsdCode(String isdCode) {
        countryCodeLayout.getEditText().setText(isdCode);
        if (isdCode.equals("+91")) {
            mobileLayout.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
            });
        } else {
            mobileLayout.getEditText().setFilters((new InputFilter[]{
                new InputFilter.LengthFilter(16)
            }));
        }
    }

}
