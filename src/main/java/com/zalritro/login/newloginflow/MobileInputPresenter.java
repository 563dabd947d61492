/*
 * Validates the mobile number typed on the input screen and drives two chained requests for
 * Truecaller login. loginWithTrueCaller sends a social login tagged REQUEST_CODE_FOUR; its success
 * fills the fragment, which then calls verifyMobileAndUpdate to send an update tagged
 * REQUEST_CODE_SEVEN, whose success records VIA_MOBILE_LOGGED_IN and reports signup completion.
 * Both replies arrive in handleSuccess, which tells them apart by request code. The callbacks
 * object is cast to FragmentActivity and YatraLoginActivity, so it has to be that activity for
 * those calls to work.
 */
package com.zalritro.login.newloginflow;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.truecaller.android.sdk.TrueProfile;
import app.login.LoginAction;
import app.login.LoginInputError;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.presenters.BaseResponsePresenter;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.utilities.utils.ValidationUtils;

public class MobileInputPresenter extends BaseResponsePresenter {

    private LoginCallbacks loginHelper;
    private MobileNumberInputFragment mobileFragment;

    public MobileInputPresenter(LoginCallbacks loginHelper, MobileNumberInputFragment fragment) {
        this.loginHelper = loginHelper;
        this.mobileFragment = fragment;
    }

    @Override
    public void handleSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Request codes other than four and seven are ignored.
        if (requestCode == RequestCodes.REQUEST_CODE_FOUR) {
            LoginResponseContainer loginResponseContainer = (LoginResponseContainer) responseContainer;
            String mobileNumber;
            String isdCode;
            // A linked account takes the number and code from the user record, otherwise they come
            // from the mobile record of the login details.
            if (loginResponseContainer.getLoginDetails().isLinkedAccount()) {
                mobileNumber = loginResponseContainer.getLoginDetails().getUser().getMobileNo();
                isdCode = loginResponseContainer.getLoginDetails().getUser().getIsdCode();
            } else {
                mobileNumber = loginResponseContainer.getLoginDetails().getMobile().getMobileNumber();
                isdCode = loginResponseContainer.getLoginDetails().getMobile().getIsdCode();
            }
            // The fragment shows the values and at once starts the REQUEST_CODE_SEVEN update with
            // this same container.
            mobileFragment.showMobileDetails(mobileNumber, isdCode, responseContainer);
        } else if(requestCode == RequestCodes.REQUEST_CODE_SEVEN) {
            LoginStateMachine.getInstance().processAction(LoginAction.VIA_MOBILE_LOGGED_IN);
            loginHelper.onSignupCompleted();
        }
    }

    @Override
    public void handleError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    /**
     * Reuses the social login token and auth token from the REQUEST_CODE_FOUR reply; the fragment
     * passes the client id as the interaction id.
     */
    public void verifyMobileAndUpdate(ResponseContainer responseContainer, String mobileInterationId) {
        LoginResponseContainer loginResponseContainer = (LoginResponseContainer) responseContainer;
        LoginService.verifyMobileOTPAndUpdateMobileService(LoginServiceRequestBuilder.buildTruCallerUpdateMobileRequest(loginResponseContainer.getLoginDetails().getSocialLoginToken(),
                        loginResponseContainer.getLoginDetails().getAuthToken()), RequestCodes.REQUEST_CODE_SEVEN,
                (FragmentActivity) loginHelper, this, mobileInterationId);
    }

    /**
     * Checks run in order and the first failure is returned. An ISD field reading "ISD" in any
     * case counts as missing.
     */
    public LoginInputError validateMobileInput(String isdCodeStr, String mobileNumberStr) {
        if ("ISD".equalsIgnoreCase(isdCodeStr)) {
            return LoginInputError.ISD_CODE_MISSING;
        }
        if (CommonUtils.isNullOrEmpty(mobileNumberStr)) {
            return LoginInputError.EMPTY_MOBILE_NUMBER;
        }
        // For +91, a number the Indian check accepts but whose first digit is not 6 to 9 is
        // rejected, for example a ten-digit number starting with 5.
        if ("+91".equalsIgnoreCase(isdCodeStr)
                && ValidationUtils.validateIndianMobileNo(mobileNumberStr)
                && !mobileNumberStr.startsWith("6")
                && !mobileNumberStr.startsWith("7")
                && !mobileNumberStr.startsWith("8")
                && !mobileNumberStr.startsWith("9")) {
            return LoginInputError.INVALID_INDIAN_MOBILE_NUMBER;
        }
        // Uses case-sensitive equals, unlike the check above, but "+91" has no letters so both
        // match the same input; a +91 number the Indian check rejects fails here.
        if ("+91".equals(isdCodeStr)
                && !ValidationUtils.validateIndianMobileNo(mobileNumberStr)) {
            return LoginInputError.INVALID_INDIAN_MOBILE_NUMBER;
        }
        // Every number, Indian ones included, must also pass the non-Indian check before NO_ERROR
        // is returned.
        if (!ValidationUtils.validateNonIndianMobileNo(mobileNumberStr)) {
            return LoginInputError.INVALID_MOBILE_NUMBER;
        }
        return LoginInputError.NO_ERROR;

    }

    public void skipOtp(){
        // Pops back-stack entries immediately, one per pass, until none remain, before SKIP_OTP is
        // recorded and signup completion is reported.
        while (((YatraLoginActivity)loginHelper).getSupportFragmentManager().getBackStackEntryCount() > 0){
            ((YatraLoginActivity)loginHelper).getSupportFragmentManager().popBackStackImmediate();
        }
        LoginStateMachine.getInstance().processAction(LoginAction.SKIP_OTP);
        loginHelper.onSignupCompleted();
    }

    public void submitMobileNumber(String isdCode, String mobileNumber) {

        // The action is recorded before the Bundle is built and delivered under the same "isdCode"
        // and "mobileNumber" keys LoginRouter uses.
        LoginStateMachine.getInstance().processAction(LoginAction.SUBMIT_CLICK_FROM_MOBILE_MISSING_SCREEN);
        Bundle bundle = new Bundle();
        bundle.putString("isdCode", isdCode);
        bundle.putString("mobileNumber", mobileNumber);
        loginHelper.onLoginCompleted(bundle);
    }

    /**
     * Sends the signed Truecaller payload with its signature and algorithm; the reply comes back
     * to handleSuccess under REQUEST_CODE_FOUR.
     */
    public void loginWithTrueCaller(FragmentActivity activity, TrueProfile profile, String mobileInterationId) {
        LoginService.socialLoginService(LoginServiceRequestBuilder.buildTrueCallerLoginRequest(
                profile.payload, profile.signature, profile.signatureAlgorithm, AuthProviderType.TRUE_CALLER),
                RequestCodes.REQUEST_CODE_FOUR, activity, this, mobileInterationId);


    }
}
