/*
 * Ends the sign-up congratulations step: onContinue processes CONTINUE_FROM_SIGNUP_CONGRATULATIONS
 * on the shared state machine, then reports sign-up completion to the view.
 */
package com.zalritro.login.presenters;

import android.content.Context;

import app.login.LoginAction;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;

public class SignupCongratulationsPresenter {

    private LoginCallbacks loginView;
    private Context context;
    public SignupCongratulationsPresenter(LoginCallbacks loginView){
        this.loginView = loginView;
        // The cast requires the callbacks object to be a Context, such as the hosting activity.
        context = (Context)loginView;
    }

    public void onDetach() {
    }


    public void onContinue() {
        LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_FROM_SIGNUP_CONGRATULATIONS);
        loginView.onSignupCompleted();
    }

}
