/*
 * Handles install-referrer intents on the IntentService worker thread. processIntent parses the
 * "referrer" extra into key/value pairs, saves the raw string in shared preferences, and builds a
 * request string whose param differs by whether utm_source mentions "evnolia". onHandleIntent logs
 * any Throwable, so a malformed or missing referrer does not crash the service. When the logger
 * has no context yet, the service's own context is installed first.
 */
package com.evnolia.mobile;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

public class CampaignTrackingService extends IntentService {

	public CampaignTrackingService() {
		super("CampaignIntentService");
	}

	public CampaignTrackingService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		try {
			processIntent(this, intent);
		} catch (Throwable t) {
			VizLog.e(t.toString());
		}

	}

	static final String KEY = "sourceSent";

	public void processIntent(Context context, Intent intent) {

		if (EvnoliaEventLogger.getContext() == null)
			EvnoliaEventLogger.setContext(context);

		Bundle extras = intent.getExtras();
		if (extras != null) {
			String referrerString = extras.getString("referrer");

			// A referrer with no '=' is treated as encoded and decoded first; a missing "referrer"
			// extra makes this line throw, and onHandleIntent catches it.
			if (!referrerString.contains("="))
				referrerString = EncodingManager.decodeString(referrerString, "");

			HashMap<String, String> map = new HashMap<String, String>();
			String[] items = referrerString.toString().split("&");
			for (String item : items)
				if (item.contains("=")) {
					// An item like "a=" gets an empty value. With "a=b=c", the value is "b".
					String key = item.split("=", -1)[0];
					String value = item.split("=", -1)[1];
					map.put(key, value);
				}

			// Store the referrer in shared preferences.
			SharedPreferencesManager.setString("referrer",referrerString);

			VizLog.i("Referrer String is: " + referrerString);


			// Matching is case-insensitive, so "utm_source=Evnolia_ads" takes this branch and sets
			// KEY to "NO"; all other sources build the e600 request below.
			if (map.get("utm_source") != null
					&& map.get("utm_source").toLowerCase().contains("evnolia")) {

				SharedPreferencesManager.setString(KEY, "NO");

				// utm_content is decoded as a tracking URL only when it contains "http"; without
				// one, an e500 request string is built.
				String trackingUrl = (map.get("utm_content") != null && map
						.get("utm_content").toLowerCase().contains("http")) ? EncodingManager.decodeString(map.get("utm_content"), null) : null;

				if (trackingUrl == null) {
					String requestData = "account_id="
							+ PropertiesManager.getDownloadCampaignAccountID();
					requestData += "&param=e500&section=1&level=1&csm=3";
					requestData += "&referrer="
							+ EncodingManager.encodeString(referrerString, "");

				}
			} else {
				String requestData = "account_id="
						+ PropertiesManager.getDownloadCampaignAccountID();
				requestData += "&param=e600&section=1&level=1&csm=3";
				requestData += "&referrer="
						+ EncodingManager.encodeString(referrerString, "");

			}
		}
	}
}
