package com.zalritro.login.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.login.LoginEntryPoint;

/**
 * Opens the app's login screen (com.zalritro.login.activities.YatraLoginActivity) from any
 * screen. A navigator is made for the page or flow that asks ("Home Page", "Hotel Flow", "Cab
 * Flow"...): that name goes to the login screen as its login category. Logins started for an
 * entry point come back to the caller's onActivityResult with the entry point's id as request
 * code; the others with the request code the caller gives. The login screen reads:
 * "launch_mode" (the LoginEntryPoint), "login_category" (the page), "target" (the intent to open
 * after login, if any), "FAST_LOGIN" and "showCheckBookingDetails".
 */
public class LoginNavigator {

    /** The login activity, named by class: the login screens come into the build with the login part. */
    public static final String LOGIN_ACTIVITY = "com.zalritro.login.activities.YatraLoginActivity";

    /**
     * The guest login screen (log in, or go on as a guest) that GUEST_LOGIN opens: it answers with
     * the GUEST_MEMBER_LOGIN / GUEST_MOBILE_LOGIN codes the booking flows read.
     */
    public static final String GUEST_LOGIN_ACTIVITY = "com.zalritro.login.activities.BaseLoginActivity";

    public static final String EXTRA_LAUNCH_MODE = "launch_mode";
    public static final String EXTRA_LOGIN_CATEGORY = "login_category";
    public static final String EXTRA_TARGET = "target";
    public static final String EXTRA_FAST_LOGIN = "FAST_LOGIN";
    public static final String EXTRA_SHOW_CHECK_BOOKING_DETAILS = "showCheckBookingDetails";

    /**
     * True once a login has been started through the navigator; the register screen then offers
     * the country code field.
     */
    public static boolean loginActive;

    private final String page;

    private LoginNavigator(String page) {
        this.page = page == null ? "" : page;
    }

    /** The login screen hands each activity result on to this listener. */
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public static LoginNavigator getInstance(String page) {
        return new LoginNavigator(page);
    }

    public static LoginNavigator create(String page) {
        return getInstance(page);
    }

    public static LoginNavigator forPage(String page) {
        return getInstance(page);
    }

    public static LoginNavigator from(String page) {
        return getInstance(page);
    }

    /** The intent that opens login for the entry point, without starting it. */
    public Intent createLoginIntent(LoginEntryPoint entryPoint, Context context) {
        Intent intent = new Intent().setClassName(context, entryPoint == LoginEntryPoint.GUEST_LOGIN ? GUEST_LOGIN_ACTIVITY : LOGIN_ACTIVITY);
        intent.putExtra(EXTRA_LOGIN_CATEGORY, page);
        if (entryPoint != null) {
            intent.putExtra(EXTRA_LAUNCH_MODE, entryPoint);
        }
        return intent;
    }

    /** Login for the entry point; the result comes back under the entry point's id. */
    public void startLoginForResult(LoginEntryPoint entryPoint, Activity activity) {
        start(activity, createLoginIntent(entryPoint, activity), entryPoint.getId());
    }

    /** Same as startLoginForResult; the screens that open login from a toggle call it so. */
    public void openLogin(LoginEntryPoint entryPoint, Activity activity) {
        startLoginForResult(entryPoint, activity);
    }

    /** Login for the entry point, then the login screen opens target. */
    public void startLoginWithTarget(LoginEntryPoint entryPoint, Activity activity, Intent target) {
        Intent intent = createLoginIntent(entryPoint, activity);
        intent.putExtra(EXTRA_TARGET, target);
        start(activity, intent, entryPoint.getId());
    }

    /** The app's own (member) login, answered under requestCode. */
    public void startYatraLoginForResult(Activity activity, int requestCode) {
        start(activity, createLoginIntent(null, activity), requestCode);
    }

    public void startLogin(Activity activity, int requestCode) {
        startYatraLoginForResult(activity, requestCode);
    }

    public void openLogin(Activity activity, int requestCode) {
        startYatraLoginForResult(activity, requestCode);
    }

    /** Member login from a fragment; fastLogin opens the short (fast) login form. */
    public void startYatraLoginFromFragment(Fragment fragment, int requestCode, boolean fastLogin) {
        Intent intent = createLoginIntent(null, fragment.requireContext());
        intent.putExtra(EXTRA_FAST_LOGIN, fastLogin);
        start(fragment, intent, requestCode);
    }

    /**
     * Login from a trips/booking screen; showCheckBookingDetails also offers looking a booking up
     * by its reference without signing in.
     */
    public void startCheckBookingLogin(Fragment fragment, int requestCode, boolean showCheckBookingDetails) {
        Intent intent = createLoginIntent(null, fragment.requireContext());
        intent.putExtra(EXTRA_SHOW_CHECK_BOOKING_DETAILS, showCheckBookingDetails);
        start(fragment, intent, requestCode);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        loginActive = true;
        activity.startActivityForResult(intent, requestCode);
    }

    private static void start(Fragment fragment, Intent intent, int requestCode) {
        loginActive = true;
        fragment.startActivityForResult(intent, requestCode);
    }
}
