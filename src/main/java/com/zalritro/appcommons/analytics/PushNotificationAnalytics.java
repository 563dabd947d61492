/*
 * Reports that a push notification was received. track checks that the bundle carries a
 * notificationType, then builds the payload as a JSON string with Gson, logs it and passes it to
 * the shared sender. Nothing is stored here, and the reply callbacks only call the empty base
 * versions, so a failed send is not retried. The payload holds a device-info object and a
 * one-element event list, built here directly with device fields that differ from the base
 * class's.
 */
package com.zalritro.appcommons.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.logging.DebugLog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class PushNotificationAnalytics extends BaseYatraAnalytics {


    /**
     * Builds the "received" push notification event: device info plus a single
     * event whose data map is filled from the notification bundle and the current user.
     */
    private static String buildPushNotificationJson(Context context, Bundle bundle) {

        String jsonString = null;
        JsonObject jsondeviceInfo = new JsonObject();
        // DEVICE_OS holds the SDK level as a string, for example "33", and DEVICE_MODEL holds
        // Build.MODEL. The base class sends "Android" and the brand instead.
        jsondeviceInfo.addProperty(AnalyticsParam.DEVICE_OS.getVal(), Build.VERSION.SDK_INT + "");
        jsondeviceInfo.addProperty(AnalyticsParam.DEVICE_ID.getVal(), Utils.getDeviceId(context));
        jsondeviceInfo.addProperty(AnalyticsParam.DEVICE_MODEL.getVal(), Build.MODEL);
        try {
            // The app version is optional: if the package lookup fails, the key is left out and
            // the rest of the payload is still built.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            jsondeviceInfo.addProperty(AnalyticsParam.APPVERSION.getVal(), pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
        }


        JsonObject mainObj = new JsonObject();
        // The outer keys here are literal strings, not AnalyticsParam values.
        mainObj.add("deviceInfo", jsondeviceInfo);

        JsonArray jsonArray = new JsonArray();
        JsonObject objectList = new JsonObject();


        objectList.addProperty("eventName", "PushNotification");
        objectList.addProperty("eventType", "ReceivedEvent");

        JsonObject objectData = new JsonObject();
        // Bundle values are copied under the same key they are read from. A missing key gives
        // null, which addProperty stores as JSON null.
        objectData.addProperty(AnalyticsParam.CAMPAIGN_NAME.getVal(), bundle.getString(AnalyticsParam.CAMPAIGN_NAME.getVal()));
        objectData.addProperty(AnalyticsParam.CAMPAIGN_ID.getVal(), bundle.getString(AnalyticsParam.CAMPAIGN_ID.getVal()));
        // The email lookup is guarded on its own, so a failure there drops only the email field,
        // not the whole event.
        try {
            String emailId = SharedPreferenceForLogin.getCurrentUser(context).getEmailId();
            objectData.addProperty(AnalyticsParam.EMAIL_ID.getVal(), emailId);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        objectData.addProperty(AnalyticsParam.NOTIFICATION_TYPE.getVal(), bundle.getString(AnalyticsParam.NOTIFICATION_TYPE.getVal()));
        // The receipt time is the current epoch milliseconds as a string, taken when the JSON is
        // built, not when the notification arrived.
        objectData.addProperty(AnalyticsParam.NOTIFICATION_RECIVED.getVal(), System.currentTimeMillis() + "");
        objectData.addProperty(AnalyticsParam.PLATFROM.getVal(), "Android");
        objectData.addProperty(AnalyticsParam.SOURCE.getVal(), bundle.getString(AnalyticsParam.SOURCE.getVal()));
        // The push token comes from stored login preferences, not from the bundle.
        objectData.addProperty(AnalyticsParam.TOKEN.getVal(), SharedPreferenceForLogin.getPushNotificationToken(context));

        String sessionId = ServiceRequest.getSessionId();
        objectData.addProperty(AnalyticsParam.SESSION_ID.getVal(), sessionId);
        objectList.add("eventDataMap", objectData);

        jsonArray.add(objectList);
        mainObj.add("eventObjectList", jsonArray);

        jsonString = mainObj.toString();
        return jsonString;

    }


    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer,
            @NotNull RequestCodes requestCodes) {
        super.onServiceSuccess(responseContainer, requestCodes);
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer ex, @NotNull RequestCodes taskCode) {

        super.onServiceError(ex, taskCode);
    }



    @Override
    public void track(Context context, TicketEventData trackEvent) {

    }

    @Override
    public void track(Context context, Bundle bundle) {

        try {
            // Only bundles carrying notificationType are reported; a null bundle or one without
            // that key is dropped without logging.
            if (bundle != null && bundle.getString("notificationType") != null) {
                String json = buildPushNotificationJson(context, bundle);
                DebugLog.debugTagged("Push Notification ", "json is" + json);
                // The reply goes to onServiceSuccess or onServiceError, which here only call the
                // base versions.
                sendPushNotification(context, json);
            }
        } catch (Exception ex) {
            // Any failure in building or sending is logged and swallowed, so the caller never sees
            // it.
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Only the Bundle overload does any work; the TicketEventData overload and this one do
     * nothing.
     */
    @Override
    public void track(Context context, PushEventData trackEvent) {

    }
}
