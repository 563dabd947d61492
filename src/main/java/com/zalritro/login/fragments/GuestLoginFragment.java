/*
 * Runs the login step shown during booking review, where the user either continues as a guest with
 * email and mobile number or logs in as a member by password, fingerprint, Google Sign-In or the
 * Truecaller SDK. onCreateView binds the views, restores the saved guest details and simulates a
 * tap on the member tab. The tab listeners rewrite the label of the shared action button, and
 * onClick reads that label back to choose between submitGuestLogin and validateData. Social logins
 * go out through LoginService with REQUEST_CODE_THREE for Google or REQUEST_CODE_FOUR for
 * Truecaller. onServiceSuccess then either stores the returned session or opens YatraLoginActivity
 * to register an unlinked account. Guest and member results go back through
 * hostActivity.forwardActivityResult with a LoginEntryCode naming the path taken.
 */
package com.zalritro.login.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueButton;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.R;
import com.zalritro.login.activities.BaseLoginActivity;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.GuestCredentials;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginDetails;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.MaskedAndIdObject;
import com.zalritro.login.fingerprintlogin.FingerprintKeyHelper;
import com.zalritro.login.helpers.AesGcmCipher;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.presenters.LoginFlowPresenter;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.login.utils.LoginTracker;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.MyMovementMethod;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.ValidationUtils;
import app.logging.DebugLog;
import app.login.LoginAction;
import app.login.LoginEntryCode;
import app.login.LoginInputError;
import app.activity.result.LoginSuccessEvent;
import org.greenrobot.eventbus.EventBus;
import appconfig.ClientInfo;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GuestLoginFragment extends MemberLoginFragment implements ITrueCallback {
    /**
     * Assigned from getContext() near the end of onCreateView, so it is null until then. Since
     * getContext() is overridden to return the host activity, this holds the activity, and the
     * FragmentActivity casts in onServiceSuccess rely on that.
     */
    private Context context;
    private TextView mobileNumberView;
    private LinearLayout numberEditLayout;
    private TextView passwordLabel;
    private RelativeLayout editPasswordLayout;
    private EditText emailEditText2;
    private EditText mobileEditText;
    private EditText countryCodeEditText;
    private Button guestButton;
    private CountryCodePickerFragment isdCodeDialog;
    private TextView termsView;
    /**
     * Read in readArguments. When true, a tap on the country code shows an error message instead
     * of the ISD picker, so the restored country code cannot be changed.
     */
    private Boolean nationalNumberOnly;
    private TextView forgotPasswordView2;
    private EditText passwordEditText2;
    private TextView passwordErrorView;
    private ImageView showHidePasswordIcon;
    /**
     * Tracks the show/hide toggle. It starts true, so the first tap on the eye icon reveals the
     * password.
     */
    private boolean passwordHidden = true;
    private TextView emailErrorView;
    private TextView mobileErrorView;
    /**
     * Snapshot of the fields taken by validateData at submission time; presenter.login receives
     * these copies.
     */
    private String savedEmail;
    private String savedPassword;
    String loginCategory;
    /**
     * Both are read from the fragment arguments. A comingFrom of exclusive_offer_prime, compared
     * without case, switches headers, labels and the guest path into a registration flow
     * throughout this class.
     */
    String comingFrom;
    private GoogleSignInClient googleSignInClient;
    /**
     * Passed to the fragment's startActivityForResult for the Google sign-in intent.
     * onActivityResult compares incoming results against it.
     */
    private int googleRequestCode = 101;
    private LoginFlowPresenter loginFlowPresenter;
    /**
     * Created in setupTrueCaller. While it is non-null, onActivityResult offers every result to it
     * before anything else.
     */
    public TrueClient trueClient = null;
    /**
     * Set only on the linked Truecaller path of onServiceSuccess, to the response that carried a
     * non-empty auth token.
     */
    private LoginResponseContainer loginResponse = null;
    /**
     * Starts hidden. Its checked state decides in onLoginSuccess whether credentials are stored
     * for fingerprint login or only as an encrypted password.
     */
    private android.widget.CheckBox fingerprintCheckBox2;



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    TextView continueAsGuestView;
    TextView haveAccountView;//have_yatra_account
    View guestView;
    View accountView;
    SignInButton googleSignInButton;

    private FacebookLoginFragment listener;
    ImageView rightArrow;

    /**
     * Its isUsable result in setupTrueCaller decides which social login rows and labels are shown.
     */
    TrueButton trueButton;
    private boolean flag;


    /**
     * Attaches one watcher to each input so that typing into a field hides the error text that
     * submitGuestLogin or validateData showed for it. It must run after the views are looked up in
     * onCreateView, or the fields are still null.
     */
    private void addFieldWatchers(){
        passwordEditText2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordErrorView.setVisibility(View.GONE);
                // The eye icon appears only while the field has text. INVISIBLE rather than GONE
                // keeps the icon's space in the layout when the field is emptied.
                if (s.length() > 0) {
                    showHidePasswordIcon.setVisibility(View.VISIBLE);
                } else {
                    showHidePasswordIcon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mobileErrorView.setVisibility(View.GONE);
            }
        });


        emailEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailErrorView.setVisibility(View.GONE);
            }
        });

    }

    // URL span that is drawn without an underline.
    public class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the link colour and turns the underline on, so the underline is
            // switched off afterwards to keep the colour without it.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    public interface PairCallback {
        public void onResult(String first, String second);
    }

    /**
     * Builds the screen in a fixed order. Arguments come first because the header, the labels and
     * the tab state depend on comingFrom. Then the views are looked up and the listeners attached,
     * and last comes a simulated tap on the member tab, which does nothing unless
     * setupTabListeners has already run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle bundle) {
        ViewGroup parent = (ViewGroup) inflater.inflate(R.layout.guest_login_fragment, viewGroup, false);

        readArguments();
        // In the prime offer flow the header asks the user to log in or register. In both cases
        // the header is shown.
        if (comingFrom != null && comingFrom.equalsIgnoreCase("exclusive_offer_prime")) {
            actionBarListener.onHeaderTitleChanged("Login or Register");
            actionBarListener.onHeaderToggled(true);
        } else {
            actionBarListener.onHeaderTitleChanged("Login or Continue as Guest");
            actionBarListener.onHeaderToggled(true);
        }

        fingerprintCheckBox2 = (android.widget.CheckBox) parent.findViewById(R.id.link_with_fingerprint_option_guest_login);
        // The checkbox is hidden here, and the continue-as-guest tab hides it again. The member
        // tab can still tick it from code.
        fingerprintCheckBox2.setVisibility(View.GONE);

        float scale = getResources().getDisplayMetrics().density;

        continueAsGuestView = (TextView) parent.findViewById(R.id.continue_as_guest);
        haveAccountView = (TextView) parent.findViewById(R.id.have_yatra_account);
        googleSignInButton = (SignInButton) parent.findViewById(R.id.gogole_sign_in);

        mobileNumberView = (TextView) parent.findViewById(R.id.tv_mobile_number);
        numberEditLayout = (LinearLayout) parent.findViewById(R.id.ll_number_edit);
        passwordLabel = (TextView) parent.findViewById(R.id.tv_password);
        editPasswordLayout = (RelativeLayout) parent.findViewById(R.id.ll_edit_password);
        termsView = (TextView) parent.findViewById(R.id.tv_terms_and_conditions_sign_up);

        forgotPasswordView2 = (TextView) parent.findViewById(R.id.forgot_password_textview);

        emailErrorView = (TextView) parent.findViewById(R.id.tv_error_email);
        mobileErrorView = (TextView) parent.findViewById(R.id.tv_error_mobile);
        passwordErrorView = (TextView) parent.findViewById(R.id.tv_error_password);

        passwordEditText2 = (EditText) parent.findViewById(R.id.password_edit_text);
        showHidePasswordIcon = (ImageView) parent.findViewById(R.id.iv_show_hide_password);

        trueButton = (TrueButton) parent.findViewById(R.id.com_truecaller_android_sdk_truebutton);
        accountView = parent.findViewById(R.id.view_below_account);
        guestView = parent.findViewById(R.id.view_below_guest);

        rightArrow = (ImageView) parent.findViewById(R.id.iv_right_arrow);

        // Installed before any field is filled in. The toggle reads passwordHidden only when the
        // icon is tapped.
        setupPasswordToggle();


        if (comingFrom != null && comingFrom.equalsIgnoreCase("exclusive_offer_prime")) {
            continueAsGuestView.setText(getString(R.string.register_with_yatra));
        } else {
            continueAsGuestView.setText(getString(R.string.continue_as_guest));
        }


        emailEditText2 = (EditText) parent.findViewById(R.id.emailInputLayout);
        mobileEditText = (EditText) parent.findViewById(R.id.mobile_edit_text);
        guestButton = (Button) parent.findViewById(R.id.guest_button);
        guestButton.setOnClickListener(this);
        countryCodeEditText = (EditText) parent.findViewById(R.id.countary_code_edit_text);
        // The picker is created once per onCreateView, with hostActivity as its listener, and the
        // same instance is reused on every tap.
        isdCodeDialog = CountryCodePickerFragment.newInstanceWithListener(hostActivity);
        countryCodeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nationalNumberOnly is a Boolean wrapper, so it is null-checked before unboxing.
                // readArguments always sets it, with a default of false.
                if (nationalNumberOnly != null && nationalNumberOnly) {
                    ValidationUtils.displayErrorMessage(context, "You have to provide an Indian mobile number to make bus/train booking", false);
                } else {
                    if (isdCodeDialog.isAdded()) {
                        return; // prevent opening multiple ISD dialog.
                    }
                    isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
                }
            }
        });

        // Restores the last guest email, mobile number and country code that submitGuestLogin
        // saved, and places the cursor after the email text.
        GuestCredentials guestCredentials = SharedPreferenceForLogin.getGuestCredentials(getContext());
        emailEditText2.setText(guestCredentials.getEmail());
        emailEditText2.setSelection(guestCredentials.getEmail().length());
        mobileEditText.setText(guestCredentials.getPhoneNumber());
        countryCodeEditText.setText(guestCredentials.getCountryCode());
        // The mobile field starts limited to 10 characters whatever country code was restored.
        // setCountryCode later switches it between 10 for +91 and 16 for any other code.
        mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        setupRegisterLink(parent);
        context = getContext();

        addFieldWatchers();
        forgotPasswordView2.setOnClickListener(this);
        setupTermsText();
        setupTabListeners();
        // In both branches the screen opens on the member-login tab through a simulated tap. That
        // tap runs the listener from setupTabListeners, which sets the button label to
        // login_as_member and may start fingerprint login at once.
        if ("Cab Flow".equalsIgnoreCase(loginCategory)) {
           haveAccountView.performClick();
        } else {
            haveAccountView.performClick();
        }
        // The client must be built before setupGoogleSignIn's click handler can use it to sign out
        // and get the sign-in intent.
        buildGoogleSignInClient();
        setupGoogleSignIn();
        setupScrollArrows(parent);
        return parent;
    }

    /**
     * Keeps the left and right arrows in step with the horizontal row of login options. Tapping an
     * arrow scrolls to that end and swaps which arrow is visible, and the scroll listener makes
     * the same swap when the user drags the row.
     */
    private void setupScrollArrows(View parent) {
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((HorizontalScrollView) parent.findViewById(R.id.hs_login)).fullScroll(View.FOCUS_RIGHT);
                parent.findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);
                parent.findViewById(R.id.iv_left_arrow).setVisibility(View.VISIBLE);

            }
        });

        parent.findViewById(R.id.iv_left_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((HorizontalScrollView) parent.findViewById(R.id.hs_login)).fullScroll(View.FOCUS_LEFT);
                parent.findViewById(R.id.iv_right_arrow).setVisibility(View.VISIBLE);
                parent.findViewById(R.id.iv_left_arrow).setVisibility(View.GONE);

            }
        });

        final HorizontalScrollView scrollView = (HorizontalScrollView) parent.findViewById(R.id.hs_login);
        // A ViewTreeObserver scroll listener fires when anything in the view tree scrolls, not
        // only this row, so the arrow state is recomputed on each such change.
        ViewTreeObserver vto = scrollView.getViewTreeObserver();
        vto.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
             @Override
        public void onScrollChanged() {
                 // With a 900px content row inside a 400px scroll view, maxScroll is 500. At
                 // scrollX 0 the right arrow shows, and past 450 the left arrow shows instead. The
                 // second check runs last, so when maxScroll is below 50 it wins even at scrollX
                 // 0.
                 int maxScroll = scrollView.getChildAt(0).getMeasuredWidth() - scrollView.getMeasuredWidth();

                 if (scrollView.getScrollX() == 0) {
                     parent.findViewById(R.id.iv_right_arrow).setVisibility(View.VISIBLE);
                     parent.findViewById(R.id.iv_left_arrow).setVisibility(View.GONE);
                 }

                 if (scrollView.getScrollX() > maxScroll - 50) {
                      parent.findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);
                     parent.findViewById(R.id.iv_left_arrow).setVisibility(View.VISIBLE);
                }
             }
        });


    }

    /**
     * Opens YatraLoginActivity in registration mode. The activity starts it rather than the
     * fragment, so the result for request code 1212 goes to the host activity's onActivityResult
     * and not to this fragment's.
     */
    private void setupRegisterLink(View parent) {
        TextView register = (TextView) parent.findViewById(R.id.tv_register_with_yatra);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginUtility.sendSignUpButtonClickedGAData(requireContext(), "com/zalritro/login/fragments/GuestLoginFragment", "Booking Review Screen", "Common", "Common");

                Intent intent = new Intent(getActivity(), YatraLoginActivity.class);

                intent.putExtra("REGISTER_FROM_TRANSACTION_FLOW_KEY", true);
                getActivity().startActivityForResult(intent, 1212);
            }
        });

    }

    /**
     * Runs after onCreateView has returned, so getView() is non-null for the visibility changes in
     * setupTrueCaller. The presenter receives the activity cast to LoginCallbacks, so a host that
     * does not implement that interface throws ClassCastException here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTrueCaller();
        loginFlowPresenter = new LoginFlowPresenter(getActivity(), (LoginCallbacks) getActivity(), ClientInfo.getClientInfo());
    }

    /**
     * national_number_only defaults to false. A missing login_category or coming_from leaves the
     * field null, and every use of them in this class is either null-checked or called on a string
     * literal.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        nationalNumberOnly = bundle.getBoolean("national_number_only", false);
        loginCategory = bundle.getString("login_category");
        comingFrom = bundle.getString("coming_from");
    }

    /**
     * Two listeners swap the form between member login and guest checkout. Member login shows the
     * password, forgot password and login_as_member. Guest checkout shows the mobile number, the
     * terms and a guest label. The label set on guestButton is the state that onClick reads, so
     * these strings and the checks in onClick must stay in step.
     */
    private void setupTabListeners() {
        haveAccountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailErrorView.setVisibility(View.GONE);
                mobileErrorView.setVisibility(View.GONE);
                passwordErrorView.setVisibility(View.GONE);

                haveAccountView.setTypeface(null, Typeface.BOLD);
                continueAsGuestView.setTypeface(null, Typeface.NORMAL);
                passwordLabel.setVisibility(View.VISIBLE);
                editPasswordLayout.setVisibility(View.VISIBLE);
                mobileNumberView.setVisibility(View.GONE);
                numberEditLayout.setVisibility(View.GONE);
                termsView.setVisibility(View.GONE);
                guestButton.setText(getString(R.string.login_as_member));
                forgotPasswordView2.setVisibility(View.VISIBLE);
                accountView.setVisibility(View.VISIBLE);
                guestView.setVisibility(View.GONE);
                // The listener is registered again on every member-tab tap, and setOnClickListener
                // replaces the previous one. When the user ticks the box on a device without
                // fingerprint support, the handler unticks it again.
                fingerprintCheckBox2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (fingerprintCheckBox2.isChecked()) {
                            if (FingerprintKeyHelper.isFingerprintAvailable(getActivity()) == true) {
                                fingerprintCheckBox2.setChecked(true);
                            } else {
                                fingerprintCheckBox2.setChecked(false);
                            }

                        } else {
                            fingerprintCheckBox2.setChecked(false);
                        }

                    }
                });
                String emailId = SharedPreferenceForLogin.getEmailID(getActivity());
                String password = SharedPreferenceForLogin.getEncryptedPassword(getActivity());
                DebugLog.debugTagged("MemberLogin >> ", " show fingerprint login dialog  " + SharedPreferenceForLogin.getFingerprintDialogState(getActivity()));
                // Fingerprint login starts only when all four conditions hold: the hardware is
                // available, fingerprint login was enabled before, a stored email is non-empty and
                // a stored encrypted password is non-empty. The box is ticked first so that
                // onLoginSuccess stores the fingerprint credentials again.
                if (FingerprintKeyHelper.isFingerprintAvailable(getActivity()) && SharedPreferenceForLogin.getFingerprintLoginState(getActivity()) && emailId != null && !emailId.equals("") && password != null && !password.equals("")) {
                    fingerprintCheckBox2.setChecked(true);
                    tryFingerprintLogin();
                }
            }
        });

        continueAsGuestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                continueAsGuestView.setTypeface(null, Typeface.BOLD);
                haveAccountView.setTypeface(null, Typeface.NORMAL);

                accountView.setVisibility(View.GONE);
                guestView.setVisibility(View.VISIBLE);

                emailErrorView.setVisibility(View.GONE);
                mobileErrorView.setVisibility(View.GONE);
                passwordErrorView.setVisibility(View.GONE);

                passwordLabel.setVisibility(View.GONE);
                editPasswordLayout.setVisibility(View.GONE);
                mobileNumberView.setVisibility(View.VISIBLE);
                numberEditLayout.setVisibility(View.VISIBLE);
                termsView.setVisibility(View.VISIBLE);
                fingerprintCheckBox2.setVisibility(View.GONE);
                // In the prime offer flow the button reads continue_login instead of
                // continue_as_guest, and onClick treats both labels as the guest path.
                if (comingFrom != null && comingFrom.equalsIgnoreCase("exclusive_offer_prime")) {
                    guestButton.setText(getString(R.string.continue_login));
                } else {
                    guestButton.setText(getString(R.string.continue_as_guest));
                }

                forgotPasswordView2.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Html.fromHtml turns each anchor into a URLSpan. makeLinksNoUnderline must run after setText
     * because it rebuilds the spans from the text already in the view. MyMovementMethod is
     * installed so the view receives taps on the links.
     */
    private void setupTermsText() {

        termsView.setMovementMethod(MyMovementMethod.getInstance());
        termsView.setText(Html.fromHtml("By proceeding, you agree with our <a href='http://www.travelportal.example/online/terms-of-service.html'> Terms of Service </a> , <a href='http://www.travelportal.example/online/privacy-policy.html'> Privacy Policy </a> & <a href='https://www.travelportal.example/online/user-agreement.html'> User Agreement </a>"));
        makeLinksNoUnderline(termsView);

    }


    /**
     * Validates the email first and the mobile number second, and shows only the first error
     * found. For example, a bad email with an empty number shows just the email error. On success
     * it saves the entered values as the next guest defaults, hides the keyboard and hands the
     * data to returnGuestResult.
     */
    private void submitGuestLogin() {
        String email = emailEditText2.getText().toString();
        String number = mobileEditText.getText().toString();
        // The number is checked together with the current country code text. Any result other than
        // NO_ERROR puts that error's message into the mobile error view.
        LoginInputError error = LoginUtility.isMobileValid(countryCodeEditText.getText().toString(), number);
        boolean isValidEmail = ValidationUtils.validateEmailID(email);
        if (!isValidEmail) {
            getView().findViewById(R.id.tv_error_email).setVisibility(View.VISIBLE);
        }
        else if (error != LoginInputError.NO_ERROR) {
            getView().findViewById(R.id.tv_error_mobile).setVisibility(View.VISIBLE);
            ((TextView)getView().findViewById(R.id.tv_error_mobile)).setText(error.getErrorMessage());
        }  else {
            getView().findViewById(R.id.tv_error_email).setVisibility(View.GONE);
            getView().findViewById(R.id.tv_error_mobile).setVisibility(View.GONE);
            String countryCode = countryCodeEditText.getText().toString();
            GuestCredentials guestCredentials = new GuestCredentials(email, number, countryCode);
            SharedPreferenceForLogin.storeGuestCredentials(getContext(), guestCredentials);
            ValidationUtils.hideSoftKeyBoard(getActivity());
            returnGuestResult(email, number, countryCode);
        }
    }

    private void showKeyboard(EditText editText) {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Signing out clears the cached Google account, so getSignInIntent shows the account chooser
     * instead of reusing the last choice. The state machine is reset and moved to SIGN_IN_LANDING,
     * and onActivityResult later advances it with CONTINUE_WITH_GOOGLE.
     */
    private void signOutGoogle() {
        googleSignInClient.signOut();
        LoginStateMachine stateMachine = LoginStateMachine.getInstance();
        stateMachine.reset();
        stateMachine.processAction(LoginAction.SIGN_IN_LANDING);
    }

    private void setupGoogleSignIn() {

        googleSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginUtility.sendLoginButtonClickedGAData(requireContext(), "com/zalritro/login/fragments/GuestLoginFragment", "Booking Review Screen", "Common", "Common");
               signOutGoogle();
                Intent signInIntent = googleSignInClient.getSignInIntent();
                // Uses the fragment's own startActivityForResult, so the result returns to this
                // fragment's onActivityResult and is matched there by googleRequestCode.
                startActivityForResult(signInIntent, googleRequestCode);
            }
        });

    }

    /**
     * Requests the user's email and an ID token for the configured web client ID.
     * loginWithGoogleAccount sends that token to the backend.
     */
    private void buildGoogleSignInClient() {
        final String strGoogleKey = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com";
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(strGoogleKey)
                .build();

        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

    }

    private void setupTrueCaller() {


        boolean usable = trueButton.isUsable();
        trueClient = new TrueClient(getContext(), this);
        // The nonce is a random integer below 2^130 written in base 32, so it has at most 26
        // digits at 5 bits per digit. It is set before the client is attached to the button.
        trueClient.setReqNonce(new BigInteger(130, new SecureRandom()).toString(32));
        trueButton.setTrueClient(trueClient);


        // When Truecaller is usable, its row stays and the Facebook label is hidden. Otherwise the
        // Truecaller row, the Facebook label and the or-continue-with row are all hidden. The
        // Google label is shown in both cases.
        if (usable) {
            getView().findViewById(R.id.tv_facebook).setVisibility(View.GONE);
            ((TextView) getView().findViewById(R.id.tv_google)).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.rl_true_caller).setVisibility(View.GONE);
            ((TextView) getView().findViewById(R.id.tv_facebook)).setVisibility(View.GONE);
            ((TextView) getView().findViewById(R.id.tv_google)).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.rl_or_continuew_with).setVisibility(View.GONE);

        }


    }

    /**
     * A profile shared by Truecaller goes straight to the backend as a social login.
     */
    @Override
    public void onSuccesProfileShared(@NonNull TrueProfile trueProfile) {
        loginWithTrueCaller(getContext(), trueProfile);
    }

    /**
     * On failure, an error message built from the TrueError is shown and no request is sent.
     */
    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
        LoginUtility.displayTruCallerErrorMessage(getActivity(), trueError);
    }

    /**
     * Offers the result to the Truecaller client first, and when it returns true the result was
     * its own and nothing else runs. If the client throws, an error is shown and the result still
     * falls through to the Google check below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (trueClient != null) {
                if (trueClient.onActivityResult(requestCode, resultCode, data)) {
                    return;
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            LoginUtility.displayTruCallerErrorMessage(getActivity(), new TrueError(10));
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only Google results are handled here. The state machine is advanced before the task is
        // read, so it moves even when sign-in failed or was cancelled.
        if (requestCode == googleRequestCode) {
            LoginStateMachine stateMachine = LoginStateMachine.getInstance();
            stateMachine.processAction(LoginAction.CONTINUE_WITH_GOOGLE);

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled. That case is only
     * logged, with no message for the user and no backend call.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully.
            loginWithGoogleAccount(getActivity(), account);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            DebugLog.warnTagged(this.getClass().getSimpleName(), "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * The context must be a FragmentActivity for the cast to succeed. The Google ID token is sent
     * with the GPLUS provider type under REQUEST_CODE_THREE, which onServiceSuccess uses to route
     * the reply.
     */
    public void loginWithGoogleAccount(Context context, GoogleSignInAccount account) {
        Request request = LoginServiceRequestBuilder.buildSocialLoginRequest(account.getIdToken(), AuthProviderType.GPLUS_PROVIDER);
        LoginService.socialLoginService(request, RequestCodes.REQUEST_CODE_THREE, (FragmentActivity) context, this, ClientInfo.getClientInfo());
    }

    /**
     * Sends the signed Truecaller payload together with its signature and signature algorithm
     * under REQUEST_CODE_FOUR, so the backend reply reaches the Truecaller branches of
     * onServiceSuccess.
     */
    public void loginWithTrueCaller(Context context, TrueProfile trueProfile) {

        Request request = LoginServiceRequestBuilder.buildTrueCallerLoginRequest(trueProfile.payload, trueProfile.signature, trueProfile.signatureAlgorithm, AuthProviderType.TRUE_CALLER);
        LoginService.socialLoginService(request, RequestCodes.REQUEST_CODE_FOUR, getActivity(), this, ClientInfo.getClientInfo());
    }

    @Override
    public void onReset() {

    }

    /**
     * Calls initPresenter whenever the screen resumes, so that validateData and onLoginSuccess can
     * reach the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        initPresenter();
    }

    /**
     * Handles a successful member password login. The result is forwarded first with
     * GUEST_MEMBER_LOGIN, and then the credentials are stored. With the fingerprint box ticked,
     * they are saved for fingerprint login and the enabled flag is set. Otherwise the typed
     * password is encrypted and passed to storeEncryptedPasswordIfLinkedFromMyAccount.
     */
    @Override
    public void onLoginSuccess(LoginResponseContainer loginResponseContainer) {
        hostActivity.forwardActivityResult(hostActivity.getLaunchMode().getId(), LoginEntryCode.GUEST_MEMBER_LOGIN.getId(), hostActivity.getTargetIntent());
        String email = emailEditText2.getText().toString();
        String password = passwordEditText2.getText().toString();
        CheckBox checkBox = fingerprintCheckBox2;
        if (checkBox != null && checkBox.isChecked()) {
            initPresenter();
            if (presenter != null) {
                // Fall back to the stored credentials when the fields are empty.
                String fingerprintEmail = email == null || email.equals("") ? SharedPreferenceForLogin.getEmailID(getActivity()) : email;
                // The stored password is kept encrypted, so it is decrypted here to give
                // storeFingerprintLogin plain text, just like a typed password.
                String fingerprintPassword = password == null || password.equals("")
                        ? AesGcmCipher.decrypt(SharedPreferenceForLogin.getEncryptedPassword(getActivity()))
                        : password;
                SharedPreferenceForLogin.storeFingerprintLoginState(getActivity(), true);
                presenter.storeFingerprintLogin(getActivity(), fingerprintEmail, fingerprintPassword);
            }
        } else {
            SharedPreferenceForLogin.storeEncryptedPasswordIfLinkedFromMyAccount(getActivity(), email, AesGcmCipher.encrypt(password));
        }
    }

    /**
     * Routes replies by request code. REQUEST_CODE_ONE is the prime-offer email availability
     * check, THREE is Google login and FOUR is Truecaller login. REQUEST_CODES_ELEVEN with a
     * GuestLoginContainers payload carries the encrypted email and mobile that are stored for
     * analytics. super.onServiceSuccess runs before any of these branches.
     */
    @Override
    public void onServiceSuccess(ResponseContainer object, RequestCodes requestCode) {
        super.onServiceSuccess(object, requestCode);
        if (object.getRequestCode() == RequestCodes.REQUEST_CODE_ONE) {

            if (comingFrom != null && comingFrom.equalsIgnoreCase("exclusive_offer_prime")) {
                int emailStatus = object.getResCode();
                // Status 200 opens registration with the typed email prefilled, started by the
                // activity under request code 1212 like the register link. Status 307 shows the
                // server's message in a Snackbar. Any other status does nothing.
                if (emailStatus == 200) {
                    Intent intent = new Intent(getActivity(), YatraLoginActivity.class);
                    intent.putExtra("REGISTER_FROM_TRANSACTION_FLOW_KEY", true);
                    intent.putExtra("coming_from", "exclusive_offer_prime");

                    intent.putExtra("email", emailEditText2.getText().toString());

                    getActivity().startActivityForResult(intent, 1212);
                } else if (emailStatus == 307) {
                    String message = object.getResMessage();
                    Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
                }
            }
        }
        else if (object.getRequestCode() == RequestCodes.REQUEST_CODE_THREE || object.getRequestCode() == RequestCodes.REQUEST_CODE_FOUR) {
            LoginResponseContainer responseContainer = (LoginResponseContainer) object;
            // Only an OK response is handled. Linked accounts are logged in directly, and unlinked
            // ones go to registration with the profile fields the server returned.
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                LoginDetails details;
                boolean linked = responseContainer.getLoginDetails().isLinkedAccount();
                if (linked) {
                    // For a linked Google login, the result is forwarded with MEMBER_LOGIN before
                    // anything is stored. Then the member email, current user and auth credentials
                    // are saved, the encrypted guest email and mobile and the GST details are
                    // requested, a LoginSuccessEvent is posted, and the welcome message is shown.
                    if (object.getRequestCode() == RequestCodes.REQUEST_CODE_THREE) {
                        hostActivity.forwardActivityResult(hostActivity.getLaunchMode().getId(), LoginEntryCode.MEMBER_LOGIN.getId(), hostActivity.getTargetIntent());
                        SharedPreferenceForLogin.storeMemberEmailIds(getActivity(), responseContainer.getLoginDetails().getUserDetails().getEmailId());
                        SharedPreferenceForLogin.storeCurrentUser(responseContainer.getLoginDetails().getUserDetails(), getActivity());
                        SharedPreferenceForLogin.storeAuthCredentials(responseContainer.getLoginDetails().getUserType(), responseContainer.getLoginDetails().getAuthToken(), responseContainer.getLoginDetails().getUserDetails().getUserId(), false, getActivity());
                        LoginUtility.getEncryptedEmailAndPasswordForGuest(responseContainer.getLoginDetails().getUserDetails().getEmailId(), responseContainer.getLoginDetails().getUserDetails().getMobileNo(), (FragmentActivity) context, this, ClientInfo.getClientInfo());
                        Request fetchGstRequest = GSTServiceRequestBuilder.buildFetchGstRequest(getActivity(), SharedPreferenceForLogin.getSSOToken(getActivity()));
                        SharedPreferenceForAnalytics.storeEmailIdEncrypted(responseContainer.getLoginDetails().getEncryptedEmailId(), context);
                        SharedPreferenceForAnalytics.storePhoneEncrypted(responseContainer.getLoginDetails().getEncryptedMobileNo(), context);
                        if(responseContainer.getLoginDetails().getUserDetails() != null)
                            CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(context),
                                    responseContainer.getLoginDetails().getUserDetails().getEmailId(),
                                        responseContainer.getLoginDetails().getUserDetails().getMobileNo(),
                                        OmniturePOJO.getMCVID(),LoginUtility.getAppVersionName(getContext()), context);
                        LoginService.fetchGstDetails(fetchGstRequest, RequestCodes.REQUEST_CODES_SIXTEEN, getActivity(), this, false);
                            EventBus.getDefault().post(new LoginSuccessEvent());
                        LoginUtility.sendLoginCompletedGAData(requireContext(), "Booking Review Screen","Transaction", "Google Login", "Common", "Common");
                        Toast.makeText(getActivity(), responseContainer.getLoginDetails().getWelcomeMessage(), Toast.LENGTH_LONG).show();
                    } else if (object.getRequestCode() == RequestCodes.REQUEST_CODE_FOUR) {
                        loginResponse = responseContainer;
                        details = responseContainer.getLoginDetails();
                        // A linked Truecaller login proceeds only with a non-empty auth token.
                        // Unlike the Google path, the result is forwarded only after storing and
                        // posting the event, and no toast or completion analytics are sent.
                        if (!CommonUtils.isNullOrEmpty(details.getAuthToken())) {

                            SharedPreferenceForLogin.storeMemberEmailIds(context, responseContainer.getLoginDetails().getUserDetails().getEmailId());
                            SharedPreferenceForLogin.storeCurrentUser(responseContainer.getLoginDetails().getUserDetails(), context);
                            SharedPreferenceForLogin.storeAuthCredentials(responseContainer.getLoginDetails().getUserType(), responseContainer.getLoginDetails().getAuthToken(), responseContainer.getLoginDetails().getUserDetails().getUserId(), false, context);
                            LoginUtility.getEncryptedEmailAndPasswordForGuest(responseContainer.getLoginDetails().getUserDetails().getEmailId(), responseContainer.getLoginDetails().getUserDetails().getMobileNo(), (FragmentActivity) context, this, ClientInfo.getClientInfo());
                            Request fetchGstRequest = GSTServiceRequestBuilder.buildFetchGstRequest(context, SharedPreferenceForLogin.getSSOToken(context));
                         LoginService.fetchGstDetails(fetchGstRequest, RequestCodes.REQUEST_CODES_SIXTEEN, (FragmentActivity) context, this, false);
                            EventBus.getDefault().post(new LoginSuccessEvent());

                            hostActivity.forwardActivityResult(hostActivity.getLaunchMode().getId(), LoginEntryCode.MEMBER_LOGIN.getId(), hostActivity.getTargetIntent());
                        }

                    }
                } else {
                    // Each profile field defaults to an empty string when the server leaves it
                    // out. For example, a response without a mobile object leaves both
                    // mobileNumber and countryCode empty.
                    details = responseContainer.getLoginDetails();
                    String profilePicUrl = "";
                    if (!CommonUtils.isNullOrEmpty(details.getProfilePicUrl()))
                        profilePicUrl = details.getProfilePicUrl();
                    String email = "";
                    if (!CommonUtils.isNullOrEmpty(details.getEmailId()))
                        email = details.getEmailId();
                    String firstName = "";
                    if (!CommonUtils.isNullOrEmpty(details.getFirstName()))
                        firstName = details.getFirstName();
                    String lastName = "";
                    if (!CommonUtils.isNullOrEmpty(details.getLastName()))
                        lastName = details.getLastName();
                    String gender = "";
                    if (!CommonUtils.isNullOrEmpty(details.getGender()))
                        gender = details.getGender();
                    String mobileNumber = "";
                    if (details.getMobile() != null)
                        if (details.getMobile().getMobileNumber() != null)
                            mobileNumber = details.getMobile().getMobileNumber();

                    String countryCode = "";
                    if (details.getMobile() != null)
                        if (details.getMobile().getIsdCode() != null)
                            countryCode = details.getMobile().getIsdCode();
                    // THREE opens Google registration. FOUR opens Truecaller registration and also
                    // passes the server's list of accounts.
                    if (object.getRequestCode() == RequestCodes.REQUEST_CODE_THREE) {
                        startGoogleRegister(profilePicUrl, email, firstName, lastName, gender, mobileNumber, countryCode, details.getSocialLoginToken());
                    } else if (object.getRequestCode() == RequestCodes.REQUEST_CODE_FOUR) {
                        startTrueCallerRegister(profilePicUrl, email, firstName, lastName, gender, mobileNumber, countryCode, details.getSocialLoginToken(), details.getAccounts());
                    }
                }
            }
        } else if ((object.getRequestCode().equals(RequestCodes.REQUEST_CODES_ELEVEN)) && (object instanceof GuestLoginContainers)) {

            GuestLoginContainers guestDataContainer = (GuestLoginContainers) object;
            // Only an OK reply stores the encrypted email and phone for analytics; other codes are
            // ignored.
            if (guestDataContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceForAnalytics.storeEmailIdEncrypted(guestDataContainer.getLoginDetails().getEncryptedEmailId(), context);
                SharedPreferenceForAnalytics.storePhoneEncrypted(guestDataContainer.getLoginDetails().getEncryptedMobileNo(), context);
            }


        }
    }

    /**
     * Starts YatraLoginActivity with the prefilled profile and social login token under request
     * code 2123. The Google flag is put on the intent directly, while startTrueCallerRegister puts
     * its flag inside the bundle.
     */
    private void startGoogleRegister(String profilePic, String email, String firstName, String lastName, String gender, String mobile, String isdCode, final String authToken) {

        Intent intent = new Intent(getActivity(), YatraLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("profilePicture", profilePic);
        bundle.putString("email", email);
        bundle.putString("firstName", firstName);
        bundle.putString("lastName", lastName);
        bundle.putString("isdCode", isdCode);
        bundle.putString("mobileNumber", mobile);
        bundle.putString("gender", gender);
        bundle.putString("socialLoginToken", authToken);
        intent.putExtras(bundle);
        intent.putExtra("GOOGLE_REGISTER_FROM_TRANSACTION_KEY", true);
        getActivity().startActivityForResult(intent, 2123);
    }

    private void startTrueCallerRegister(String profilePic, String email, String firstName, String lastName, String gender, String mobile, String isdCode, final String authToken, final List<MaskedAndIdObject> accounts) {

        Intent intent = new Intent(getActivity(), YatraLoginActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("profilePicture", profilePic);
        bundle.putString("email", email);
        bundle.putString("firstName", firstName);
        bundle.putString("lastName", lastName);
        bundle.putString("isdCode", isdCode);
        bundle.putString("mobileNumber", mobile);
        bundle.putString("gender", gender);
        bundle.putString("socialLoginToken", authToken);
        // The cast requires the accounts list to be an ArrayList or null. Any other List
        // implementation throws ClassCastException here.
        bundle.putParcelableArrayList("account_list_bundle", (ArrayList<? extends Parcelable>) accounts);
        bundle.putBoolean("TRUE_CALLER_REGISTER_FROM_TRANSACTION_KEY", true);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 2123);
    }


    /**
     * Writes the code and resets the mobile length limit: 10 for +91, 16 for any other code. A
     * LengthFilter only limits later edits, so for +91 the existing text is checked. A 12-digit
     * number typed under another code shows the mobile error, and 10 or fewer digits hide it. The
     * code must not be null.
     */
    public void setCountryCode(String code){
        countryCodeEditText.setText(code);
        if (code.equals("+91")) {
            mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            if (mobileEditText.getText().toString().length() > 10)
                getView().findViewById(R.id.tv_error_mobile).setVisibility(View.VISIBLE);
            else
                getView().findViewById(R.id.tv_error_mobile).setVisibility(View.GONE);
        }   else {
            mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }
    }

    /**
     * Marks the soft keyboard to stay hidden, fills in the email with the cursor at the end, and
     * switches to the member tab. That tab switch can also start fingerprint login.
     */
    public void presetEmail(String email) {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        emailEditText2.setText(email);
        emailEditText2.setSelection(email.length());
        haveAccountView.performClick();
    }


    /**
     * Copies the text and replaces every URLSpan with a URLSpanNoUnderline that has the same URL
     * and the same bounds. A span over characters 40 to 58 is replaced by one over exactly 40 to
     * 58. The copy is then set back on the view.
     */
    private void makeLinksNoUnderline(TextView textView){
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for(URLSpan span:spans){
            int start = s.getSpanStart(span);

            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            URLSpan urlSpanNoUnderline = new URLSpanNoUnderline(span.getURL());
            s.setSpan(urlSpanNoUnderline, start, end, 0);
        }
        textView.setText(s);
    }


    /**
     * Checks the email and the password independently, so both errors can show at once. For
     * example, an empty email with an empty password shows both messages. Only a valid email with
     * a non-empty password reaches presenter.login, with login analytics sent before and after the
     * call.
     */
    private void validateData(){
        String email = emailEditText2.getText().toString();
        String password = passwordEditText2.getText().toString();
        savedEmail = email;
        savedPassword = password;

        boolean isEmailEmpty= email == null || email.isEmpty() || email.length() == 0;
        boolean isPasswordEmpty=  password == null || password.isEmpty() || password.length() == 0;
        boolean isEmailValid = false;
        if (!isEmailEmpty) {
            isEmailValid = ValidationUtils.validateEmailID(email);
            if(!isEmailValid)
                emailErrorView.setVisibility(View.VISIBLE);
        } else
            emailErrorView.setVisibility(View.VISIBLE);
        if(isPasswordEmpty)
            passwordErrorView.setVisibility(View.VISIBLE);
        if (isEmailValid && !isPasswordEmpty) {
            LoginUtility.sendLoginButtonClickedGAData(requireContext(), "com/zalritro/login/fragments/GuestLoginFragment", "Booking Review Screen", "Common", "Common");
            ValidationUtils.hideSoftKeyBoard(getActivity());
            initPresenter();
            presenter.login(savedEmail, savedPassword, ClientInfo.getClientInfo());
            LoginUtility.sendLoginInitiatedGAData(requireContext(), "com/zalritro/login/fragments/MemberLoginFragment", "Booking Review Screen", "Transaction", "Common", "Common");
        }

    }

    /**
     * Flips passwordHidden and swaps the icon and the transformation method together. A null
     * transformation shows plain text.
     */
    private void setupPasswordToggle(){
        showHidePasswordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordHidden) {
                    // Show the password.
                    passwordHidden = false;
                    showHidePasswordIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.show_eye_open));

                    passwordEditText2.setTransformationMethod(null);
                } else {
                    // Hide the password.
                    passwordHidden = true;
                    showHidePasswordIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.hide_eye_closed));
                    passwordEditText2.setTransformationMethod(new PasswordTransformationMethod());
                }
                //setting cursor at end of the string.
                passwordEditText2.setSelection(passwordEditText2.getText().length());
            }
        });
    }

    /**
     * The label of the shared button decides the action. continue_as_guest or continue_login means
     * guest submission, and any other label means member login. The forgot-password link passes
     * the current email text to forgotPasswordListener and records a tracking event.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == guestButton.getId()) { // Clicked 'continue as guest' or 'Login'
            if (guestButton.getText().equals(getString(R.string.continue_as_guest)) || guestButton.getText().equals(getString(R.string.continue_login))) {
                LoginUtility.sendLoginButtonClickedGAData(requireContext(), "com/zalritro/login/fragments/GuestLoginFragment", "Booking Review Screen", "Common", "Common");
                    submitGuestLogin();
            } else { // Clicked 'Login as Member'
                validateData();
            }
        } else if (view.getId() == forgotPasswordView2.getId()) {
            forgotPasswordListener.onForgotPasswordClick(emailEditText2.getText().toString());
            LoginTracker.trackForgotPassword("Login Module " + BaseLoginActivity.loginCategory, "Login Screen");
        }
    }



    /**
     * In the prime offer flow the guest data is not returned. Instead, an email availability
     * request goes out under REQUEST_CODE_ONE, and onServiceSuccess continues from its reply.
     * Otherwise analytics run, the email and phone are stored, and the intent with email, mobile
     * and isdcode is forwarded under GUEST_MOBILE_LOGIN.
     */
    private void returnGuestResult(String email, String mobile, String isdCode) {
        Intent returnedIntent = new Intent();
        returnedIntent.putExtra("email", email);
        returnedIntent.putExtra("mobile", mobile);
        returnedIntent.putExtra("isdcode", isdCode);
        if (comingFrom != null && comingFrom.equalsIgnoreCase("exclusive_offer_prime")) {
            LoginService.EmailAvailabilityService(LoginServiceRequestBuilder.buildEmailAvailabilityRequest(email), RequestCodes.REQUEST_CODE_ONE, requireActivity(), this, ClientInfo.getClientInfo());
        } else {

            trackGuestLoginAnalytics(email, mobile, isdCode);
            SharedPreferenceForLogin.storeGuestEmailAndPhone(getContext(), email, mobile); // Store the guest email and phone in shared preference
            hostActivity.forwardActivityResult(hostActivity.getLaunchMode().getId(), LoginEntryCode.GUEST_MOBILE_LOGIN.getId(), returnedIntent);
        }

    }

    /**
     * Sends a guest-checkout action only when the host is a BaseLoginActivity in Hotel Flow. The
     * page names are chosen with homestay first, then international hotel, then domestic hotel.
     * The user-property dispatch below runs for every flow. Exceptions from either part are logged
     * and swallowed, so an analytics failure does not stop returnGuestResult from forwarding the
     * result.
     */
    private void trackGuestLoginAnalytics(String email, String mobile, String isdCode) {
        try {
            if (getActivity() instanceof BaseLoginActivity) {
                BaseLoginActivity loginActivity = ((BaseLoginActivity) getActivity());
                if (loginActivity != null) {
                    OmniturePOJO omniturePOJO = null;
                    if (loginActivity.getLoginCategory().equals("Hotel Flow")) {
                        if (SharedPreferenceForLogin.ifViaHomeStay(getContext())) {
                            omniturePOJO = loginActivity.buildOmniturePojo("homestay", "yt:homestay:dom:checkout:login", "homestay checkout", "domestic homestay");
                        } else if (SharedPreferenceForLogin.isHotelInternational(getContext())) {
                            omniturePOJO = loginActivity.buildOmniturePojo("hotel", "yt:hotel:int:checkout:login", "hotel checkout", "international hotel");
                        } else {
                            omniturePOJO = loginActivity.buildOmniturePojo("hotel", "yt:hotel:dom:checkout:login", "hotel checkout", "domestic hotel");
                        }
                        HashMap<String, String> eventMap = new HashMap<String, String>();
                        eventMap.put("adobe.event.guestcheckout", "1");
                        omniturePOJO.setMap(eventMap);
                        omniturePOJO.setActionName("guest check out");
                        CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());



                    }
                }
            }



            try {
                // The params map is cleared first so that values from an earlier dispatch are not
                // sent again with this one.
                params.clear();
                params.put("prodcut_name", "Common");
                params.put("activity_name", "ReviewPageForGuest");
                params.put("method_name", "guest_login");
                params.put("param1", email);
                params.put("param2", mobile);
                params.put("param3", isdCode);
                AnalyticsDispatcher.dispatchUserProperties(params);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());

        }
    }

    /**
     * Returns the empty CreationExtras instead of the framework default for view models created
     * through this fragment.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Returns the host activity, so every getContext() call in this class yields the activity, or
     * null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onServiceError(ResponseContainer object, RequestCodes requestCode) {
        super.onServiceError(object, requestCode);
    }
}
