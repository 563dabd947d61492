/*
 * Dispatches incoming push broadcasts by sender. Payloads that MoEngage recognizes go to its push
 * handler, and ones whose "from" extra is "google.com/iid" are only logged. Any other intent with
 * extras is redirected to PushNotificationsIntentService. When "push_from" is "appvirality", the
 * intent is also tagged with notificationType "appvirality", which the service matches
 * case-insensitively to open HomeActivity.
 */
package com.zalritro.base.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.javautility.JavaUtilityLogger;
import com.moengage.push.PushManager;
import com.moengage.pushbase.push.MoEngageNotificationUtils;
import com.zalritro.base.services.PushNotificationsIntentService;

/**
 * Receives push notification intents and routes them to MoEngage or to
 * {@link PushNotificationsIntentService}.
 */
public class PushNotificationsBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		// A null intent is ignored without logging.
		if (intent != null) {
			final Bundle extras = intent.getExtras();

			if (MoEngageNotificationUtils
                    .isFromMoEngagePlatform(extras)) {
				JavaUtilityLogger
						.log("Received Push Notification Intent " + intent.toString() + "from MoEngage");
				PushManager.getInstance()
						.getPushHandler().handlePushPayload(context, extras);
			} else if (extras != null && "google.com/iid".equalsIgnoreCase(extras
					.getString("from"))) {
				// Instance-ID broadcasts are logged but neither shown nor forwarded.
				JavaUtilityLogger
						.log("Received Push Notification Intent " + intent.toString() + "from Google");
			} else if ( intent.getExtras() != null)  {
               	// Intents with extras but no "push_from" key take the else branch and are
               	// forwarded untagged, so the service routes them by whatever notificationType they
               	// already carry.
               	if(intent.getExtras().containsKey("push_from") && intent.getExtras().getString("push_from").equals("appvirality")){
					// getExtras() returns a copy, so the extra has to be set on the intent itself
					intent.putExtra("notificationType", "appvirality");
					JavaUtilityLogger
							.log("Received Push Notification Intent " + intent.toString() + "from AppVirality");

					ComponentName comp = new ComponentName(
							context.getPackageName(),
							PushNotificationsIntentService.class.getName());

					// setComponent turns this same intent into an explicit one for the service, so
					// startService delivers the received extras plus the added tag.
					context.startService(intent.setComponent(comp));
				}else{
					JavaUtilityLogger
							.log("Received Push Notification Intent " + intent.toString() + "from Yatra");

					ComponentName comp = new ComponentName(
							context.getPackageName(),
							PushNotificationsIntentService.class.getName());

					context.startService(intent.setComponent(comp));

				}

			}


		}
	}
}
