/*
 * Keeps one saved location-prefix string in a private preferences file; StoreLocationCharacters
 * writes it and getLocationCharacters reads it back.
 */
package com.zalritro.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalritro.appcommons.utils.SharedPreferenceUtils;

public class HolidaysSharedPreferenceUtils extends SharedPreferenceUtils {

    public static void StoreLocationCharacters(Context mContext, String locationCharacters) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("location_characters_prefs", Context.MODE_PRIVATE).edit();
        // Clearing and committing first removes every key in this file, so only the new string is
        // left; the second commit then writes it synchronously.
        editor.clear().commit();
        editor.putString("LocationCharactersKey", locationCharacters);
        editor.commit();
    }

    public static String getLocationCharacters(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("location_characters_prefs", Context.MODE_PRIVATE);
        // Returns "" when nothing has been stored yet.
        return sharedPreferences.getString("LocationCharactersKey", "");
    }
}
