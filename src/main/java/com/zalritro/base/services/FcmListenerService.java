/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming data message is copied into
 * WorkManager input data and handed to StartPushNotificationWorkRequest, which does the actual
 * filtering outside the messaging callback. Messages carrying the AppsFlyer uninstall-tracking
 * key, or sent from the instance-ID address, are not enqueued. A refreshed token is forwarded to
 * both WebEngage and AppsFlyer.
 */
package com.zalritro.base.services;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.webengage.sdk.android.WebEngage;

import java.util.Map;

import app.logging.DebugLog;

/**
 * This FcmListenerService has all the methods to handle the Notifications and Notification filter logic
 */
public class FcmListenerService extends FirebaseMessagingService {

    private final String TAG = getClass().getName();


    private void handleFcmPush(RemoteMessage remoteMessage) {
        DebugLog.debugTagged(TAG, "handleFcmPush");
        try {
            Map<String, String> bundle = remoteMessage.getData();
            // Messages whose "from" data entry matches the instance-ID address, in any letter
            // case, are only logged.
            if (bundle != null && "google.com/iid".equalsIgnoreCase(bundle.get("from"))) {
                DebugLog.debug("Received Push Notification Intent " + bundle + "from Google");
            } else {
                OneTimeWorkRequest.Builder startPushNotificationWorkRequest =
                        new OneTimeWorkRequest.Builder(StartPushNotificationWorkRequest.class);

                Data.Builder builder = new Data.Builder();
                // Each data pair is copied as a string. WorkManager Data has a total size limit,
                // so an oversized payload makes build() throw, and the catch below then logs it.
                for (String key : bundle.keySet()) {
                    builder.putString(key, bundle.get(key));
                }
                startPushNotificationWorkRequest.setInputData(builder.build());

                // A one-time request with no constraints set here, so the worker needs no network
                // or charging condition to start.
                WorkManager.getInstance(getApplicationContext()).enqueue(startPushNotificationWorkRequest.build());
            }


        } catch (Exception e) {
            // Any failure is logged and the message is dropped, with no retry.
            DebugLog.infoTagged(getClass().getSimpleName(), "Unable to initialize targetact : " + e.toString());
        }
    }


    /**
     * Process fcm notifications
     *
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        DebugLog.debugTagged(getClass().getSimpleName(), "remoteMessage data" + remoteMessage.getData() + "\n" + "Notification" + remoteMessage.getNotification());

        // Uninstall-tracking messages are ignored here, so they never reach the worker.
        if (remoteMessage.getData().containsKey("af-uinstall-tracking")) {
            // we dont do anything in case af uninstall tracking
        } else {
            handleFcmPush(remoteMessage);
        }

    }

    @Override
    public void onNewToken(String token) {
        // The same token goes to both SDKs so that each keeps the current registration for this
        // device.
        super.onNewToken(token);
        //for webEngage send registration id
        WebEngage.get().setRegistrationID(token);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
        DebugLog.debug(":::Fcm Refreshed token generated ::::" + token);
    }

}
