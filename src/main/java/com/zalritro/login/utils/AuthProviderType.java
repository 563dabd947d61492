package com.zalritro.login.utils;

/**
 * The login providers the login requests name in their "authProvider" parameter.
 */
public enum AuthProviderType {

    YATRA("YATRA"), GPLUS_PROVIDER("GPLUS"), TRUE_CALLER("TRUECALLER"), GSMA("GSMA");

    private final String value;

    AuthProviderType(String value) {
        this.value = value;
    }

    public String getAuthProviderTypeValue() {
        return value;
    }
}
