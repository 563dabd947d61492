/*
 * Maps login providers to string values; getEnum searches by that value, not by the constant name,
 * and returns null for an unknown or null value.
 */
package com.zalritro.appcommons.utils;

public enum AuthProviderType {

    FACEBOOK_PROVIDER("FACEBOOK"), TWITTER_PROVIDER("TWITTER"), GPLUS_PROVIDER("GPLUS"), YATRA("YATRA");

    private String value;

    AuthProviderType(String value) {
        this.value = value;
    }

    public String getAuthProviderTypeValue() {
        return value;
    }

    public static AuthProviderType getEnum(String value) {
        for (AuthProviderType v : values())
            if (v.value.equals(value)) return v;
        return null;
    }
}
