// Stand-in for the Uber SDK's login callback (com.uber.sdk.android.core.auth.LoginCallback),
// which no package registry serves.
package com.uber.sdk.android.core.auth;

import com.uber.sdk.core.auth.AccessToken;

public interface LoginCallback {
    void onLoginCancel();

    void onLoginError(AuthenticationError error);

    void onLoginSuccess(AccessToken accessToken);

    void onAuthorizationCodeReceived(String authorizationCode);
}
