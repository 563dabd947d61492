/*
 * Sends a forgot-password request for an email and reacts to the result. An OK result with request
 * code two shows the server message as a long toast and, only if enabled, tells the view. Any
 * non-OK code shows the server message as an error.
 */
package com.zalritro.login.presenters;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.utilities.utils.ValidationUtils;

import views.ForgotPasswordView;

public class ForgotPasswordRequestPresenter extends BaseResponsePresenter {

    private ForgotPasswordView forgotPasswordView;

    /**
     * Off by default, so onPasswordResetSuccess runs only after enableViewCallback.
     */
    private boolean viewCallbackEnabled = false;

    public ForgotPasswordRequestPresenter(ForgotPasswordView forgotPasswordView) {
        this.context = forgotPasswordView.getContext();
        this.forgotPasswordView = forgotPasswordView;
    }

    @Override
    public void handleSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
            // OK results that carry any other request code are ignored.
            if (RequestCodes.REQUEST_CODE_TWO.equals(requestCode)) {
                ValidationUtils.showLongToast(context, responseContainer.getResMessage());
                if (viewCallbackEnabled)
                    forgotPasswordView.onPasswordResetSuccess(responseContainer);
            }
        } else {
            ValidationUtils.displayErrorMessage(context, responseContainer.getResMessage(), false);
        }
    }

    public void requestPasswordReset(String emailId, String tag) {
        Request request = LoginServiceRequestBuilder.buildForgotPasswordRequest(emailId);
        // The callback given to the service is the context cast to CallbackObject, not this
        // presenter, so the result reaches handleSuccess here only if that context passes it on;
        // the context must also be a FragmentActivity.
        LoginService.forgotPasswordService(request, RequestCodes.REQUEST_CODE_TWO, (FragmentActivity) context, (CallbackObject) context, tag);
    }

    @Override
    public void handleError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    public void enableViewCallback() {
        viewCallbackEnabled = true;
    }

    public void disableViewCallback() {
        viewCallbackEnabled = false;
    }
}
