/*
 * Turns screen events from the login flow into LoginStateMachine actions, then asks the callbacks
 * to react to the new state.
 */
package com.zalritro.login.newloginflow;

import app.login.LoginAction;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;

/**
 * Each handler records its action on LoginStateMachine first, then calls onStateChanged on the
 * callbacks given at construction.
 */
public class LoginActionHandler {

    /**
     * Shared by all three handlers and never null-checked, so a null here throws only after
     * processAction has already run.
     */
    private LoginCallbacks loginCallbacks;

    public LoginActionHandler(LoginCallbacks loginCallbacks){
        this.loginCallbacks = loginCallbacks;
    }

    public void onForgotPasswordClick() {
        LoginStateMachine.getInstance().processAction(LoginAction.FORGOT_PASSWORD_BUTTON_CLICK);
        loginCallbacks.onStateChanged();
    }

    public void onSubmitMissingMobileClick() {
        LoginStateMachine.getInstance().processAction(LoginAction.SUBMIT_CLICK_FROM_MOBILE_MISSING_SCREEN);
        loginCallbacks.onStateChanged();
    }

    public void onMobileLoggedIn(){
        LoginStateMachine.getInstance().processAction(LoginAction.VIA_MOBILE_LOGGED_IN);
        loginCallbacks.onStateChanged();
    }
}
