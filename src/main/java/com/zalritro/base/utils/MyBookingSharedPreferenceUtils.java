/*
 * Static helpers that persist small bits of state in SharedPreferences, each getter and setter
 * pair using its own preferences file and a single key. Setters write through apply, which updates
 * the in-memory copy at once and saves to disk in the background, so a getter called right after a
 * setter already sees the new value. Defaults differ by pair: most string getters return an empty
 * string, the reference number getter returns null, and the boolean getters return false. The
 * trips list is kept as Gson JSON and rebuilt into a TripsList on read.
 */
package com.zalritro.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.wearappcommon.domain.TripsList;

public class MyBookingSharedPreferenceUtils {

    /**
     * A null or empty flag is stored as an empty string, so the getter returns "" both when
     * nothing was ever set and when the flag was cleared.
     */
    public static void setIsCameFromMyBookingLoginFlag(Context context, String flag) {
        SharedPreferences messageFlagPrefs = context.getSharedPreferences("MyBookingsLoginFlagPrefs", Context.MODE_PRIVATE);
        if(CommonUtils.isNullOrEmpty(flag)) {
            flag = "";
        }
        SharedPreferences.Editor editor = messageFlagPrefs.edit();
        editor.putString("Message", flag);
        editor.apply();
    }

    public static String getIsCameFromMyBookingLoginFlag(Context context) {
        SharedPreferences messageFlagPrefs = context.getSharedPreferences("MyBookingsLoginFlagPrefs", Context.MODE_PRIVATE);
        // Reads the same file and key that the setter above writes.
        return messageFlagPrefs.getString("Message", "");
    }

    @Deprecated
    public static void setLoggedInUser(Context context, Boolean value) {
        SharedPreferences loggedInUserPrefs = context.getSharedPreferences("MyBookingsLoggedInUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = loggedInUserPrefs.edit();
        editor.putBoolean("loggedInUser", value);
        editor.apply();
    }

    /**
     * Returns false until setLoggedInUser has stored a value.
     */
    @Deprecated
    public static boolean isLoggedInUser(Context context) {
        SharedPreferences loggedInUserPrefs = context.getSharedPreferences("MyBookingsLoggedInUser", Context.MODE_PRIVATE);
        return loggedInUserPrefs.getBoolean("loggedInUser", false);
    }

    /**
     * Serializes the whole TripsList to JSON with a new Gson instance and replaces any earlier
     * value under "trips_list".
     */
    public static void storeTripsListResponse(Context context, TripsList tripsList) {
        SharedPreferences myBookingTripsListPrefs = context.getSharedPreferences("mybookings_trips_list_map_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myBookingTripsListPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(tripsList);
        editor.putString("trips_list", json);
        editor.apply();
    }

    public static TripsList getTripsListResponse(Context context) {
        SharedPreferences myBookingTripsListPrefs = context.getSharedPreferences("mybookings_trips_list_map_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = myBookingTripsListPrefs.getString("trips_list", "");
        // Before anything is stored the default is an empty string, and Gson.fromJson returns null
        // for empty input, so callers get null rather than an empty TripsList.
        TripsList tripsList = gson.fromJson(json, TripsList.class);
        return tripsList;
    }

    public static void storeReferenceNumber(Context context, String reference_number) {
        SharedPreferences myBookingTripsListPrefs = context.getSharedPreferences("store_referenceNo_map_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myBookingTripsListPrefs.edit();
        editor.putString("reference_number", reference_number);
        editor.apply();
    }

    public static String getReferenceNumber(Context context) {
        SharedPreferences myBookingTripsListPrefs = context.getSharedPreferences("store_referenceNo_map_prefs", Context.MODE_PRIVATE);
        // Returns null, not an empty string, when no reference was stored, unlike the other string
        // getters here.
        return myBookingTripsListPrefs.getString("reference_number", null);
    }

    /**
     * This flag and the trip list flag below live in separate files, so setting one leaves the
     * other unchanged; both read false until set.
     */
    public static void setTripDetailsFromDBFlag(Context context, boolean flag) {
        SharedPreferences tripDetailsFromDBPrefs = context.getSharedPreferences("is_tripdetails_from_db_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tripDetailsFromDBPrefs.edit();
        editor.putBoolean("isTripDetailsFromDB", flag);
        editor.apply();
    }

    public static boolean getTripDetailsIsFromDBFlag(Context context) {
        SharedPreferences tripDetailsFromDBPrefs = context.getSharedPreferences("is_tripdetails_from_db_prefs", Context.MODE_PRIVATE);
        return tripDetailsFromDBPrefs.getBoolean("isTripDetailsFromDB", false);
    }

    public static void setTripListFromDBFlag(Context context, boolean flag) {
        SharedPreferences tripListFromDBPrefs = context.getSharedPreferences("is_triplist_from_db_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tripListFromDBPrefs.edit();
        editor.putBoolean("isTripListFromDB", flag);
        editor.apply();
    }

    public static boolean getTripListIsFromDBFlag(Context context) {
        SharedPreferences tripListFromDBPrefs = context.getSharedPreferences("is_triplist_from_db_prefs", Context.MODE_PRIVATE);
        return tripListFromDBPrefs.getBoolean("isTripListFromDB", false);
    }

    /**
     * The product type, company id and trip type pairs below all store whatever string is passed,
     * including null, and read back "" when nothing was stored.
     */
    public static void setProductType(Context context, String productType) {
        SharedPreferences productTypePrefs = context.getSharedPreferences("product_type_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = productTypePrefs.edit();
        editor.putString("ProductType", productType);
        editor.apply();
    }

    public static String getProductType(Context context) {
        SharedPreferences productTypePrefs = context.getSharedPreferences("product_type_prefs", Context.MODE_PRIVATE);
        return productTypePrefs.getString("ProductType", "");
    }

    public static void setCompanyId(Context context, String companyId) {
        SharedPreferences companyIdPrefs = context.getSharedPreferences("company_id_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = companyIdPrefs.edit();
        editor.putString("CompanyId", companyId);
        editor.apply();
    }

    public static String getCompanyId(Context context) {
        SharedPreferences companyIdPrefs = context.getSharedPreferences("company_id_prefs", Context.MODE_PRIVATE);
        return companyIdPrefs.getString("CompanyId", "");
    }

    /**
     * Stays true once set until setCarBookingCancelled(context, false) is called, since nothing
     * here clears it.
     */
    public static void setCarBookingCancelled(Context context, boolean isCancel) {
        SharedPreferences carBookingCancelledPref = context.getSharedPreferences("is_car_booking_cancelled_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = carBookingCancelledPref.edit();
        editor.putBoolean("isCarBookingCancel", isCancel);
        editor.apply();
    }

    public static boolean isCarBookingCancelled(Context context) {
        SharedPreferences carBookingCancelledPref = context.getSharedPreferences("is_car_booking_cancelled_pref", Context.MODE_PRIVATE);
        return carBookingCancelledPref.getBoolean("isCarBookingCancel", false);
    }

    public static void setTripType(Context context, String tripType) {
        SharedPreferences tripTypePref = context.getSharedPreferences("trip_type_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tripTypePref.edit();
        editor.putString("TripType", tripType);
        editor.apply();
    }

    public static String getTripType(Context context) {
        SharedPreferences tripTypePref = context.getSharedPreferences("trip_type_prefs", Context.MODE_PRIVATE);
        return tripTypePref.getString("TripType", "");
    }

}
