/*
 * Moves the shared login state machine to email or mobile login and then asks the view to redraw.
 * setLoginView must be called first, because both actions call the stored view.
 */
package com.zalritro.login.presenters;

import android.content.Context;

import app.login.LoginAction;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;

public class LoginOptionsPresenter {

    /**
     * Null until setLoginView runs; calling either continue method before then throws a
     * NullPointerException.
     */
    private LoginCallbacks loginView;

    public void continueWithEmail(Context context) {
        LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_LOGIN_WITH_EMAIL);
        loginView.onStateChanged();
    }

    public void continueWithMobile(Context context) {
        LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_LOGIN_WITH_MOBILE);
        loginView.onStateChanged();
    }

    public void setLoginView(LoginCallbacks loginView) {
        this.loginView = loginView;
    }


    void release() {

    }
}
