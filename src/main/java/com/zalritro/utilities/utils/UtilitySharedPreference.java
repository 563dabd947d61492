/*
 * Reads and writes small values in private SharedPreferences files: the last error message, the
 * session timer state, three country-related lists stored as JSON, and RFS and payment address
 * settings. Writers use apply(), which updates the in-memory copy at once and saves to disk in the
 * background, so a getter called right after sees the new value. Each list lives in its own file
 * under the same key, so the file name alone decides which list is read. Getters return a default
 * ("", -1 or null) when nothing has been stored.
 */
package com.zalritro.utilities.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.utilities.domains.CountryCodes;

import java.lang.reflect.Type;
import java.util.List;

public class UtilitySharedPreference {
    private static final String ERROR_MSG_PREF = "error_msg";
    private static final String LAST_ERROR_MSG = "last_error_msg";

    /**
     * Same text as UtilConstants.SESSION_TIMEOUT_TIMER; here it names the file, not a key.
     */
    private static final String SESSION_TIMEOUT_TIMER ="session_timeout_timer";
    private static final String TIMEOUT_STATE ="timeout_state";
    private static final String COUNTRY_CODES_LIST_PREFS = "Country_codes_list_prefs";
    private static final String COUNTRY_ISOCODES_LIST_PREFS = "Country_isocodes_list_prefs";
    /**
     * The one key used in all three list files.
     */
    private static final String COUNTRY_CODES_KEY = "CountryCodes_key";
    private static final String COUNTRY_STATES_LIST_PREFS = "Country_states_list_prefs";


    public static void setLastErrorMessage(Context context, String lastErrorMessage) {
        SharedPreferences sharedPref = context.getSharedPreferences(ERROR_MSG_PREF, Context.MODE_PRIVATE);
        // Overwrites the previous message. Storing null removes the key, so the getter then falls
        // back to "".
        sharedPref.edit().putString(LAST_ERROR_MSG, lastErrorMessage).apply();
    }

    public static String getLastErrorMessage(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(ERROR_MSG_PREF, Context.MODE_PRIVATE);
        return sharedPref.getString(LAST_ERROR_MSG, "");
    }

    public static int getTimerState(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SESSION_TIMEOUT_TIMER, Context.MODE_PRIVATE);
        // -1 means nothing has been stored yet.
        return pref.getInt(TIMEOUT_STATE, -1);
    }

    public static void setTimerState(int requestState, Context ctx) {

        SharedPreferences pref = ctx.getSharedPreferences(SESSION_TIMEOUT_TIMER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(TIMEOUT_STATE, requestState);
        editor.apply();
    }

    /**
     * The ordinals are UNKNOWN 0, STARTED 1 and STOPPED 2, which SessionTimerUtility compares
     * broadcast states against, so reordering the constants changes what those numbers mean.
     */
    public enum SessionTimerState{
        UNKNOWN, STARTED, STOPPED
    }

    public static void storeCountryCodesData(Context ctx, List<CountryCodes> countryCodesList)
    {
        SharedPreferences pref = ctx.getSharedPreferences(COUNTRY_CODES_LIST_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        Gson gson = new Gson();
        // Each call replaces the whole list. A null list is written as the JSON text "null", and
        // an empty list as "[]".
        editor.putString(COUNTRY_CODES_KEY, gson.toJson(countryCodesList));
        editor.apply();
    }

    public static void storeCountryISOCodesData(Context ctx, List<CountryCodes> countryCodesList)
    {
        SharedPreferences pref = ctx.getSharedPreferences(COUNTRY_ISOCODES_LIST_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        Gson gson = new Gson();
        // Same format as storeCountryCodesData but in the ISO codes file, so the two lists never
        // overwrite each other.
        editor.putString(COUNTRY_CODES_KEY, gson.toJson(countryCodesList));
        editor.apply();
    }

    public static void storeStatesData(Context ctx, List<CountryCodes> countryCodesList)
    {
        SharedPreferences pref = ctx.getSharedPreferences(COUNTRY_STATES_LIST_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        Gson gson = new Gson();
        // Kept in the states file under the same key, and read back by getStatesData.
        editor.putString(COUNTRY_CODES_KEY, gson.toJson(countryCodesList));
        editor.apply();
    }

    public static List<CountryCodes> getCountryCodesData (Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(COUNTRY_CODES_LIST_PREFS, Context.MODE_PRIVATE);

        // An unset key gives "", which returns null. A stored "[]" gives an empty list and a
        // stored "null" gives null, so callers must handle both cases.
        String json = pref.getString(COUNTRY_CODES_KEY, "");
        if(json.length() > 0)
        {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds CountryCodes
            // objects rather than untyped maps.
            Type listType = new TypeToken<List<CountryCodes>>() {}.getType();
            return new Gson().fromJson(json, listType);
        }
        else
        {
            return null;
        }

    }

    public static List<CountryCodes> getCountryISOCodesData (Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(COUNTRY_ISOCODES_LIST_PREFS, Context.MODE_PRIVATE);

        // Same reading rules as getCountryCodesData, applied to the ISO codes file.
        String json = pref.getString(COUNTRY_CODES_KEY, "");
        if(json.length() > 0)
        {
            Type listType = new TypeToken<List<CountryCodes>>() {}.getType();
            return new Gson().fromJson(json, listType);
        }
        else
        {
            return null;
        }

    }

    public static List<CountryCodes> getStatesData (Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(COUNTRY_STATES_LIST_PREFS, Context.MODE_PRIVATE);

        // Same reading rules, applied to the states file.
        String json = pref.getString(COUNTRY_CODES_KEY, "");
        if(json.length() > 0)
        {
            Type listType = new TypeToken<List<CountryCodes>>() {}.getType();
            return new Gson().fromJson(json, listType);
        }
        else
        {
            return null;
        }

    }

    public static String getRfsIpAddressWithPortNumber(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE);

        // Returns "" when the value has never been set. This getter and the three below all read
        // one file, using keys from UtilConstants.
        String rfsIpAddress = pref.getString(UtilConstants.RFS_IP_WITH_PORT_NUMBER, "");
        return rfsIpAddress;
    }

    public static String getPaymentIpAddress(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE);
        String paymentIpAddress = pref.getString(UtilConstants.PAYMENT_IP_ADDRESS, "");
        return paymentIpAddress;
    }

    public static String getPaymentPort(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE);
        // The port is kept as a string, not an int, and defaults to "".
        String paymentIpAddress = pref.getString(UtilConstants.PAYMENT_PORT, "");
        return paymentIpAddress;
    }

    public static String getRfsIpAddressWithSecurePortNumber(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE);

        String rfsIpAddress = pref.getString(UtilConstants.RFS_IP_WITH_SECURE_PORT_NUMBER, "");
        return rfsIpAddress;
    }
}
