/*
 * A WorkManager worker that takes the push data enqueued by FcmListenerService, rebuilds it as a
 * Bundle and routes it by source. WebEngage messages are first handed to the WebEngage SDK. If
 * their message_data JSON has a non-empty title, they also go to NotificationFilterUtility as
 * "WEBENGAGE_LINKING". Messages from one other fixed source, or carrying a notificationType, go as
 * "PUSH_NOTIFICATION" when they have a title.
 */
package com.zalritro.base.services;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.webengage.sdk.android.WebEngage;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.base.utils.NotificationFilterUtility;

import org.json.JSONObject;

import app.logging.DebugLog;

public class StartPushNotificationWorkRequest extends Worker {
    Context mcontext;
    NotificationFilterUtility mNotificationFilterUtility;

    public StartPushNotificationWorkRequest(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mcontext=context;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Holds the remote message's data pairs exactly as FcmListenerService copied them, all as
        // strings.
        Data data = getInputData();
        Bundle bundle = toBundle(data);
        if (bundle == null) {
            return Result.failure();
        }
        try {
            mNotificationFilterUtility = new NotificationFilterUtility(YatraToolkitApplication.getAppContext());
            // Matches "webengage" exactly and case-sensitively. The SDK receives the bundle even
            // when no filter ends up running.
            if (bundle.containsKey("source") && "webengage".equals(bundle.get("source"))) {
                WebEngage.get().receive(bundle);
                DebugLog.debug("Received Push Notification Intent " + bundle.toString() + "from WebEngage");
                if (bundle.containsKey("message_data") && bundle.getString("message_data") != null) {
                    String message = bundle.getString("message_data");
                    // message_data must parse as JSON. getString throws when the "title" key is
                    // absent, which lands in the catch and skips the filter.
                    JSONObject jsonObject = new JSONObject(message);
                    if (!AppCommonUtils.isNullOrEmpty(jsonObject.getString("title"))) {
                        mNotificationFilterUtility.startFilter("WEBENGAGE_LINKING", bundle, false, false);
                    }
                }
            } else if ("adobe".equalsIgnoreCase(bundle.getString("source"))) {
                DebugLog.debug("Received Push Notification Intent " + bundle.toString() + "from adobe");
                if (bundle.containsKey("title") && bundle.get("title") != null) {
                    mNotificationFilterUtility.startFilter("PUSH_NOTIFICATION", bundle, false, false);
                }
            } else if (bundle.get("notificationType") != null) {
                DebugLog.debug("Received Push Notification Intent " + bundle.toString() + "from Yatra");
                if (bundle.containsKey("title") && bundle.get("title") != null) {
                    mNotificationFilterUtility.startFilter("PUSH_NOTIFICATION", bundle, false, false);
                }
            }
        } catch (Exception e) {
            // Errors are only logged, and the work still returns success, so WorkManager does not
            // retry it.
            DebugLog.error(e.getMessage());
        }
        return Result.success();
    }

    /**
     * Each value is stored as its toString() form, so every value in the rebuilt Bundle is a
     * string.
     */
    public Bundle toBundle (Data data) {
        Bundle bundle = new Bundle();
        for(String key : data.getKeyValueMap().keySet()) {
            bundle.putString(key, data.getKeyValueMap().get(key).toString());
        }
        return bundle;
    }
}
