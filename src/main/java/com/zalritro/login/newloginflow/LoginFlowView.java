/*
 * Contract a login screen implements: loading indicator, signup success, home navigation, errors
 * and messages.
 */
package com.zalritro.login.newloginflow;

/**
 * View interface for login
 */

public interface LoginFlowView {

    void showLoading();

    void hideLoading();

    void showSignupSuccess();

    void goToHome();

    void showError(String message);

    void showMessage(String message);
}
