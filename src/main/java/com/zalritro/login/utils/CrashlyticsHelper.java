package com.zalritro.login.utils;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.logging.DebugLog;

/**
 * Puts the login state into Crashlytics reports: who the user is and how the last login or sign-up
 * went. While Firebase is not initialised the calls are logged and dropped, so login never fails
 * on crash reporting.
 */
public class CrashlyticsHelper {

    static final String KEY_LOGIN_METHOD = "login_method";
    static final String KEY_LOGIN_STATUS = "login_status";
    static final String KEY_USER_NAME = "user_name";
    static final String KEY_USER_EMAIL = "user_email";
    static final String KEY_USER_MOBILE = "user_mobile";

    public static void initCrashlyticsForLoginUser(String loginMethod, Context context) {
        setLoginState(loginMethod, "login_success");
    }

    public static void initCrashlyticsForRegisterUser(String loginMethod, Context context) {
        setLoginState(loginMethod, "signup_success");
    }

    public static void setCrashlyticsLoginFailure(String loginMethod, Context context) {
        setLoginState(loginMethod, "login_failure");
    }

    public static void setCrashlyticsSignUpFailure(String loginMethod, Context context) {
        setLoginState(loginMethod, "signup_failure");
    }

    /**
     * The e-mail identifies the user in reports; null parts are stored as "".
     */
    public static void trackUserDetails(String firstName, String lastName, String email, String mobile) {
        FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics == null) {
            return;
        }
        crashlytics.setUserId(nonNull(email));
        crashlytics.setCustomKey(KEY_USER_NAME, (nonNull(firstName) + " " + nonNull(lastName)).trim());
        crashlytics.setCustomKey(KEY_USER_EMAIL, nonNull(email));
        crashlytics.setCustomKey(KEY_USER_MOBILE, nonNull(mobile));
    }

    private static void setLoginState(String loginMethod, String status) {
        FirebaseCrashlytics crashlytics = crashlytics();
        if (crashlytics == null) {
            return;
        }
        crashlytics.setCustomKey(KEY_LOGIN_METHOD, nonNull(loginMethod));
        crashlytics.setCustomKey(KEY_LOGIN_STATUS, status);
        crashlytics.log(status + " via " + nonNull(loginMethod));
    }

    private static FirebaseCrashlytics crashlytics() {
        try {
            return FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException e) {
            DebugLog.error("Crashlytics not available: " + e.getMessage());
            return null;
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
