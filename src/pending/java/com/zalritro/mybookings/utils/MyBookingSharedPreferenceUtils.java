/*
 * Static helpers that persist small pieces of booking state in Android SharedPreferences, each
 * value under a fixed key in its own private preference file. The trips list is stored as Gson
 * JSON and rebuilt on read, while the other values are plain strings or booleans. Each
 * setter/getter pair must use the same file name and key. Writes go through apply(), so they are
 * visible in memory at once and reach disk asynchronously. Getters return "" or false when nothing
 * was stored, except getReferenceNumber, which returns null.
 */
package com.zalritro.mybookings.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalritro.toolkit.domains.TripsList;
import com.zalritro.toolkit.utils.CommonUtils;

public class MyBookingSharedPreferenceUtils {

    public static void storeTripsListResponse(Context context, TripsList tripsListResponse){

        // File name and key must match those used in getTripsListResponse, or the stored list is
        // never found.
        SharedPreferences sharedPreferences = context.getSharedPreferences("mybookings_trips_list_map_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // Gson turns a null list into the text "null", which reads back as null.
        String storedHashMapString = gson.toJson(tripsListResponse);
        editor.putString("trips_list", storedHashMapString);
        // apply() reports no failure; the disk write happens later in the background.
        editor.apply();

    }
    public static TripsList getTripsListResponse(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("mybookings_trips_list_map_prefs", Context.MODE_PRIVATE);

        Gson gson = new Gson();
        // The "" default makes Gson return null, so callers get null when no list has been stored
        // yet.
        String storedHashMapString = sharedPreferences.getString("trips_list", "");
        // Text that is not valid TripsList JSON makes Gson throw JsonSyntaxException instead of
        // returning null.
        TripsList tripsListResponse = gson.fromJson(storedHashMapString, TripsList.class);

        return tripsListResponse;
    }

    public static void setIsCameFromMyBookingLoginFlag(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyBookingsLoginFlagPrefs", Context.MODE_PRIVATE);
        // Values that CommonUtils.isNullOrEmpty flags are stored as "", matching the getter's
        // default.
        if(CommonUtils.isNullOrEmpty(value))
            value = "";
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Message", value);
        editor.apply();
    }

    public static String getIsCameFromMyBookingLoginFlag(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyBookingsLoginFlagPrefs", Context.MODE_PRIVATE);
        String value = sharedPreferences.getString("Message", "");
        return value;
    }

    public static void setCompanyId(Context context, String companyId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("company_id_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Passing null to putString removes the key, so a later getCompanyId returns "".
        editor.putString("CompanyId", companyId);
        editor.apply();
    }
    public static String getCompanyId(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences("company_id_prefs", Context.MODE_PRIVATE);
        String companyId = sharedPreferences.getString("CompanyId", "");

        return companyId;
    }

    public static void setProductType(Context context, String productType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("product_type_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Same pattern as company id: a null productType clears the key, and the getter then
        // yields "".
        editor.putString("ProductType", productType);
        editor.apply();
    }
    public static String getProductType(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences("product_type_prefs", Context.MODE_PRIVATE);
        String productType = sharedPreferences.getString("ProductType", "");

        return productType;
    }

    public static void setTripType(Context context, String tripType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("trip_type_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null tripType likewise removes the entry rather than storing a null string.
        editor.putString("TripType", tripType);
        editor.apply();
    }
    public static String getTripType(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences("trip_type_prefs", Context.MODE_PRIVATE);
        String tripType = sharedPreferences.getString("TripType", "");

        return tripType;
    }

    @Deprecated
    public static void setLoggedInUser(Context context, Boolean isLoggedInUser) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyBookingsLoggedInUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The Boolean is unboxed here, so a null argument throws NullPointerException.
        editor.putBoolean("loggedInUser", isLoggedInUser);
        editor.apply();
    }
    @Deprecated
    public static boolean isLoggedInUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyBookingsLoggedInUser", Context.MODE_PRIVATE);
        // False when never set.
        return sharedPreferences.getBoolean("loggedInUser", false);
    }

    public static void setTripListFromDBFlag(Context context, boolean isTripListFromDB) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("is_triplist_from_db_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Both from-DB flags live in separate files and default to false, so an unset flag reads
        // as not from DB.
        editor.putBoolean("isTripListFromDB", isTripListFromDB);
        editor.apply();
    }
    public static boolean getTripListIsFromDBFlag(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences("is_triplist_from_db_prefs", Context.MODE_PRIVATE);
        boolean isTripListFromDB = sharedPreferences.getBoolean("isTripListFromDB", false);

        return isTripListFromDB;
    }

    public static void setTripDetailsFromDBFlag(Context context, boolean isTripDetailsFromDB) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("is_tripdetails_from_db_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Kept independent of the trip list flag; setting one does not change the other.
        editor.putBoolean("isTripDetailsFromDB", isTripDetailsFromDB);
        editor.apply();
    }
    public static boolean getTripDetailsIsFromDBFlag(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences("is_tripdetails_from_db_prefs", Context.MODE_PRIVATE);
        boolean isTripDetailsFromDB = sharedPreferences.getBoolean("isTripDetailsFromDB", false);

        return isTripDetailsFromDB;
    }

    public static void storeReferenceNumber(Context context,String referenceNumber){

        SharedPreferences sharedPreferences = context.getSharedPreferences("store_referenceNo_map_prefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("reference_number",referenceNumber);
        editor.apply();

    }
    public static String getReferenceNumber(Context context){
        String referenceNumber;
        SharedPreferences sharedPreferences = context.getSharedPreferences("store_referenceNo_map_prefs",Context.MODE_PRIVATE);
        // Unlike the other string getters, this one defaults to null, so callers must check for
        // null before use.
        referenceNumber= sharedPreferences.getString("reference_number",null);
       return  referenceNumber;
    }
    public static void setCarBookingCancelled(Context context,boolean isCarBookingCancelled){
        // File name and key must match isCarBookingCancelled below.
        SharedPreferences sharedPreferences = context.getSharedPreferences("is_car_booking_cancelled_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCarBookingCancel",isCarBookingCancelled);
        editor.apply();

    }

    public static boolean isCarBookingCancelled(Context context){
        boolean isCarBookingCancelled = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("is_car_booking_cancelled_pref", Context.MODE_PRIVATE);
        // The initial false is always overwritten; false is also returned when nothing was stored.
        isCarBookingCancelled = sharedPreferences.getBoolean("isCarBookingCancel", false);
        return isCarBookingCancelled;
    }
}
