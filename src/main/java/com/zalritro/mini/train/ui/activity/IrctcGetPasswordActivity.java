/*
 * Lets a user ask the train server for a one-time code, sent by email or mobile number, so that a
 * login password can be reset. onCreate inflates the layout, wires the toolbar and views,
 * preselects the mobile option and installs focus listeners. The reset button then runs
 * requestOtp, which checks connectivity, runs validateInputs and sends a GET request with the form
 * values. The reply comes back through onServiceSuccess or onServiceError under REQUEST_CODE_ONE,
 * and a reply without an error saves the trimmed id to preferences and closes the screen. The text
 * watchers and the radio group listener keep the error labels, the hint and the keyboard type in
 * step with what the user types and picks.
 */
package com.zalritro.mini.train.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.TrainUserPasswordReset;
import app.logging.DebugLog;
import app.preferences.AppPreferences;
import appconfig.ClientInfo;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class IrctcGetPasswordActivity extends BaseActivity {

    private static final String TAG=IrctcGetPasswordActivity.class.getSimpleName();

    RadioGroup optionGroup;

    EditText emailOrMobileInput;

    EditText userIdInput;

    /**
     * Looked up in initViews. The hint of emailOrMobileLayout is switched between email and mobile
     * wording whenever the option changes.
     */
    TextInputLayout userIdLayout,emailOrMobileLayout;

    /**
     * Inline error labels that validateInputs fills and that the matching text watcher hides
     * again.
     */
    TextView optionErrorView,userIdErrorView;

    /**
     * Reused by every trackEvent call, which clears it first so that no key from an earlier event
     * goes out with the next one.
     */
    HashMap<String,Object> analyticsParams=new HashMap<>();

    /**
     * Hides the email or mobile error as soon as the field holds any text. Emptying the field
     * again does not bring the label back until the next validation.
     */
    private final TextWatcher optionTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length()>0){
                CommonUtils2.hideText(optionErrorView);
            }
        }
    };

    /**
     * Does the same for the user id field and its error label.
     */
    private final TextWatcher userIdTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length()>0){
                CommonUtils2.hideText(userIdErrorView);
            }
        }
    };

    /**
     * Runs from the reset button. Hiding the keyboard and moving focus to the focus view takes
     * focus off both inputs, so their focus listeners fire too. Connectivity is checked before
     * validation, so an offline user sees only the offline snackbar even when the input is bad.
     */
    private void requestOtp(){
        CommonUtils2.hideKeyboard(getCurrentFocus());
        findViewById(R.id.focus).requestFocus();

        if (!CommonUtils3.isNetworkAvailable(this)){
            CommonUtils2.showLongSnackbar(getApplicationContext(),findViewById(R.id.container),
                                          getResources().getString(R.string.offline_error_message_text));

            return;
        }

        if (!validateInputs()){
            return;
        }

        Request request=new Request();
        request.setRequestMethod(RequestMethod.GET);

        // The channel that was not chosen is sent as "NA", so emailId and mobileNo are both
        // present in every request.
        HashMap<String,String> params=new HashMap<>();
        params.put("userLoginId",userIdInput.getText().toString().trim());
        params.put("requestType","P");

        // Any checked id other than rb_email takes the mobile branch. validateInputs has already
        // rejected the case where nothing is checked.
        if (optionGroup.getCheckedRadioButtonId()==R.id.rb_email){
            params.put("emailId",emailOrMobileInput.getText().toString().trim());
            params.put("otpType","E");
            params.put("mobileNo","NA");
        }else{
            params.put("mobileNo",emailOrMobileInput.getText().toString().trim());
            params.put("otpType","M");
            params.put("emailId","NA");
        }

        request.setRequestParams(params);
        // REQUEST_CODE_ONE tags this call so that onServiceSuccess and onServiceError can
        // recognise its reply. TrainUserPasswordReset.class is the reply type, and
        // onServiceSuccess casts the response back to it.
        YatraService.sendRequestToTrainServer(request,
                                              RequestCodes.REQUEST_CODE_ONE,
                                              this,
                                              "TrainsRegistration/mandroid/otp/",
                                              "getOtp",
                                              TrainUserPasswordReset.class,
                                              this,
                                              true,
                                              ClientInfo.getDefault());
    }

    /**
     * Hides the soft keyboard whenever either input loses focus, including when requestOtp moves
     * focus away.
     */
    public void setUpFocusListeners() {
        userIdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    CommonUtils2.hideKeyboard(view);
                }
            }
        });

        emailOrMobileInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    CommonUtils2.hideKeyboard(view);
                }
            }
        });
    }

    /**
     * Must run after setContentView, because every lookup reads the inflated layout. The user id
     * is prefilled from the "irctc_user_id" intent extra.
     */
    public void initViews() {
        optionGroup=(RadioGroup)findViewById(R.id.rg_which_option);
        emailOrMobileInput=(EditText)findViewById(R.id.et_optios);
        emailOrMobileInput.addTextChangedListener(optionTextWatcher);

        userIdInput=(EditText)findViewById(R.id.et_irctc_user_id);
        userIdInput.setText(getIntent().getStringExtra("irctc_user_id"));
        userIdInput.addTextChangedListener(userIdTextWatcher);

        userIdLayout=(TextInputLayout)findViewById(R.id.input_user_id);
        emailOrMobileLayout=(TextInputLayout)findViewById(R.id.input_email_or_mobile_number);

        optionErrorView=(TextView)findViewById(R.id.tv_error_options);
        userIdErrorView=(TextView)findViewById(R.id.tv_error_irctc_id);

        findViewById(R.id.btn_reset_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOtp();

                // Tracked after requestOtp returns, so the event is sent whether or not validation
                // passed and a request went out.
                trackEvent("train_reset_password_proceed");
            }
        });

        // Registered here, before onCreate checks the mobile button. That first check therefore
        // already sets the mobile hint and the numeric keyboard and tracks the mobile event.
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.rb_email){

                    trackEvent("train_reset_password_email");

                    emailOrMobileLayout.setHint(getString(R.string.label_email_id));
                    emailOrMobileInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }else if (checkedId==R.id.rb_mobile_number){
                    trackEvent("train_reset_password_mobile");

                    emailOrMobileLayout.setHint(getString(R.string.hint_mobile_number));
                    emailOrMobileInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
        });
    }

    /**
     * Fills the shared map with a fresh set of parameters and dispatches it as user properties.
     * Any exception is logged and swallowed, so a failure in analytics never stops the button or
     * radio flows.
     */
    public void trackEvent(String event){
        try {
            analyticsParams.clear();

            analyticsParams.put("prodcut_name","trains");
            analyticsParams.put("activity_name","Train page");
            analyticsParams.put("method_name",event);

            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * The checks run in a fixed order (user id, then option, then the email or mobile value) and
     * stop at the first failure, so only one error shows at a time. Returns true only when every
     * check passes.
     */
    public boolean validateInputs(){
        // Not trimmed, so an id made only of spaces passes this check. It then fails the pattern
        // below, because spaces are not allowed.
        if (userIdInput.getText().toString().isEmpty()){
            CommonUtils2.showTextRes(userIdErrorView, R.string.err_irctc_id_empty);
            return false;
        }

        String userId=userIdInput.getText().toString();

        // matches() must cover the whole string, so the id is a letter followed by 1 to 34 more
        // letters, digits or underscores, 2 to 35 in all. An id must also not start or end with an
        // underscore or contain two in a row.
        if (!userId.matches("^[a-zA-Z][a-zA-Z0-9_]{1,34}") || userId.startsWith("_") || userId.endsWith("_") || userId.contains("__")){
            CommonUtils2.showTextRes(userIdErrorView, R.string.err_irctc_invalid);
            return false;
        }

        // Raises the minimum length to 3. "ab" matches the pattern above (one letter plus one more
        // character) but has length 2 and is rejected here, while "a_b" passes both checks.
        if (userIdInput.getText().toString().length()<3){
            CommonUtils2.showTextRes(userIdErrorView,R.string.err_irctc_invalid);
            return false;
        }

        // RadioGroup reports -1 when no button is checked.
        if (optionGroup.getCheckedRadioButtonId()==-1){
            CommonUtils2.showLongSnackbar(getApplicationContext(),findViewById(R.id.container),getString(R.string.mes_please_chose_one_option));
            return false;
        }

        // Email and mobile values are trimmed before checking, the same way requestOtp trims them
        // before sending.
        if (optionGroup.getCheckedRadioButtonId()==R.id.rb_email){
            if (emailOrMobileInput.getText().toString().trim().isEmpty()){
                CommonUtils2.showTextRes(optionErrorView,R.string.err_traveller_email_empty);
                return false;
            }
            if (!CommonUtils2.isValidEmail(emailOrMobileInput.getText().toString().trim())){
                CommonUtils2.showTextRes(optionErrorView,R.string.err_traveller_email_invalid);
                return false;
            }
        }else if(optionGroup.getCheckedRadioButtonId()==R.id.rb_mobile_number){
            if (emailOrMobileInput.getText().toString().trim().isEmpty()){
                CommonUtils2.showTextRes(optionErrorView,R.string.err_traveller_mobile_empty);
                return false;
            }
            if (!CommonUtils2.isValidIdentifier(emailOrMobileInput.getText().toString().trim())){
                CommonUtils2.showTextRes(optionErrorView,R.string.err_traveller_mobile_invalid);
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setUpToolbar and initViews look up their views.
        setContentView(R.layout.activity_irctc_get_password);

        setUpToolbar();

        initViews();

        // Checking this button fires the listener set in initViews, so the form starts in mobile
        // mode.
        RadioButton mobile=(RadioButton)findViewById(R.id.rb_mobile_number);
        mobile.setChecked(true);

        setUpFocusListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();

        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        // A cancelled request shows nothing.
        if (RequestCodes.REQUEST_CODE_CANCEL==requestCodes){
            return;
        }

        // Lost connectivity takes precedence over the request code. Otherwise only
        // REQUEST_CODE_ONE failures show the generic message, and other codes stay silent.
        if (!CommonUtils3.isNetworkAvailable(this)) {
            CommonUtils2.showLongSnackbar(getApplicationContext(),findViewById(R.id.container),
                                          getResources().getString(R.string.offline_error_message_text));
        }else
        if (RequestCodes.REQUEST_CODE_ONE==requestCodes){
            CommonUtils2.showLongSnackbar(getApplicationContext(),findViewById(R.id.container),
                                          getResources().getString(R.string.err_something_went_wrong));
        }
    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        if (requestCodes==RequestCodes.REQUEST_CODE_ONE){
            TrainUserPasswordReset resp=(TrainUserPasswordReset)responseContainer;

            // A reply can arrive and still carry isError. In that case the server's error text is
            // shown and the screen stays open for another try.
            if (resp.isError){
                CommonUtils2.showDismissableSnackbar(getApplicationContext(),findViewById(R.id.container),
                                                     resp.error);
            }else{
                // Only a reply without an error stores the id and closes the screen.
                CommonUtils2.showToastText(getApplicationContext(),resp.status, Toast.LENGTH_LONG);

                AppPreferences.getInstance(getApplicationContext()).setIrctcId(userIdInput.getText().toString().trim());

                finish();
            }
        }
    }

    /**
     * The back arrow goes through onBackPressed. The status bar colour comes from the payment
     * module's resources.
     */
    public void setUpToolbar(){
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.setTitle(R.string.title_reset_password);

        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
    }
}
