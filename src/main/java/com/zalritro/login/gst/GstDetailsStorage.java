/*
 * Persists a single GSTDetails record as JSON under one key in a private SharedPreferences file,
 * using Gson to convert in both directions. The fragment saves the record on a valid submit and
 * reads it back to prefill the form and to copy it into the server prefs.
 */
package com.zalritro.login.gst;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalritro.login.domains.GSTDetails;

public class GstDetailsStorage {

	public static GSTDetails getGstDetails(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(GST_DETAILS_FILE, Context.MODE_PRIVATE);
		String gstDetailsStr = preferences.getString(GST_DETAILS_KEY, "");
		Gson gson = new Gson();
		// Callers null-check the result before using it.
		return gson.fromJson(gstDetailsStr, GSTDetails.class);
	}

	public static void saveGstDetails(Context context, GSTDetails gstDetails) {
		SharedPreferences preferences = context.getSharedPreferences(GST_DETAILS_FILE, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		String gstDetailsStr = gson.toJson(gstDetails);
		// apply() writes to disk asynchronously, but getGstDetails sees the new value at once.
		preferences.edit().putString(GST_DETAILS_KEY, gstDetailsStr).apply();
	}

	public static void clearGstDetails(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(GST_DETAILS_FILE, Context.MODE_PRIVATE);
		// Clears the whole file, which here holds only this one key.
		preferences.edit().clear().apply();
	}

	private static final String GST_DETAILS_FILE = "gst_details_file";
	private static final String GST_DETAILS_KEY = "gst_details_key";
}
