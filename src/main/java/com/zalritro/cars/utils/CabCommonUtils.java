/*
 * Static wrappers that pass build checks, string checks, version lookups, error display and base
 * URL updates to the shared commons utilities, so cab code calls one class. Also holds preference
 * key names for depart and return dates, and clears the login SSO token through the application
 * context.
 */
package com.zalritro.cars.utils;

import android.content.Context;

import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;

public class CabCommonUtils {

    public static final String DEPART_DATE_KEY = "depart_date_key";
    public static final String RETURN_DATE_KEY = "return_date_key";

    public static String YATRA_DEPART_KEY = "depart_key";
    public static String YATRA_RETURN_KEY = "return_key";
    public static String YATRA_RETURN_DATE_LIMIT = "return_date_limit";

    public static void updateBaseURL(Context context) {
        AppCommonsConstants2.updateBaseURL(context);
    }

    public static boolean isQaBuild() {
        return CommonUtils.isQaBuild();
    }

    public static boolean isProdBuild() {
        return CommonUtils.isProdBuild();
    }

    public static boolean isNullOrEmpty(String value) {
        return CommonUtils.isNullOrEmpty(value);
    }

    public static String getAppVersionName() {
        return CommonUtils.getAppVersionName();
    }

    public static String getAppVersionCode() {
        return CommonUtils.getAppVersionCode();
    }

    public static void displayErrorMessage(final Context context, final String message, final boolean goBack) {
        CommonUtils.displayErrorMessage(context, message, goBack);
    }

    /**
     * Uses the application context from CabApplication, so a caller needs no Activity or Context
     * of its own to clear the token.
     */
    public static void clearSSo() {
        SharedPreferenceForLogin.clearSSOToken(CabApplication.getAppContext());
    }
}
