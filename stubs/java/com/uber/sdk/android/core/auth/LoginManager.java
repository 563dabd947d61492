// Stand-in for the Uber SDK's login flow (com.uber.sdk.android.core.auth.LoginManager), which no
// package registry serves. Sign-in services are not rebuilt here: login always ends, on the main
// thread, with onLoginError(UNAVAILABLE), i.e. the user is not signed in.
package com.uber.sdk.android.core.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class LoginManager {

    private final AccessTokenManager accessTokenManager;
    private final LoginCallback callback;
    private boolean authCodeFlowEnabled;

    public LoginManager(AccessTokenManager accessTokenManager, LoginCallback callback) {
        this.accessTokenManager = accessTokenManager;
        this.callback = callback;
    }

    public LoginManager setAuthCodeFlowEnabled(boolean enabled) {
        this.authCodeFlowEnabled = enabled;
        return this;
    }

    public boolean isAuthCodeFlowEnabled() {
        return authCodeFlowEnabled;
    }

    public void login(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLoginError(AuthenticationError.UNAVAILABLE);
            }
        });
    }

    /** No Uber screen is ever started, so there is no result to finish a login with. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
