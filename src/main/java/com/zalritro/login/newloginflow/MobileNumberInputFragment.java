/*
 * Shows the mobile number screen of the login flow: an ISD code field with a country picker, a
 * mobile number field, confirm and skip actions, and a Truecaller button. onCreate reads any
 * prefilled number and code from the arguments; onActivityCreated then finds the views, fills
 * them, builds the presenter and Truecaller client and wires listeners, in an order the later
 * steps rely on. Confirm validates through MobileInputPresenter and submits, while Truecaller
 * results arrive through onActivityResult and the ITrueCallback methods, where a nonce check gates
 * the presenter's Truecaller login.
 */
package com.zalritro.login.newloginflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueButton;
import com.truecaller.android.sdk.TrueClient;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import app.logging.DebugLog;
import app.login.LoginInputError;
import appconfig.ClientInfo;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;

import java.util.UUID;

public class MobileNumberInputFragment extends Fragment implements CountryCodePickerFragment.CountryPickerListener, ITrueCallback {

    private EditText isdCodeInput;
    private EditText mobileNumberInput;
    private TextView confirmButton;
    private TextView mobileNumberError;
    private CountryCodePickerFragment isdCodeDialog;
    private MobileInputPresenter presenter;
    private TextView skipOtpView;
    private TextView headingView;
    /**
     * Prefill values from the arguments, null when absent; they decide both the prefilled inputs
     * and whether the heading shows.
     */
    private String mobileNumber;
    private String isdCode;
    private TrueButton trueButton;
    private TrueClient trueClient;
    /**
     * Random value set on each Truecaller request and compared with the requestNonce of the
     * profile that comes back.
     */
    private String trueCallerNonce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The picker is created once per fragment instance and kept when the view is recreated,
        // with this fragment as its listener.
        if (isdCodeDialog == null) {
            isdCodeDialog = CountryCodePickerFragment.newInstanceWithListener(this);
        }
        return inflater.inflate(R.layout.fragment_mobile_number_input, container, false);
    }


    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value is taken only when the arguments hold a non-null string under that key, so a
        // missing key leaves the field null.
        if(getArguments() != null && getArguments().getString("mobileNumber")!=null) {
            mobileNumber = getArguments().getString("mobileNumber");
        }
        if(getArguments() != null && getArguments().getString("isdCode")!=null) {
            isdCode = getArguments().getString("isdCode");
        }

    }

    @CallSuper
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // initViews must run first because every later step uses the views it finds, and
        // createPresenter must precede setupListeners, whose click handlers call the presenter.
        initViews();
        populateIsdAndMobile();
        setIsdClickListener();
        createPresenter();
        setupTrueCaller();
        updateHeadingVisibility();
        setupListeners();
        addMobileTextWatcher();
    }


    private void populateIsdAndMobile() {
        // With no prefilled code the field shows +91 in its default colour; a prefilled code gains
        // a leading plus when it lacks one, e.g. "91" becomes "+91", and is shown in the ISD
        // colour.
        if(CommonUtils.isNullOrEmpty(isdCode)){
            isdCodeInput.setText("+91");
        }else {
            if (!isdCode.startsWith("+")) {
                isdCodeInput.setText("+".concat(isdCode));
            } else {
                isdCodeInput.setText(isdCode);
            }
            isdCodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.mobile_isd_code_color));
        }

        if(!CommonUtils.isNullOrEmpty(mobileNumber)){
            mobileNumberInput.setText(mobileNumber);
        }
    }

    private void updateHeadingVisibility() {
        // The heading is shown, and the screen view tracked, only when the code or the number was
        // not prefilled.
        if(!CommonUtils.isNullOrEmpty(isdCode) && !CommonUtils.isNullOrEmpty(mobileNumber)) {
            headingView.setVisibility(View.GONE);
        } else {
            headingView.setVisibility(View.VISIBLE);
            trackOmniture();
        }
    }

    private void trackOmniture() {
        // Tracking failures are logged and swallowed so they cannot stop screen setup.
        try{
            OmniturePOJO omniturePOJO = buildOmnitureData();
            CommonUtils.trackOmnitureData(omniturePOJO, getContext());
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    private OmniturePOJO buildOmnitureData() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        omniturePOJO.setPageName("yt:common:b2c:signin:eml:add mobile");
        omniturePOJO.setLob("sso");
        // A current user id of "guest", in any case, gives status "guest" and an empty user id
        // below; any other id is reported as logged-in with the id itself.
        String loginStatus = SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "guest":"logged-in";
        omniturePOJO.setLoginStatus(loginStatus);
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        String userId = SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId();
        omniturePOJO.setUserId(userId);
        omniturePOJO.setSiteSection("sso login");
        omniturePOJO.setSiteSubsectionLevel1("b2c");
        omniturePOJO.setSiteSubsectionLevel2("sign in eml");
        omniturePOJO.setSiteSubsectionLevel3("add mobile");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    private void setupListeners() {
        setConfirmListener();
        setSkipListener();
    }

    private void setupTrueCaller() {
        // Usability is read before the client is attached; when the button is not usable both
        // Truecaller layout sections are hidden, though the client is still created and attached.
        boolean isTrueCallerUsable = trueButton.isUsable();
        trueClient = new TrueClient(getContext(), this);
        // A fresh nonce each time setup runs; onSuccesProfileShared rejects a profile whose
        // requestNonce differs from it.
        trueCallerNonce = UUID.randomUUID().toString();
        trueClient.setReqNonce(trueCallerNonce);
        trueButton.setTrueClient(trueClient);

        if(!isTrueCallerUsable)
        {
            getView().findViewById(R.id.rl_true_caller).setVisibility(View.GONE);
            getView().findViewById(R.id.rl_or_continuew_with).setVisibility(View.GONE);
        }

    }

    private void initViews() {

        isdCodeInput = getView().findViewById(R.id.et_isd_code);
        mobileNumberInput = getView().findViewById(R.id.et_mobile_number);
        confirmButton = getView().findViewById(R.id.tv_confirm_and_submit);
        mobileNumberError = getView().findViewById(R.id.tv_mobile_number_error);
        skipOtpView = getView().findViewById(R.id.tv_skip_otp);
        headingView = getView().findViewById(R.id.tv_heading);
        trueButton = getView().findViewById(R.id.com_truecaller_android_sdk_truebutton);
    }

    private void setConfirmListener() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and submission read the raw field text, so the ISD value with its
                // leading plus is what gets checked and sent.
                LoginInputError mobileValidationError = presenter.validateMobileInput(isdCodeInput.getText().toString(), mobileNumberInput.getText().toString());
                if(mobileValidationError == LoginInputError.NO_ERROR){
                    presenter.submitMobileNumber(isdCodeInput.getText().toString(), mobileNumberInput.getText().toString());
                } else {
                    // Only the first failing rule's message is shown; the text watcher hides it
                    // again on the next edit of the number.
                    mobileNumberError.setVisibility(View.VISIBLE);
                    mobileNumberError.setText(mobileValidationError.getErrorMessage());
                }
            }
        });
    }

    private void setSkipListener() {
        skipOtpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.skipOtp();
            }
        });
    }

    private void createPresenter() {
        presenter = new MobileInputPresenter((LoginCallbacks) getActivity(), this);
    }

    private void setIsdClickListener() {
        isdCodeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the same dialog instance from being shown twice on repeated taps.
                if (!isdCodeDialog.isAdded()) {
                    isdCodeDialog.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
                }

            }
        });
    }

    private void addMobileTextWatcher() {
        mobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mobileNumberError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClickPositiveButton(String isdCode) {
        // The picked code is shown with a leading plus, e.g. "44" becomes "+44".
        if (isdCode != null) {
            isdCodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.mobile_isd_code_color));
            if(!isdCode.startsWith("+"))
                isdCodeInput.setText("+"+isdCode);
            else
                isdCodeInput.setText(isdCode);

        }
        // Compares the picked code as received with the india_isd_code string; on a match a number
        // field already longer than 10 characters shows the Indian-number error at once, e.g. 11
        // digits typed before switching to India.
        if(isdCode.equals(getString(R.string.india_isd_code))){
            if(mobileNumberInput.getText().toString().length()  > 10) {
                mobileNumberError.setVisibility(View.VISIBLE);
                mobileNumberError.setText(LoginInputError.INVALID_INDIAN_MOBILE_NUMBER.getErrorMessage());
            }
        }

    }

    @Override
    public void onClickNegetiveButton() {

    }

    /**
     * Called by the presenter on a Truecaller login reply; fills both fields, then starts the
     * mobile update, passing the client id as the interaction id.
     */
    public void showMobileDetails(String mobileNumber, String isdCode, ResponseContainer responseContainer) {
        mobileNumberInput.setText(mobileNumber);
        isdCodeInput.setText(isdCode);
        presenter.verifyMobileAndUpdate(responseContainer, ClientInfo.getClientId());
    }

    /***************************** Truecaller **************************************************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Truecaller client sees the result first, and when it consumes it the method returns
        // without calling super.
        try {
            if (trueClient != null) {
                if (trueClient.onActivityResult(requestCode, resultCode, data)) {
                    return;
                }
            }
        } catch (Exception e) {
            // An exception from the client is logged and shown as a Truecaller error, after which
            // the result still goes to super.
            DebugLog.error(e.getMessage());
            TrueError trueError = new TrueError(10);
            LoginUtility.displayTruCallerErrorMessage(getActivity(),trueError);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
        LoginUtility.displayTruCallerErrorMessage(getActivity(),trueError);

    }

    @Override
    public void onSuccesProfileShared(@NonNull TrueProfile trueProfile) {
        // A missing nonce, or one that differs from the profile's requestNonce, is shown with the
        // same error built in onActivityResult; only a match goes on to the presenter's Truecaller
        // login.
        if (trueCallerNonce == null || !trueCallerNonce.equals(trueProfile.requestNonce)) {
            LoginUtility.displayTruCallerErrorMessage(getActivity(), new TrueError(10));
            return;
        }
        presenter.loginWithTrueCaller(getActivity(),trueProfile, ClientInfo.getClientId());
    }

}
