/*
 * Keeps one GSTDetails as JSON in the private preferences file "gst_details_server_file", under a
 * key with the same name. The store method serializes with Gson, the get method parses it back,
 * and the clear method empties the whole file.
 */
package com.zalritro.login.domains;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class GSTLoginPrefs {

    public static GSTDetails getGSTDetailsFromServer(Context mContext) {

        SharedPreferences settings = mContext.getSharedPreferences(
                "gst_details_server_file",
                mContext.MODE_PRIVATE);

        Gson gson = new Gson();
        String couponString = settings.getString("gst_details_server_file","");
        GSTDetails details = gson.fromJson(couponString,GSTDetails.class);
        return details ;
    }

    public static void storeGSTDetailsFromServer(Context context,
                                                       GSTDetails details) {
        SharedPreferences preferences;
        preferences = context.getSharedPreferences(
                "gst_details_server_file", context.MODE_PRIVATE);
        // apply writes to disk in the background, and a get right after it already sees the new
        // value in memory.
        preferences
                .edit()
                .putString("gst_details_server_file", new Gson().toJson(details))
                .apply();
    }
    /**
     * Clears every key in the file, not just the details entry.
     */
    public static void ClearGSTDataFromServer(Context context) {
        SharedPreferences preferences;
        preferences = context.getSharedPreferences(
                "gst_details_server_file", context.MODE_PRIVATE);
        preferences
                .edit()
                .clear()
                .apply();
    }

}
