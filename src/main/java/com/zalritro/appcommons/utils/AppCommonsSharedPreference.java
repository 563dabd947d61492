/*
 * Static helpers that read and write app state in Android SharedPreferences files. Plain flags,
 * counts and strings are stored directly, while objects and lists such as the app-update response,
 * country codes and passenger lists are stored as Gson JSON strings and parsed back on read.
 * Passenger data lives in one file under two keys: the list last handed to storePassengerList, and
 * a merged full list of synced and unsynced passengers that every list-editing method rewrites
 * through storeSyncAndUnSyncPaxList. Two methods also switch the process locale and resources.
 * Writes use either apply, which updates memory at once and saves to disk later, or commit, which
 * saves before returning.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.utilities.R;
import com.zalritro.utilities.domains.CountryCodes;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Static helpers over several named SharedPreferences files, all opened in private mode.
 * The string constants are the stored file and key names, so changing one leaves
 * data already on the device unread. Many unrelated flags share the COMMON_PREF_NAME file.
 */
public class AppCommonsSharedPreference {

    private static final String APP_UPDATE_PREFS = "app_update_prefs";
    private static final String APP_UPDATE_PREF_KEY = "app_update";
    /**
     * Used as a file name, not a key; the version code itself is stored under
     * APP_VERSION_CODE_PREF_KEY inside that file.
     */
    private static final String APP_PREFERENCE_KEY = "AppVersion";
    private static final String APP_VERSION_CODE_PREF_KEY = "appVersionCode";
    /**
     * Shared by promo code, notification, locale, membership, consent and several other unrelated
     * values, so a clear() on this file would wipe all of them.
     */
    private static final String COMMON_PREF_NAME = "common";
    private static final String FLIGHT_BOOKING_PREFS = "flight_booking_prefs";
    private static final String ORIGIN_NAME_PREFS = "origin_name";
    private static final String DESTINATION_NAME_PREFS = "dest_name";
    private static final String APP_LOCALE_FLIGHT = "app_locale_flight";
    // Integrity check constants.
    private static final String PAX_LIST_FILE_KEY = "pax_list_file_key";
    /**
     * Key for the list last passed to storePassengerList; it sits in the same file as
     * PAX_FULL_LIST_KEY and FIRST_TIME, so clearing the file drops all three.
     */
    private static final String PAX_LIST_KEY_ID = "pax_list_key";
    private static final String APP_INTEGRITY_FILE_KEY = "IntegrityStatus";
    /**
     * Despite the name this is a file name; the flag is stored in it under EXCEPTION_FLAG_KEY.
     */
    private static final String APP_EXCEPTION_KEY = "IntegrityExceptionFlag";
    private static final String INTEGRITY_CHECK_KEY = "deviceIntegrityCheck";
    private static final String EXCEPTION_FLAG_KEY = "isException";
    private static final String FLIGHT_REVIEW_TIME_FILE_KEY ="flight_review_time_prefs" ;
    private static final String DEPART_TIME_KEY = "departTime_key";
    private static final String DEPART_DATE_FILE_KEY = "depart_or_checkin_date_prefs";
    private static final String DEPART_DATE_KEY = "depart_or_checkin_date_key";
    private static final String ENVIRONMENT_FILE_KEY = "EnvironmentFile";
    private static final String IP_ADDRESS_CHANGE_PREF = "rfs_ip_change_prefs";
    private static final String IP_ADDRESS_KEY = "rfs_ip_with_port_number";
    private static final String IP_SECURE_ADDRESS_KEY = "rfs_ip_with_secure_port_number";
    private static final String GSMA_IP_ADDRESS_KEY = "gsma_ip";
    private static final String ENVIRONMENT_KEY = "current_environment";
    private static final String LAST_ERROR_MSG_FILE_KEY = "error_msg";
    private static final String LAST_ERROR_MSG_ID = "last_error_msg";

    // Sync constants.
    private static final String PREFERENCES_NAME = "LastSyncTime";
    /**
     * The human-readable sync time string; SYNC_TIME_MILLISECOND_VALUE holds the device clock
     * value taken when that string was saved.
     */
    private static final String SYNC_TIME_VALUE = "syncTime";
    private static final String SYNC_TIME_MILLISECOND_VALUE = "synTimeMillisecond";
    private static final String FIRST_TIME = "FIRST_TIME_PAX_SYNCED";
    public static final String MEMBER_EMAIL_PREF = "MemberEmailIds";
    private static final String MEMBER_EMAIL_SET = "emailIds";
    private static final String Added_Already = "Added_Already";
    private static final String HOTEL_UTILITY_PREFERENCE = "hotel_utility";
    private static final String COUNTRY_CODES_LIST_PREF = "Country_codes_list_prefs";
    private static final String COUNTRY_CODES_KEY = "CountryCodes_key";
    private static final String ACTIVITY_CITY_LOCATION = "activity_city_location";
    private static final String IS_CURRENT_BOOKING_HOMESTAY = "is_current_booking_homestay";
    private static final String SSR_PROMODISCOUNT = "ssr_promoDiscount";
    /**
     * Same text as SSR_PROMODISCOUNT: this one names the file and the other names the key inside
     * it.
     */
    private static final String SSR_PROMODISCOUNT_PREFERENCENAME = "ssr_promoDiscount";
    public static final String SAVE_REVIEW_PAX_DETAILS_UUID_PREF = "save_review_pax_details_uuid_prefs";
    private static final String CONTINUE_WITHOUT_PROMOCODE = "continueWithoutPromoCode";
    private static final String NOTIFICATION_OVERLAY = "notificationOverlay";
    private static final String NOTIFICATION_TOOLTIP= "notificationToolTip";
    private static final String FIRST_TIME_MESSAGE_COUNT= "first_time_msg_Count";
    private static final String IDENTITY_CARD_TALLY = "identity_card_number";
    private static final String WHATSAPP_CONSENT_TALLY = "isWhatsConsentSelected";
    private static final String SHOW_ARON_BOARD_VIEW = "showArOnBoard";
    private static final String SESSION_TIMEOUT_PAX_INFO_FILE_KEY = "session_timeout_pax_info_filename";
    private static final String PAX_LIST_INFO_KEY = "pax_list_info_key_session_timeout";
    private static final String VOICE_SEARCH_ERROR_COUNT= "voiceSearchErrorCount";

    /**
     * Key for the merged list of synced and unsynced passengers, written only through
     * storeSyncAndUnSyncPaxList.
     */
    private static final String PAX_FULL_LIST_KEY = "pax_full_list_key";

    public static final String GUEST_INFO_FILE_KEY = "guest_pax_info_filename";
    public static final String PAX_LIST_INFO_KEY_GUEST = "pax_list_info_key";
    public static final String LOGIN_VIA_TRANSACTION_FLOW = "is_login_via_transaction_flow";
    public static final String REGISTERED_FOR_PLANTINUM = "is_user_registered_for_plantinum";
    public static final String REGISTERED_FOR_PRIME = "is_yatra_prime";
    private static final String GTM_MESSAGING_SHARED_PREF = "gtm_messaging";

    public static String getSelectedPromoCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE);
        // Returns null when no promo code was ever stored.
        String storedData = preferences.getString("promoCode", null);
        return storedData;
    }

    public static void storeSelectedPromoCode(Context context, String promoCode) {
        SharedPreferences.Editor editor = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE).edit();
        editor.putString("promoCode", promoCode);
        editor.apply();
    }

    public static void storeContinueWithoutPromocodeAction(Context context, boolean isClicked) {
        SharedPreferences.Editor editor = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(CONTINUE_WITHOUT_PROMOCODE, isClicked);
        editor.apply();
    }
    public static boolean isContinueWithoutPromocodeAction(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE);
        // Defaults to false until storeContinueWithoutPromocodeAction has run.
        boolean storedData = preferences.getBoolean(CONTINUE_WITHOUT_PROMOCODE, false);
        return storedData;
    }
    public static void storeNotificationOverlay(Context context, boolean isClicked) {
        SharedPreferences.Editor editor = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(NOTIFICATION_OVERLAY, isClicked);
        editor.apply();
    }

    public static boolean showNotificationOverlay(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE);
        boolean storedData = preferences.getBoolean(NOTIFICATION_OVERLAY, false);
        return storedData;
    }
    public static void storeNotificationToolTip(Context context, boolean isClicked) {
        SharedPreferences.Editor editor = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(NOTIFICATION_TOOLTIP, isClicked);
        editor.apply();
    }
    public static boolean showNotificationToolTip(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE);
        boolean storedData = preferences.getBoolean(NOTIFICATION_TOOLTIP, false);
        return storedData;
    }
    public static void storeFirstTimeUserMessageCount(Context context,int msgCount){
        SharedPreferences.Editor editor = context.getSharedPreferences(AppCommonsSharedPreference.COMMON_PREF_NAME, context.MODE_PRIVATE).edit();
        editor.putInt(FIRST_TIME_MESSAGE_COUNT, msgCount);
        // commit writes to disk before returning, unlike the apply used by most setters here.
        editor.commit();
    }
    public static int getFirstTimeUserMessageCount(Context context) {
        // Returns 0 when no count has been stored yet.
        return context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getInt(FIRST_TIME_MESSAGE_COUNT, 0);
    }
    public static void storeAppUpdateResponse(Context context, AppUpdateResponse appUpdateResponse) {
        SharedPreferences sharedPreference = context.getSharedPreferences(APP_UPDATE_PREFS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Gson turns a null response into the JSON text "null", which getAppUpdateResponse reads
        // back as null.
        String json = gson.toJson(appUpdateResponse);
        sharedPreference.edit().putString(APP_UPDATE_PREF_KEY, json).apply();
    }

    public static AppUpdateResponse getAppUpdateResponse(Context context) {
        SharedPreferences sharedPreference = context.getSharedPreferences(APP_UPDATE_PREFS, Context.MODE_PRIVATE);
        // An empty default makes Gson return null, so callers get null when no response was ever
        // stored.
        String json = sharedPreference.getString(APP_UPDATE_PREF_KEY, "");
        return new Gson().fromJson(json, AppUpdateResponse.class);
    }

    public static void storeAppVersionCodeToSharedPref(Context context, int currentVersionCode) {
        SharedPreferences.Editor edit = context.getSharedPreferences(APP_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        edit.putInt(APP_VERSION_CODE_PREF_KEY, currentVersionCode);
        edit.apply();
    }

    public static int getAppVersionCodeFromSharedPref(Context context) {
        // 0 means no version code has been stored yet.
        return context.getSharedPreferences(APP_PREFERENCE_KEY, Context.MODE_PRIVATE).getInt(APP_VERSION_CODE_PREF_KEY, 0);
    }

    public static String getOriginName(Context context) {
        return context.getSharedPreferences(FLIGHT_BOOKING_PREFS, Context.MODE_PRIVATE).
                getString(ORIGIN_NAME_PREFS, context.getResources().getString(R.string.default_org_name));
    }

    public static String getDestinationName(Context context) {
        return context.getSharedPreferences(FLIGHT_BOOKING_PREFS, Context.MODE_PRIVATE).
                getString(DESTINATION_NAME_PREFS, context.getResources().getString(R.string.default_dest_name));
    }

    public static void setAppLocaleFlight(Context context, String localeFligt) {
        SharedPreferences.Editor edit = context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(APP_LOCALE_FLIGHT, localeFligt);
        edit.apply();
    }

    public static String getAppLocaleFlight(Context context) {
        return context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).
                getString(APP_LOCALE_FLIGHT, "en");
    }
    public static void setDeviceIntegrityToSharedPreference(Context context, boolean register) {
        SharedPreferences.Editor edit = context.getSharedPreferences(APP_INTEGRITY_FILE_KEY, Context.MODE_PRIVATE).edit();
        edit.putBoolean(INTEGRITY_CHECK_KEY, register);
        edit.apply();
    }

    public static boolean getDeviceIntegrityFromSharedPreference(Context context) {
        // Returns false both when the stored flag is false and when nothing was stored;
        // checkIntegrityKeyExistsInSharedPreference tells the two cases apart.
        return context.getSharedPreferences(APP_INTEGRITY_FILE_KEY, Context.MODE_PRIVATE).getBoolean(INTEGRITY_CHECK_KEY, false);
    }

    // Check if a key is added to sharedPreference or not.
    public static boolean checkIntegrityKeyExistsInSharedPreference(Context context) {
        if (context.getSharedPreferences(APP_INTEGRITY_FILE_KEY, Context.MODE_PRIVATE).contains(INTEGRITY_CHECK_KEY)) {
            return true;
        } else {
            return false;
        }
    }

    // Update exception flag to received value.
    public static void storeExceptionFlagToSharedPref(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_EXCEPTION_KEY, Context.MODE_PRIVATE).edit();
        editor.putBoolean(EXCEPTION_FLAG_KEY, value);
        editor.apply();
    }

    // Get the flag which tells whether an exception happened or not.
    public static boolean getExceptionFlagFromSharedPref(Context context) {
        // The default is true, so before any value is stored callers see the flag as set.
        return context.getSharedPreferences(APP_EXCEPTION_KEY, Context.MODE_PRIVATE).getBoolean(EXCEPTION_FLAG_KEY, true);
    }

    public static void storeSsrPromoDiscount(Context context, Float ssrPromoDiscount) {
        SharedPreferences preferences = context.getSharedPreferences(SSR_PROMODISCOUNT_PREFERENCENAME, Context.MODE_PRIVATE);
        // The file is emptied first so that only the new discount key remains in it.
        preferences.edit().clear().apply();
        SharedPreferences.Editor editor = preferences.edit();
        // putFloat takes a primitive, so a null Float argument throws a NullPointerException here
        // when it is unboxed.
        editor.putFloat(SSR_PROMODISCOUNT, ssrPromoDiscount);
        editor.apply();
    }

    public static Float getSsrPromoDiscount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SSR_PROMODISCOUNT_PREFERENCENAME, Context.MODE_PRIVATE);
        // Returns 0.0 when no discount has been stored.
        Float ssrPromoDiscount = preferences.getFloat(SSR_PROMODISCOUNT, 0);
        return ssrPromoDiscount;
    }

    public static String getDepartDateTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FLIGHT_REVIEW_TIME_FILE_KEY, Context.MODE_PRIVATE);
        // Returns an empty string when no depart time is stored.
        return sharedPreferences.getString(DEPART_TIME_KEY, "");
    }

    public static String getDepartOrCheckInDate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEPART_DATE_FILE_KEY, Context.MODE_PRIVATE);
        return sharedPreferences.getString(DEPART_DATE_KEY, "");
    }

    public static void storeDepartOrCheckInDate(Date startDate, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(DEPART_DATE_FILE_KEY, Context.MODE_PRIVATE).edit();
        // Empties the date file first so that only the newly formatted date stays under
        // DEPART_DATE_KEY.
        editor.clear().apply();
        // The date is stored as the text produced by AppCommonUtils.convertDateToFilterFormat,
        // which is what getDepartOrCheckInDate hands back.
        String startDateAfterFormat = AppCommonUtils.convertDateToFilterFormat(startDate);
        editor.putString(DEPART_DATE_KEY, startDateAfterFormat);
        editor.apply();
    }

    public static String getTtidOfBooking(Context context) {
        // File name and key are inline literals here rather than constants; an empty string is
        // returned when no ttid is stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences("flight_ttid_prefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("ttid", "");
    }

    public static void storeUuidFromSaveReviewAndPaxDetailsResponse(String uuid, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SAVE_REVIEW_PAX_DETAILS_UUID_PREF, Context.MODE_PRIVATE).edit();
        // The file is cleared synchronously first, so the uuid key ends up as the only entry in
        // it.
        editor.clear().commit();
        editor.putString("save_review_pax_details_uuid_key", uuid);
        editor.apply();
    }

    public static String getUuidFromSaveReviewAndPaxDetailsResponse(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_REVIEW_PAX_DETAILS_UUID_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getString("save_review_pax_details_uuid_key", "");
    }

    public static String getEnvironment(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ENVIRONMENT_FILE_KEY, Context.MODE_PRIVATE);
        // Falls back to "RFS" when no environment has been stored.
        return sharedPreferences.getString(ENVIRONMENT_KEY, "RFS");
    }

    public static void updateAppLocaleToDefault(Context context) {
        String locale = AppCommonsSharedPreference.getAppLocaleFlight(context);
        // Acts only when the stored flight locale is Hindi, compared case-insensitively; for "en"
        // or any other value nothing changes.
        if ("hi".equalsIgnoreCase(locale)) {
            Locale defaultLocale = new Locale("en", "GB");
            // Changes the JVM-wide default locale, which affects formatting everywhere in the
            // process, not only this context.
            Locale.setDefault(defaultLocale);
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(defaultLocale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.createConfigurationContext(config);
            }
            // updateConfiguration is the call that actually switches this context's resources to
            // en-GB; the stored flight locale is left as it was.
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }

    public static List<PaxDetails> getAllPassengerList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PAX_LIST_FILE_KEY, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(PAX_FULL_LIST_KEY, "");
        // Gson returns null for the empty default, so the check below turns a never-stored list
        // into an empty one.
        List<PaxDetails> paxDetailsList = gson.fromJson(json, new TypeToken<List<PaxDetails>>() {}.getType());
        // Callers can rely on a non-null list here, which the editing methods below depend on when
        // they add to or remove from the result.
        return paxDetailsList != null ? paxDetailsList : new ArrayList<>();
    }

    public static ArrayList<PaxDetails> getAllPassengerArrayList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PAX_LIST_FILE_KEY, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(PAX_FULL_LIST_KEY, "");
        // Gson builds an ArrayList for a List type, which is what lets the result be assigned to
        // an ArrayList.
        ArrayList<PaxDetails> paxDetailsList = gson.fromJson(json, new TypeToken<List<PaxDetails>>() {}.getType());
        return paxDetailsList != null ? paxDetailsList : new ArrayList<PaxDetails>();
    }

    public static List<PaxDetails> getPassengerList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PAX_LIST_FILE_KEY, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(PAX_LIST_KEY_ID, "");
        // Unlike getAllPassengerList, this returns null when nothing is stored or when the JSON
        // text "null" was stored.
        List<PaxDetails> paxDetailsList = gson.fromJson(json, new TypeToken<List<PaxDetails>>() {}.getType());
        return paxDetailsList;
    }

    /**
     * Clears the whole file, which also holds the full list and the FIRST_TIME flag, not only
     * PAX_LIST_KEY_ID.
     */
    public static void clearPassengerList(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PAX_LIST_FILE_KEY, Context.MODE_PRIVATE);
        sharedpreferences.edit().clear().apply();
    }

    private static void storeUnSyncedPassengerList(List<PaxDetails> paxDetailsList, Context context) {
        // A null or empty list leaves the stored full list untouched.
        if (paxDetailsList != null && !paxDetailsList.isEmpty()) {
            List<PaxDetails> list = new ArrayList<>();
            List<PaxDetails> fullPaxList = getAllPassengerList(context);
            for (PaxDetails paxDetails : paxDetailsList) {
                // New unsynced passengers not yet in the stored list are collected separately;
                // every other passenger lets ifFoundGetUpdatedList produce a replacement full
                // list.
                if (!paxDetails.isPaxSynced() && !paxDetails.isFoundInList(fullPaxList)) {
                    list.add(paxDetails);
                } else {
                    fullPaxList = paxDetails.ifFoundGetUpdatedList(fullPaxList);
                }
            }
            // The new unsynced passengers come first and the existing full list follows, e.g. full
            // [A], input [B new and unsynced, A] gives [B] followed by the list returned for A.
            list.addAll(fullPaxList);
            storeSyncAndUnSyncPaxList(list, context);
        }
    }

    private static void storeSyncAndUnSyncPaxList(List<PaxDetails> paxDetailsList, Context context) {
        Gson gson = new Gson();
        // The explicit list type makes Gson serialize the elements as PaxDetails.
        String json = gson.toJson(paxDetailsList, new TypeToken<List<PaxDetails>>() {
        }.getType());
        SharedPreferences sharedpreferences = context.getSharedPreferences(PAX_LIST_FILE_KEY, Context.MODE_PRIVATE);
        // Only PAX_FULL_LIST_KEY is replaced, so PAX_LIST_KEY_ID and FIRST_TIME in the same file
        // keep their values.
        sharedpreferences.edit().putString(PAX_FULL_LIST_KEY, json).apply();
    }

    public static void storePassengerList(List<PaxDetails> paxDetailsList, Context context) {
        // Merges into the full list before the raw list is saved, so both keys reflect the same
        // input.
        storeUnSyncedPassengerList(paxDetailsList, context);
        Gson gson = new Gson();
        // A null list is saved as the JSON text "null", which getPassengerList reads back as null.
        String json = gson.toJson(paxDetailsList, new TypeToken<List<PaxDetails>>() {
        }.getType());
        SharedPreferences sharedpreferences = context.getSharedPreferences(PAX_LIST_FILE_KEY, Context.MODE_PRIVATE);
        sharedpreferences.edit().putString(PAX_LIST_KEY_ID, json).apply();
    }

    //Store passenger list which came from server and are non-dummy.
    public static void storeSyncedPassengerList(List<PaxDetails> syncedPaxDetailsList, Context context) {
        // Sets FIRST_TIME before merging, so the flag is stored even if the loops below throw.
        storeFirstTime(true, context);
        List<PaxDetails> updatedFullList = new ArrayList<>();
        List<PaxDetails> fullList = AppCommonsSharedPreference.getAllPassengerList(context);
        for (PaxDetails paxDetails : fullList) {
            // Previously synced entries are dropped here and only unsynced ones are kept, so the
            // server list fully replaces the old synced part.
            if (!paxDetails.isPaxSynced())
                updatedFullList.add(paxDetails);
        }
        // Example: stored [U1, S1, S2] with server list [S3] becomes [U1, S3]; a null server list
        // throws a NullPointerException here.
        for (PaxDetails syncedPaxDetails : syncedPaxDetailsList) {
            // Marks the caller's own objects as synced, so the change is visible to the caller as
            // well.
            syncedPaxDetails.setPaxSynced(true);
            updatedFullList.add(syncedPaxDetails);
        }
        storeSyncAndUnSyncPaxList(updatedFullList, context);
    }

    //Store the time at which sync is done.
    public static void storeLastSyncTime(Context context, String timeVal) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // An empty string stores nothing, leaving both the old string and the old millisecond
        // value; a null string throws a NullPointerException.
        if (!timeVal.isEmpty()) {
            editor.putString(SYNC_TIME_VALUE, timeVal);
            // The millisecond value is the current device clock, not a value parsed from timeVal.
            editor.putLong(SYNC_TIME_MILLISECOND_VALUE, System.currentTimeMillis());
        }
        editor.apply();
    }

    public static String getLastSyncTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when no sync has been recorded.
        return prefs.getString(SYNC_TIME_VALUE, "");
    }

    public static long getLastSyncTimeMilliSecond(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        // 0 means no sync was recorded, or setLastSyncTimeMilliSecondAfterBooking reset it.
        return prefs.getLong(SYNC_TIME_MILLISECOND_VALUE, 0);
    }

    public static void setLastSyncTimeMilliSecondAfterBooking(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Resets only the millisecond value to the never-synced default of 0 and keeps the sync
        // time string.
        prefs.edit().putLong(SYNC_TIME_MILLISECOND_VALUE, 0).apply();
    }

    public static void storeFirstTime(boolean isFirstTime, Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PAX_LIST_FILE_KEY, Context.MODE_PRIVATE);
        // Shares the passenger file, so clearPassengerList also resets this flag to its false
        // default.
        sharedpreferences.edit().putBoolean(FIRST_TIME, isFirstTime).apply();
    }

    public static boolean isFirstTime(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PAX_LIST_FILE_KEY, Context.MODE_PRIVATE);
        // Returns false until storeFirstTime has written a value.
        return sharedpreferences.getBoolean(FIRST_TIME, false);
    }

    public static Set<String> getMemberEmailIds(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MEMBER_EMAIL_PREF, Context.MODE_PRIVATE);
        // The returned set may be the instance held by SharedPreferences, so a caller that wants
        // to change it should copy it first, as storeMemberEmailIds does.
        return sharedpreferences.getStringSet(MEMBER_EMAIL_SET, new HashSet<String>());
    }

    public static void storeMemberEmailIds(Context context, String sEmail) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MEMBER_EMAIL_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Copy, since the set returned by getStringSet must not be modified in place.
        Set<String> mSet = new HashSet<>(getMemberEmailIds(context));
        // A null or empty email leaves the set unchanged, and adding an address that is already
        // present has no effect because a set holds no duplicates.
        if (!AppCommonUtils.isNullOrEmpty(sEmail))
            mSet.add(sEmail);
        editor.putStringSet(MEMBER_EMAIL_SET, mSet);
        // Saved synchronously, so the updated set is on disk before the method returns.
        editor.commit();
    }

    public static void removePassengerById(long paxId, Context context) {
        List<PaxDetails> fullList = AppCommonsSharedPreference.getAllPassengerList(context);
        // getAllPassengerList never returns null, so in practice only an empty stored list skips
        // the rewrite.
        if (fullList != null && !fullList.isEmpty()) {
            for (PaxDetails paxDetails : fullList) {
                // Only synced passengers are matched by id; an unsynced passenger with the same id
                // stays in the list.
                if (paxDetails.isPaxSynced()) {
                    if (paxId == paxDetails.getPaxId()) {
                        // The loop stops right after removing, because continuing a for-each loop
                        // over a list that was just changed would throw a
                        // ConcurrentModificationException; so at most one passenger is removed.
                        fullList.remove(paxDetails);
                        break;
                    }
                }
            }
            // The list is rewritten even when no id matched, with the same content.
            storeSyncAndUnSyncPaxList(fullList, context);
        }
    }

    public static void addDummyNotification(Context context, boolean bool) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(AppCommonsSharedPreference.COMMON_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Stored in the common file alongside many other flags.
        editor.putBoolean(Added_Already, bool);
        editor.apply();
    }

    public static boolean isDummyNotificationAdded(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(AppCommonsSharedPreference.COMMON_PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to false until addDummyNotification has written a value.
        return sharedpreferences.getBoolean(Added_Already, false);
    }

    public static void removePassengerPax(PaxDetails paxDetails, Context context) {
        List<PaxDetails> fullList = AppCommonsSharedPreference.getAllPassengerList(context);
        if (fullList != null && !fullList.isEmpty()) {
            if (paxDetails.isFoundInList(fullList)) {
                // List.remove matches by equals and removes only the first equal entry.
                fullList.remove(paxDetails);
            }
            storeSyncAndUnSyncPaxList(fullList, context);
        }
    }

    /**
     * Appends to the stored full list; with no stored list, or an empty one, the passenger starts
     * the list.
     */
    public static void addPassengerPax(PaxDetails paxDetails, Context context) {
        List<PaxDetails> fullList = AppCommonsSharedPreference.getAllPassengerList(context);
        if (fullList != null) {
            fullList.add(paxDetails);
            // Only the full list is rewritten; the key written by storePassengerList is left as it
            // was.
            storeSyncAndUnSyncPaxList(fullList, context);
        }
    }

    public static void storeHomePageSyncedPassengerList(List<PaxDetails> paxList, Context context) {
        // Sets FIRST_TIME before the list is built, as storeSyncedPassengerList does.
        storeFirstTime(true, context);
        List<PaxDetails> updatedFullList = new ArrayList<>();
        // Unlike storeSyncedPassengerList, the stored list is not read, so unsynced passengers
        // already stored are dropped and the new list holds only the given passengers, each marked
        // synced.
        for (PaxDetails paxDetails : paxList) {
            paxDetails.setPaxSynced(true);
            updatedFullList.add(paxDetails);
        }
        storeSyncAndUnSyncPaxList(updatedFullList, context);
    }

    public static void storeCheckedList(List<PaxDetails> checkedPaxList, Context context) {
        List<PaxDetails> fullList = AppCommonsSharedPreference.getAllPassengerList(context);
        List<PaxDetails> updatedList = new ArrayList<>();
        for (PaxDetails paxDetails : checkedPaxList) {
            // Checked passengers found in the stored list are moved to the front with checked set,
            // e.g. stored [A, B, C] with checked [C, X] gives [C, A, B]; X is dropped because it
            // is not stored.
            if (paxDetails.isFoundInList(fullList)) {
                // List.remove matches by equals, so the stored copy is replaced by the caller's
                // object in the result.
                fullList.remove(paxDetails);
                paxDetails.setChecked(true);
                updatedList.add(paxDetails);
            }
        }
        // The remaining stored passengers keep their previous relative order after the checked
        // ones.
        updatedList.addAll(fullList);
        storeSyncAndUnSyncPaxList(updatedList, context);
    }

    public static boolean getActivityLocation(Context context) {
        return context.getSharedPreferences(HOTEL_UTILITY_PREFERENCE, Context.MODE_PRIVATE).getBoolean(ACTIVITY_CITY_LOCATION, false);
    }

    public static void storeActivityLocation(boolean isActivityAtFOrDCity, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(HOTEL_UTILITY_PREFERENCE, Context.MODE_PRIVATE).edit();
        // The whole hotel utility file is cleared first, so this also erases
        // IS_CURRENT_BOOKING_HOMESTAY; only the last written of the two flags survives.
        editor.clear().commit();
        editor.putBoolean(ACTIVITY_CITY_LOCATION, isActivityAtFOrDCity);
        editor.apply();
    }

    public static void storeCountryCodesData(Context context, List<CountryCodes> countryCodesList) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(COUNTRY_CODES_LIST_PREF, Context.MODE_PRIVATE);
        // Gson serializes the list without an explicit type token; a null list is saved as the
        // JSON text "null".
        sharedpreferences.edit().putString(COUNTRY_CODES_KEY, new Gson().toJson(countryCodesList)).apply();
    }

    public static void clearCheckedList(Context context) {
        List<PaxDetails> fullList = AppCommonsSharedPreference.getAllPassengerList(context);
        List<PaxDetails> updatedList = new ArrayList<>();
        for (PaxDetails paxDetails : fullList) {
            // Resets both the checked state and the booking mark on every stored passenger,
            // keeping the list order.
            paxDetails.setChecked(false);
            paxDetails.markPaxForBooking(false);
            updatedList.add(paxDetails);
        }
        storeSyncAndUnSyncPaxList(updatedList, context);
    }

    public static void storeIfCurrentBookingisHomeStay(boolean isHotelStay, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(HOTEL_UTILITY_PREFERENCE, Context.MODE_PRIVATE).edit();
        // Clearing the hotel utility file here erases ACTIVITY_CITY_LOCATION as well, mirroring
        // storeActivityLocation.
        editor.clear().commit();
        editor.putBoolean(IS_CURRENT_BOOKING_HOMESTAY, isHotelStay);
        editor.apply();
    }

    public static boolean getIfCurrentBookingisHomeStay(Context context) {
        // Defaults to false, including after storeActivityLocation has cleared the file.
        return context.getSharedPreferences(HOTEL_UTILITY_PREFERENCE, Context.MODE_PRIVATE).getBoolean(IS_CURRENT_BOOKING_HOMESTAY, false);
    }

    public static boolean isUserRegisterForPlantinum(Context context) {
        // Defaults to false until updateRgisterForPlantinum stores a value.
        return context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getBoolean(REGISTERED_FOR_PLANTINUM, false);
    }

    public static boolean isYatraPrime(Context context) {
        // Defaults to false until storeYatraPrimeFlag stores a value.
        return context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getBoolean(REGISTERED_FOR_PRIME, false);
    }

    public static boolean isLoginViaTransactionFlow(Context context) {
        return context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getBoolean(LOGIN_VIA_TRANSACTION_FLOW, false);
    }

    public static void storeLoginViaTransactionFlowSharedPref(Context context, boolean isLoginViaTransactionFlow) {
        SharedPreferences.Editor edit = context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(LOGIN_VIA_TRANSACTION_FLOW, isLoginViaTransactionFlow);
        // Saved synchronously so later reads in the login flow see the new value.
        edit.commit();
    }

    public static void updateRgisterForPlantinum(Context context, boolean isRegistered) {
        SharedPreferences.Editor edit = context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(REGISTERED_FOR_PLANTINUM, isRegistered);
        edit.commit();
    }

    public static void storeYatraPrimeFlag(Context context, boolean isRegistered) {
        SharedPreferences.Editor edit = context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(REGISTERED_FOR_PRIME, isRegistered);
        // commit, as with the other membership flags, writes before returning.
        edit.commit();
    }

    public static boolean isArOnBoardViewVisible(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE);
        // Defaults to false, so the view is treated as hidden until updateArOnBoardView stores
        // true.
        boolean isArOnBoardViewVisible = preferences.getBoolean(SHOW_ARON_BOARD_VIEW, false);
        return isArOnBoardViewVisible;
    }

    public static void updateArOnBoardView(Context context, boolean isArOnBoardViewVisible) {
        SharedPreferences.Editor editor = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(SHOW_ARON_BOARD_VIEW, isArOnBoardViewVisible);
        editor.commit();
    }

    public static void clearSavePaxInfoForSessionTimeout(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(SESSION_TIMEOUT_PAX_INFO_FILE_KEY, Context.MODE_PRIVATE);
        // Empties the session-timeout file, after which getPaxInfoForSessionTimeout returns null.
        sharedpreferences.edit().clear().apply();
    }

    public static void savePaxInfoForSessionTimeout(Context context, ArrayList<PaxDetails> paxDetailsList) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(SESSION_TIMEOUT_PAX_INFO_FILE_KEY, Context.MODE_PRIVATE);
        // In a single edit the clear is done before the put whatever their order, so the new list
        // survives and any other keys in the file are removed.
        sharedpreferences.edit().clear().putString(PAX_LIST_INFO_KEY, new Gson().toJson(paxDetailsList, new TypeToken<ArrayList<PaxDetails>>() {
        }.getType())).apply();
    }

    public static ArrayList<PaxDetails> getPaxInfoForSessionTimeout(Context context) {

        SharedPreferences sharedpreferences = context.getSharedPreferences(SESSION_TIMEOUT_PAX_INFO_FILE_KEY, Context.MODE_PRIVATE);
        try {

            // A missing key gives a null string, which Gson turns into null, so null is returned
            // both when nothing was saved and, through the catch below, when the stored text does
            // not parse.
            ArrayList<PaxDetails> session_pax_list = new Gson().fromJson(sharedpreferences.getString(PAX_LIST_INFO_KEY, null), new TypeToken<ArrayList<PaxDetails>>() {
            }.getType());
            return session_pax_list;

        } catch (Exception e) {
            return null;
        }
    }

    public static void storeGtmMessagingSharedPref(Context context, String gtmMsg) {
        SharedPreferences.Editor edit = context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(GTM_MESSAGING_SHARED_PREF, gtmMsg);
        edit.commit();
    }

    public static String getGtmMessagingSharedPref(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE);
        // Returns null when no message is stored or after clearGtmMessagingSharedPref has run.
        String gtmMsg = preferences.getString(GTM_MESSAGING_SHARED_PREF, null);
        return gtmMsg;
    }

    public static void clearGtmMessagingSharedPref(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        // Putting null for a string removes the key, so the getter falls back to its null default.
        edit.putString(GTM_MESSAGING_SHARED_PREF, null);
        edit.commit();
    }

    public static void storeIdentityCardNumber(Context context, String cardNumber) {
        SharedPreferences.Editor edit = context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(IDENTITY_CARD_TALLY, cardNumber);
        edit.apply();
    }

    public static String getIdentityCardNumber(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE);
        // Returns null when no card number has been stored.
        String cardNumber = preferences.getString(IDENTITY_CARD_TALLY, null);
        return cardNumber;
    }

    public static String isWhatsappConsentSelected(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(COMMON_PREF_NAME, context.MODE_PRIVATE);
        // The consent value is a string, not a boolean; an empty string means nothing has been
        // stored.
        String gtmMsg = preferences.getString(WHATSAPP_CONSENT_TALLY, "");
        return gtmMsg;
    }

    public static void updateWhatsappConsent(Context context, String gtmMsg) {
        SharedPreferences.Editor edit = context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(WHATSAPP_CONSENT_TALLY, gtmMsg);
        edit.apply();
    }

    public static void updateRFSUrl(Context context, String rfsIpAddress, String rfsSecureIpAddress, String paymentUrl, String paymentPort, String gsmaIpAddress) {
        SharedPreferences preferences = context.getSharedPreferences(IP_ADDRESS_CHANGE_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // All five values are written in one editor and applied together; a null argument removes
        // its key instead of storing a value.
        editor.putString(IP_ADDRESS_KEY, rfsIpAddress);
        editor.putString(IP_SECURE_ADDRESS_KEY, rfsSecureIpAddress);
        // The payment keys are inline literals in the same file as the RFS and GSMA addresses.
        editor.putString("payment_ip_address", paymentUrl);
        editor.putString("payment_port", paymentPort);
        editor.putString(GSMA_IP_ADDRESS_KEY, gsmaIpAddress);
        editor.apply();
    }

    public static String getRfsIpAddressWithPortNumber(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IP_ADDRESS_CHANGE_PREF, Context.MODE_PRIVATE);
        // Returns an empty string when no address has been stored.
        return sharedPreferences.getString(IP_ADDRESS_KEY, "");
    }

    public static String getRfsIpAddressWithSecurePortNumber(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IP_ADDRESS_CHANGE_PREF, Context.MODE_PRIVATE);
        // Returns an empty string when no secure address has been stored.
        return sharedPreferences.getString(IP_SECURE_ADDRESS_KEY, "");
    }

    public static void storeVoiceSearchErrorCount(Context context, int voiceSearchStart) {
        SharedPreferences.Editor edit = context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt(VOICE_SEARCH_ERROR_COUNT, voiceSearchStart);
        // Saved synchronously so the count is on disk before the method returns.
        edit.commit();
    }
    public static int getVoiceSearchErrorCount(Context context) {
        // Returns 0 when no count has been stored.
        return context.getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getInt(VOICE_SEARCH_ERROR_COUNT, 0);
    }

    public static void updateAppLocaleToHindi(Context context) {
        // Unlike updateAppLocaleToDefault this always applies and does not store "hi" in the
        // flight locale, so updateAppLocaleToDefault resets it only if setAppLocaleFlight was also
        // given "hi".
        Locale defaultLocale = new Locale("hi");
        Locale.setDefault(defaultLocale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(defaultLocale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.createConfigurationContext(config);
        }
        // updateConfiguration is what switches this context's resources to Hindi; the default
        // locale change above affects the whole process.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static void savePaxInfo(Context context, List<PaxDetails> paxDetails) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(GUEST_INFO_FILE_KEY, Context.MODE_PRIVATE);
        // Clears the guest file and writes the list in one edit, so only the latest guest list
        // remains.
        sharedpreferences.edit().clear().putString(PAX_LIST_INFO_KEY_GUEST, new Gson().toJson(paxDetails, new TypeToken<ArrayList<PaxDetails>>() {
        }.getType())).apply();
    }

    public static ArrayList<PaxDetails> getGuestPaxInfo(Context context) {

        SharedPreferences sharedpreferences = context.getSharedPreferences(GUEST_INFO_FILE_KEY, Context.MODE_PRIVATE);
        try {

            // Returns null when no guest list was saved, when the JSON text "null" was saved, or
            // when the stored text fails to parse.
            ArrayList<PaxDetails> pax_list = new Gson().fromJson(sharedpreferences.getString(PAX_LIST_INFO_KEY_GUEST, null), new TypeToken<ArrayList<PaxDetails>>() {
            }.getType());
            return pax_list;

        } catch (Exception e) {
            return null;
        }
    }
    public static String getLastErrorMessage(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(
                LAST_ERROR_MSG_FILE_KEY, Context.MODE_PRIVATE);
        // Returns an empty string when no error message has been recorded.
        return prefs.getString(LAST_ERROR_MSG_ID, "");
    }

    public static void setLastErrorMessage(Context context, String errorMessage) {

        // A null message removes the key, after which the getter returns an empty string.
        context.getSharedPreferences(LAST_ERROR_MSG_FILE_KEY, Context.MODE_PRIVATE).edit()
        .putString(LAST_ERROR_MSG_ID, errorMessage).apply();
    }

    public static String getGsmaIp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(IP_ADDRESS_CHANGE_PREF, Context.MODE_PRIVATE);
        // Returns an empty string until updateRFSUrl has stored a GSMA address.
        return sharedPreferences.getString(GSMA_IP_ADDRESS_KEY, "");
    }

}
