/*
 * Reports login-screen analytics events. Each method fills a new map with the same fixed product
 * and screen keys, adds a method label of its own plus the caller's category and action, and hands
 * the map to AnalyticsDispatcher.dispatchUserProperties. The methods keep no state and may be
 * called in any order. Two of them also add an event label taken from a fingerprint-setting flag.
 */
package com.zalritro.login.utils;

import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;
import java.util.Map;

public class LoginTracker {
    /**
     * The category and action are passed through unchanged, and null is stored as a null value.
     * The other keys are constants, so all events from this page share the same product and
     * activity values.
     */
    public static void trackAutofillViaTruecaller(String category, String action) {
        HashMap<String, Object> objectMap = new HashMap<>();
        // These first two keys are repeated word for word in every method. Changing one means
        // changing all of them so the events still group together.
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        // The "method_name" value is the only thing that tells these events apart from the others
        // sent from this page.
        objectMap.put("method_name", "Autofill via Truecaller");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }

    public static void trackCheckBookingDetails(String category, String action) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        objectMap.put("method_name", "Check Bookings Details");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }

    public static void trackForgotPassword(String category, String action) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        objectMap.put("method_name", "Forget Password");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }

    /**
     * Paired with trackShowPassword; the two differ only in their "method_name" text.
     */
    public static void trackHidePassword(String category, String action) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        objectMap.put("method_name", "Hide Password");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }



    public static void trackLoginPrivacyPolicy(String category, String action) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        objectMap.put("method_name", "Privacy Policy Click");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }



    public static void trackLoginTermsAndConditions(String category, String action) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        objectMap.put("method_name", "T&C Click");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }



    /**
     * Unlike most methods here, this one adds an "eventLabel" key based on the fingerprint flag.
     */
    public static void trackLoginUsingYatra(String category, String action, boolean enableFingerPrint) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        objectMap.put("method_name", "Login To Tripora");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        // true gives the "checked" label and false gives the "Unchecked" label. The two texts
        // differ in capital letters, so anything that matches on them must match case exactly.
        if (enableFingerPrint) {
            objectMap.put("eventLabel", "Enable Fingerprint checked");
        } else {
            objectMap.put("eventLabel", "Enable Fingerprint Unchecked");
        }
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }



    public static void trackLoginWithFacebook(String category, String action) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        objectMap.put("method_name", "Facebook Login");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }

    public static void trackRegisterClick(String category, String action) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        objectMap.put("method_name", "Register With Tripora Click");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }

    public static void trackShowPassword(String category, String action) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        objectMap.put("method_name", "Show Password");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }



    /**
     * Uses the same fingerprint label rule as the login event, with a registration "method_name"
     * instead.
     */
    public static void trackSuccessfulRegistrationWithYatra(String category, String action, boolean enableFingerPrint) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("prodcut_name", "Common");
        objectMap.put("activity_name", "LoginCommonPage");
        objectMap.put("method_name", "Registration Successful");
        objectMap.put("eventCategory", category);
        objectMap.put("eventAction", action);
        if (enableFingerPrint) {
            objectMap.put("eventLabel", "Enable Fingerprint checked");
        } else {
            objectMap.put("eventLabel", "Enable Fingerprint Unchecked");
        }
        // The map is built fresh on each call, so no label from an earlier event carries over into
        // this one.
        AnalyticsDispatcher.dispatchUserProperties(objectMap);
    }

}
