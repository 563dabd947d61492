/*
 * Keeps the search-result filter state in the SRPFilters shared preferences file: sort codes as
 * ints, category and price selections as boolean arrays, and the filter response as Gson JSON. A
 * single editor created in the constructor is reused, and every save method commits synchronously
 * before it returns. FILTERS_ENABLED is set true by any save of selections and false after a
 * reset, and isFilterApplied reads it.
 */
package com.zalritro.activities.SRP.filter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class FilterPrefStorage {
    private static final String PREF_NAME = "SRPFilters";
    public static final String KEY_AGENT_INFO = "AGENT_INFO";
    public static final String KEY_TIME_DELAY = "TIME_DELAY", KEY_REG_ID = "REG_ID";
    public static final String KEY_REG_GCM_CHANNEL = "REG_GCM_CHANNEL";
    public static final String KEY_PUBNUB_CHANNEL = "PUBNUB_CHANNEL";
    public static final String KEY_FILTER_PRICE = "filter_price_range";

    public static final String KEY_FILTER_CATEGORIES = "filter_categories";
    public static final String KEY_FILTERS_ENABLED = "FILTERS_ENABLED";
    public static final String KEY_FILTER_DEALS = "filter_deals";
    public static final String KEY_FILTER_SORT_PRICE = "sort_by_price";
    public static final String KEY_FILTER_SORT_RATING = "sort_by_rating";
    public static final String KEY_FILTER_SORT_RECOMMENDED = "sort_recommended";

    public static final String KEY_FILTER_SERVICE_RESPONSE = "filter_service_response";

    /**
     * Sort codes shared with the filter screen: price and rating cycle through 0, 1 and 2, while
     * recommended uses 0 and 100.
     */
    public static final int FILTER_SORT_BY_ASCENDING = 1;
    public static final int FILTER_SORT_BY_DESCENDING = 2;
    public static final int FILTER_SORT_BY_DISABLED = 0;
    public static final int FILTER_SORT_BY_ENABLED = 100;

    Context context;

    SharedPreferences.Editor editor;
    SharedPreferences pref;

    /**
     * Zero is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;

    public FilterPrefStorage(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Reads key_Count and then key_0 up to key_(count-1); with no count stored it returns an empty
     * array rather than null.
     */
    public boolean[] getBooleanArray(String key) {
        int size = pref.getInt(key + "_Count", 0);
        boolean[] ret = new boolean[size];

        for(int i = 0; i < size; i++)
            ret[i] = pref.getBoolean(key + "_" + i, false);
        return ret;
    }

    public FilterResponse getFilterResponse() {
        // With nothing stored the JSON string is null, and Gson returns null for null input, so
        // callers must handle a null response.
        String jsonResponse = pref.getString(KEY_FILTER_SERVICE_RESPONSE, null);
        Gson gson = new Gson();
        return gson.fromJson(jsonResponse, FilterResponse.class);
    }

    /**
     * clear removes every key in the file, the stored response included, and the second commit
     * leaves only FILTERS_ENABLED as false.
     */
    public void resetFilterPreferences() {
        editor.clear();
        editor.commit();
        editor.putBoolean(KEY_FILTERS_ENABLED, false);
        editor.commit();
    }

    public void saveFilterCategories(boolean[] checked) {
        storeBooleanArray(KEY_FILTER_CATEGORIES, checked);
        editor.putBoolean(KEY_FILTERS_ENABLED, true);
        editor.commit();
    }

    public void saveFilterPreference(int sortByPrice, int sortByRecommended, int sortByRating, boolean[] checkedCategories, boolean[] checkedPrices) {
        editor.putInt(KEY_FILTER_SORT_PRICE, sortByPrice);
        editor.putInt(KEY_FILTER_SORT_RECOMMENDED,sortByRecommended);
        editor.putInt(KEY_FILTER_SORT_RATING, sortByRating);
        storeBooleanArray(KEY_FILTER_CATEGORIES, checkedCategories);
        storeBooleanArray(KEY_FILTER_PRICE, checkedPrices);
        editor.putBoolean(KEY_FILTERS_ENABLED, true);
        editor.commit();
    }

    public void saveFilterResponse(FilterResponse filterResponse) {
        Gson gson = new Gson();
        String json = gson.toJson(filterResponse);
        editor.putString(KEY_FILTER_SERVICE_RESPONSE, json);
        editor.commit();
    }

    /**
     * A three-element array writes key_Count as 3 and key_0 to key_2. Entries left over from a
     * longer earlier array stay in the file, but reads stop at the stored count.
     */
    public void storeBooleanArray(String key, boolean[] array) {
        editor.putInt(key + "_Count", array.length);
        int i = 0;
        for(boolean val: array)
            editor.putBoolean(key + "_" + i++, val);

        editor.commit();
    }

    public boolean[] getFilterCategories() {
        return getBooleanArray(KEY_FILTER_CATEGORIES);
    }

    public boolean getFilterDeals() {
        return pref.getBoolean(KEY_FILTER_DEALS, false);
    }

    public boolean[] getFilterPrice() {
        return getBooleanArray(KEY_FILTER_PRICE);
    }

    public int getFilterSortPrice() {
        return pref.getInt(KEY_FILTER_SORT_PRICE, 0);
    }
    public int getFilterSortRecommended() {
        return pref.getInt(KEY_FILTER_SORT_RECOMMENDED , 0);
    }

    public int getFilterSortRating() {return pref.getInt(KEY_FILTER_SORT_RATING, 0);}

    public boolean isFilterApplied() {
        return pref.getBoolean(KEY_FILTERS_ENABLED, false);
    }
}
