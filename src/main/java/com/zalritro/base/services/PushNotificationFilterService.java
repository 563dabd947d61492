/*
 * Takes a RemoteMessage from the "remoteMessage" intent extra and copies its data map into a
 * Bundle. It passes that Bundle to NotificationFilterUtility.startFilter as "PUSH_NOTIFICATION"
 * when either the intent's source extra matches one fixed value or the data has a
 * notificationType. In both cases a non-null title is also required. Intents run one at a time on
 * the IntentService worker thread.
 */
package com.zalritro.base.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.base.utils.NotificationFilterUtility;

import java.util.Map;

import app.logging.DebugLog;

public class PushNotificationFilterService extends IntentService {

    /**
     * Created anew for each intent from the application context.
     */
    NotificationFilterUtility mNotificationFilterUtility;
    private final String TAG = getClass().getName();

    public PushNotificationFilterService() {
        super(PushNotificationFilterService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        DebugLog.debugTagged(TAG, "onHandleIntent()");
        if (intent == null) {
            return;
        }
        // The message travels as a Parcelable extra, which RemoteMessage supports.
        RemoteMessage remoteMessage = intent.getParcelableExtra("remoteMessage");
        Map<String, String> data = remoteMessage.getData();
        Bundle bundle = toBundle(data);
        if (bundle == null) {
            return;
        }
        try {
            mNotificationFilterUtility = new NotificationFilterUtility(YatraToolkitApplication.getAppContext());


            // The source comes from the intent's own extras, not from the message data, and is
            // compared ignoring case.
            if ("adobe".equalsIgnoreCase(intent.getExtras().getString("source"))) {
                DebugLog.debug("Received Push Notification Intent " + intent + "from adobe");
                if (bundle.containsKey("title") && bundle.get("title") != null) {
                    mNotificationFilterUtility.startFilter("PUSH_NOTIFICATION", bundle, false, false);
                }
            } else if (bundle.get("notificationType") != null) {
                DebugLog.debug("Received Push Notification Intent " + intent + "from Yatra");
                if (bundle.containsKey("title") && bundle.get("title") != null) {
                    mNotificationFilterUtility.startFilter("PUSH_NOTIFICATION", bundle, false, false);
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Copies every map entry into a new Bundle as a string; an empty map gives an empty Bundle.
     */
    public Bundle toBundle (Map<String,String> data) {
        Bundle bundle = new Bundle();
        for(String key : data.keySet()) {
            bundle.putString(key, data.get(key));
        }

        return bundle;
    }
}
