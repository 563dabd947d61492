/*
 * Stores activities search and booking data in the private SharedPreferences file "ServicesPrefs".
 * Raw request and response strings are kept under the caller's key plus a "REQUEST_" or
 * "RESPONSE_" suffix, and city, activity and product values under fixed keys. Every save commits
 * synchronously, so a new instance reads the value at once.
 */
package com.zalritro.activities.services;

import android.content.Context;
import android.content.SharedPreferences;

public class ServicesPrefStorage {


    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE    = 0;
    private static final String PREF_NAME = "ServicesPrefs";
    private static final String KEY_PRODUCT_NAME = "product_name";
    /**
     * Both constants are "product_types". They stay apart only because one is used with the
     * response suffix and the other with the request suffix.
     */
    public static final String KEY_PRODUCT_PRICE_AVAILABILITY = "product_types";
    public static final String KEY_PRODUCT_TYPES = "product_types";
    public static final String KEY_BOOKING_REVIEW_RESPONSE = "booking_review_response";
    /**
     * KEY_BOOKING and KEY_CITY_NAME are both "cityName", so they address the same entry.
     */
    public static final String KEY_BOOKING = "cityName";
    public static final String KEY_CITY_NAME = "cityName";
    public static final String KEY_CITY_ID = "cityId";
    public static final String KEY_ACTIVITY_ID = "activityId";
    public static final String KEY_ACTIVITY_COUNT = "currentCityActivityCount";

    public ServicesPrefStorage(Context context) {
        this.context    = context;
        pref            = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor          = pref.edit();
    }

    public void saveRequestString(String key, String request) {
        // For example "product_types" becomes "product_typesREQUEST_". Readers must pass the same
        // base key to hit the entry.
        key = key + "REQUEST_";
        editor.putString(key, request);
        // commit writes to disk before returning; its boolean result is not checked.
        editor.commit();
    }

    public String getRequestString(String key) {
        key = key + "REQUEST_";
        // A missing entry yields an empty string, not null.
        return pref.getString(key, "");
    }

    public void saveResponseString(String key, String response) {
        key = key + "RESPONSE_";
        editor.putString(key, response);
        editor.commit();
    }

    public String getResponseString(String key) {
        key = key + "RESPONSE_";
        return pref.getString(key, "");
    }

    public void saveProductName(String productName) {
        editor.putString(KEY_PRODUCT_NAME, productName);
        editor.commit();
    }

    public void saveCityId(String cityId) {
        editor.putString(KEY_CITY_ID, cityId);
        editor.commit();
    }

    public void saveCityName(String cityName) {
        editor.putString(KEY_CITY_NAME, cityName);
        editor.commit();
    }

    public void saveCurrentActivityId(String activityId) {
        editor.putString(KEY_ACTIVITY_ID, activityId);
        editor.commit();
    }

    public void saveCurrentActivityCount(int activityCount){
        editor.putInt(KEY_ACTIVITY_COUNT,activityCount);
        editor.commit();
    }

    public String getProductName() {
        // Product name, city id and city name default to null when unsaved. The activity id
        // defaults to "" and the count to 0.
        return pref.getString(KEY_PRODUCT_NAME, null);
    }

    public String getCityId(){
        return pref.getString(KEY_CITY_ID, null);
    }

    public String getCityName(){
        return pref.getString(KEY_CITY_NAME, null);
    }

    public String getCurrentActivityId(){
        return pref.getString(KEY_ACTIVITY_ID,"");
    }

    public int getCurrentActivityCount(){
        return pref.getInt(KEY_ACTIVITY_COUNT,0);
    }
}
