/*
 * Runs a push-token registration flow once, from the constructor. When Play Services is available,
 * it hands the token to WebEngage. Then, for a non-null context whose Activity, if any, is not
 * finishing, it stores the token in the login and analytics preferences, reports success with the
 * task code and registers the token with Neolane. With no token it reports an error instead, first
 * showing the Play Services resolution dialog when the context is an Activity and the saved
 * availability result is user-resolvable. Exceptions are logged and reported as an error unless a
 * callback has already fired.
 */
package com.zalritro.appcommons.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.webengage.sdk.android.WebEngage;
import com.zalritro.appcommons.interfaces.PushNotificationsCallbackListener;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import app.logging.DebugLog;

public class PushNotificationsRegisterUtils {

	private String	SENDER_ID;
	private Context	context;
	private int taskCode;
	private PushNotificationsCallbackListener pushNotificationsCallbackListener;
	String tokenId;

	/**
	 * Request code given to the resolution dialog so the Activity can recognise its result.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	/**
	 * Set by checkPlayServices, which always runs before the dialog check reads it, because a null
	 * context returns before that point.
	 */
	private int resultCode;

	public PushNotificationsRegisterUtils(String tokenId, PushNotificationsCallbackListener pushNotificationsCallbackListener, int taskCode, String senderId, Context context) {
		super();
		this.pushNotificationsCallbackListener = pushNotificationsCallbackListener;
		this.taskCode = taskCode;
		SENDER_ID = senderId;
		this.context = context;
		this.tokenId = tokenId;
		handlePushNotificationRegisters();
	}

	private void handlePushNotificationRegisters() {
		// Set just before each callback, so an exception thrown inside or after a callback does
		// not cause a second, error callback.
		boolean notified = false;
		try {
			if (context != null && checkPlayServices(context)) {
				// Runs before the finishing check, so WebEngage receives the token, even a null
				// one, whenever Play Services is available.
				WebEngage.get().setRegistrationID(tokenId);
			}
			// The finishing check only applies to an Activity context; other contexts proceed.
			if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
				return;
			} else {
				if (tokenId != null) {
					SharedPreferenceForLogin.storePushNotificationToken(context, tokenId);
					SharedPreferenceForAnalytics.storePushNotificationToken(context, tokenId);
					notified = true;
					pushNotificationsCallbackListener.onPushNotificationsTaskSuccess(tokenId, taskCode);
					String userMailId = SharedPreferenceForLogin.getCurrentUser(context).getEmailId();
					String userMobileNo = SharedPreferenceForLogin.getCurrentUser(context).getMobileNo();


					// Single spaces are sent only when both values are blank; if just one is set,
					// the other is passed as it is, possibly null or empty.
					if((userMailId != null && !userMailId.isEmpty()) || (userMobileNo != null && !userMobileNo.isEmpty())) {
						com.zalritro.googleanalytics.utils.CommonUtils.registerInNeolane(tokenId, userMailId, userMobileNo, OmniturePOJO.getMCVID(), CommonUtils.getAppVersionName(), context);
					} else {
						com.zalritro.googleanalytics.utils.CommonUtils.registerInNeolane(tokenId, " ", " ", OmniturePOJO.getMCVID(), CommonUtils.getAppVersionName(), context);
					}

					// Resets the stored flag to false only when it is currently set.
					if (SharedPreferenceUtils.checkFCMUpdateForAdobe(context)) {
						SharedPreferenceUtils.storeFCMUpdateForAdobe(context, false);
					}

				} else {
					if (context instanceof Activity && GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
						GoogleApiAvailability.getInstance().getErrorDialog(((Activity) context), resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
					}
					notified = true;
					pushNotificationsCallbackListener.onPushNotificationsTaskError(taskCode);
				}
			}
		} catch (Exception e) {
			DebugLog.infoTagged("Push Notifications", e.getMessage());
			if (!notified) {
				pushNotificationsCallbackListener.onPushNotificationsTaskError(taskCode);
			}
		}
	}

	// Stores the availability result so the error dialog can use it later
	private boolean checkPlayServices(Context context) {
		return ((resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) == ConnectionResult.SUCCESS);
	}
}
