/*
 * Drives the forgot-password screen of the login flow: it checks the entered email, sends the
 * reset request with this presenter as callback, and reports the outcome to the flow view. The
 * loginHelper must be the hosting login activity, because it is cast to Context, to
 * FragmentActivity and to the login activity type.
 */
package com.zalritro.login.presenters;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.newloginflow.ForgotPasswordView;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.utilities.utils.ValidationUtils;

import app.login.LoginAction;
import app.login.LoginInputError;

public class ForgotPasswordScreenPresenter extends BaseResponsePresenter {

    private LoginCallbacks loginHelper;
    private ForgotPasswordView flowView;
    // Kept apart from the inherited context, which stays unset here
    private Context hostContext;

    public ForgotPasswordScreenPresenter(LoginCallbacks loginHelper, ForgotPasswordView flowView) {
        this.loginHelper = loginHelper;
        this.flowView = flowView;
        this.hostContext = (Context) loginHelper;
    }

    @Override
    public void handleSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Success needs both status 200 and request code two from the container; anything else
        // shows the server message, including a 200 for another code.
        if (responseContainer.getResCode() == 200 && responseContainer.getRequestCode() == RequestCodes.REQUEST_CODE_TWO) {
            flowView.onForgotPasswordLinkSent();
        } else {
            flowView.showError(responseContainer.getResMessage());
        }
    }

    @Override
    public void handleError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    /**
     * The empty check runs first: null or "" gives EMPTY_EMAIL, a bad format gives INVALID_EMAIL,
     * and anything else gives NO_ERROR.
     */
    public LoginInputError validateEmail(String email) {
        LoginInputError error = LoginInputError.NO_ERROR;
        if (CommonUtils.isNullOrEmpty(email))
            error = LoginInputError.EMPTY_EMAIL;
        else if (!ValidationUtils.validateEmailID(email))
            error = LoginInputError.INVALID_EMAIL;
        return error;
    }

    public void navigateBackToLogin() {
        // The state machine is told first, then the top fragment is popped at once so the login
        // screen shows again.
        LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_TO_LOGIN_FROM_FORGOT_PASSWORD);
        ((YatraLoginActivity) loginHelper).getSupportFragmentManager().popBackStackImmediate();
    }

    public void sendForgotPasswordRequest(String enteredEmailId, String tag) {
        Request request = LoginServiceRequestBuilder.buildForgotPasswordRequest(enteredEmailId);
        // The result comes back to this presenter's handleSuccess.
        LoginService.forgotPasswordService(request, RequestCodes.REQUEST_CODE_TWO, (FragmentActivity) hostContext, this, tag);
    }
}
