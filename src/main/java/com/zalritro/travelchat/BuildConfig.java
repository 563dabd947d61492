package com.zalritro.travelchat;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zalritro.ar";
    public static final String FLAVOR = "prod";
}
