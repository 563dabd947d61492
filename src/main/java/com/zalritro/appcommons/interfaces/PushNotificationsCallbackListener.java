/*
 * Reports a push notification task's success with an app name, or its failure, along with the
 * request code.
 */
package com.zalritro.appcommons.interfaces;

public interface PushNotificationsCallbackListener {

    void onPushNotificationsTaskSuccess(String appName, int requestCode);

    void onPushNotificationsTaskError(int requestCode);
}
