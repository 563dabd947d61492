// Stand-in for the Uber SDK's token store (com.uber.sdk.android.core.auth.AccessTokenManager),
// which no package registry serves. No Uber sign-in happens here, so it never holds a token.
package com.uber.sdk.android.core.auth;

import android.content.Context;

import com.uber.sdk.core.auth.AccessToken;

public class AccessTokenManager {

    private final Context context;

    public AccessTokenManager(Context context) {
        this.context = context;
    }

    public AccessToken getAccessToken() {
        return null;
    }
}
