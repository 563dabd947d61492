/*
 * Runs a referral screen: a signed-in, non-guest user gets the layout built and referral data
 * requested from TrueCallerVerifyPresenter, while anyone else is sent to login first. The
 * presenter answers through the ReferralView callbacks, which switch between a share-code panel
 * and a verify-mobile panel and fill the banner texts, referral code, mobile number and earnings
 * list. A mobile number is verified either through the TrueCaller SDK, whose profile goes back to
 * the presenter, or through OtpActivity, whose success triggers a fresh fetch. Sharing checks the
 * contacts permission, then opens contact sync or a share bottom sheet. Child screens and service
 * failures report back through onActivityResult, onServiceSuccess or a REFER_FAILURE result that
 * closes the screen.
 */
package com.zalritro.base.referearn.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueButton;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.utils.AppCommonsConstants;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.referearn.adapter.EarningAdapter;
import com.zalritro.base.referearn.model.Earning;
import com.zalritro.base.referearn.model.ReferAndEarnResponse;
import com.zalritro.base.referearn.presenter.TrueCallerVerifyPresenter;
import com.zalritro.base.utils.ActivityRequestCodes;
import com.zalritro.base.utils.UtilsYatraBase;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.activities.LoginFragmentHost;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.GSTDetailResponseContainer;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.LoginDetails;
import com.zalritro.login.domains.LoginResponseWithAuthContainer;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.ValidationUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.activity.result.ActivityResult2;
import org.greenrobot.eventbus.EventBus;
import app.logging.DebugLog;
import app.onboarding.ReferralView;
import appconfig.ClientInfo;

/**
 * Acts as the presenter's view, the click handler for every tappable view, the country picker's
 * listener and the TrueCaller SDK callback, so all of these flows meet in this one instance.
 */
public class ReferAndEarnLandingActivity extends BaseActivity implements ReferralView, View.OnClickListener,
        CountryCodePickerFragment.CountryPickerListener, ITrueCallback {

    /**
     * Request code for the terms screen; onActivityResult matches it together with
     * TnCReferAndEarnActivity.RESULT_FAILURE_CODE to show the failure text.
     */
    private static final int TNC_REQUEST_CODE = 23231;
    public static final String REFERENCE_RESPONSE_KEY = "REFERENCE_RESPONSE";
    /**
     * Request code for the how-it-works screen; onActivityResult pairs it with
     * HowItWorksActivity.resultCode.
     */
    private static final int HOW_IT_WORKS_REQUEST_CODE = 12121;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private ImageView backButton;
    private TextView toolbarRightText;
    private TextView termsTextView;
    private boolean loginSuccessful;
    private LoginDetails loginDetails;
    private String loginSource;
    private ScrollView scrollView;
    private ProgressBar progressBar;
    private LinearLayout earningsLayout;
    private TextView noEarningsText;
    /**
     * Created at the start of onCreate, before any path that calls fetchReferralData or forwards a
     * TrueCaller profile, because both go through it.
     */
    TrueCallerVerifyPresenter presenter;

    /**
     * tv_right_text is hidden here, but bindViews runs right after in initView, binds the same
     * view as termsTextView and makes it visible as the terms link, so the link is what ends up on
     * screen.
     */
    private void setupToolbar() {
        toolbarTitle = findViewById(R.id.tv_toolbar_text);
        backButton = findViewById(R.id.iv_back);
        toolbarRightText = findViewById(R.id.tv_right_text);
        toolbarTitle.setText(getResources().getString(R.string.refer_n_earn));
        backButton.setOnClickListener(this);
        toolbarRightText.setVisibility(View.INVISIBLE);
    }

    private TextView convoFirstText;
    private TextView convoSecondText;
    private TextView convoThirdText;
    private TextView codeText;
    private TextView shareButton;
    private TextView howItWorksText;
    private TextView verifyButton;
    private RelativeLayout shareReferralLayout;
    private RelativeLayout verifyMobileLayout;
    private EditText countryCodeInput;
    /**
     * Last payload passed to any presenter callback; openContactSync and showShareDialog read it,
     * so sharing works only after at least one of those callbacks has stored it.
     */
    private ReferAndEarnResponse.Response referAndEarnResponse;
    private LoginFragmentHost loginDialog;
    private CountryCodePickerFragment isdCodeDialog;
    private EditText mobileNumberInput;
    private TextView errorMessageText;

    /**
     * Together with mobileInvalid, tells the text watcher that an error or the change mode is
     * showing and must be cleared on the next edit.
     */
    private boolean mobileChanged = false;
    private boolean mobileInvalid = false;
    private String className = ReferAndEarnLandingActivity.class.getSimpleName();
    /**
     * Stays null until setupTrueCaller runs, which is why onActivityResult checks it before
     * handing results to the SDK.
     */
    public TrueClient trueClient;
    private TrueButton trueButton;
    private RecyclerView earningsRecycler;

    /**
     * Treats the field as empty when it has no characters or only whitespace, for example "   ".
     * It then shows the empty-field message with fieldName appended, sets mobileInvalid and
     * returns true. A null view counts as not empty.
     */
    private boolean checkEmptyField(EditText v, String fieldName) {
        if (v != null && (v.length() == 0 || v.getText().toString().trim().equals(""))) {
            errorMessageText.setVisibility(View.VISIBLE);
            mobileInvalid = true;
            errorMessageText.setText(getString(R.string.empty_errormessage) + fieldName);
            return true;
        }
        return false;
    }

    /**
     * Uses request code 101, the same code as the contacts permission request; a RESULT_OK coming
     * back under it opens the share sheet in onActivityResult.
     */
    private void openContactSync() {
        Intent intent = new Intent(this, ReferEarnContactSyncActivity.class);
        intent.putExtra("share_app_data_key", referAndEarnResponse.getSharingMessages());
        startActivityForResult(intent, 101);
    }

    /**
     * Calling this again, as onUserLoggedIn does after a login, inflates a new layout and rebinds
     * every view field, so any state held only in the old views is lost.
     */
    private void initView() {
        setContentView(R.layout.refer_and_earn_layout);
        setupToolbar();
        bindViews();
        // Tints the indeterminate spinner with the given ARGB colour, using SRC_IN so only the
        // spinner's own pixels take the colour.
        progressBar.getIndeterminateDrawable().setColorFilter(0xFFFF0000, android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * The sheet gets the stored referral payload and a fixed label. Showing is skipped while the
     * activity is finishing, so a late callback cannot attach a fragment to a closing screen.
     */
    private void showShareDialog() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("refer_earn_data", referAndEarnResponse);
        bundle.putString("Share_Label", "Share code via :");
        ReferEarnShareBottomSheet referEarnShareBottomSheet = ReferEarnShareBottomSheet.newInstance(bundle);
        if (!isFinishing())
            referEarnShareBottomSheet.show(getSupportFragmentManager(),
                    referEarnShareBottomSheet.getTag());
    }



    /**
     * Checks run in order and the first failure wins, each showing the same invalid-number message
     * and setting mobileInvalid. An empty field goes first and its empty-field text is replaced by
     * the invalid text. Next, "+91" numbers are checked with the Indian rule, and then the
     * non-Indian rule is applied to the number.
     */
    private boolean validateMobileNumber() {
        mobileNumberInput.length();
        String mobileNumber = mobileNumberInput.getText().toString();
        String countryCode = countryCodeInput.getText().toString();

        if (checkEmptyField(mobileNumberInput, " mobile number")) {
            errorMessageText.setVisibility(View.VISIBLE);
            mobileInvalid = true;
            errorMessageText.setText(getString(R.string.invalid_mobile_errormessage));
            return false;
        } else if ("+91".equals(countryCode) && !ValidationUtils.validateIndianMobileNo(mobileNumber)) {
            errorMessageText.setVisibility(View.VISIBLE);
            mobileInvalid = true;
            errorMessageText.setText(getString(R.string.invalid_mobile_errormessage));
            return false;

        } else if (!ValidationUtils.validateNonIndianMobileNo(mobileNumber)) {
            errorMessageText.setVisibility(View.VISIBLE);
            mobileInvalid = true;
            errorMessageText.setText(getString(R.string.invalid_mobile_errormessage));
            return false;
        }
        return true;
    }

    /**
     * Returns true only when READ_CONTACTS is already granted; otherwise the request is started
     * with code 101 and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkContactPermission() {
        // Contact sync only reads contacts, so the request is made whenever READ_CONTACTS is
        // missing, whatever WRITE_CONTACTS says.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"},
                    101);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shared entry point for every "user is signed in" path: onCreate, a RESULT_OK from the login
     * screen and a successful login response. The analytics call is wrapped so a failure there is
     * only logged and cannot stop the layout from being built and the referral data from being
     * fetched.
     */
    private void onUserLoggedIn() {
        SharedPreferenceForLogin.getCurrentUser(this);
        try {
            HashMap<String, Object> eventAttributesMap = new HashMap<>();
            eventAttributesMap.put("prodcut_name", "Common");
            eventAttributesMap.put("activity_name", "HomeActivity");
            eventAttributesMap.put("method_name", "my_invite_earn");
            eventAttributesMap.put("param1", "My Invite Earn");
            AnalyticsDispatcher.dispatchUserProperties(eventAttributesMap);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        initView();
        fetchReferralData();
    }

    /**
     * The presenter's answer comes back through one of the ReferralView callbacks, such as
     * showReferralDetails, showReferralCode, showShareMessage, showReward, showMessage or
     * showError.
     */
    private void fetchReferralData() {
        presenter.verifyReferralCode(true, ClientInfo.getToken());
    }

    /**
     * Needs trueButton, which bindViews sets, so it must run after initView. The button's
     * usability is read before the client is attached. When the button is not usable, the whole
     * TrueCaller row is hidden, but the client is still created and attached.
     */
    private void setupTrueCaller() {
        boolean usable = trueButton.isUsable();
        trueClient = new TrueClient(getContext(), this);
        // A fresh random nonce is passed to the TrueCaller SDK each time this runs.
        trueClient.setReqNonce(new BigInteger(130, new SecureRandom()).toString(32));
        trueButton.setTrueClient(trueClient);
        if (!usable) {
            findViewById(R.id.rl_true_caller).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the picker once and reuses it on every tap; the isAdded guard stops a quick second
     * tap from showing a fragment that is already added, which the fragment manager would reject.
     */
    private void setupIsdCodePicker() {
        isdCodeDialog = CountryCodePickerFragment.newInstanceWithListener(this);
        countryCodeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryCodeInput.requestFocus();
                if (isdCodeDialog.isAdded()) {
                    return;
                }
                isdCodeDialog.show(getSupportFragmentManager(), "IsdCodeDialog");
            }
        });
    }

    /**
     * Registers this activity as the click listener for the terms link, how-it-works, share and
     * verify views, and onClick tells them apart by view id.
     */
    private void bindViews() {
        convoFirstText = findViewById(R.id.tv_text_convo_first);
        shareReferralLayout = findViewById(R.id.rl_share_refferal);
        verifyMobileLayout = findViewById(R.id.rl_verifiy_mobile);
        convoSecondText = findViewById(R.id.tv_text_convo_second);
        convoThirdText = findViewById(R.id.tv_text_convo_third);
        codeText = findViewById(R.id.tv_code);
        shareButton = findViewById(R.id.tv_share_button);
        howItWorksText = findViewById(R.id.tv_how_it_works);
        verifyButton = findViewById(R.id.tv_verify_button);
        errorMessageText = findViewById(R.id.tv_error_message);
        countryCodeInput = findViewById(R.id.et_country_code);
        termsTextView = findViewById(R.id.tv_right_text);
        mobileNumberInput = findViewById(R.id.mobileNumberEditText);
        scrollView = findViewById(R.id.sv_view);
        trueButton = findViewById(R.id.com_truecaller_android_sdk_truebutton);
        earningsRecycler = findViewById(R.id.recycler_view_earnings);
        earningsLayout = findViewById(R.id.layout_my_earnings);
        noEarningsText = findViewById(R.id.tv_my_earning_no_msg);
        progressBar = findViewById(R.id.progress_bar);

        termsTextView.setVisibility(View.VISIBLE);
        termsTextView.setText(getString(R.string.tnc_sort_form));
        termsTextView.setOnClickListener(this);
        howItWorksText.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        mobileNumberInput.setOnFocusChangeListener(focusChangeListener);
        // Caps typed input at 10 characters whatever the country code is, so the focus check's
        // "exactly 10 for +91" rule can only fail with shorter input.
        mobileNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        setupIsdCodePicker();
        mobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first edit after an error or after the change mode resets the button text to
                // verify, hides the error and clears both flags, so the user is not left looking
                // at an outdated message.
                if (mobileChanged || mobileInvalid) {
                    verifyButton.setText(getResources().getString(R.string.verify));
                    errorMessageText.setText("");
                    errorMessageText.setVisibility(View.GONE);
                    mobileChanged = false;
                    mobileInvalid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * A null or empty list only reveals the no-earnings text. Otherwise the earnings section is
     * made visible and a new adapter with a vertical LinearLayoutManager is attached, replacing
     * any earlier adapter.
     */
    public void showEarnings(List<Earning> earnings) {
        if (earnings == null || earnings.size() == 0) {
            noEarningsText.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_my_earnings).setVisibility(View.VISIBLE);
            EarningAdapter adapter = new EarningAdapter(this, 0, earnings);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(RecyclerView.VERTICAL);
            earningsRecycler.setLayoutManager(llm);
            earningsRecycler.setAdapter(adapter);
        }
    }


    @Override
    public void showReferralDetails(ReferAndEarnResponse.Response referralData, JSONObject data) {
        if (referralData != null) {
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            shareReferralLayout.setVisibility(View.VISIBLE);
            verifyMobileLayout.setVisibility(View.GONE);
            this.referAndEarnResponse = referralData;

            // Expects at least three banner entries when the list is present, since indexes 0 to 2
            // are read directly. These entries are rendered as HTML here, while the other
            // callbacks set them as plain text.
            if (referralData.getBannerMessages() != null) {
                if (referralData.getBannerMessages().get(0) != null) {
                    convoFirstText.setText(UtilsYatraBase.fromHtml(referralData.getBannerMessages().get(0)));
                }

                if (referralData.getBannerMessages().get(1) != null) {
                    convoSecondText.setText(UtilsYatraBase.fromHtml(referralData.getBannerMessages().get(1)));
                }

                if (referralData.getBannerMessages().get(2) != null) {
                    convoThirdText.setText(UtilsYatraBase.fromHtml(referralData.getBannerMessages().get(2)));
                }
            }
            showEarnings(referralData.getEarnings());

            if (referralData.getReferralCode() != null) {
                codeText.setText(referralData.getReferralCode());
            }
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showReferralCode(ReferAndEarnResponse.Response referralData, String code) {
        if (referralData != null) {
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            shareReferralLayout.setVisibility(View.GONE);
            verifyMobileLayout.setVisibility(View.VISIBLE);
            this.referAndEarnResponse = referralData;
            if (referralData.getBannerMessages() != null) {
                if (referralData.getBannerMessages().get(0) != null)
                    convoFirstText.setText(referralData.getBannerMessages().get(0));
                if (referralData.getBannerMessages().get(1) != null)
                    convoSecondText.setText(referralData.getBannerMessages().get(1));
                if (referralData.getBannerMessages().get(2) != null)
                    convoThirdText.setText(referralData.getBannerMessages().get(2));
            }
            showEarnings(referralData.getEarnings());
            if (referralData.getMobileNumber() != null)
                mobileNumberInput.setText(referralData.getMobileNumber());
        }
        errorMessageText.setText(getResources().getString(R.string.phone_no_already_used));
        errorMessageText.setVisibility(View.VISIBLE);
        verifyButton.setText(getResources().getString(R.string.change));
        verifyButton.setTextColor(getResources().getColor(R.color.text_blue));
    }

    @Override
    public void showShareMessage(ReferAndEarnResponse.Response referralData, String shareMessage) {
        if (referralData != null) {
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            shareReferralLayout.setVisibility(View.GONE);
            verifyMobileLayout.setVisibility(View.VISIBLE);
            this.referAndEarnResponse = referralData;
            if (referralData.getBannerMessages() != null) {
                if (referralData.getBannerMessages().get(0) != null)
                    convoFirstText.setText(referralData.getBannerMessages().get(0));
                if (referralData.getBannerMessages().get(1) != null)
                    convoSecondText.setText(referralData.getBannerMessages().get(1));
                if (referralData.getBannerMessages().get(2) != null)
                    convoThirdText.setText(referralData.getBannerMessages().get(2));
            }
            showEarnings(referralData.getEarnings());
            if (referralData.getMobileNumber() != null)
                mobileNumberInput.setText(referralData.getMobileNumber());
            verifyButton.setTextColor(getResources().getColor(R.color.yatra_red));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Closes the screen with REFER_FAILURE set to the generic something-went-wrong string;
     * errorMessage itself is not passed on.
     */
    @Override
    public void showMessage(String errorMessage) {
        setResult(AppCommonsConstants.REFER_EARN_RESPONSE_CODE, new Intent()
                .putExtra("REFER_FAILURE", getString(R.string.err_something_went_wrong)));
        this.finish();
    }

    @Override
    public void showReward(ReferAndEarnResponse.Response referralData, String rewardMessage) {
        if (referralData != null) {
            shareReferralLayout.setVisibility(View.GONE);
            verifyMobileLayout.setVisibility(View.VISIBLE);
            this.referAndEarnResponse = referralData;
            if (referralData.getBannerMessages() != null) {
                if (referralData.getBannerMessages().get(0) != null)
                    convoFirstText.setText(referralData.getBannerMessages().get(0));
                if (referralData.getBannerMessages().get(1) != null)
                    convoSecondText.setText(referralData.getBannerMessages().get(1));
                if (referralData.getBannerMessages().get(2) != null)
                    convoThirdText.setText(referralData.getBannerMessages().get(2));
            }
        }
    }

    @Override
    public void onSuccesProfileShared(@NonNull TrueProfile trueProfile) {
        presenter.onTrueCallerVerified(this, trueProfile, ClientInfo.getToken());
    }

    private boolean shouldSkipVerification() {
        return false;
    }

    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
        LoginUtility.displayTruCallerErrorMessage(this, trueError);
    }

    /**
     * Unlike showMessage, passes the given errorMessage back to the caller as REFER_FAILURE before
     * finishing.
     */
    @Override
    public void showError(String errorMessage) {
        DebugLog.debugTagged(className, "onReferAndEarnServiceFailure() called with: error = [" + errorMessage + "]");
        setResult(AppCommonsConstants.REFER_EARN_RESPONSE_CODE, new Intent()
                .putExtra("REFER_FAILURE", errorMessage));
        this.finish();
    }

    @Override
    public void onSessionUpdated(LoginDetails loginDetails, String loginSource) {
        loginSuccessful = true;
        this.loginDetails = loginDetails;
        this.loginSource = loginSource;
        String mobileNo;
        String isdCode;
        if (loginDetails.isLinkedAccount()) {
            mobileNo = loginDetails.getUser().getMobileNo();
            isdCode = loginDetails.getUser().getIsdCode();
        } else {
            mobileNo = loginDetails.getMobile().getMobileNumber();
            isdCode = loginDetails.getMobile().getIsdCode();
        }
        countryCodeInput.setText(isdCode);
        mobileNumberInput.setText(mobileNo);
        fetchReferralData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (trueClient != null && trueClient.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            LoginUtility.displayTruCallerErrorMessage(this, new TrueError(10));
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 is the contact sync screen; a successful return goes on to the share sheet.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            showShareDialog();
            return;
        }
        // Code 1001 is the login started from onCreate. On success the result is reposted on the
        // EventBus, the screen is built and the login-through-transaction flag is stored. Any
        // other result backs out of this screen.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                EventBus.getDefault().post(new ActivityResult2(requestCode, resultCode, data));
                onUserLoggedIn();
                AppCommonsSharedPreference.storeLoginViaTransactionFlowSharedPref(this, true);
            } else {
                onBackPressed();
            }
        } else if (requestCode == HOW_IT_WORKS_REQUEST_CODE && resultCode == HowItWorksActivity.resultCode) {
            CommonUtils.displayErrorMessage(this, data.getStringExtra("FAILURE"), false);
        } else if (requestCode == TNC_REQUEST_CODE && resultCode == TnCReferAndEarnActivity.RESULT_FAILURE_CODE) {
            CommonUtils.displayErrorMessage(this, data.getStringExtra("T&C_FAILURE"), false);
        } else if (requestCode == ActivityRequestCodes.OTP_VERIFICATION.ordinal()) {
            if (data != null) {
                if (data.getStringExtra("OTP_SUCCESS") != null) {
                    fetchReferralData();
                } else if (data.getStringExtra("OTP_FAILURE") != null) {
                    HashMap<String, Object> eventAttributesMap = new HashMap<>();
                    eventAttributesMap.clear();
                    eventAttributesMap.put("prodcut_name", "Common");
                    eventAttributesMap.put("activity_name", "ActivityReferAndEarn");
                    eventAttributesMap.put("method_name", "ActivityPhoneVerify");
                    eventAttributesMap.put("eventCategory", "Refer & Earn");
                    eventAttributesMap.put("eventAction", "Phone Verify");
                    eventAttributesMap.put("eventLabel", "Verification Failure");
                    AnalyticsDispatcher.dispatchUserProperties(eventAttributesMap);
                    CommonUtils.displayErrorMessage(this, data.getStringExtra("OTP_FAILURE"), false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_verify_button:
                // The verify button works as a two-state toggle keyed by its text. If it shows the
                // change text, set by showReferralCode, it goes back to verify mode and empties
                // the number. Otherwise, with a connection and a number that passes
                // validateMobileNumber, OtpActivity starts with the OTP_VERIFICATION ordinal as
                // request code.
                if ((verifyButton.getText()).equals(getResources().getString(R.string.change))) {
                    verifyButton.setText(getResources().getString(R.string.verify));
                    verifyButton.setTextColor(getResources().getColor(R.color.yatra_red));
                    mobileChanged = false;
                    mobileInvalid = false;
                    errorMessageText.setText("");
                    errorMessageText.setVisibility(View.GONE);
                    mobileNumberInput.setText("");

                } else if (LoginUtility.hasInternetConnection(this)) {
                    if (validateMobileNumber()) {
                        errorMessageText.setText("");
                        errorMessageText.setVisibility(View.GONE);
                        Intent intent = new Intent(this, OtpActivity.class);
                        intent.putExtra("mobileNumber", mobileNumberInput.getText().toString());
                        intent.putExtra("isdCode", countryCodeInput.getText().toString());
                        startActivityForResult(intent, ActivityRequestCodes.OTP_VERIFICATION.ordinal());
                    }
                } else {
                    CommonUtils.displayErrorMessage(this, getString(R.string.error_message_in_no_internet_connection), false);
                }
                break;
            case R.id.tv_right_text:
                // Both the terms and how-it-works screens need a connection; without one only an
                // error message is shown and nothing is started.
                if (LoginUtility.hasInternetConnection(this)) {
                    startActivityForResult(new Intent(this, TnCReferAndEarnActivity.class), TNC_REQUEST_CODE);
                } else {
                    CommonUtils.displayErrorMessage(this, getString(R.string.error_message_in_no_internet_connection), false);
                }
                break;
            case R.id.tv_how_it_works:
                if (LoginUtility.hasInternetConnection(this)) {
                    HashMap<String, Object> eventAttributesMap = new HashMap<>();
                    eventAttributesMap.clear();
                    eventAttributesMap.put("prodcut_name", "Common");
                    eventAttributesMap.put("activity_name", "ActivityReferAndEarn");
                    eventAttributesMap.put("method_name", "ActivityHowItWorks");
                    eventAttributesMap.put("eventCategory", "Refer & Earn");
                    eventAttributesMap.put("eventAction", "How It Works");
                    AnalyticsDispatcher.dispatchUserProperties(eventAttributesMap);
                    startActivityForResult(new Intent(this, HowItWorksActivity.class), HOW_IT_WORKS_REQUEST_CODE);
                } else {
                    CommonUtils.displayErrorMessage(this, getString(R.string.error_message_in_no_internet_connection), false);
                }
                break;
            case R.id.tv_share_button:
                // With the permission already granted, contact sync opens at once. Otherwise the
                // permission request is started and onRequestPermissionsResult decides what to
                // open.
                if (checkContactPermission()) {
                    openContactSync();
                }
                break;
        }
    }

    @Override
    public void onClickNegetiveButton() {
    }

    @Override
    public void onClickPositiveButton(String countryCode) {
        if (countryCode != null) {
            if (!countryCode.startsWith("+"))
                countryCodeInput.setText("+" + countryCode);
            else
                countryCodeInput.setText(countryCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TrueCallerVerifyPresenter(this);
        setScreenOrientation();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A stored user whose id is "guest" counts as not logged in. A deep-link launch hands off
        // to the login activity with the referral extra "rc" and closes this screen. A normal
        // launch starts login with code 1001 and waits for onActivityResult.
        if (SharedPreferenceForLogin.getCurrentUser(this) != null &&
                (!SharedPreferenceForLogin.getCurrentUser(this).getUserId().equals("guest"))) {
            onUserLoggedIn();
            setupTrueCaller();
        } else {
            Intent loginIntent = new Intent(this, YatraLoginActivity.class);
            loginIntent.putExtra("rc", getIntent().getStringExtra("rc"));
            loginIntent.putExtra("REGISTER_FROM_REFER_AND_EARN_DEEPLINK_FLOW_KEY", true);
            if (getIntent().getBooleanExtra("isfromDeepLink", false)) {
                startActivity(loginIntent);
                finish();
            } else {
                LoginNavigator.getInstance("Home Page").startLogin(this, 1001);
                Toast.makeText(this, "Please login/register to start inviting your friends", Toast.LENGTH_LONG).show();
            }

        }

        // Runs on every launch, including ones that finish right away for deep-link login, so the
        // notification-click event is sent with whatever extras the launching intent carried.
        if (getIntent() != null) {
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(), "notification_event_click");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityCreated(ReferAndEarnLandingActivity.this);
        AnalyticsDispatcher.dispatchActivityDestroyed(ReferAndEarnLandingActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            if (grantResults != null && grantResults.length > 0) {
                boolean permissionGranted = true;
                // Contact sync needs every requested permission. For example, READ granted but
                // WRITE denied leaves permissionGranted false, so the share sheet is shown
                // instead.
                for (int grantResult : grantResults) {
                    if (grantResult != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                        break;
                    }
                }
                if (!permissionGranted) {
                    showShareDialog();
                } else {
                    openContactSync();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStarted(ReferAndEarnLandingActivity.this);
        if (getIntent().getExtras() != null) {
            AnalyticsDispatcher.dispatchSaveInstance(getIntent().getExtras(), this);
        } else {
            AnalyticsDispatcher.dispatchActivityStopped(ReferAndEarnLandingActivity.this);
        }
    }

    /**
     * Only tablets are forced to landscape; phones keep the orientation set in the manifest or
     * theme.
     */
    public void setScreenOrientation() {
        if (CommonUtils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer,
                                 @NotNull RequestCodes requestCode) {
        if (RequestCodes.REQUEST_CODES_NINE.equals(requestCode)) {
            LoginResponseWithAuthContainer authContainer = (LoginResponseWithAuthContainer) responseContainer;
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                AppCommonsSharedPreference.storeMemberEmailIds(this, authContainer.getLoginDetails().getEmailId());
                SharedPreferenceForLogin.storeCurrentUser(authContainer.getLoginDetails(), this);
                SharedPreferenceForLogin
                        .storeAuthCredentials(SharedPreferenceForLogin.isSmeUser(getContext()) ? "SME" : "YATRA",
                                SharedPreferenceForLogin.getSSOTokenOfRegisterWebview(this), authContainer
                                        .getLoginDetails().getUserId(), false, this);
                LoginService.fetchGstDetails(GSTServiceRequestBuilder.buildFetchGstRequest(this,
                        SharedPreferenceForLogin.getSSOToken(this)),
                        RequestCodes.REQUEST_CODES_SIXTEEN, this, this, false);
                Toast.makeText(this, "Welcome! " +
                        CommonUtils.getCompleteName(authContainer.getLoginDetails()), Toast.LENGTH_LONG).show();
                SharedPreferenceForLogin.storeSSOTokenOfRegisterWebview("", this);
                onUserLoggedIn();
            } else {
                CommonUtils.displayErrorMessage(this, authContainer.getResMessage(), false);
                finish();
            }
        } else if (RequestCodes.REQUEST_CODES_SIXTEEN.equals(requestCode)) {
            GSTDetailResponseContainer gstDetailResponseContainer =
                    (GSTDetailResponseContainer) responseContainer;
            if (responseContainer.getResCode() == 200) {
                GSTDetails gstDetailsDTO = gstDetailResponseContainer.getGstDetailResponse()
                        .getGstDetailsDTO();
                if (gstDetailsDTO != null) {
                    GSTLoginPrefs.storeGSTDetailsFromServer(this, gstDetailsDTO);
                }
            }
        }
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer,
                               @NotNull RequestCodes requestCode) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsDispatcher.dispatchActivityResumed(ReferAndEarnLandingActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsDispatcher.dispatchActivityPaused(ReferAndEarnLandingActivity.this);
    }

    /**
     * Built as a field initializer, so it already exists when bindViews attaches it during
     * onCreate.
     */
    final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Runs only when focus leaves the field. An empty field stops at the empty-field
            // message. For "+91", any length other than 10 shows the invalid message, for example
            // 9 digits. Other codes are not length-checked here.
            if (!hasFocus) {
                if (checkEmptyField(mobileNumberInput, " mobile number")) {
                    return;
                }
                String isdCode = countryCodeInput.getText().toString();

                if (isdCode.equals("+91") && mobileNumberInput.getText().length() != 10) {
                    errorMessageText.setVisibility(View.VISIBLE);
                    mobileInvalid = true;
                    errorMessageText.setText(getString(R.string.invalid_mobile_errormessage));
                }
            }
        }
    };

}
