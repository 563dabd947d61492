/*
 * Sends one analytics event on a background thread. doInBackground checks the manifest, flushes
 * cached payloads, then builds a query from the campaign ID, GCM ID, stored login hashes, any
 * pending deep link and the passed map's non-empty entries. sendDataToServer appends standard
 * device parameters and opens an HttpURLConnection. When no advertising ID is available or the
 * connection throws, the payload is saved to shared preferences under KEY plus a static counter.
 * The next task resends it.
 */
package com.evnolia.mobile;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

class SendMessage extends AsyncTask<HashMap<String, String>, String, String> {

	private final static String KEY = "EvnoliaEventLogger";
	private final static String CRM_ID = "CRM_ID";
	private final static String EMAIL_ID = "EMAIL_ID_HASH";
	private final static String PHONE_NUM = "PHONE_NUM_HASH";
	private final static String DEEP_LINK = "DEEP_LINK";

	/**
	 * Cache capacity; once count reaches 5, further payloads that would be cached are dropped.
	 */
	private final static Integer cacheThreshold = 5;

	/**
	 * Next free cache slot, shared by every task; sendCachedData resets it to 0.
	 */
	public static Integer count = 0;

	private void cacheData(String data, String reason) {
		// Payloads are stored under keys KEY + count, for example EvnoliaEventLogger0. count is
		// static, so all tasks share it.
		if (count < cacheThreshold) {
			VizLog.i("Caching data " + data + " because "
					+ reason);
			SharedPreferencesManager
					.setString(KEY + count, data);
			count = count + 1; 
		}
	}

	/**
	 * Returns "&deep_link=" plus the encoded stored link, or "" when none is stored.
	 */
	static String deepLinkString() {
		String deepLinkString = "";
		String deepLink = SharedPreferencesManager.getString(DEEP_LINK);
		if (deepLink != null && !deepLink.equals("")) {
			deepLinkString = "&deep_link="
					+ EncodingManager.encodeString(deepLink, "");

			// Clear the stored deep link once it has been added
			EvnoliaEventLogger.deepLinkEvent("");
		}
		return deepLinkString;
	}

	/**
	 * Data beginning with "http" becomes the whole URL instead of being appended to the server
	 * URL. In both cases the standard parameters are appended, which costs two more Play Services
	 * lookups.
	 */
	private String generateURL(String data) {
		String url = new String(PropertiesManager.getServerURL());
		String completeUrl = url + "?" + data;
		if (data.indexOf("http") == 0)
			completeUrl = new String(data);
		completeUrl += StandardParameters.getString(
				DeviceIdentificationManager.getAdvertisingID(), DeviceIdentificationManager.isLAT());
		return completeUrl;
	}

	/**
	 * Joins the response lines with their line breaks removed; on error the stack trace is printed
	 * and whatever was read so far is returned.
	 */
	private String readStream(InputStream stream) {
		String ret = "";
		BufferedReader reader = null;
		String line = "";
		try {
			reader = new BufferedReader(new InputStreamReader(stream));
			while ((line = reader.readLine()) != null)
				ret += line;
		} catch( Throwable t )
		{
			t.printStackTrace();
		} finally {
			if (reader != null)
				try {
					reader.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
		}
		return ret;
	}

	/**
	 * Slots are read from 0 upward and the loop stops at the first empty one. Each slot is removed
	 * before sending, so a payload that fails again is re-cached from slot 0. Example: slots 0 and
	 * 1 are filled and there is no ad ID; slot 0 returns to 0, slot 1 returns to 1, and count ends
	 * at 2.
	 */
	private void sendCachedData() {
		count = 0;
		for (int i = 0; i < cacheThreshold; i++) {
			String cacheData = SharedPreferencesManager
					.getString(KEY + i);
			if (cacheData == null)
				break;
			SharedPreferencesManager
					.removeSharedPreferences(KEY + i);
			sendDataToServer(cacheData);
		}
	}

	private void sendDataToServer(String data) {
		// With no advertising ID the request is not attempted, and the payload waits in the cache.
		if (DeviceIdentificationManager.getAdvertisingID() == null
				|| DeviceIdentificationManager.getAdvertisingID().equalsIgnoreCase(""))
			cacheData(data, "Advertising ID Not Found");
		else {
			String urlString = generateURL(data);
			if (urlString == "")
				return;

			try {
				URL url = new URL(urlString);
				VizLog.i("sending connect to " + urlString);
				HttpURLConnection conn;
				conn = (HttpURLConnection) url.openConnection();
				try {
					// If there is an error in accessing this
					if (conn.getResponseCode() >= 400) {
						// For status 400 and above, the error stream is logged as an object and
						// closed. getInputStream then throws, and the Exception handler below
						// caches the payload.
						InputStream errorStream = conn.getErrorStream();
						VizLog.e("Error in URL "
								+ errorStream);
						if (errorStream != null)
							try {
								errorStream.close();
							} catch (IOException e1) {
								e1.printStackTrace();
							}
					}
					readStream(conn.getInputStream());
				} finally {
					conn.disconnect();
				}
			} catch (MalformedURLException e) {
				// A malformed URL is only logged, never cached, so that payload is lost.
				VizLog.e(e.toString() + "\n URL : " + generateURL(data));
				e.printStackTrace();
			} catch (Exception e) {
				VizLog.e("Exception occured while sending request " + e.getMessage());
				e.printStackTrace();
				cacheData(data, "Connection failed! Error : " + e.toString());
			} catch( Throwable t )
			{ VizLog.e(t.toString()); }
		}
		
	}

	/**
	 * Utility function to generate the user login string
	 */
	static String userLoginString() {
		// Each of crm_id, emid and pNo is appended only when stored and non-empty; for example, if
		// only the CRM hash is stored, the result is "&crm_id=" plus its encoding.
		String userLoginString = "";
		String userHash = SharedPreferencesManager
				.getString(EMAIL_ID);
		String crmHash = SharedPreferencesManager.getString(CRM_ID);
		String phoneNum = SharedPreferencesManager
				.getString(PHONE_NUM);
		if (crmHash != null && !crmHash.equals(""))
			userLoginString += "&crm_id="
					+ EncodingManager.encodeString(crmHash, "");
		if (userHash != null && !userHash.equals(""))
			userLoginString += "&emid="
					+ EncodingManager.encodeString(userHash, "");
		if (phoneNum != null && !phoneNum.equals(""))
			userLoginString += "&pNo="
					+ EncodingManager.encodeString(phoneNum, "");
		return userLoginString;
	}

	@Override
	protected String doInBackground(HashMap<String, String>... params) {
		
		// Returns before touching the cache, so cached payloads stay stored while the manifest
		// check fails.
		if( !AndroidManifestVerification.verify() )
		{
			VizLog.e("Evnolia Event Logger not initialised");
			return null;
		}
		
		sendCachedData();

		String urlString = "";
		// Only the first map is used; any further arguments are ignored.
		if (params[0] != null) {

			String campaignID = SharedPreferencesManager.getCampaignID();
			String serverURL = PropertiesManager.getServerURL();
			
			String GCMIdString = SharedPreferencesManager.getGCMId();
			
			// A missing campaign ID aborts after the cache flush above has already run.
			if (campaignID == null) {
				VizLog.e("Evnolia Event Logger not properly initialised");
				return null;
			}

			HashMap<String, String> map = new HashMap<String, String>(
					params[0]);

			if (campaignID != null && serverURL != null) {
				// A null GCM ID is concatenated as the literal text "null".
				urlString = "account_id=" + campaignID + "&gcmid="
						+ GCMIdString + userLoginString() + deepLinkString();
				// HashMap iteration order decides the parameter order; entries with null or empty
				// values are skipped.
				for (String item : map.keySet())
					if (map.get(item) != null && !map.get(item).equals(""))
						urlString += "&"
								+ item

								+ '='
								+ EncodingManager.encodeString(
										map.get(item), "");
				sendDataToServer(urlString);
			}
		}
		return null;
	}
}
