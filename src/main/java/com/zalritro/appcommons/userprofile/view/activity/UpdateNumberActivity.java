/*
 * Lets the user change their mobile number by one of two paths and returns the new ISD code and
 * number to the caller under RESULT_UPDATED. In the OTP path the confirm button validates the
 * fields and starts an OTP activity for request 1234, and onActivityResult finishes the activity
 * once that screen reports success. In the TrueClient path a shared profile is sent to socialLogin
 * as REQUEST_CODE_FOUR. The number in the reply is fed through prefillAndSubmit, which sets
 * socialLoginFlow so that the same confirm handler calls updateMobile as REQUEST_CODE_SEVEN, and
 * that reply finishes the activity. Validation reads initialIsdCode, which the intent, the country
 * picker and the social reply each overwrite.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.common.DisplayUtils;
import app.login.LoginInputError;
import app.logging.DebugLog;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueButton;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.network.UserProfileApiCalls;
import com.zalritro.appcommons.userprofile.network.UserProfileRequestBuilder;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Activity to update the user's mobile number
 */
public class UpdateNumberActivity extends UserProfileBaseActivity  implements CountryCodePickerFragment.CountryPickerListener, ITrueCallback{
    /**
     * Result code set by both success paths, each time with "isd" and "number" extras read from
     * the two input fields at the moment of finishing.
     */
    public static final int RESULT_UPDATED = 12123 ;

    private ImageView backButton;
    private TextView confirmButton;
    private EditText isdCodeField;
    private EditText mobileNumberField;
    private TextView errorView;
    /**
     * ISD code passed to DisplayUtils.validateMobileNumber on confirm; it starts as the "isd"
     * intent extra and is replaced by each picker choice and by prefillAndSubmit.
     */
    private String initialIsdCode;
    private CountryCodePickerFragment isdCodeDialog;
    private TextView headingView;
    private TrueButton trueCallerButton;
    private TrueClient trueClient;
    private String initialNumber;
    /**
     * Once prefillAndSubmit sets it, it stays true for the activity's life, so every later confirm
     * skips OTP and calls requestMobileUpdate.
     */
    private boolean socialLoginFlow = false;
    private String socialLoginToken = "";

    /**
     * Picker callback: it puts a "+" in front of the chosen code if missing, so "91" becomes
     * "+91", and stores the result in both the field and initialIsdCode. It then flags a number
     * longer than 10 digits under the India code. A null code changes nothing.
     */
    @Override
    public void onClickPositiveButton(String isd) {
        if(isd != null) {
            isdCodeField.setTextColor(ContextCompat.getColor(this, com.zalritro.login.R.color.mobile_isd_code_color));
            if(!isd.startsWith("+")) {
                isd = "+".concat(isd);
            }
            isdCodeField.setText(isd);
            initialIsdCode = isd;
        }
        // If the ISD code is India, the mobile number must not exceed 10 digits.
        if(isd != null && isd.equals(getString(com.zalritro.login.R.string.india_isd_code)) && mobileNumberField.getText().toString().length() > 10) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(LoginInputError.INVALID_INDIAN_MOBILE_NUMBER.getErrorMessage());
        }
    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_number);
        // Retrieving intent variables
        initialIsdCode = getIntent().getStringExtra("isd");
        initialNumber = getIntent().getStringExtra("number");
        // Initialize elements
        initViews();
        setupBackButton();
        setupTrueCaller();
        setupIsdCodeDialog();
        setupMobileTextWatcher();
        updateHeadingVisibility();
        prefillFields();
        setupConfirmButton();
    }

    /**
     * Sets both fields, the token and initialIsdCode before clicking, because performClick runs
     * the confirm listener at once and that listener reads all of them. Setting socialLoginFlow
     * first makes that click take the update branch instead of opening the OTP screen.
     */
    private void prefillAndSubmit(String number, String isd, String token) {
        socialLoginFlow = true;
        mobileNumberField.setText(number);
        isdCodeField.setText(isd);
        initialIsdCode = isd;
        socialLoginToken = token;
        confirmButton.performClick();
    }

    /**
     * Must run first in onCreate, since every setup method after it dereferences these fields; the
     * skip button is hidden here for good.
     */
    private void initViews() {
        isdCodeField = (EditText) findViewById(R.id.et_isd_code);
        confirmButton = (TextView) findViewById(R.id.tv_confirm_and_submit);
        mobileNumberField = (EditText) findViewById(R.id.et_mobile_number);
        // Sign up with OTP
        confirmButton = (TextView) findViewById(R.id.tv_confirm_and_submit);
        errorView = (TextView) findViewById(R.id.tv_mobile_number_error);
        TextView skipButton = (TextView) findViewById(R.id.tv_skip_otp);
        headingView = (TextView) findViewById(R.id.tv_heading);
        TextView  titleView = (TextView) findViewById(R.id.tv_toolbar_text);
        titleView.setText(getString(R.string.title_activity_update_number));
        backButton = (ImageView) findViewById(R.id.iv_back);
        trueCallerButton = (TrueButton) findViewById(R.id.com_truecaller_android_sdk_truebutton);
        skipButton.setVisibility(View.GONE);
    }

    /**
     * isUsable is read before the client is attached; when it is false the two containers are
     * hidden, but the client is still created and set on the button. The nonce is a random number
     * of up to 130 bits written in base 32, so it has at most 26 characters.
     */
    private void setupTrueCaller() {
        boolean isTruecallerUsable = trueCallerButton.isUsable();
        trueClient = new TrueClient(this, this);
        trueClient.setReqNonce(new BigInteger(130, new SecureRandom()).toString(32));
        trueCallerButton.setTrueClient(trueClient);
        if (!isTruecallerUsable) {
            findViewById(R.id.rl_true_caller).setVisibility(View.GONE);
            findViewById(R.id.rl_or_continuew_with).setVisibility(View.GONE);
        }
    }

    /**
     * The heading is shown only when either intent extra is missing or empty, that is when there
     * is no existing number being replaced.
     */
    private void updateHeadingVisibility() {
        if(CommonUtils.isNullOrEmpty(initialIsdCode) || CommonUtils.isNullOrEmpty(initialNumber)) {
            headingView.setVisibility(View.VISIBLE);
        } else {
            headingView.setVisibility(View.GONE);
        }
    }

    /**
     * The text watcher is already installed by this point, so these setText calls also clear the
     * error view.
     */
    private void prefillFields() {
        if(CommonUtils.isNullOrEmpty(initialIsdCode)) {
            // Default new number sign up is from INDIA.
            isdCodeField.setText("+91");
        } else {
            // Codes that arrive without the sign get it added, so "44" is shown as "+44", and a
            // supplied code is drawn in the ISD colour.
            if(!initialIsdCode.startsWith("+")) {
                isdCodeField.setText("+" + initialIsdCode);
            } else {
                isdCodeField.setText(initialIsdCode);
            }
            isdCodeField.setTextColor(ContextCompat.getColor(this, com.zalritro.login.R.color.mobile_isd_code_color));
        }

        if(!CommonUtils.isNullOrEmpty(initialNumber)) {
            mobileNumberField.setText(initialNumber);
        }
    }

    private void setupIsdCodeDialog() {
        // One picker fragment instance is reused for every tap on the ISD field.
        isdCodeDialog = CountryCodePickerFragment.newInstanceWithListener(this);
        isdCodeField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a second tap from showing the same fragment instance while it is already
                // added.
                if(isdCodeDialog.isAdded()){
                    return;
                }
                isdCodeDialog.show(getSupportFragmentManager(), "IsdCodeDialog");
            }
        });

    }

    @Override
    protected  void onActivityResult(final int requestCode, final int resultCode, final Intent data){
        // The TrueClient sees the result first and returns true when it consumed it. Any exception
        // it throws is logged and reported through LoginUtility, after which the result still
        // falls through to the OTP handling below.
        try {
            if (trueClient != null) {
                if (trueClient.onActivityResult(requestCode, resultCode, data)) {
                    return;
                }
            }
        }catch (Exception ex) {
            DebugLog.error(ex.getMessage());
            LoginUtility.displayTruCallerErrorMessage(this, new TrueError(0x0a));
        }
        super.onActivityResult(requestCode, resultCode, data);

        // 1234 matches the request code used in setupConfirmButton. Success returns the current
        // field values, a failure extra is shown as an error and the activity stays open, and data
        // without either extra is ignored.
        if(requestCode == 1234 && data != null) {
            if(data.getStringExtra("OTP_SUCCESS") != null) {
                Intent intent = new Intent();
                intent.putExtra("isd", isdCodeField.getText().toString());
                intent.putExtra("number", mobileNumberField.getText().toString());
                setResult(RESULT_UPDATED, intent);
                finish();
            } else if(data.getStringExtra("OTP_FAILURE") != null) {
                com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(this, data.getStringExtra("OTP_FAILURE"), false);
            }
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // REQUEST_CODE_FOUR is the socialLogin reply from loginWithTrueCaller. For linked accounts
        // the number comes from the user record, otherwise from the mobile record, and both number
        // and code must be non-empty before prefillAndSubmit is called.
        if (requestCode == RequestCodes.REQUEST_CODE_FOUR) {
            LoginResponseContainer loginResponseContainer = ((LoginResponseContainer) responseContainer);
            String mobile, isd;
            if (loginResponseContainer.getLoginDetails().isLinkedAccount()) {
                mobile = loginResponseContainer.getLoginDetails().getUser().getMobileNo();
                isd = loginResponseContainer.getLoginDetails().getUser().getIsdCode();
            } else {
                mobile = loginResponseContainer.getLoginDetails().getMobile().getMobileNumber();
                isd = loginResponseContainer.getLoginDetails().getMobile().getIsdCode();
            }
            if (!CommonUtils.isNullOrEmpty(mobile) && !CommonUtils.isNullOrEmpty(isd)) {
                prefillAndSubmit(mobile, isd, loginResponseContainer.getLoginDetails().getSocialLoginToken());
            } else {
                com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(this, "Mobile or isd is Missing", false);
            }
        } else if(requestCode == RequestCodes.REQUEST_CODE_SEVEN) {
            Intent intent = new Intent();
            intent.putExtra("isd", isdCodeField.getText().toString());
            intent.putExtra("number", mobileNumberField.getText().toString());
            setResult(RESULT_UPDATED, intent);
            finish();
        }
    }

    /**
     * Sends the social login token together with the SSO token read from SharedPreferenceForLogin;
     * the reply comes back through onServiceSuccess as REQUEST_CODE_SEVEN.
     */
    private void requestMobileUpdate(String token, String ssoToken) {
        UserProfileApiCalls.updateMobile(UserProfileRequestBuilder.buildSocialLoginRequest(token, ssoToken), RequestCodes.REQUEST_CODE_SEVEN, this, this);
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    public void onSuccesProfileShared(@NonNull final TrueProfile trueProfile) {
        // First step of the TrueClient path: the profile's payload, signature and
        // signatureAlgorithm are sent as a login request tagged AuthProviderType.TRUE_CALLER under
        // REQUEST_CODE_FOUR.
        UpdateNumberActivity.this.loginWithTrueCaller(UpdateNumberActivity.this,trueProfile);
    }

    @Override
    public void onFailureProfileShared(@NonNull final TrueError trueError) {
        LoginUtility.displayTruCallerErrorMessage(this,trueError);
    }
    private void loginWithTrueCaller(final UpdateNumberActivity updateNumberActivity, final TrueProfile trueProfile) {
        UserProfileApiCalls.socialLogin(LoginServiceRequestBuilder.buildTrueCallerLoginRequest(trueProfile.payload,trueProfile.signature,trueProfile.signatureAlgorithm, AuthProviderType.TRUE_CALLER), RequestCodes.REQUEST_CODE_FOUR, this, this);
    }

    private void setupMobileTextWatcher() {
        // Add text change listener for removing previous error for mobile number & hiding the keyboard when blank
        mobileNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the error row's space in the layout; every
                // edit, including the setText calls in prefillFields and prefillAndSubmit, clears
                // the message.
                errorView.setVisibility(View.INVISIBLE);
                if (charSequence.length() == 0) {
                    View rootView = findViewById(android.R.id.content);
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The content root's window token is used, so no reference to the focused view
                    // is needed to hide the keyboard.
                    imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setupConfirmButton() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation of Mobile number and ISD code fields
                if(mobileNumberField.getText().toString().isEmpty()) {
                    com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(UpdateNumberActivity.this, "Update mobile number", false);
                    return;
                }
                // Validate mobile number with isd code
                LoginInputError error = DisplayUtils.validateMobileNumber(initialIsdCode, mobileNumberField.getText().toString());
                String errorMessage = error.getErrorMessage();
                // Success is detected by comparing the message text with NO_ERROR's message, not
                // by comparing the enum values.
                if(errorMessage.equals(LoginInputError.NO_ERROR.getErrorMessage())) {
                    errorView.setVisibility(View.INVISIBLE);
                    // Proceed for sending OTP.
                    // Check for internet connectivity
                    if(LoginUtility.hasInternetConnection(UpdateNumberActivity.this)) {
                        // The ClassNotFoundException can only come from the Class.forName lookup
                        // below; if the OTP activity class is absent, the error is only logged and
                        // the click has no visible effect.
                        try {
                            // socialLoginFlow is set only by prefillAndSubmit, so a number typed
                            // by hand always goes through OTP first.
                            if(socialLoginFlow) {
                                requestMobileUpdate(socialLoginToken, SharedPreferenceForLogin.getSSOToken(getApplicationContext()));
                            } else {
                                // Sending OTP to mobile number entered
                                Intent otpIntent = new Intent(UpdateNumberActivity.this, Class.forName("com.zalritro.base.referearn.activity.OtpActivity"));
                                otpIntent.putExtra("mobileNumber", mobileNumberField.getText().toString());
                                otpIntent.putExtra("isdCode", isdCodeField.getText().toString());
                                startActivityForResult(otpIntent, 1234);
                            }
                        } catch (ClassNotFoundException e) {
                            DebugLog.error(e.getMessage());
                        }
                    } else {
                        // Without a connection neither path sends anything, and the message comes
                        // from a string resource.
                        com.zalritro.appcommons.utils.CommonUtils.displayErrorMessage(UpdateNumberActivity.this, getString(R.string.error_message_in_no_internet_connection), false);
                    }
                } else {
                    // The validator's message is shown inline under the number field and stays
                    // until the next edit.
                    errorView.setText(errorMessage);
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back, whether from the toolbar arrow or the system, returns code 140 with no data, which
        // the caller can tell apart from RESULT_UPDATED.
        setResult(140);
        finish();
    }
}
