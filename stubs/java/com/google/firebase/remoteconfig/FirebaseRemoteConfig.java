// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig):
// firebase-config is not served. A small in-memory config store holding the defaults the app
// (or a test) sets and the settings. The service's values are set outside the app, by a setting
// on the device: the preferences file "remote_config_values" (each entry a key and its value, as
// the app's server address is set in "rfs_ip_change_prefs"). A fetch reads that setting and
// activates its values, which are then served over the defaults; without the setting a fetch
// brings nothing and the defaults stay in effect.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    /** The preferences file of the device's setting that holds the service's values. */
    public static final String VALUES_SETTING = "remote_config_values";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Replaces every default with the given ones; values are kept as text. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (this) {
            defaults.clear();
            if (defaultsMap != null) {
                for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                    if (entry.getValue() != null) {
                        defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        synchronized (this) {
            settings = configSettings;
        }
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /**
     * Fetches the values of the device's setting and activates them; completes with whether that
     * changed any active value. Without the setting no value is active and the defaults apply.
     */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        Context context = application();
        if (context != null) {
            for (Map.Entry<String, ?> entry : context.getSharedPreferences(VALUES_SETTING, Context.MODE_PRIVATE).getAll().entrySet()) {
                fetched.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        synchronized (this) {
            boolean changed = !fetched.equals(activated);
            activated.clear();
            activated.putAll(fetched);
            return Tasks.forResult(changed);
        }
    }

    /** The value activated for key, else its default, or "" when there is none. */
    public synchronized String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    /** The running application: getInstance takes no context (the service's library reads it from its Firebase app). */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
