/*
 * Asks the login service whether an email is available and, when the response comes back, moves
 * the login state machine on and passes the email and mobile details to the login callbacks.
 * requestEmailAvailability saves the email, ISD code, mobile number and interaction id in fields
 * before it sends the request. handleSuccess later reads those same fields into a Bundle, so every
 * request must go through requestEmailAvailability first. A 200 result fires
 * SIGN_UP_MOBILE_FROM_DIFF_EMAIL, while a 307 picks its action from the current state. handleError
 * does nothing.
 */
package com.zalritro.login.newloginflow;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.presenters.BaseResponsePresenter;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.LoginServiceRequestBuilder;

import app.login.LoginAction;
import app.login.LoginState;

public class EmailAvailabilityPresenter extends BaseResponsePresenter{

    /**
     * Used as the callback target and also cast to FragmentActivity for the service call, so the
     * object passed in must be an activity that implements LoginCallbacks.
     */
    private LoginCallbacks loginHelper;
    /**
     * Filled by requestEmailAvailability and read back by handleSuccess; they stay null until the
     * first request.
     */
    private String email;
    private String isdCode;
    private String mobileInteractionId;
    private String mobileNumber;

    public EmailAvailabilityPresenter(LoginCallbacks loginHelper){
        this.loginHelper = loginHelper;
    }

    @Override
    public void handleSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Responses with any other request code are ignored.
        if(requestCode == RequestCodes.REQUEST_CODE_ONE){
           Bundle data = new Bundle();
           data.putString("email",email);
           data.putString("mobileNumber",mobileNumber);
           data.putString("isdCode",isdCode);
           data.putString("mobileInteractionId",mobileInteractionId);
           // A result code that is neither 200 nor 307 changes no state and makes no callback.
           if(responseContainer.getResCode() == 200){
                LoginStateMachine.getInstance().processAction(LoginAction.SIGN_UP_MOBILE_FROM_DIFF_EMAIL);
                loginHelper.onLoginCompleted(data);
           } else if(responseContainer.getResCode() == 307){
               // If the current state matches neither branch, no action is processed, but
               // onLoginCompleted below is still called with the bundle.
               if(LoginStateMachine.getInstance().getCurrentState() == LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_SINGLE_EMAIL_STATE){
                   LoginStateMachine.getInstance().processAction(LoginAction.LOGIN_WITH_MOBILE_OTP_UNVERIFIED_SINGLE_EMAIL_DIFF_EMAIL);
               }else if(LoginStateMachine.getInstance().getCurrentState() == LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_MULTIPLE_STATE){
                   LoginStateMachine.getInstance().processAction(LoginAction.MOBILE_LOGIN_ROCEED_WITH_EMAILID_FROM_MULTILE);
               }
               loginHelper.onLoginCompleted(data);
           }
        }
    }

    @Override
    public void handleError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    public void requestEmailAvailability(String email, String isdCode, String mobileNumber, String mobileInteractionId, String clientInfo){
        this.isdCode = isdCode;
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.mobileInteractionId = mobileInteractionId;
        // The presenter passes itself as the response handler, which is how handleSuccess receives
        // the result for REQUEST_CODE_ONE.
        LoginService.EmailAvailabilityService(LoginServiceRequestBuilder.buildEmailAvailabilityRequest(email), RequestCodes.REQUEST_CODE_ONE, (FragmentActivity) loginHelper, this, clientInfo);
    }
}
