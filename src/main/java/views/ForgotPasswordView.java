package views;

import android.content.Context;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Screen side of the older forgot-password screen driven by presenters.ForgotPasswordRequestPresenter:
 * a progress state and the reset link sent.
 */
public interface ForgotPasswordView {

    Context getContext();

    void showProgress();

    void onPasswordResetSuccess(ResponseContainer response);
}
