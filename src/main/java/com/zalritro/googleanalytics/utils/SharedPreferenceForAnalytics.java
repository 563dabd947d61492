/*
 * Static helpers that save and read analytics-related strings in one private SharedPreferences
 * file, each value under its own key. Every getter returns the empty string when its key is
 * absent, so callers cannot tell a never-stored value from a stored empty one. Email and phone are
 * written with commit, which writes to disk synchronously. Campaign id, client-exist flags and
 * push token use apply, which updates memory at once and queues the disk write. Only those last
 * three store methods return silently on a null context. The others, and all getters, need a
 * non-null context.
 */
package com.zalritro.googleanalytics.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceForAnalytics {

    /**
     * Every key below lives in this one file, opened with MODE_PRIVATE on every call.
     */
    public static final String ANALYTICS_PREF_FILE = "com_zalritro_base_omniture_account_pref";

    public static final String ANALYTICS_PREF_EMAIL_KEY = "com_zalritro_base_omniture_email_pref";

    public static final String ANALYTICS_PREF_PHONE_KEY = "com_zalritro_base_omniture_phone_pref";

    public static final String ANALYTICS_PREF_CAMPAIGN_ID =
        "com_zalritro_base_omniture_campaign_id";

    public static final String ANALYTICS_PREF_CLIENTEXIST_YATRA =
        "com_zalritro_base_omniture_clientexist_yatra";

    public static final String ANALYTICS_PREF_CLIENTEXIST_PRODUCT =
        "com_zalritro_base_omniture_clientexist_product";

    public static final String ANALYTICS_PREF_PUSHNOTIFICATION_TOKEN =
        "com_zalritro_base_omniture_pushnotification_token";

    /**
     * Saves the string exactly as passed and does no encryption itself. Passing null removes the
     * key, so the getter then returns "".
     */
    public static void storeEmailIdEncrypted(String emailIdEncrypted, Context activity) {
        SharedPreferences settings =
            activity.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SharedPreferenceForAnalytics.ANALYTICS_PREF_EMAIL_KEY, emailIdEncrypted);
        // commit blocks until the write finishes; its boolean success result is discarded here.
        editor.commit();
    }

    public static String  getEmaildIdEncrypted(Context activity) {

        SharedPreferences settings =
            activity.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        return settings.getString(SharedPreferenceForAnalytics.ANALYTICS_PREF_EMAIL_KEY, "");

    }

    /**
     * Same steps as the email store, but under the phone key; a null argument removes that key.
     */
    public static void storePhoneEncrypted(String phoneEncrypted, Context activity) {

        SharedPreferences settings =
            activity.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SharedPreferenceForAnalytics.ANALYTICS_PREF_PHONE_KEY, phoneEncrypted);
        editor.commit();
    }

    public static String  getPhoneNoEncrypted(Context activity) {

        SharedPreferences settings =
            activity.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        return settings.getString(SharedPreferenceForAnalytics.ANALYTICS_PREF_PHONE_KEY, "");

    }

    public static void storeCampaignId(Context context, String campaignId) {
        // A null context makes the call a silent no-op, so nothing is stored and the previous
        // value stays.
        if (context == null) {
            return;
        }
        SharedPreferences sharedPrefs =
            context.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        // apply makes the new value readable through getCampaignId at once, even before the disk
        // write completes.
        sharedPrefs.edit().putString(SharedPreferenceForAnalytics.ANALYTICS_PREF_CAMPAIGN_ID,
            campaignId).apply();
    }

    public static String getCampaignId(Context context) {

        SharedPreferences sharedPrefs =
            context.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        return sharedPrefs.getString(SharedPreferenceForAnalytics.ANALYTICS_PREF_CAMPAIGN_ID, "");
    }

    /**
     * Applies the same null-context no-op as the other apply-based stores.
     */
    public static void storeClientExist(Context context, String yatraExist, String productExist) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPrefs =
            context.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        // Each flag is written in its own edit-and-apply, so the two keys are saved independently.
        // Both values are readable in memory before the method returns.
        sharedPrefs.edit()
            .putString(SharedPreferenceForAnalytics.ANALYTICS_PREF_CLIENTEXIST_YATRA, yatraExist)
            .apply();
        sharedPrefs.edit()
            .putString(SharedPreferenceForAnalytics.ANALYTICS_PREF_CLIENTEXIST_PRODUCT, productExist)
            .apply();
    }

    /**
     * Returns "" if storeClientExist has never run or was given null for this flag.
     */
    public static String getClientExistInYatra(Context context) {

        SharedPreferences sharedPrefs =
            context.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        return sharedPrefs.getString(SharedPreferenceForAnalytics.ANALYTICS_PREF_CLIENTEXIST_YATRA,
            "");
    }

    /**
     * Reads the second flag that storeClientExist writes; it falls back to "" the same way as the
     * first.
     */
    public static String getClientExistInProduct(Context context) {

        SharedPreferences sharedPrefs =
            context.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        return sharedPrefs.getString(
            SharedPreferenceForAnalytics.ANALYTICS_PREF_CLIENTEXIST_PRODUCT, "");
    }
    public static void storePushNotificationToken(Context context, String token) {

        // Returns without storing on a null context, just as the campaign and client-exist stores
        // do.
        if (context == null) {
            return;
        }
        SharedPreferences sharedPrefs =
            context.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        sharedPrefs.edit().putString(
            SharedPreferenceForAnalytics.ANALYTICS_PREF_PUSHNOTIFICATION_TOKEN, token).apply();
    }
    /**
     * Returns "" until a token has been stored, or after a null token has removed the key.
     */
    public static String getPushNotificationToken(Context context) {

        SharedPreferences sharedPrefs =
            context.getSharedPreferences(SharedPreferenceForAnalytics.ANALYTICS_PREF_FILE,
                Context.MODE_PRIVATE);
        return sharedPrefs.getString(
            SharedPreferenceForAnalytics.ANALYTICS_PREF_PUSHNOTIFICATION_TOKEN, "");
    }
}
