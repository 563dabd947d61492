package views;

import android.content.Context;

import com.zalritro.login.domains.LoginResponseContainer;

/**
 * Screen side of the password login of the older login screens (member login, register) driven by
 * presenters.LoginPresenter: the context the presenter works in, a finished login, and a reset of
 * the form. A screen that only shares the type (the sign-in landing screen, which logs in through
 * LoginFlowPresenter) is never handed a login result, so both callbacks are optional.
 */
public interface LoginView {

    Context getContext();

    /** The login succeeded; the response is null when it was already stored by the presenter. */
    default void onLoginSuccess(LoginResponseContainer response) {
    }

    /** The login form goes back to its empty state. */
    default void onReset() {
    }
}
