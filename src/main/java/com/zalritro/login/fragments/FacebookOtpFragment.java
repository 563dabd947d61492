/*
 * Sends a one-time code to a mobile number, reads it back from the user or from an incoming SMS,
 * and then links a social-login account with that number marked verified or unverified. onCreate
 * copies the profile and token arguments into fields, and onActivityCreated binds the views, wires
 * the click handlers, attaches the digit watchers and sends the first code. Network results come
 * back through onServiceSuccess and are told apart by request code: one for sending the code, two
 * for verifying it and three for linking. The send result's token and the shared otpLength decide
 * whether Submit can build and verify a code. A successful link stores the user, notifies the host
 * activity and posts a LoginSuccessEvent.
 */
package com.zalritro.login.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import app.activity.result.LoginSuccessEvent;
import app.login.LoginEntryCode;
import app.logging.DebugLog;
import appconfig.ClientInfo;
import org.greenrobot.eventbus.EventBus;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.R;
import com.zalritro.login.activities.LoginFragmentHost;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.SendOTPResponse;
import com.zalritro.login.domains.SendOTPResponseContainer;
import com.zalritro.login.domains.VerifyOtpResponseContainer;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.login.utils.SmsListener;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashMap;

public class FacebookOtpFragment extends BaseLoginFragment implements CountryCodePickerFragment.CountryPickerListener {

    /**
     * Sent as the "action" parameter both when sending and when verifying a code, so the two
     * requests name the same flow.
     */
    private final String otpAction="facebookLinkingOTP";
    /**
     * Created once in onCreate and reused, so the ISD click handler can check isAdded on the same
     * instance before showing it.
     */
    private CountryCodePickerFragment isdCodeDialog = null;
    private EditText isdCodeField;
    private EditText mobileNumberField;
    private LinearLayout otpLayout;
    private LinearLayout mobileNumberLayout;
    private TextView skipVerificationText;
    private LinearLayout editMobileLayout;
    private TextView sendOtpText;
    private TextView cancelText;
    private TextView otpTitle;
    private TextView otpMobileText;
    private TextView editMobileText;
    private Button submitButton;
    private TextView resendOtpText;
    private TextView otpNumberHint;
    private TextView otpErrorText;
    private ProgressBar progressBar;
    private SmsListener smsListener;
    private EditText otpDigit1Field;
    private EditText otpDigit2Field;
    private EditText otpDigit3Field;
    private EditText otpDigit4Field;
    private EditText otpDigit5Field;
    private EditText otpDigit6Field;
    /**
     * Set only by a successful send response. Submit reads its token id and does nothing until
     * this is non-null.
     */
    private SendOTPResponse sendOtpResponse;
    /**
     * Starts at 6 and becomes 4 only when fillOtpFields is called with length 4. Submit reads it
     * to decide whether boxes five and six must be filled.
     */
    private int otpLength = 6;
    /**
     * Replaced by the "mobileNumber" argument when one is given, and by the edit field after a
     * Send OTP tap passes validation.
     */
    private String mobileNumber = "9000000000";
    /**
     * Replaced by the "isdCode" argument when present, and by the ISD field after a validated Send
     * OTP tap; the shown number, sends and links all use it.
     */
    private String isdCode = "+91";
    protected TextView headerText;
    private String title;
    private String email;
    private String firstName;
    private String lastName;
    private String gender;
    private String socialLoginToken;
    private Toolbar toolbar;
    /**
     * Compared with the request code in onRequestPermissionsResult; the SMS receiver is registered
     * only when the result carries this code.
     */
    private int smsPermissionRequestCode = 1;
    private String unusedString;



    /**
     * Builds one analytics record for this screen and hands it to CommonUtils. A user id equal to
     * "guest" in any case gives status "guest" and an empty user id; any other id gives "loggedin"
     * and the id itself. Any exception, such as a missing current user, is caught and logged, so
     * onResume always finishes.
     */
    private void sendOmnitureEvent() {

        try {

            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:common:b2c:login:facebook:otp");
            omniturePOJO.setLob("sso");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "guest" : "loggedin");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
            omniturePOJO.setSiteSection("sso login");
            omniturePOJO.setSiteSubsectionLevel1("b2c");
            omniturePOJO.setSiteSubsectionLevel2("facebook");
            omniturePOJO.setSiteSubsectionLevel3("otp");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, getContext());

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public FacebookOtpFragment() {

    }

    /**
     * Empties all six boxes, including the two hidden in 4-digit mode. Watchers from fillOtpFields
     * see each change, but an empty box has length 0, so focus does not move.
     */
    public void clearOtpFields() {

        otpDigit1Field.setText(null);
        otpDigit2Field.setText(null);
        otpDigit3Field.setText(null);
        otpDigit4Field.setText(null);
        otpDigit5Field.setText(null);
        otpDigit6Field.setText(null);
    }

    /**
     * Needs getView() to be non-null, so it can only run after onCreateView has returned a view;
     * onActivityCreated calls it first for this reason. Every later method uses these fields, so
     * calling them earlier would throw a NullPointerException.
     */
    public void bindViews() {

        otpLayout = (LinearLayout) getView().findViewById(R.id.ll_otp_layout);
        otpTitle = (TextView) getView().findViewById(R.id.txt_otp_title);
        otpMobileText = (TextView) getView().findViewById(R.id.txt_otp_mobile_number);
        editMobileText = (TextView) getView().findViewById(R.id.tv_mobile_number_edit);
        submitButton = (Button) getView().findViewById(R.id.btn_otp_submit);
        resendOtpText = (TextView) getView().findViewById(R.id.txt_resend_otp);
        otpNumberHint = (TextView) getView().findViewById(R.id.txt_otp_number_hint);
        otpErrorText = (TextView) getView().findViewById(R.id.txt_otp_error);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar_otp);

        mobileNumberLayout = (LinearLayout) getView().findViewById(R.id.ll_mobile_number_show);
        editMobileLayout = (LinearLayout) getView().findViewById(R.id.ll_edit_mobile_number);
        sendOtpText = (TextView) getView().findViewById(R.id.tv_send_otp);
        cancelText = (TextView) getView().findViewById(R.id.tv_cancel);
        isdCodeField = (EditText) getView().findViewById(R.id.et_isd_code);
        mobileNumberField = (EditText) getView().findViewById(R.id.et_mobile_number);
        skipVerificationText = (TextView) this.getView().findViewById(R.id.tv_skip_verification);

        otpDigit1Field = (EditText) getView().findViewById(R.id.edit_text_otp_number1);
        otpDigit2Field = (EditText) getView().findViewById(R.id.edit_text_otp_number2);
        otpDigit3Field = (EditText) getView().findViewById(R.id.edit_text_otp_number3);
        otpDigit4Field = (EditText) getView().findViewById(R.id.edit_text_otp_number4);
        otpDigit5Field = (EditText) getView().findViewById(R.id.edit_text_otp_number5);
        otpDigit6Field = (EditText) getView().findViewById(R.id.edit_text_otp_number6);

        // Shows the number taken from the arguments, or the default, before any code has been
        // sent.
        showMobileNumber(isdCode, mobileNumber);
    }

    /**
     * Posts the send-code request with this fragment as callback and REQUEST_CODE_ONE. The result
     * arrives in onServiceSuccess, which stores the token that Submit needs. Called on start, on
     * resend and after a validated number edit.
     */
    public void sendOtp(String countryCode, String mobileNumber) {

        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", otpAction);
        params.put("mobileNumber", mobileNumber);
        params.put("mobileISDCode", countryCode);
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        LoginService.makeSendOtpServiceCall(request, getActivity(), countryCode, mobileNumber, RequestCodes.REQUEST_CODE_ONE, this, ClientInfo.get());
    }

    /**
     * Joins the code and number with one space. For example, "+91" and "9000000000" give "+91
     * 9000000000"; a null code gives just the number, and both null give an empty label.
     */
    public void showMobileNumber(String countryCode, String mobileNumber) {

        String message = "";

        if (countryCode != null) {
            message = countryCode + " ";
        }

        if (mobileNumber != null) {
            message = message + mobileNumber;
        }

        otpMobileText.setText(message);
    }

    /**
     * Reads only the first message in the array; any later parts are ignored.
     */
    public void parseOtpFromSms(SmsMessage[] smsMessageArray) {

        if (smsMessageArray != null && smsMessageArray.length > 0) {

            SmsMessage smsMessage = smsMessageArray[0];

            if (smsMessage != null && smsMessage.getMessageBody() != null) {

                String message = smsMessage.getMessageBody();

                if (message != null && !message.isEmpty()) {

                    // The OTP is expected as the first word after the comma
                    String[] parts = message.split(",");

                    // The body must hold exactly one comma. For example, "Use 4821 to log in,4821
                    // is your code" gives parts[1] = "4821 is your code" and the token "4821",
                    // which takes the 4-digit path. If a space follows the comma, the first token
                    // is empty and takes the 6-digit path, where it only adds watchers. A body
                    // with two commas is skipped.
                    if (parts.length == 2 && parts[1] != null) {

                        String otpNumberText = parts[1];
                        String otpNumber = otpNumberText.split(" ")[0];
                        // Only a token of exactly four characters selects the 4-digit layout.
                        // Every other length takes the 6-digit path, which fills the boxes only
                        // from a token of at least six characters.
                        if (otpNumber.length() == 4) {
                            fillOtpFields(otpNumber, 4);
                        } else {
                            fillOtpFields(otpNumber,6);
                        }
                    }
                }
            }
        }
    }

    /**
     * Length 4 hides boxes five and six and sets otpLength to 4. Any other length keeps six boxes
     * and leaves otpLength as it is. A null or empty otp only attaches watchers, as at startup.
     * Otherwise otp must hold at least 4 characters; with six boxes, an otp shorter than 6 only
     * attaches watchers. Every call adds another set of watchers,
     * and none are removed.
     */
    public void fillOtpFields(String otp, int length) {

        // Boxes five and six are hidden, not cleared. Submit skips them only because otpLength is
        // now 4.
        if (length == 4) {

            otpLength = 4;
            otpDigit5Field.setVisibility(View.GONE);
            otpDigit6Field.setVisibility(View.GONE);

            if (otp != null && !otp.isEmpty()) {

                // charAt(3) needs at least four characters; parseOtpFromSms only passes length 4
                // on this path.
                String otpDigit1 = "" + otp.charAt(0);
                String otpDigit2 = "" + otp.charAt(1);
                String otpDigit3 = "" + otp.charAt(2);
                String otpDigit4 = "" + otp.charAt(3);

                otpDigit1Field.setText(otpDigit1);
                otpDigit2Field.setText(otpDigit2);
                otpDigit3Field.setText(otpDigit3);
                otpDigit4Field.setText(otpDigit4);
            }

            // Each first-box watcher moves focus on as soon as the box holds exactly one
            // character. setSelection(1) puts the caret after that character, so the next key
            // lands in the next box.
            otpDigit1Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence != null && charSequence.length() == 1) {

                        // The watchers are attached after the setText calls above. On the first
                        // call, filling the boxes does not fire them, but on later calls the
                        // watchers from earlier calls do fire.
                        otpDigit1Field.setSelection(1);
                        otpDigit2Field.requestFocus();

                        otpDigit1Field.invalidate();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            otpDigit2Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence != null && charSequence.length() == 1) {

                        otpDigit2Field.setSelection(1);
                        otpDigit3Field.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            otpDigit3Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence != null && charSequence.length() == 1) {

                        otpDigit3Field.setSelection(1);
                        otpDigit4Field.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            otpDigit4Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // The last box in 4-digit mode closes the keyboard instead of moving focus. It
                    // uses the content view's window token and only does so while some view in the
                    // activity has focus.
                    if (charSequence != null && charSequence.length() == 1) {

                        otpDigit4Field.setSelection(1);

                        View currentFocusedView = getActivity().findViewById(android.R.id.content);

                        if (getActivity().getCurrentFocus() != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {

            // A token shorter than six characters leaves the boxes as they are; the call then only
            // attaches watchers.
            if (otp != null && otp.length() >= 6) {

                String otpDigit1 = "" + otp.charAt(0);
                String otpDigit2 = "" + otp.charAt(1);
                String otpDigit3 = "" + otp.charAt(2);
                String otpDigit4 = "" + otp.charAt(3);
                String otpDigit5 = "" + otp.charAt(4);
                String otpDigit6 = "" + otp.charAt(5);

                otpDigit1Field.setText(otpDigit1);
                otpDigit2Field.setText(otpDigit2);
                otpDigit3Field.setText(otpDigit3);
                otpDigit4Field.setText(otpDigit4);
                otpDigit5Field.setText(otpDigit5);
                otpDigit6Field.setText(otpDigit6);
            }

            otpDigit1Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence != null && charSequence.length() == 1) {

                        otpDigit1Field.setSelection(1);
                        otpDigit2Field.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            otpDigit2Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence != null && charSequence.length() == 1) {

                        otpDigit2Field.setSelection(1);
                        otpDigit3Field.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            otpDigit3Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence != null && charSequence.length() == 1) {

                        otpDigit3Field.setSelection(1);
                        otpDigit4Field.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            otpDigit4Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence != null && charSequence.length() == 1) {

                        otpDigit4Field.setSelection(1);
                        otpDigit5Field.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            otpDigit5Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence != null && charSequence.length() == 1) {

                        otpDigit5Field.setSelection(1);
                        otpDigit6Field.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            otpDigit6Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // The sixth box is last: it keeps the caret after its digit and, unlike the
                    // 4-digit layout, leaves the keyboard open.
                    if (charSequence != null && charSequence.length() == 1) {

                        otpDigit6Field.setSelection(1);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Puts the send parameters together with the typed code, the token id from the send response
     * and the profile-update flag as a string. Submit passes "false" for that flag.
     */
    public void verifyOtp(String countryCode, String mobileNumber, String otp, String tokenId, String isUpdateUserProfile) {

        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", otpAction);
        params.put("mobileNumber", mobileNumber);
        params.put("mobileISDCode", countryCode);
        params.put("otp", otp);
        params.put("tokenId", tokenId);
        params.put("isUpdateUserProfile", isUpdateUserProfile);
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
    }

    /**
     * Sends the stored profile arguments with the current number, under dotted "mobile.*" keys,
     * and REQUEST_CODE_THREE. The boolean is sent as the text "true" or "false". It is called with
     * true after a successful verify and with false from Skip.
     */
    public void linkSocialAccount(boolean isVerified) {


        Request request = new Request();
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("socialLoginToken",socialLoginToken);
        params.put("email", email);
        params.put("mobile.number", mobileNumber);
        params.put("mobile.isdCode", isdCode);
        params.put("mobile.isVerified", isVerified+"");
        params.put("firstName", firstName);
        params.put("lastName", lastName);
        params.put("gender", gender);
        params.put("honorific", title);
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        LoginService.linkSocialAccountService(request,RequestCodes.REQUEST_CODE_THREE,getActivity(),this, ClientInfo.get());
    }

    /**
     * Must run after bindViews, because every listener below uses the bound views. It sets the
     * header through actionBarListener.
     */
    public void initialiseData() {

        actionBarListener.onHeaderTitleChanged("Verify your number");
        actionBarListener.onHeaderToggled(true);

        // Resend uses the stored isdCode and mobileNumber, not the edit fields, so an unconfirmed
        // edit is not used. It hides the old error and empties the boxes for the new code.
        resendOtpText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sendOtp(isdCode, mobileNumber);
                otpErrorText.setVisibility(View.GONE);
                clearOtpFields();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String otp = null;
                boolean isValidOtp = false;
                boolean isData1FilledCorrect=true;
                boolean isData2FilledCorrect = true;
                boolean isData3FilledCorrect = true;
                boolean isData4FilledCorrect = true;
                boolean isData5FilledCorrect = true;
                boolean isData6FilledCorrect = true;

                // Digits are checked in pairs: an empty box in a pair marks both as missing. Only
                // whether a box is empty is checked, not whether it holds a digit.
                if (otpDigit1Field.getText().toString().isEmpty() || otpDigit2Field.getText().toString().isEmpty()) {
                    isData1FilledCorrect = false;
                    isData2FilledCorrect = false;
                }

                if (otpDigit3Field.getText().toString().isEmpty()||otpDigit4Field.getText().toString().isEmpty()) {
                    isData3FilledCorrect = false;
                    isData4FilledCorrect = false;
                }


                if (isData1FilledCorrect&&isData2FilledCorrect&&isData3FilledCorrect&&isData4FilledCorrect) {

                    // For example, boxes "1","2","3","4" give "1234" here. In 6-digit mode this
                    // partial code is kept and extended below.
                    otp = otpDigit1Field.getText().toString() + otpDigit2Field.getText().toString() + otpDigit3Field.getText().toString() + otpDigit4Field.getText().toString();
                    isValidOtp = true;
                }

                // In 6-digit mode the 4-digit result is set aside until boxes five and six are
                // checked. Boxes "1"…"6" become "1234" + "56" = "123456". If any box is empty, a
                // toast is shown and nothing is sent.
                if (otpLength == 6) {

                    isValidOtp = false;

                    if (otpDigit5Field.getText().toString().isEmpty()||otpDigit6Field.getText().toString().isEmpty()) {
                        isData5FilledCorrect = false;
                        isData6FilledCorrect = false;
                    }

                    if (!isData1FilledCorrect || !isData2FilledCorrect || !isData3FilledCorrect|| !isData4FilledCorrect || !isData5FilledCorrect || !isData6FilledCorrect) {
                        Toast.makeText(getContext(), "Please enter valid 6-digit OTP", Toast.LENGTH_LONG).show();
                    } else {

                        otp = otp + otpDigit5Field.getText().toString() + otpDigit6Field.getText().toString();
                        isValidOtp = true;
                    }
                }
                else if (!isData1FilledCorrect ||  !isData2FilledCorrect || !isData3FilledCorrect|| !isData4FilledCorrect) {
                    isValidOtp = false;
                    Toast.makeText(getContext(), "Please enter valid 6-digit OTP", Toast.LENGTH_LONG).show();
                }

                // Nothing is verified until a send response has stored a token, so tapping Submit
                // before the first send succeeds does nothing.
                if (isValidOtp && sendOtpResponse != null) {
                    verifyOtp(isdCode, mobileNumber, otp, sendOtpResponse.getTokenId(), "false");
                }
            }
        });

        // Switches to edit mode by hiding the number label, title, resend, error, submit and code
        // boxes. The edit fields are filled from the stored values, so cancelling leaves those
        // values unchanged.
        editMobileText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                mobileNumberLayout.setVisibility(View.GONE);
                editMobileLayout.setVisibility(View.VISIBLE);

                isdCodeField.setText(isdCode);
                mobileNumberField.setText(mobileNumber);

                otpTitle.setVisibility(View.GONE);
                resendOtpText.setVisibility(View.GONE);
                otpErrorText.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                otpLayout.setVisibility(View.GONE);
            }
        });

        sendOtpText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String validations = validateMobileNumber();

                // validateMobileNumber returns "VALID", which this case-insensitive comparison
                // accepts. Any other return value is a message to show as a toast.
                if ("Valid".equalsIgnoreCase(validations)) {

                    mobileNumberLayout.setVisibility(View.VISIBLE);

                    otpTitle.setVisibility(View.VISIBLE);
                    editMobileLayout.setVisibility(View.GONE);
                    resendOtpText.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    otpLayout.setVisibility(View.VISIBLE);

                    // The stored code and number change only after validation passes, so a
                    // rejected edit leaves the last good number in use for resend and linking.
                    isdCode = isdCodeField.getText().toString();
                    mobileNumber = mobileNumberField.getText().toString();

                    showMobileNumber(isdCode, mobileNumber);
                    sendOtp(isdCode, mobileNumber);
                } else {
                    Toast.makeText(getContext(),validations,Toast.LENGTH_LONG).show();
                }
            }
        });

        // Restores the code-entry view without reading the edit fields, so the earlier isdCode and
        // mobileNumber stay in effect.
        cancelText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                mobileNumberLayout.setVisibility(View.VISIBLE);
                editMobileLayout.setVisibility(View.GONE);
                resendOtpText.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                otpLayout.setVisibility(View.VISIBLE);

                otpTitle.setVisibility(View.VISIBLE);
            }
        });

        // Skipping links the account right away with the number marked unverified; no code is
        // checked.
        skipVerificationText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                linkSocialAccount(false);
            }
        });
    }

    /**
     * An ISD field containing "+91" uses the Indian 10-digit rule, and anything else uses the
     * non-Indian rule. Both fields are trimmed first. Returns an error message, or "VALID" when
     * the number passes.
     */
    private String validateMobileNumber() {

        if (isdCodeField.getText().toString().trim().contains("+91") && !ValidationUtils.validateIndianMobileNo(mobileNumberField.getText().toString().trim())) {
            return "Please enter valid 10 digit mobile number";
        }else if(!isdCodeField.getText().toString().trim().contains("+91") && !ValidationUtils.validateNonIndianMobileNo(mobileNumberField.getText().toString().trim())){
            return "Please enter valid mobile number";
        }
        return "VALID";
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

        // The request code tells the result types apart, and each branch casts to the container
        // its request produces. A container that reaches a branch with a different type would
        // throw ClassCastException.
        if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {

            SendOTPResponseContainer sendOTPResponseContainer = (SendOTPResponseContainer) responseContainer;

            if (sendOTPResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {

                // Stored only on an OK response code; a failed send leaves any earlier token in
                // place. In both cases the code boxes and Submit are shown and the spinner is
                // hidden.
                sendOtpResponse = sendOTPResponseContainer.getSendOTPResponse();

                Toast.makeText(getActivity(), "OTP has been sent successfully to " + isdCode + " " + mobileNumber, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), sendOTPResponseContainer.getResMessage(), Toast.LENGTH_LONG).show();
            }

            otpLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        } else if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {

            VerifyOtpResponseContainer verifyOTPResponseContainer = (VerifyOtpResponseContainer) responseContainer;

            // Only a verified code moves on to linking, with the number marked verified. A
            // rejected code shows the server's message, empties the boxes and focuses the first
            // box, so typing starts over from the beginning.
            if (verifyOTPResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {

                Toast.makeText(getActivity(), "Your mobile has been verified", Toast.LENGTH_LONG).show();

                linkSocialAccount(true);
            } else {

                otpErrorText.setText(verifyOTPResponseContainer.getVerifyOTPResponse().getMessage());
                otpErrorText.setVisibility(View.VISIBLE);
                clearOtpFields();
                otpDigit1Field.requestFocus();
            }
        }else if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_THREE)) {


            LoginResponseContainer loginResponseContainer = (LoginResponseContainer) responseContainer;

            if (loginResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // An OK response whose account is not linked only shows a toast. Nothing is stored
                // and the host is not notified.
                if(loginResponseContainer.getLoginDetails().isLinkedAccount()) {
                    // User, email and auth credentials are written before the steps below. The GST
                    // request reads the SSO token from preferences, so it runs after these writes.
                    SharedPreferenceForLogin.storeMemberEmailIds(getActivity(), loginResponseContainer.getLoginDetails().getUserDetails().getEmailId());
                    SharedPreferenceForLogin.storeCurrentUser(loginResponseContainer.getLoginDetails().getUserDetails(), getActivity());
                    SharedPreferenceForLogin.storeAuthCredentials(loginResponseContainer.getLoginDetails().getUserType(), loginResponseContainer.getLoginDetails().getAuthToken(), loginResponseContainer.getLoginDetails().getUserDetails().getUserId(), true, getActivity());

                    // Passes this fragment as callback, so a GuestLoginContainers reply with code
                    // eleven comes back through this method.
                    LoginUtility.getEncryptedEmailAndPasswordForGuest(loginResponseContainer.getLoginDetails().getUserDetails().getEmailId(), loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo(), getActivity(), this, ClientInfo.get());

                    Toast.makeText(getContext(), loginResponseContainer.getLoginDetails().getWelcomeMessage(), Toast.LENGTH_LONG).show();

                    // Hands the host's launch mode, the member-login entry code and the target
                    // intent back to the host activity.
                    hostActivity.forwardActivityResult(hostActivity.getLaunchMode().getId(), LoginEntryCode.MEMBER_LOGIN.getId(), hostActivity.getTargetIntent());

                    Request request = GSTServiceRequestBuilder.buildFetchGstRequest(getContext(), SharedPreferenceForLogin.getSSOToken(getContext()));
                    // The GST result goes to the activity, cast to CallbackObject, not to this
                    // fragment, so it needs a host activity that implements that interface.
                    LoginService.fetchGstDetails(request, RequestCodes.REQUEST_CODES_SIXTEEN, (FragmentActivity) getContext(), (CallbackObject) getActivity(), false);
                    EventBus.getDefault().post(new LoginSuccessEvent());
                }else{
                    Toast.makeText(getContext(),"User is not linked",Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), loginResponseContainer.getResMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if(responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODES_ELEVEN)&& responseContainer instanceof GuestLoginContainers){
            GuestLoginContainers guestLoginContainer = (GuestLoginContainers) responseContainer;

            if (guestLoginContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {

                SharedPreferenceForAnalytics.storeEmailIdEncrypted(guestLoginContainer.getLoginDetails().getEncryptedEmailId(),getContext());

                SharedPreferenceForAnalytics.storePhoneEncrypted(guestLoginContainer.getLoginDetails().getEncryptedMobileNo(),getContext());
            }
        }
    }

    /**
     * Runs for any failed request, whatever its code. It only brings back the code boxes and
     * Submit and hides the spinner, so the user can try again.
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

        otpLayout.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The order matters: views are bound before listeners use them, watchers are attached by a
     * fill with a null code, and then the first code is sent to the number from the arguments, or
     * the default.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindViews();
        setIsdCodeClickListener();
        initialiseData();
        fillOtpFields(null, otpLength);
        sendOtp(isdCode, mobileNumber);
    }

    /**
     * Returns null because this screen has no email field.
     */
    @Override
    public AutoCompleteTextView getEmailAutoComplete() {
        return null;
    }

    /**
     * Opens the country picker on a tap. The isAdded check stops a second tap from showing the
     * dialog again while it is still attached. The dialog was created in onCreate, before any view
     * exists.
     */
    private void setIsdCodeClickListener() {

        isdCodeField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isdCodeField.requestFocus();

                if (isdCodeDialog.isAdded()) return;

                isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
            }
        });
    }

    /**
     * Adds a "+" to codes that lack one, so "91" becomes "+91". A null code is ignored. Only the
     * field changes; the stored isdCode is updated when Send OTP passes validation.
     */
    @Override
    public void onClickPositiveButton(String countryCode) {

        if (countryCode != null) {

            if (!countryCode.startsWith("+")) {

                countryCode = "+" + countryCode;
                isdCodeField.setText(countryCode);
            } else {
                isdCodeField.setText(countryCode);
            }
        }
    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    public void onStart() {
        super.onStart();

        // A listener is created on the first start and kept. It is registered only from a
        // permission result.
        if (smsListener == null) {
            smsListener = new SmsListener();
        }
    }

    @Override
    public void setHostActivity(LoginFragmentHost hostActivity) {
        super.setHostActivity(hostActivity);
    }

    /**
     * Each argument is copied only when present and non-null, so missing "mobileNumber" or
     * "isdCode" arguments leave the field defaults in place. A missing profile value stays null
     * and is sent as null when linking.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().getString("title") != null) {
            title = getArguments().getString("title");
        }
        if (getArguments() != null && getArguments().getString("email") != null) {
            email = getArguments().getString("email");
        }
        if (getArguments() != null && getArguments().getString("firstName") != null) {
            firstName = getArguments().getString("firstName");
        }
        if (getArguments() != null && getArguments().getString("lastName") != null) {
            lastName = getArguments().getString("lastName");
        }
        if (getArguments() != null && getArguments().getString("gender") != null) {
            gender = getArguments().getString("gender");
        }
        if (getArguments() != null && getArguments().getString("mobileNumber") != null) {
            mobileNumber = getArguments().getString("mobileNumber");
        }
        if (getArguments() != null && getArguments().getString("isdCode") != null) {
            isdCode = getArguments().getString("isdCode");
        }
        if (getArguments() != null && getArguments().getString("socialLoginToken") != null) {
            socialLoginToken = getArguments().getString("socialLoginToken");
        }
        // The null check keeps the first picker instance if onCreate runs again on the same
        // object.
        if (isdCodeDialog == null) {
            isdCodeDialog = CountryCodePickerFragment.newInstanceWithListener(this);
        }
    }

    /**
     * Only inflates the layout; the views are looked up later in bindViews, which needs this view
     * to exist.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.otp_verification_fragment, container, false);
        return view;
    }

    /**
     * Registers the SMS receiver only for this fragment's request code and a granted first result.
     * smsListener must already exist from onStart, or a null receiver is passed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == smsPermissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // From API 33 registerReceiver takes an export flag, and RECEIVER_EXPORTED allows
            // broadcasts from outside the app; older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(smsListener, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"), android.content.Context.RECEIVER_EXPORTED);
            } else {
                getActivity().registerReceiver(smsListener, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen records another page view.
        sendOmnitureEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener exists after any onStart even if permission was never granted, in which
        // case it was never registered. unregisterReceiver then throws IllegalArgumentException,
        // which is caught and logged here.
        if (smsListener != null) {
            try {
                getActivity().unregisterReceiver(smsListener);
            } catch (Exception e) {
                DebugLog.error( e.getMessage());
            }
        }
    }
}
