/*
 * Reads the Google Play Services advertising ID and limit-ad-tracking flag, and stores each in
 * EvnoliaEventLogger. Both public getters do a fresh lookup through getAdvertisingIDInfo, which
 * logs every failure and returns null. The getters then catch the resulting NullPointerException
 * and fall back to "" or false.
 */
package com.evnolia.mobile;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

class DeviceIdentificationManager {

	public static String getAdvertisingID() {
		
		AdvertisingIdClient.Info adInfo = getAdvertisingIDInfo();
		String str = "";
		
		try {
			str = adInfo.getId();
		} catch(Exception e) {
			VizLog.i("EvnoliaEventLogger", "Null at Play Services/ Google Play Services SDK not Added " + e.toString());
		}
		
		EvnoliaEventLogger.setAdvertisingID(str);
		return str;
	}
	
	/**
	 * On the main thread the Play Services call throws IllegalStateException, which is logged
	 * below and yields null, so callers should run on a background thread.
	 */
	private static AdvertisingIdClient.Info getAdvertisingIDInfo() {
		
		AdvertisingIdClient.Info adInfo = null;
		
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(EvnoliaEventLogger.getContext());
		} catch (IOException e) {
			// Unrecoverable error connecting to Google Play services (e.g.,
			// the old version of the service doesn't support getting AdvertisingId).
			VizLog.w("Unrecoverable error connecting to Google Play services (e.g."
					+ "the old version of the service doesn't support getting AdvertisingId)");
		} catch (GooglePlayServicesNotAvailableException e) {
			// Google Play services is not available entirely
			VizLog.w("Google Play services is not available entirely.");
		} catch(java.lang.IllegalStateException  ise) {
			VizLog.e("Google Play services Illegal State Exception" + ise);
		} catch(GooglePlayServicesRepairableException gpsre) {
			VizLog.e(gpsre.toString());
		} catch(Throwable t) {
			VizLog.e(t.toString());
		}
		
		return adInfo;
	}

	public static Boolean isLAT() {
		
		AdvertisingIdClient.Info adInfo = getAdvertisingIDInfo();
		Boolean isLAT = false;
		
		try {
			isLAT = adInfo.isLimitAdTrackingEnabled();
		} catch(Exception e) {
			VizLog.i("Null at Play Services/ Google Play Services SDK not Added " + e.toString());
		}
		
		// The false fallback is stored too, so a failed lookup records ad tracking as not limited.
		EvnoliaEventLogger.setLimitAdTrackingEnabled(isLAT);
		return isLAT;
		
	}
	
}
