/*
 * Forwards an install intent to other broadcast receivers listed as meta-data on this package's
 * InstallReceiver component. Each meta-data value is a class name, which is instantiated by
 * reflection and handed the same context and intent. A missing receiver, missing meta-data or any
 * entry mentioning "evnolia" ends the call without forwarding.
 */
package com.evnolia.mobile;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Set;

class InstallNotificationBroadcast {

	public static void SendNotificationToOtherReceivers(Context context, Intent r_intent) {
		
		try {
			ComponentName cn = new ComponentName(context, "com.evnolia.mobile.InstallReceiver");
			PackageManager packageManager = context.getPackageManager();
			ActivityInfo receiverInfo;
			// Throws NameNotFoundException when the receiver isn't declared; the outer handler
			// logs it.
			receiverInfo = packageManager.getReceiverInfo(cn, PackageManager.GET_META_DATA);
			if (receiverInfo == null)
				return;
			Bundle bundle = receiverInfo.metaData;
			if (bundle == null)
				return;

			Set<String> receiverList = bundle.keySet();

			// If any key or value contains "evnolia", nothing is forwarded. A non-string value
			// makes getString return null, which throws and is caught below.
			for (String key : receiverList) {
				if (bundle.getString(key).contains("evnolia")
						|| key.contains("evnolia")) {
					return;
				}
			}
			for (String broadcastReceiver : receiverList) {
				String receiverClassName = bundle.getString(broadcastReceiver);
				try {
					// Each class needs a public no-argument constructor. A class that is not a
					// BroadcastReceiver throws ClassCastException, which only the outer Throwable
					// handler catches, so the remaining receivers are skipped.
					BroadcastReceiver receiver = (BroadcastReceiver) Class
							.forName(receiverClassName).newInstance();
					receiver.onReceive(context, r_intent);
					VizLog.i("EvnoliaEventLogger", "Passing Referrer to..."
							+ receiverClassName);
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		} catch( PackageManager.NameNotFoundException e ) {
			VizLog.i("EvnoliaEventLogger", "No meta data found " + e.toString());
		} catch( Throwable t ) {
			VizLog.i(t.toString());
		}
	}

}
