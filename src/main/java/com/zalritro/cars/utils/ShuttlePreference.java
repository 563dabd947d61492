/*
 * Stores the shuttle user's profile as Gson JSON under the key user_profile, in a preference file
 * of the same name opened through the application context.
 */
package com.zalritro.cars.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalritro.cars.shuttle.models.UserProfile;

public class ShuttlePreference {

    private static String USER_PROFILE = "user_profile";

    public static void saveUserProfile(UserProfile userProfile) {
        SharedPreferences.Editor preferenceEditor = getEditor(USER_PROFILE);
        Gson gson = new Gson();
        String json = gson.toJson(userProfile);
        preferenceEditor.putString(USER_PROFILE, json);
        // apply updates the in-memory value at once and queues the disk write.
        preferenceEditor.apply();
    }

    public static UserProfile getUserProfile() {
        SharedPreferences preferences = getSharedPreference(USER_PROFILE);
        Gson gson = new Gson();
        // The null default makes fromJson return null, so callers get null until a profile has
        // been saved.
        String json = preferences.getString(USER_PROFILE, null);
        UserProfile userProfile = gson.fromJson(json, UserProfile.class);
        return userProfile;
    }

    private static Context getContext() {
        return CabApplication.getAppContext();
    }

    private static SharedPreferences.Editor getEditor(String name) {
        return getSharedPreference(name).edit();
    }

    public static SharedPreferences getSharedPreference(String name) {
        SharedPreferences preferences = getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences;
    }
}
