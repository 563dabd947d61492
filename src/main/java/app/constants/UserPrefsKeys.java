/*
 * String names for two preference stores and for one user profile key.
 */
package app.constants;

public class UserPrefsKeys {
    public static final String userProfilePrefs = "user_profile_prefs";
    public static final String appUpdatePrefs = "app_update_prefs";
    public static final String userProfileKey = "user_profile_key";
}
