package com.evnolia.mobile;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;

/**
 * Static holder for the logger's state. logEvent, setCampaign and setGCMId only log an error until
 * initializeEventLogger has stored a context.
 */
public class EvnoliaEventLogger {

	private static final String DEEP_LINK = "DEEP_LINK";
	private static final String CRM_ID = "CRM_ID";
	private static final String EMAIL_ID = "EMAIL_ID_HASH";
	private static final String PHONE_NUM = "PHONE_NUM_HASH";
	
	public static Boolean DEBUG = false;

	static final String API_VER = "3.8";
	static final String KEY = "EvnoliaEventLogger";
	private static String adv_id;
	private static Boolean is_lat = false;

	private static Context context;
	private static String evnoliaID;

	public static void deepLinkEvent(String deepLink) {
		try {
			SharedPreferencesManager.setString(DEEP_LINK, deepLink);
		} catch (Throwable e) {
			VizLog.e(e.toString());
		}
	}

	/**
	 * @return Advertising ID of the device, or null if it has not been set.
	 */
	public static String getAdvertisingID() {
		return adv_id;
	}

	public static Context getContext() {
		return EvnoliaEventLogger.context;
	}

	/**
	 * @return Boolean value of Limit Ad Tracking
	 */
	public static Boolean getLimitAdTrackingEnabled() {
		return is_lat;
	}

	protected static void homeWithParameter(String parameter) {
		HashMap<String, String> vizHashMap = new HashMap<String, String>();
		vizHashMap.put("param", parameter);
		vizHashMap.put("level", "1");
		vizHashMap.put("section", "1");
		EvnoliaEventLogger.logEvent(vizHashMap);

	}

	/**
	 * @param context
	 *            This is the application context.
	 * 
	 *            This method initializes the EvnoliaEventLogger, reads the debug mode from the properties file,
	 *            verifies the AndroidManifest.xml and loads the stored campaign id.
	 */
	public static void initializeEventLogger(Context context) {
		// A null context returns before anything else, so DEBUG and the campaign id stay unset.
		try {
			if (context == null) {
				Log.e(KEY, "Context required");
				return;
			}
			EvnoliaEventLogger.setContext(context);
		} catch (Throwable e) {
			VizLog.e("Error!\t" + e.toString());
			return;
		}
		// DEBUG is only ever switched on here, never back off. A MODE of "debug" in any letter
		// case counts.
		String debugMode = PropertiesManager.getProperty("MODE");

		if (debugMode != null && debugMode.equalsIgnoreCase("DEBUG")) {
			EvnoliaEventLogger.DEBUG = true;
		}

		// When manifest verification fails the context is already stored, so later calls pass
		// their context checks while evnoliaID stays unset.
		if (!AndroidManifestVerification.verify()) {
			VizLog.e("InitialzeEventLogger : manifest verification failed");
			return;
		}

		evnoliaID = SharedPreferencesManager.getCampaignID();
	}

	/**
	 * @param customProperties
	 * 
	 *            Logs the event specified in the custom properties map
	 */
	public static void logEvent(final HashMap<String, String> customProperties) {
		if (context == null) {
			VizLog.e("Initialize Event Logger before logging events");
			return;
		}

		try {
			// Throwables raised while starting the task are logged, not passed to the caller.
			EvnoliaEventLogger.parallelExecute(new SendMessage(), customProperties);
		} catch (Throwable e) {
			VizLog.e(e.toString());
		}
	}

	
	public static void login(String crmId, String emailIdHash, String phoneNumHash) {
		// Null or empty values leave any stored value in place; only logout clears them.
		if (!("".equals(crmId)) && crmId != null) {
			SharedPreferencesManager.setString(CRM_ID, crmId);
		}

		if (!("".equals(emailIdHash)) && emailIdHash != null) {
			SharedPreferencesManager.setString(EMAIL_ID, emailIdHash);
		}
	
		if (!("".equals(phoneNumHash)) && phoneNumHash != null) {
			SharedPreferencesManager.setString(PHONE_NUM, phoneNumHash);
		}
		VizLog.i("Received CRM ID "+crmId+" email ID Hash "+emailIdHash+" phone num hash "+phoneNumHash);
	}
	
	public static void logout() {
		VizLog.i("Logout event.");
		SharedPreferencesManager.removeSharedPreferences(CRM_ID);
		SharedPreferencesManager.removeSharedPreferences(EMAIL_ID);
		SharedPreferencesManager.removeSharedPreferences(PHONE_NUM);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static void parallelExecute(final SendMessage sm, final HashMap<String, String> customProperties) {
		// From API 11 AsyncTask.execute runs tasks one at a time, so the thread pool executor is
		// used to let events send in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			sm.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, customProperties);
		} else {
			sm.execute(customProperties);
		}
	}

	public static void setAdvertisingID(String s) {
		EvnoliaEventLogger.adv_id = s;
	}

	/**
	 * @param campaign
	 *            This is the campaign name to be set.
	 * 
	 *            Sets the campaign
	 */
	public static void setCampaign(String campaign) {
		if (context == null) {
			VizLog.e("Initialize Event Logger before setting country");
			return;
		}
		// The campaign name is a key into the properties, and its value is the id stored and later
		// sent as account_id. An unknown name keeps the previous id.
		String tempID = PropertiesManager.getProperty(campaign);
		if (tempID == null) {
			VizLog.e("Error changing campaign, check campaign name");
		} else {
			SharedPreferencesManager.setCampaignID(tempID);
			evnoliaID = tempID;
		}
	}

	public static void setContext(final Context context) {
		// Keeps the application context rather than the caller's, so a passed activity is not
		// held. A null context throws here, which initializeEventLogger catches.
		EvnoliaEventLogger.context = context.getApplicationContext();
	}

	/**
	 * @param gcmId
	 *            This is the GCM id to be set.
	 */
	public static void setGCMId(String gcmId) {
		if (context == null) {
			VizLog.e("Initialize Event Logger before setting GCMID");
			return;
		}

		if (gcmId == null) {
			VizLog.e("Error setting gcmId, check gcmId");
		} else {
			SharedPreferencesManager.setGCMId(gcmId);
		}

	}

	public static void setLimitAdTrackingEnabled(Boolean is_lat) {
		EvnoliaEventLogger.is_lat = is_lat;
	}
	
	/**
	 * 
	 * This method is used to generate a part of the URL required for the WebView Event Logger
	 */
	public static String webViewString() {
		// If no campaign id was loaded, concatenation writes the text "null" as account_id.
		String url = StandardParameters.getString(getAdvertisingID(),getLimitAdTrackingEnabled())+"&account_id="+evnoliaID;
		return url;
	}
}
