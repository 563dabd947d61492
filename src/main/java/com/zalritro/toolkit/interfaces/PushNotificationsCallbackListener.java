/*
 * Push-notification task callback: message and request code on success, request code alone on
 * error.
 */
package com.zalritro.toolkit.interfaces;

public interface PushNotificationsCallbackListener {
    void onPushNotificationsTaskSuccess (String message, int requestCode);
    void onPushNotificationsTaskError (int requestCode);
}
