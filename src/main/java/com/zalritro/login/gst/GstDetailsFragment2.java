/*
 * Collects a user's GST number, company name, company email and mobile number, validates them and
 * links them to the signed-in account. After the view is inflated, onActivityCreated looks up the
 * inputs, creates the ISD and state pickers, prefills contact fields from the stored user and
 * wires the submit and skip buttons. Submit copies the inputs into a GSTDetails, checks it with
 * GstDetailsValidator and, if it passes and an SSO token is stored, sends it through LoginService;
 * onServiceSuccess or onServiceError then receives the reply. The stateCode and stateTin fields
 * are shared between setIsdCodeText and the submit handler.
 */
package com.zalritro.login.gst;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.R;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.BillingEntity;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTDetailsRequest;
import com.zalritro.login.domains.MobileInfo;
import com.zalritro.login.domains.SmeProfile;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.fragments.BaseLoginFragment;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GstDetailsFragment2 extends BaseLoginFragment {
    /**
     * Bundle keys under which newInstance stores its three arguments.
     */
    private static final String KEY_GST_DETAILS_PRESENT = "isGSTDetailsPresent";
    private static final String KEY_SHOW_FARE_UPDATE_LABEL = "isShowFareUpdateLabel";
    private static final String ARG_GST_NUMBER = "arg_gst_number";

    /**
     * Picker dialogs created in initDialogs; the ISD one opens when the read-only ISD field is
     * clicked.
     */
    private CountryCodePickerFragment isdCodeDialog;
    private CountryCodePickerFragment stateCodeDialog;

    private MaterialInputText isdCodeInput;
    private MaterialInputText gstNumberInput;
    private MaterialInputText companyNameInput;
    private MaterialInputText companyEmailInput;
    private MaterialInputText phoneInput;
    private TextView gstFareUpdateLabel;
    private Button gstSubmitButton;
    private Button skipGstButton;
    private TextView fareUpdateLabel;

    private View.OnClickListener isdCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // isdCodeDialog is set by then, because onActivityCreated runs initDialogs before this
            // listener is attached.
            isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
        }
    };

    private View.OnClickListener stateCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            stateCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
        }
    };
    /**
     * Empty until setIsdCodeText receives a state entry or submit finds at least two GST
     * characters; submit then replaces stateCode with the GST prefix, while stateTin keeps the
     * value from setIsdCodeText.
     */
    private String stateCode = "";
    private String stateTin = "";

    /**
     * Puts the enum's message on the field that the listed error concerns and moves focus there,
     * so the user lands on what to correct.
     */
    private void showValidationError(GstErrorCode errorCode) {
        switch (errorCode) {
            case GST_NUMBER_EMPTY:
            case GST_NUMBER_INVALID:
                gstNumberInput.showError(errorCode.getErrorMessage());
                gstNumberInput.requestFocus();
                break;

            case GST_COMPANY_NAME_EMPTY:
                companyNameInput.showError(errorCode.getErrorMessage());
                companyNameInput.requestFocus();
                break;

            case GST_COMPANY_EMAIL_EMPTY:
            case GST_COMPANY_EMAIL_INVALID:
                companyEmailInput.showError(errorCode.getErrorMessage());
                companyEmailInput.requestFocus();
                break;

            case GST_PHONE_NUMBER_EMPTY:
            case GST_PHONE_NUMBER_INVALID:
                phoneInput.showError(errorCode.getErrorMessage());
                phoneInput.requestFocus();
                break;
        }
    }

    /**
     * Must run before any other setup in onActivityCreated, since every later step dereferences
     * the views looked up here.
     */
    private void initViews() {

        fareUpdateLabel = (TextView) getView().findViewById(R.id.tv_fare_update_after_gst_label);

        isdCodeInput = (MaterialInputText) getView().findViewById(R.id.mit_isdcode);
        gstNumberInput = (MaterialInputText) getView().findViewById(R.id.mit_gst_number);
        companyNameInput = (MaterialInputText) getView()
                .findViewById(R.id.mit_company_name);
        companyEmailInput = (MaterialInputText) getView().findViewById(R.id.mit_company_email);
        phoneInput = (MaterialInputText) getView().findViewById(R.id.mit_phone);

        // Next plus an explicit next-focus id makes the keyboard's action key jump from the GST
        // number to company name, and likewise from name to email.
        gstNumberInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        gstNumberInput.getTextInputLayout().getEditText().setNextFocusDownId(companyNameInput.getAutoCompleteTextView().getId());

        companyNameInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        companyNameInput.getTextInputLayout().getEditText().setNextFocusDownId(companyEmailInput.getAutoCompleteTextView().getId());

        companyEmailInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Phone is the last field, so its key reads Done instead of Next.
        phoneInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);

        gstFareUpdateLabel = (TextView) getView().findViewById(R.id.tv_fare_update_after_gst_label);
        gstSubmitButton = (Button) getView().findViewById(R.id.btn_gst_details);
        skipGstButton = (Button) getView().findViewById(R.id.bt_skip_gst);
    }

    /**
     * Gson turns the request into a string that is reparsed as a JSONObject for LoginService; on a
     * JSONException the error is logged and null is sent.
     */
    private void submitGstDetails(GSTDetails gstDetails) {

        GSTDetailsRequest gstDetailsRequest = buildGstDetailsRequest(gstDetails);
        Gson gson = new GsonBuilder().create();
        JSONObject jsonObject = null;
        String jsonString = gson.toJson(gstDetailsRequest);
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException exception) {
            DebugLog.error(exception.getMessage());
        }

        // REQUEST_CODE_ONE tags this call so onServiceSuccess can recognise its reply; this
        // fragment receives the callbacks.
        LoginService.linkUserGstDetails(RequestCodes.REQUEST_CODE_ONE, getActivity(), this, jsonObject, ClientInfo.get());
    }

    /**
     * Company name fills both the SME profile name and the billing entity name; country is always
     * IN and phone type MOBILE, while address, city, pin and state carry whatever GSTDetails
     * holds, which the submit handler sets to empty strings.
     */
    private GSTDetailsRequest buildGstDetailsRequest(GSTDetails gstDetails) {

        GSTDetailsRequest gstDetailsRequest = new GSTDetailsRequest();
        SmeProfile smeProfile = new SmeProfile();
        smeProfile.setName(gstDetails.getGstCompanyName());
        BillingEntity billingEntity = new BillingEntity();
        billingEntity.setAddressLine1(gstDetails.getGstCompanyAddress1());
        billingEntity.setAddressLine2(gstDetails.getGstCompanyAddress2());
        billingEntity.setCityName(gstDetails.getGstCity());
        billingEntity.setEmail(gstDetails.getGstEmailId());
        billingEntity.setGstNumber(gstDetails.getGstNumber());
        billingEntity.setPostalCode(gstDetails.getGstPinCode());
        billingEntity.setStateCode(gstDetails.getGstStateCode());
        billingEntity.setStateName(gstDetails.getGstState());
        billingEntity.setCountryCode("IN");
        MobileInfo mobileInfo = new MobileInfo();
        mobileInfo.setCode(gstDetails.getGstMobileIsd());
        mobileInfo.setNumber(gstDetails.getGstMobileNo());
        mobileInfo.setPhoneType("MOBILE");

        billingEntity.setMobile(mobileInfo);
        billingEntity.setName(gstDetails.getGstCompanyName());
        gstDetailsRequest.setBillingEntity(billingEntity);
        gstDetailsRequest.setSmeProfile(smeProfile);
        return gstDetailsRequest;
    }

    private void initDialogs() {
        isdCodeDialog = CountryCodePickerFragment.newInstanceWithType("isd");
        stateCodeDialog = CountryCodePickerFragment.newInstanceWithType("state");
    }

    /**
     * Not focusable keeps the keyboard from opening, and clickable lets the click listener open
     * the ISD picker instead of typing.
     */
    private void makeIsdCodeFieldClickable() {
        isdCodeInput.getTextInputLayout().getEditText().setFocusable(false);
        isdCodeInput.getTextInputLayout().getEditText().setClickable(true);
    }

    /**
     * Arguments go in a Bundle so they survive the fragment being recreated by the system.
     */
    public static GstDetailsFragment2 newInstance(
            boolean isGstDetailsPresent,
            boolean isDisplayFareUpdateLabel,
            String gstNumber
    ) {
        GstDetailsFragment2 gstDetailsFragment = new GstDetailsFragment2();
        Bundle args = new Bundle();
        args.putBoolean(KEY_GST_DETAILS_PRESENT, isGstDetailsPresent);
        args.putBoolean(KEY_SHOW_FARE_UPDATE_LABEL, isDisplayFareUpdateLabel);
        args.putString(ARG_GST_NUMBER, gstNumber);
        gstDetailsFragment.setArguments(args);
        return gstDetailsFragment;
    }

    /**
     * Fills ISD, mobile and company email from the stored user, if one exists; the other fields
     * stay blank.
     */
    private void prefillUserDetails() {
        if (SharedPreferenceForLogin.getCurrentUser(getActivity()) != null) {
            UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(getActivity());
            isdCodeInput.setText(userDetails.getIsdCode());
            phoneInput.setText(userDetails.getMobileNo());
            companyEmailInput.setText(userDetails.getEmailId());
        }
    }

    private void showFareUpdateNote() {
        // Html.fromHtml renders the bold lead-in and the line break in the label.
        fareUpdateLabel.setText(Html.fromHtml("<b>Please note:</b><br /> Fare may change post submitting your GST details. Please review the final amount and fare breakup"));
    }

    /**
     * This screen supplies no email autocomplete view.
     */
    @Override
    public AutoCompleteTextView getEmailAutoComplete() {
        return null;
    }

    /**
     * Resets every input to blank except ISD, which returns to +91.
     */
    public void clearFields() {
        gstNumberInput.setText("");
        companyNameInput.setText("");
        companyEmailInput.setText("");
        isdCodeInput.setText("+91");
        phoneInput.setText("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be found before any step that touches them, and the dialogs must exist before
        // the ISD field can be clicked; the 10-character phone limit suits the +91 default until
        // setIsdCodeText changes it.
        initViews();
        initDialogs();
        makeIsdCodeFieldClickable();
        setIsdCodeClickListener();
        showFareUpdateNote();
        prefillUserDetails();
        restrictPhoneLengthTo10();
        setSubmitClickListener();
        setSkipGstClickListener();
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Logs the server message and shows it as a short toast.
        DebugLog.debug(responseContainer.getResMessage());
        String errorMsg = responseContainer.getResMessage();
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Compares the container's own request code, not the requestCode parameter, with the tag
        // set by submitGstDetails.
        if (RequestCodes.REQUEST_CODE_ONE.equals(responseContainer.getRequestCode())) {
            // A 200 marks the user as an SME official, tells the host activity that signup is done
            // and pops this fragment; any other code shows the server message. The host must be a
            // YatraLoginActivity or the cast throws.
            if (responseContainer.getResCode() == 200) {
                SharedPreferenceForLogin.storeSmeUserTypeAndisSmeUser(getActivity(), "SME");
                SMEController.getInstance().setSmeOfficial(true);
                ((YatraLoginActivity) getActivity()).onSignupCompleted();
                getFragmentManager().popBackStack();
            } else {
                Toast.makeText(getActivity(), responseContainer.getResMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Accepts two kinds of value. One containing "--" is a state entry split as name--code--TIN
     * and needs at least three parts; a one-character TIN is zero-padded, so "X--Y--7" sets
     * stateTin and stateCode to "07". Any other value is an ISD code shown in the field, with
     * phone input capped at 10 characters for +91 and 16 otherwise.
     */
    public void setIsdCodeText(String isdCode) {
        if (isdCode.contains("--")) {
            String[] stateAndCodeData = isdCode.split("--");
            stateTin = stateAndCodeData[2];
            if (stateTin.length() == 1)
                stateTin = "0" + stateTin.trim();
            stateCode = stateTin;
            DebugLog.debugTagged("STATE", "state: " + stateAndCodeData[0]
                    + "stateCode: " + stateAndCodeData[1] + "stateTIN: " + stateAndCodeData[2]);
        } else {
            isdCodeInput.setText(isdCode);
            if ("+91".equals(isdCode)) {
                phoneInput.getTextInputLayout().getEditText().setFilters(new InputFilter[]{new
                        InputFilter.LengthFilter(10)});
            } else {
                phoneInput.getTextInputLayout().getEditText().setFilters(new InputFilter[]{new
                        InputFilter.LengthFilter(16)});
            }
        }
    }

    private void restrictPhoneLengthTo10() {
        // Replaces the field's filters with a single 10-character limit.
        phoneInput.getTextInputLayout().getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    private void setIsdCodeClickListener() {
        isdCodeInput.getTextInputLayout().getEditText().setOnClickListener(isdCodeClickListener);
    }

    private void setSubmitClickListener() {
        gstSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // extracting statecode from gstnumber
                if (gstNumberInput != null && !CommonUtils.isNullOrEmpty(gstNumberInput.getText())
                        && gstNumberInput.getText().length() >= 2) {
                    // The first two GST characters become the state code, e.g. "27ABCDE1234F1Z5"
                    // gives "27", overriding any state set earlier; shorter input leaves stateCode
                    // unchanged.
                    String gstNumberLocal = gstNumberInput.getText();
                    stateCode = gstNumberLocal.substring(0, 2);
                    DebugLog.debug("gst state code :::" + stateCode);
                }

                // Address, city, pin and state are sent empty; only the typed fields and the two
                // state values are filled.
                GSTDetails gstDetails = new GSTDetails()
                        .setGstNumber(gstNumberInput.getText())
                        .setGstCompanyName(companyNameInput.getText())
                        .setGstEmailId(companyEmailInput.getText())
                        .setGstCompanyAddress("")
                        .setGstCity("")
                        .setGstPinCode("")
                        .setGstState("")
                        .setGstStateCode(stateCode)
                        .setGstStateTIN(stateTin)
                        .setGstMobileIsd(isdCodeInput.getText())
                        .setGstMobileNo(phoneInput.getText());


                // Validation stops at the first problem, which is then highlighted on its field.
                GstErrorCode errorCode = GstDetailsValidator.validate(gstDetails);
                if (errorCode == GstErrorCode.NO_ERROR) {
                    // Without a non-empty stored SSO token nothing is sent and no message appears.
                    if (SharedPreferenceForLogin.getSSOToken(getActivity()) != null && !SharedPreferenceForLogin.getSSOToken(getActivity()).equals(""))
                        submitGstDetails(gstDetails);
                } else {
                    showValidationError(errorCode);
                }
            }
        });
    }

    private void setSkipGstClickListener() {
        // Skipping completes signup and closes this fragment without submitting GST details; any
        // exception, such as a host that is not a YatraLoginActivity, is caught and dropped.
        skipGstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((YatraLoginActivity) getActivity()).onSignupCompleted();
                    getFragmentManager().popBackStack();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
    ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the view; lookups happen
        // later in onActivityCreated through getView().
        return inflater.inflate(R.layout.fragment_gst, container, false);
    }
}
