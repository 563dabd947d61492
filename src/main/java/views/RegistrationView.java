package views;

import android.content.Context;

import com.zalritro.login.domains.RegisterResponseContainer;

/**
 * Screen side of the older register screen driven by presenters.RegistrationPresenter.
 */
public interface RegistrationView {

    Context getContext();

    void onRequestStarted();

    void onRequestFinished();

    void onRegisterSuccess(RegisterResponseContainer response);
}
