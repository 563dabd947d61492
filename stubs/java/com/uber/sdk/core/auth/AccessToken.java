// Stand-in for the Uber SDK's access token (com.uber.sdk.core.auth.AccessToken), which no
// package registry serves: token, refresh token, lifetime in seconds and token type.
package com.uber.sdk.core.auth;

public class AccessToken {

    private final long expiresIn;
    private final String token;
    private final String refreshToken;
    private final String tokenType;

    public AccessToken(long expiresIn, String token, String refreshToken, String tokenType) {
        this.expiresIn = expiresIn;
        this.token = token;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
