/*
 * Holds one shared FirebaseRemoteConfig in a static field, created on first use by getTag or sync.
 * getDefaults supplies the values used until a fetch activates server values. getTag reads a
 * string parameter. sync applies a minimum fetch interval, then fetches and activates, logging the
 * outcome. The fetch interval is applied only when sync is the first call to create the instance;
 * if getTag runs first, sync finds the field non-null and skips the settings block.
 */
package com.zalritro.utilities.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class FirebaseRemoteConfigSingleton {

    /**
     * Shared by getTag and sync. It stays null until one of them runs, and whichever runs first
     * decides whether the custom fetch settings are applied.
     */
    public static FirebaseRemoteConfig firebaseRemoteConfig;


    /**
     * Builds a new map on each call. Keys come from RemoteConfigKey where a constant exists and
     * are string literals otherwise. Enabled flags are stored as the string "1", so readers using
     * getTag compare strings rather than booleans.
     */
    public static HashMap<String, Object> getDefaults() {
        HashMap<String, Object> defaultConfigMap = new HashMap<>();
        // The default line-of-business order is eight comma-separated names, which callers split
        // themselves.
        defaultConfigMap.put(RemoteConfigKey.Base.KEY_LOB_RANK, "Flight,Hotel,Holidays,Trains,Buses,Cabs," +
                "Monuments,Activities");

        // A comma-separated list of eight secondary home item labels, stored under
        // "home_sec_item_ranking_with_bus".
        defaultConfigMap.put(RemoteConfigKey.Base.KEY_SECONDARY_HOME_ITEM_LIST, "Xplore The World,Monuments,Check Flight Status,Know your Bus Bookings status,Web Check-In,Check Your Refund,Invite &amp; Earn,Offers &amp; Discounts");

        defaultConfigMap.put(RemoteConfigKey.Base.KEY_SSL_PINNING, "1");


        defaultConfigMap.put(RemoteConfigKey.Flight.KEY_LOB_FLIGHT_ENABLED, "1");
        defaultConfigMap.put(RemoteConfigKey.Hotel.KEY_LOB_HOTELS_ENABLED, "1");
        defaultConfigMap.put(RemoteConfigKey.Cab.KEY_LOB_CAB_ENABLED, "1");
        defaultConfigMap.put(RemoteConfigKey.Train.KEY_LOB_TRAINS_ENABLED, "1");
        // A literal key with no matching RemoteConfigKey constant, so a change here must be made
        // to every reader's string as well.
        defaultConfigMap.put("lob_monuments_enabled", "1");
        defaultConfigMap.put(RemoteConfigKey.Activities.KEY_LOB_ACTIVITIES_ENABLED, "1");
        defaultConfigMap.put(RemoteConfigKey.Holidays.KEY_LOB_HOLIDAYS_ENABLED,"1");
        // No RemoteConfigKey constant either. The holidays page is a path of the app's own server
        // (NetworkConstants.CONTROLLER_PROD_HOST_URL), so a server address setting moves it too.
        defaultConfigMap.put("holidays_new_url", "http://mobile.travelapp.example/pwa/holidays?src=anApp");
        // The same string as RemoteConfigKey.Base.KEY_MENU_FAQ_URL, so that constant reads this
        // default.
        defaultConfigMap.put("menu_faq_url", "https://www.travelapp.example/faq");
        defaultConfigMap.put(RemoteConfigKey.Bus.KEY_LOB_BUS_ENABLED, "1");
        // The charge labels of the bus and train fare cards (PricingDetailView sets them from these).
        defaultConfigMap.put("yatra_service_charges_label", "Service charge");
        defaultConfigMap.put("payment_gateway_charges_label", "Payment gateway charges");
        defaultConfigMap.put("irctc_charges_label", "IRCTC charges");
        // The value is the whole JSON text from prepareHomeListItems, stored as a string and
        // parsed by its readers.
        defaultConfigMap.put("prepareHomeListItems", prepareHomeListItems());
        return defaultConfigMap;

    }

    /**
     * Lazily creates the instance with defaults but without fetch settings. It returns the active
     * value, or the default when nothing is fetched, and maps a null result to "".
     */
    public static String getTag(String remoteConfigKey) {
        if (firebaseRemoteConfig == null) {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            firebaseRemoteConfig.setDefaultsAsync(getDefaults()); // set all default values
        }
        String data = firebaseRemoteConfig.getString(remoteConfigKey);
        return data == null ? "" : data;
    }

    /**
     * cacheExpiration is in seconds and becomes the minimum interval between network fetches.
     * context must be an Activity, because of the cast below; any other Context throws
     * ClassCastException.
     */
    public static void sync(long cacheExpiration, Context context) {
        if (firebaseRemoteConfig == null) {
            long cacheExpirationInSeconds = cacheExpiration;
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(cacheExpirationInSeconds).build();
            firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);
            firebaseRemoteConfig.setDefaultsAsync(getDefaults()); // set all default values

        }

        // Fetching and activating run as one task, so new values take effect once the fetch
        // succeeds. Passing the Activity scopes the listener to it, and the Tasks library removes
        // the listener when that Activity stops.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // True when fetched values were newly activated, and false when the
                            // active values were already current.
                            boolean updated = task.getResult();
                            Log.d("TAG", "Config params are updated: " + updated);
                        } else {
                            // A failure is only logged, and getTag keeps returning the previous
                            // active values or the defaults.
                            Log.e("TAG", "Config fetch failed::::" + task.getException());
                        }
                    }
                });

    }

    /**
     * Returns JSON with one array, "prepareHomeListItems", holding 14 objects of lobName and
     * priority. Five of them (Flight, Hotel, Buses, Trains, Cabs) have priority 1 and the other
     * nine have 0.
     */
    private static String prepareHomeListItems() {
        return "{\n" +
                "  \"prepareHomeListItems\": [\n" +
                "    {\n" +
                "      \"lobName\": \"Flight\",\n" +
                "      \"priority\": 1\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Hotel\",\n" +
                "      \"priority\": 1\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Holidays\",\n" +
                "      \"priority\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Buses\",\n" +
                "      \"priority\": 1\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Trains\",\n" +
                "      \"priority\": 1\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Metro\",\n" +
                "      \"priority\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Cabs\",\n" +
                "      \"priority\": 1\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Visa\",\n" +
                "      \"priority\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Homestays\",\n" +
                "      \"priority\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"GiftVoucher\",\n" +
                "      \"priority\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Insurance\",\n" +
                "      \"priority\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Adventures\",\n" +
                "      \"priority\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Activities\",\n" +
                "      \"priority\": 0\n" +
                "    },\n" +
                "    {\n" +
                "      \"lobName\": \"Monuments\",\n" +
                "      \"priority\": 0\n" +
                "    }\n" +
                "  ]\n" +
                "}";
    }

}
