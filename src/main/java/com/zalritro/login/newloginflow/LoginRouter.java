/*
 * Packs login-flow values into a Bundle, records the matching action on the LoginStateMachine
 * singleton, then hands the Bundle to onLoginCompleted; closeFlow instead ends the flow through
 * onLoginCancelled. In each route the action is recorded before the callback runs, and the
 * callbacks object given at construction is shared by every route.
 */
package com.zalritro.login.newloginflow;

import android.os.Bundle;

import app.login.LoginAction;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;

public class LoginRouter {

    private LoginCallbacks loginCallbacks;

    public LoginRouter(LoginCallbacks loginCallbacks){
        this.loginCallbacks = loginCallbacks;
    }

    /**
     * The email goes under "email", the masked value and user id under their own keys, and the
     * truecallerprofile string is stored as "socialLoginToken", the same key
     * proceedWithDifferentEmail uses for it.
     */
    public void proceedWithSingleEmail (String singleEmailId , String singleEmailIdMaskedBundle ,  String singleEmailUserId,String mobileInteractionId, String truecallerprofile) {

        Bundle mobileStateBundle = new Bundle();
        mobileStateBundle.putString("email",singleEmailId);
        mobileStateBundle.putString("single_email_id_masked_bundle",singleEmailIdMaskedBundle);
        mobileStateBundle.putString("SINGLE_EMAIL_USERID_KEY",singleEmailUserId);
        mobileStateBundle.putString("mobileInteractionId",mobileInteractionId);
        mobileStateBundle.putString("socialLoginToken",truecallerprofile);
        LoginStateMachine.getInstance().processAction(LoginAction.MOBILE_LOGIN_ROCEED_WITH_EMAILID_FROM_MULTILE);
        loginCallbacks.onLoginCompleted(mobileStateBundle);
    }

    /**
     * No email is passed here; the number and code travel under "mobileNumber" and "isdCode", the
     * keys MobileInputPresenter.submitMobileNumber and the mobile input fragment's arguments also
     * use.
     */
    public void proceedWithDifferentEmail(String mobileCountryCode , String  missingMobileNumber , String truecallermobileInteractionId, String truecallerprofile) {

        Bundle emailInputStateBundle = new Bundle();
        emailInputStateBundle.putString("mobileNumber",missingMobileNumber);
        emailInputStateBundle.putString("isdCode",mobileCountryCode);
        emailInputStateBundle.putString("mobileInteractionId",truecallermobileInteractionId);
        emailInputStateBundle.putString("socialLoginToken",truecallerprofile);

        LoginStateMachine.getInstance().processAction(LoginAction.LOGIN_USING_DIFF_EMAIL_MULTIPLE_EMAIL);
        loginCallbacks.onLoginCompleted(emailInputStateBundle);

    }

    /**
     * Same keys as proceedWithDifferentEmail, except that no "socialLoginToken" entry is added.
     */
    public void signUpWithMobile(String mobilecountryCode , String missingMobileNumber , String trucallermobileInteractionId) {

        Bundle stateBundle = new Bundle();
        stateBundle.putString("isdCode",mobilecountryCode);
        stateBundle.putString("mobileNumber",missingMobileNumber);
        stateBundle.putString("mobileInteractionId",trucallermobileInteractionId);
        LoginStateMachine.getInstance().processAction(LoginAction.SIGN_UP_MOBILE_FROM_DIFF_EMAIL);
        loginCallbacks.onLoginCompleted(stateBundle);

    }

    /**
     * fragName is not read, and no action is recorded on the state machine here, only the cancel
     * callback.
     */
    public void closeFlow(String fragName){
        loginCallbacks.onLoginCancelled();
    }

}
