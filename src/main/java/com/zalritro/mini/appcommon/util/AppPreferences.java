/*
 * Static helpers that read and write small values in several separate private SharedPreferences
 * files, one file per concern, each found by a file-name constant and a key constant. Every getter
 * opens its file on each call and falls back to a default when nothing is stored: "", a string
 * resource, "RFS", 0 or an empty set. The sync-time file holds a paired string and millisecond
 * value that setSyncTime writes together and resetSyncTime only partly undoes. Most writers use
 * asynchronous apply(); addMemberEmailId and the clear step in setSaveReviewPaxUuid use
 * synchronous commit().
 */
package com.zalritro.mini.appcommon.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zalritro.utilities.R;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AppPreferences {

    /**
     * Each *_PREFS constant names its own SharedPreferences file and each *_KEY constant names an
     * entry inside it, so a value is only found when both constants of the same pair are used
     * together.
     */
    private static final String FLIGHT_REVIEW_TIME_PREFS = "flight_review_time_prefs";
    private static final String FLIGHT_DEPART_TIME_KEY = "departTime_key";
    private static final String DEPART_OR_CHECKIN_DATE_PREFS = "depart_or_checkin_date_prefs";
    private static final String DEPART_OR_CHECKIN_DATE_KEY = "depart_or_checkin_date_key";

    // ////////////// save last errorMsg preference
    private static final String ERROR_MSG_PREFS = "error_msg";
    private static final String ERROR_MSG_KEY = "last_error_msg";
    // ////////////// save last errorMsg preference

    // ////////////////Flight shared prefrences////////////
    private static final String FLIGHT_TTID_PREFS = "flight_ttid_prefs";
    private static final String FLIGHT_TTID_KEY = "ttid";

    /**
     * Origin and destination names share this one file under two different keys.
     */
    private static final String FLIGHT_BOOKING_PREFS = "flight_booking_prefs";
    private static final String FLIGHT_BOOKING_DEST_NAME = "dest_name";
    private static final String FLIGHT_BOOKING_ORIGIN_NAME = "origin_name";

    private static final String ENV_SHARED_PREF = "EnvironmentFile";
    private static final String ENV_KEY = "current_environment";

    // ////////////// RFS address change review preferences
    private static final String RFS_IP_CHANGE_PREFS = "rfs_ip_change_prefs";
    /**
     * Both RFS address entries live in the same file and are written together by
     * setRfsIpAddresses.
     */
    private static final String RFS_IP_NUMBER_KEY = "rfs_ip_with_port_number";
    private static final String RFS_SECURE_IP_NUMBER_KEY = "rfs_ip_with_secure_port_number";
    // ////////////// RFS address change preferences

    private static final String LAST_SYNC_TIME = "LastSyncTime";
    /**
     * The LAST_SYNC_TIME file keeps a display string under syncTime and a wall-clock millisecond
     * stamp under synTimeMillisecond.
     */
    private static final String LAST_SYNC_TIME_KEY = "syncTime";
    private static final String LAST_SYNC_TIME_MILLI_SECOND = "synTimeMillisecond";

    private static final String SAVE_REVIEW_PAX_DETAILS_UUID_PREFS = "save_review_pax_details_uuid_prefs";
    private static final String SAVE_REVIEW_PAX_DETAILS_UUID_KEY = "save_review_pax_details_uuid_key";

    private static final String MEMBER_EMAIL_IDS = "MemberEmailIds";
    private static final String MEMBER_EMAIL_ID_SET = "emailIds";

    private static final String FLIGHT_PAX_LIST = "pax_list_file_key";


    /**
     * Returns "" when no depart time has been stored, so callers must treat an empty string as
     * "not set".
     */
    public static String getDepartTime(Context _context) {
        SharedPreferences departTimePrefs = _context.getSharedPreferences(FLIGHT_REVIEW_TIME_PREFS, Context.MODE_PRIVATE);
        return departTimePrefs.getString(FLIGHT_DEPART_TIME_KEY, "");
    }

    public static String getDepartOrCheckinDate(Context _context) {
        SharedPreferences departTimePrefs = _context.getSharedPreferences(DEPART_OR_CHECKIN_DATE_PREFS, Context.MODE_PRIVATE);
        return departTimePrefs.getString(DEPART_OR_CHECKIN_DATE_KEY, "");
    }

    public static String getDestName(Context _context) {
        SharedPreferences flightPrefs = _context.getSharedPreferences(FLIGHT_BOOKING_PREFS, Context.MODE_PRIVATE);
        // The fallback is read from resources on every call, so it follows the current resource
        // configuration rather than being fixed at first use.
        return flightPrefs.getString(FLIGHT_BOOKING_DEST_NAME, _context.getResources().getString(R.string.default_dest_name));
    }

    public static String getCurrentEnvironment(Context _context) {
        SharedPreferences environmentPrefs = _context.getSharedPreferences(ENV_SHARED_PREF, Context.MODE_PRIVATE);
        // With nothing stored, the environment reads as "RFS".
        return environmentPrefs.getString(ENV_KEY, "RFS");
    }

    public static String getOriginName(Context _context) {
        SharedPreferences flightPrefs = _context.getSharedPreferences(FLIGHT_BOOKING_PREFS, Context.MODE_PRIVATE);
        return flightPrefs.getString(FLIGHT_BOOKING_ORIGIN_NAME, _context.getResources().getString(R.string.default_org_name));
    }

    public static String getLastErrorMsg(Context _context) {
        SharedPreferences errorMsgPrefs = _context.getSharedPreferences(ERROR_MSG_PREFS, Context.MODE_PRIVATE);
        return errorMsgPrefs.getString(ERROR_MSG_KEY, "");
    }

    public static String getRfsIpWithPort(Context context) {
        SharedPreferences rfsIpPrefs = context.getSharedPreferences(RFS_IP_CHANGE_PREFS, Context.MODE_PRIVATE);
        return rfsIpPrefs.getString(RFS_IP_NUMBER_KEY, "");
    }

    public static String getRfsIpWithSecurePort(Context context) {
        SharedPreferences rfsIpSecurePrefs = context.getSharedPreferences(RFS_IP_CHANGE_PREFS, Context.MODE_PRIVATE);
        return rfsIpSecurePrefs.getString(RFS_SECURE_IP_NUMBER_KEY, "");
    }


    public static String getTtid(Context _context) {
        SharedPreferences ttidPrefs = _context.getSharedPreferences(FLIGHT_TTID_PREFS, Context.MODE_PRIVATE);
        return ttidPrefs.getString(FLIGHT_TTID_KEY, "");
    }

    public static void setLastErrorMsg(Context _context, String errorMsg) {
        SharedPreferences lastErrorMsgPrefs = _context.getSharedPreferences(ERROR_MSG_PREFS, Context.MODE_PRIVATE);
        Editor editor = lastErrorMsgPrefs.edit();
        // apply() writes asynchronously, so the new message is visible in memory at once but may
        // not yet be on disk.
        editor.putString(ERROR_MSG_KEY, errorMsg).apply();
    }

    public static void resetSyncTime(Context context) {
        SharedPreferences lastSyncTimePreferences = context.getSharedPreferences(LAST_SYNC_TIME,
                Context.MODE_PRIVATE);
        Editor editor = lastSyncTimePreferences.edit();
        // Only the millisecond stamp is zeroed; the stored sync string stays, so getSyncTime still
        // returns the old text while getSyncTimeMillis returns 0, the same value as never having
        // synced.
        editor.putLong(LAST_SYNC_TIME_MILLI_SECOND, 0).apply();
    }

    public static String getSyncTime(Context context) {
        SharedPreferences lastSyncTimePreferences = context.getSharedPreferences(LAST_SYNC_TIME,
                Context.MODE_PRIVATE);
        return lastSyncTimePreferences.getString(LAST_SYNC_TIME_KEY, "");
    }

    public static long getSyncTimeMillis(Context context) {
        SharedPreferences lastSyncTimePreferences = context.getSharedPreferences(LAST_SYNC_TIME,
                Context.MODE_PRIVATE);
        return lastSyncTimePreferences.getLong(LAST_SYNC_TIME_MILLI_SECOND, 0);
    }

    public static Set<String> getMemberEmailIds(Context context) {
        SharedPreferences lastSyncTimePreferences = context.getSharedPreferences(MEMBER_EMAIL_IDS,
                Context.MODE_PRIVATE);
        // When no set is stored, a fresh empty HashSet is returned instead of null.
        return lastSyncTimePreferences.getStringSet(MEMBER_EMAIL_ID_SET, new HashSet<String>());
    }

    public static void setDepartOrCheckinDate(Date date, Context _context) {
        SharedPreferences departTimePrefs = _context.getSharedPreferences(DEPART_OR_CHECKIN_DATE_PREFS, Context.MODE_PRIVATE);
        Editor editor = departTimePrefs.edit();
        // The clear is applied first, so after the second apply the date key is the only entry
        // left in this file.
        editor.clear().apply();
        editor.putString(DEPART_OR_CHECKIN_DATE_KEY, AppUtils.formatIsoDateTimeNoSeconds(date));
        editor.apply();
    }

    public static void setSyncTime(Context context, String syncTime) {
        SharedPreferences lastSyncTimePreferences = context.getSharedPreferences(LAST_SYNC_TIME,
                Context.MODE_PRIVATE);
        Editor editor = lastSyncTimePreferences.edit();
        // An empty syncTime leaves both stored values untouched, and the apply() below then has
        // nothing to write; a null syncTime throws NullPointerException here.
        if (!syncTime.isEmpty()) {
            editor.putString(LAST_SYNC_TIME_KEY, syncTime);
            // The millisecond stamp is the device clock at the moment of saving, not a value
            // parsed from syncTime.
            editor.putLong(LAST_SYNC_TIME_MILLI_SECOND, System.currentTimeMillis());
        }
        editor.apply();
    }

    public static void addMemberEmailId(Context context, String emailId) {
        SharedPreferences lastSyncTimePreferences = context.getSharedPreferences(MEMBER_EMAIL_IDS,
                Context.MODE_PRIVATE);
        Editor editor = lastSyncTimePreferences.edit();
        // copy, since the set returned by getStringSet must not be modified
        Set<String> emailIds = new HashSet<>(getMemberEmailIds(context));
        if (!ValidationUtils.isNullOrEmpty(emailId)) {
            emailIds.add(emailId);
        }
        editor.putStringSet(MEMBER_EMAIL_ID_SET, emailIds);
        // commit() writes synchronously, so a getMemberEmailIds call right after this sees the new
        // id; adding an id that is already stored leaves the set unchanged.
        editor.commit();
    }

    public static void clearPaxList(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences(FLIGHT_PAX_LIST,
                Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        // clear() removes every entry in the pax list file, whatever keys it holds.
        editor.clear();
        editor.apply();
    }


    public static String getSaveReviewPaxUuid(Context _context) {
        SharedPreferences saveReviewPaxUuidPrefs = _context.getSharedPreferences(SAVE_REVIEW_PAX_DETAILS_UUID_PREFS, Context.MODE_PRIVATE);
        return saveReviewPaxUuidPrefs.getString(SAVE_REVIEW_PAX_DETAILS_UUID_KEY, "");
    }

    public static void setSaveReviewPaxUuid(String uuid, Context _context) {

        SharedPreferences departTimePrefs = _context.getSharedPreferences(SAVE_REVIEW_PAX_DETAILS_UUID_PREFS, Context.MODE_PRIVATE);
        Editor editor = departTimePrefs.edit();
        // The clear is committed synchronously before the put, so the uuid ends up as the only
        // entry in this file.
        editor.clear().commit();
        editor.putString(SAVE_REVIEW_PAX_DETAILS_UUID_KEY, uuid);
        editor.apply();
    }

    public static void setRfsIpAddresses(Context context, String rfsIp, String rfsSecureIp) {
        SharedPreferences rfsIpPrefs = context.getSharedPreferences(RFS_IP_CHANGE_PREFS, Context.MODE_PRIVATE);
        Editor editor = rfsIpPrefs.edit();
        editor.putString(RFS_IP_NUMBER_KEY, rfsIp);
        editor.putString(RFS_SECURE_IP_NUMBER_KEY, rfsSecureIp);
        // Both addresses are written in one apply(), so a reader never sees one address updated
        // without the other.
        editor.apply();
    }
}
