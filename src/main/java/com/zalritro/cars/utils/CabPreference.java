/*
 * Persists cab data in Android SharedPreferences: a boolean authorization flag per vendor, the
 * self-drive review data and cab order as Gson JSON, and the fare breakup of one product. It also
 * reads the override server base URLs that IPSettingsEditor stores. Most methods open named
 * preference files through the application context, but the review data and cab order pairs use
 * the caller's context. Writes use apply, so readers in the same process see the new values at
 * once while the disk write is queued.
 */
package com.zalritro.cars.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.rentals.models.CabOrder;
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel;

import java.lang.reflect.Type;
import java.util.List;

public class CabPreference {

    /**
     * Preference file whose keys are vendor names, each mapped to a boolean authorization flag.
     */
    private static final String VENDOR_AUTH_PREFERENCE = "vendor_auth";
    private static final String CAR_PRODUCT_PREFERENCE = "car_product";

    private static String UBER_SESSION_PREFERENCE = "uber_session";

    /**
     * A vendor that was never stored reads as false.
     */
    public static boolean isUserAuthorizedForVendor(String vendor) {
        SharedPreferences preferences = getSharedPreference(VENDOR_AUTH_PREFERENCE);
        boolean authorizedForVendor = preferences.getBoolean(vendor, false);
        return authorizedForVendor;
    }

    public static void setUserAuthorizedForVendor(String vendor) {
        SharedPreferences.Editor preferences = getEditor(VENDOR_AUTH_PREFERENCE);
        preferences.putBoolean(vendor, true);
        preferences.apply();
    }

    public static void clearVendorAuthDetails() {
        SharedPreferences.Editor preferences = getEditor(VENDOR_AUTH_PREFERENCE);
        preferences.clear();
        preferences.apply();
    }

    /**
     * Stores an explicit false for one vendor. clearVendorAuthDetails instead removes every
     * vendor's entry.
     */
    public static void resetUserAuthorizedForVendor(String vendor) {
        SharedPreferences.Editor preferences = getEditor(VENDOR_AUTH_PREFERENCE);
        preferences.putBoolean(vendor, false);
        preferences.apply();
    }

    public static SharedPreferences getSharedPreference(String name) {
        SharedPreferences preferences = getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences;
    }

    private static SharedPreferences.Editor getEditor(String name) {
        return getSharedPreference(name).edit();
    }

    /**
     * The whole object is kept under one key, so each save replaces the previous review data.
     */
    public static void saveReviewBookingData(Context context, SelfDriveSearchResultViewModel.ReviewBookingData reviewBookingData) {
        SharedPreferences sharedpreferences = context.getSharedPreferences("self_order_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(reviewBookingData);
        editor.putString("self_drive_order", json);
        editor.apply();
    }

    public static com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel.ReviewBookingData getReviewBookingData(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences("self_order_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();

        return gson.fromJson(sharedpreferences.getString("self_drive_order", ""),SelfDriveSearchResultViewModel.ReviewBookingData.class);
    }


    /**
     * Gson's toJson(Object) serializes using the runtime class, so subtype fields are written too.
     * getCabOrder relies on travel_type being present in this JSON to rebuild the right subtype.
     */
    public static void saveCabOrder(Context context, CabOrder cabOrder) {
        SharedPreferences sharedpreferences = context.getSharedPreferences("cab_order_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(cabOrder);
        editor.putString("cab_order", json);
        editor.apply();
    }

    public static CabOrder getCabOrder(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences("cab_order_prefs", Context.MODE_PRIVATE);
        Gson gson = new GsonBuilder().registerTypeAdapter(CabOrder.class, new CabDeSerializer()).create();
        String json = sharedpreferences.getString("cab_order", "");
        // CabDeSerializer builds the order type its travel_type names. Returns null when nothing
        // was saved.
        CabOrder obj = gson.fromJson(json, CabOrder.class);
        return obj;
    }

    /**
     * clear runs before put, so the file holds only the most recently saved product's breakup.
     * Reading any other productId afterwards returns null.
     */
    public static void saveFareBreakup(String productId, List<Charge> charges) {
        SharedPreferences.Editor preferenceEditor = getEditor("fare_breakup");
        preferenceEditor.clear();
        Gson gson = new Gson();
        String json = gson.toJson(charges);
        preferenceEditor.putString(productId, json);
        preferenceEditor.apply();
    }

    public static List<Charge> getFareBreakup(String productId) {
        SharedPreferences sharedpreferences = getSharedPreference("fare_breakup");
        Gson gson = new Gson();
        // When no entry exists the null default reaches fromJson, which returns null rather than
        // an empty list.
        String json = sharedpreferences.getString(productId, null);
        Type type = new TypeToken<List<Charge>>() {
        }.getType();
        List<Charge> charges = gson.fromJson(json, type);
        return charges;
    }

    static Context getContext() {
        return CabApplication.getAppContext();
    }

    public static String getRfsIp() {
        SharedPreferences sharedpreferences = getSharedPreference("rfs_ip");
        return sharedpreferences.getString("cabs_ip", null);
    }

    public static String getShuttleRfsIp() {
        SharedPreferences sharedpreferences = getSharedPreference("rfs_ip");
        return sharedpreferences.getString("shuttle_ip", null);
    }
}
