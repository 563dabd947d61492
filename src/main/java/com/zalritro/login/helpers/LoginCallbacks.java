package com.zalritro.login.helpers;

import android.os.Bundle;

/**
 * What a login screen's presenters and fragments report to the activity that hosts the login
 * flow (YatraLoginActivity, BaseLoginActivity): a finished login (with the state the next step
 * needs, or null), a finished sign-up, a cancelled social login, a received token, a state
 * change inside the flow, and a failed login (the screen of the current state is shown again).
 */
public interface LoginCallbacks {

    void onLoginCompleted(Bundle bundle);

    void onSignupCompleted();

    void onLoginCancelled();

    void onTokenReceived(String token);

    void onStateChanged();

    void onLoginFailed();
}
